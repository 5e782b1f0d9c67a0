/*
 * Binds the item_article_game_link layout by finding one image view and four text views under a
 * RelativeLayout root and keeping them in final fields. Both inflate overloads end in bind, so
 * every instance comes from bind after all five lookups succeed. The private constructor only
 * stores what bind found.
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

public final class ItemArticleGameLinkBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the given view to RelativeLayout, so a root
   * of another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgGame;

  @NonNull
  public final TextView tvAppDownloadCount;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppSize;

  @NonNull
  public final TextView tvDetail;

  private ItemArticleGameLinkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgGame,
      @NonNull TextView tvAppDownloadCount, @NonNull TextView tvAppName,
      @NonNull TextView tvAppSize, @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.imgGame = imgGame;
    this.tvAppDownloadCount = tvAppDownloadCount;
    this.tvAppName = tvAppName;
    this.tvAppSize = tvAppSize;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleGameLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleGameLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, while
    // parent still supplies layout params; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_article_game_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleGameLinkBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so a break leaves id naming the first missing view in
    // this order; for example, with img_game found but tv_appDownloadCount absent, the message
    // carries the tv_appDownloadCount resource name.
    missingId: {
      id = R.id.img_game;
      ImageView imgGame = ViewBindings.findChildViewById(rootView, id);
      if (imgGame == null) {
        break missingId;
      }

      id = R.id.tv_appDownloadCount;
      TextView tvAppDownloadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAppDownloadCount == null) {
        break missingId;
      }

      id = R.id.tv_appName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_appSize;
      TextView tvAppSize = ViewBindings.findChildViewById(rootView, id);
      if (tvAppSize == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      return new ItemArticleGameLinkBinding((RelativeLayout) rootView, imgGame, tvAppDownloadCount,
          tvAppName, tvAppSize, tvDetail);
    }
    // Reached only through a break: the numeric id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
