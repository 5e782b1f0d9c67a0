/*
 * Binds the item_article_normal layout, keeping its LinearLayout root and one required text view
 * found by id. Both inflate overloads end in bind, so a returned binding always holds a found
 * tv_article_normal.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class ItemArticleNormalBinding implements ViewBinding {
  /**
   * The layout's root as a LinearLayout; getRoot hands back this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvArticleNormal;

  private ItemArticleNormalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvArticleNormal) {
    this.rootView = rootView;
    this.tvArticleNormal = tvArticleNormal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off so inflate returns the layout root rather than parent; parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.item_article_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleNormalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If tv_article_normal is absent, id keeps this value and the code after the block throws a
      // NullPointerException with its resource name.
      id = R.id.tv_article_normal;
      TextView tvArticleNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleNormal == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException instead of the
      // missing-id path.
      return new ItemArticleNormalBinding((LinearLayout) rootView, tvArticleNormal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
