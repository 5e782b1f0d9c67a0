/*
 * Binds the item_article_web_link layout by finding one image view and two text views under a
 * RelativeLayout root. Both inflate overloads end in bind, which checks the three ids in a fixed
 * order and returns a binding only when all are found. On the first missing id it throws a
 * NullPointerException that names that id.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class ItemArticleWebLinkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgWeb;

  @NonNull
  public final TextView tvWebTitle;

  @NonNull
  public final TextView tvWebUrl;

  private ItemArticleWebLinkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgWeb,
      @NonNull TextView tvWebTitle, @NonNull TextView tvWebUrl) {
    this.rootView = rootView;
    this.imgWeb = imgWeb;
    this.tvWebTitle = tvWebTitle;
    this.tvWebUrl = tvWebUrl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleWebLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleWebLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attaching off, inflate returns the layout root, not parent; parent just provides layout
    // params.
    View root = inflater.inflate(R.layout.item_article_web_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleWebLinkBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error: with img_web present but tv_webTitle and tv_webUrl both
    // missing, the break happens at tv_webTitle and only that name is reported.
    missingId: {
      id = R.id.img_web;
      ImageView imgWeb = ViewBindings.findChildViewById(rootView, id);
      if (imgWeb == null) {
        break missingId;
      }

      id = R.id.tv_webTitle;
      TextView tvWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWebTitle == null) {
        break missingId;
      }

      id = R.id.tv_webUrl;
      TextView tvWebUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvWebUrl == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new ItemArticleWebLinkBinding((RelativeLayout) rootView, imgWeb, tvWebTitle, tvWebUrl);
    }
    // Runs only after a break; id still holds the lookup that found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
