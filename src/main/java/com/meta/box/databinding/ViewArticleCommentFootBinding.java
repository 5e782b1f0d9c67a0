/*
 * Wraps the view_article_comment_foot layout, whose FrameLayout root is exposed both through
 * getRoot() and as loadMoreLoadEndViewControlEnd, plus one child, tvEndLoadMore. inflate creates
 * the tree and hands it to bind, which checks for that child and then builds the binding.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class ViewArticleCommentFootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout loadMoreLoadEndViewControlEnd;

  @NonNull
  public final TextView tvEndLoadMore;

  private ViewArticleCommentFootBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loadMoreLoadEndViewControlEnd, @NonNull TextView tvEndLoadMore) {
    this.rootView = rootView;
    this.loadMoreLoadEndViewControlEnd = loadMoreLoadEndViewControlEnd;
    this.tvEndLoadMore = tvEndLoadMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArticleCommentFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewArticleCommentFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root even when a parent is
    // given; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_article_comment_foot, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArticleCommentFootBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The root itself fills this field, so it needs no lookup and cannot trigger the
      // missing-view error; a root that is not a FrameLayout throws ClassCastException.
      FrameLayout loadMoreLoadEndViewControlEnd = (FrameLayout) rootView;

      id = R.id.tv_end_load_more;
      TextView tvEndLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvEndLoadMore == null) {
        break missingId;
      }

      return new ViewArticleCommentFootBinding((FrameLayout) rootView, loadMoreLoadEndViewControlEnd,
          tvEndLoadMore);
    }
    // Reachable only when tv_end_load_more was not found, since id is assigned just once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
