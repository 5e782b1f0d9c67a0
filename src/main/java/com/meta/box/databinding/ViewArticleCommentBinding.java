/*
 * Inflates or wraps the view_article_comment layout and keeps typed references to its root and
 * eight named views, so callers reach them through fields instead of repeated lookups. Control
 * runs from inflate to bind to the private constructor. inflate builds the view tree, and bind
 * finds each required view by id in a fixed order, stopping at the first one absent. Only a
 * complete set reaches the constructor. The root must be a RelativeLayout, and rlButtom is that
 * same root object rather than a child.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.meta.box.party.R;

public final class ViewArticleCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgArticleComment;

  @NonNull
  public final ImageView imgArticleLike;

  @NonNull
  public final ShapeableImageView imgUser;

  @NonNull
  public final LinearLayout llArticleComment;

  @NonNull
  public final LinearLayout llArticleLike;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is identical to
   * getRoot().
   */
  @NonNull
  public final RelativeLayout rlButtom;

  @NonNull
  public final TextView tvArticleCommentCount;

  @NonNull
  public final TextView tvArticleLikeCount;

  @NonNull
  public final TextView tvComment;

  /**
   * Private, so instances only come from bind, which has already checked that every argument was
   * found; the constructor stores them without further checks.
   */
  private ViewArticleCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgArticleComment, @NonNull ImageView imgArticleLike,
      @NonNull ShapeableImageView imgUser, @NonNull LinearLayout llArticleComment,
      @NonNull LinearLayout llArticleLike, @NonNull RelativeLayout rlButtom,
      @NonNull TextView tvArticleCommentCount, @NonNull TextView tvArticleLikeCount,
      @NonNull TextView tvComment) {
    this.rootView = rootView;
    this.imgArticleComment = imgArticleComment;
    this.imgArticleLike = imgArticleLike;
    this.imgUser = imgUser;
    this.llArticleComment = llArticleComment;
    this.llArticleLike = llArticleLike;
    this.rlButtom = rlButtom;
    this.tvArticleCommentCount = tvArticleCommentCount;
    this.tvArticleLikeCount = tvArticleLikeCount;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArticleCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, so the root gets no container-derived layout params
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewArticleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so LayoutInflater can take the root's layout params
    // from it without adding it; with attach true inflate would return the parent instead of the
    // layout root, which bind needs.
    View root = inflater.inflate(R.layout.view_article_comment, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArticleCommentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id names exactly the
    // view that was missing. Example: if img_user is absent, img_article_comment and
    // img_article_like pass, id is left at R.id.img_user, and the later views are never searched.
    missingId: {
      id = R.id.img_article_comment;
      ImageView imgArticleComment = ViewBindings.findChildViewById(rootView, id);
      if (imgArticleComment == null) {
        break missingId;
      }

      id = R.id.img_article_like;
      ImageView imgArticleLike = ViewBindings.findChildViewById(rootView, id);
      if (imgArticleLike == null) {
        break missingId;
      }

      id = R.id.img_user;
      ShapeableImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.ll_article_comment;
      LinearLayout llArticleComment = ViewBindings.findChildViewById(rootView, id);
      if (llArticleComment == null) {
        break missingId;
      }

      id = R.id.ll_article_like;
      LinearLayout llArticleLike = ViewBindings.findChildViewById(rootView, id);
      if (llArticleLike == null) {
        break missingId;
      }

      // A cast, not a lookup, so it cannot break out; a root that is not a RelativeLayout throws
      // ClassCastException here instead.
      RelativeLayout rlButtom = (RelativeLayout) rootView;

      id = R.id.tv_article_comment_count;
      TextView tvArticleCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_article_like_count;
      TextView tvArticleLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new ViewArticleCommentBinding((RelativeLayout) rootView, imgArticleComment,
          imgArticleLike, imgUser, llArticleComment, llArticleLike, rlButtom, tvArticleCommentCount,
          tvArticleLikeCount, tvComment);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
