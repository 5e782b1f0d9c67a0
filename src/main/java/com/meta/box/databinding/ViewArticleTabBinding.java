/*
 * Wraps the view_article_tab layout: a LinearLayout root with one required FlowLayout child,
 * flLabelArticle. inflate builds the tree, and bind looks up that child, throwing with its
 * resource name if it is absent.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.FlowLayout;

public final class ViewArticleTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flLabelArticle;

  private ViewArticleTabBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout flLabelArticle) {
    this.rootView = rootView;
    this.flLabelArticle = flLabelArticle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArticleTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewArticleTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the inflater returns the layout root; the parent, if any, supplies
    // layout params.
    View root = inflater.inflate(R.layout.view_article_tab, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArticleTabBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // With one lookup, the only way to reach the error is a missing fl_label_article.
    missingId: {
      id = R.id.fl_label_article;
      FlowLayout flLabelArticle = ViewBindings.findChildViewById(rootView, id);
      if (flLabelArticle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewArticleTabBinding((LinearLayout) rootView, flLabelArticle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
