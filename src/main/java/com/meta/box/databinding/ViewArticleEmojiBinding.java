/*
 * Wraps the view_article_emoji layout, holding its LinearLayout root and eleven required child
 * views: three ImageViews, four LinearLayouts and four TextViews. inflate produces the tree and
 * passes it to bind. bind looks up every child in declaration order and stops at the first one
 * absent, reporting its resource name. Only a full set reaches the private constructor, and no
 * field aliases the root.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class ViewArticleEmojiBinding implements ViewBinding {
  /**
   * Returned by getRoot; cast from the view passed to bind, so it is the layout's top view itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView contentImgDisgusting;

  @NonNull
  public final ImageView contentImgDizzy;

  @NonNull
  public final ImageView contentImgLike;

  @NonNull
  public final LinearLayout llDisgusting;

  @NonNull
  public final LinearLayout llDizzy;

  /**
   * Looked up as a child like the others, so it is a separate view from rootView even though both
   * are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llEmoj;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final TextView tvArticleReadCount;

  @NonNull
  public final TextView tvDisgustingCount;

  @NonNull
  public final TextView tvDizzyCount;

  @NonNull
  public final TextView tvLikeCount;

  /**
   * Private, so bind is the only way to build one, which keeps every field non-null.
   */
  private ViewArticleEmojiBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView contentImgDisgusting, @NonNull ImageView contentImgDizzy,
      @NonNull ImageView contentImgLike, @NonNull LinearLayout llDisgusting,
      @NonNull LinearLayout llDizzy, @NonNull LinearLayout llEmoj, @NonNull LinearLayout llLike,
      @NonNull TextView tvArticleReadCount, @NonNull TextView tvDisgustingCount,
      @NonNull TextView tvDizzyCount, @NonNull TextView tvLikeCount) {
    this.rootView = rootView;
    this.contentImgDisgusting = contentImgDisgusting;
    this.contentImgDizzy = contentImgDizzy;
    this.contentImgLike = contentImgLike;
    this.llDisgusting = llDisgusting;
    this.llDizzy = llDizzy;
    this.llEmoj = llEmoj;
    this.llLike = llLike;
    this.tvArticleReadCount = tvArticleReadCount;
    this.tvDisgustingCount = tvDisgustingCount;
    this.tvDizzyCount = tvDizzyCount;
    this.tvLikeCount = tvLikeCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArticleEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewArticleEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, not the parent; the parent only
    // shapes layout params.
    View root = inflater.inflate(R.layout.view_article_emoji, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArticleEmojiBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Lookups run in the order the fields are declared; the first null leaves the block with id
    // still naming that view. Example: if ll_dizzy is absent, the three image lookups and
    // ll_disgusting succeed, id stays R.id.ll_dizzy, and ll_emoj through tv_likeCount are never
    // searched.
    missingId: {
      id = R.id.content_img_disgusting;
      ImageView contentImgDisgusting = ViewBindings.findChildViewById(rootView, id);
      if (contentImgDisgusting == null) {
        break missingId;
      }

      id = R.id.content_img_dizzy;
      ImageView contentImgDizzy = ViewBindings.findChildViewById(rootView, id);
      if (contentImgDizzy == null) {
        break missingId;
      }

      id = R.id.content_img_like;
      ImageView contentImgLike = ViewBindings.findChildViewById(rootView, id);
      if (contentImgLike == null) {
        break missingId;
      }

      id = R.id.ll_disgusting;
      LinearLayout llDisgusting = ViewBindings.findChildViewById(rootView, id);
      if (llDisgusting == null) {
        break missingId;
      }

      id = R.id.ll_dizzy;
      LinearLayout llDizzy = ViewBindings.findChildViewById(rootView, id);
      if (llDizzy == null) {
        break missingId;
      }

      id = R.id.ll_emoj;
      LinearLayout llEmoj = ViewBindings.findChildViewById(rootView, id);
      if (llEmoj == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.tv_article_read_count;
      TextView tvArticleReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleReadCount == null) {
        break missingId;
      }

      // These three ids mix underscores and camel case, and they must match the layout's ids
      // exactly, or the lookup returns null and bind throws.
      id = R.id.tv_disgustingCount;
      TextView tvDisgustingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDisgustingCount == null) {
        break missingId;
      }

      id = R.id.tv_dizzyCount;
      TextView tvDizzyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDizzyCount == null) {
        break missingId;
      }

      id = R.id.tv_likeCount;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ViewArticleEmojiBinding((LinearLayout) rootView, contentImgDisgusting,
          contentImgDizzy, contentImgLike, llDisgusting, llDizzy, llEmoj, llLike,
          tvArticleReadCount, tvDisgustingCount, tvDizzyCount, tvLikeCount);
    }
    // Converts the failing id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
