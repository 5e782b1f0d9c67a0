/*
 * Binds the views of the dialog_archived_build_list_guide layout to typed fields. inflate creates
 * the view tree and hands it to bind, which looks up each required child by id; the private
 * constructor then stores the results. Callers get an instance only through inflate or bind, then
 * read the public final fields and getRoot. Every field is non-null once an instance exists,
 * because bind throws before construction if any id is absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.meta.box.party.R;

public final class DialogArchivedBuildListGuideBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to ConstraintLayout, so a root of
   * any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LottieAnimationView ivLike;

  @NonNull
  public final LottieAnimationView ivUnlike;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final ImageView ivWoman;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvUserName;

  private DialogArchivedBuildListGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iv, @NonNull ImageView ivArrow, @NonNull LottieAnimationView ivLike,
      @NonNull LottieAnimationView ivUnlike, @NonNull ImageView ivUser, @NonNull ImageView ivWoman,
      @NonNull LinearLayout ll, @NonNull TextView tvGameName, @NonNull TextView tvLikeNum,
      @NonNull TextView tvLook, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivArrow = ivArrow;
    this.ivLike = ivLike;
    this.ivUnlike = ivUnlike;
    this.ivUser = ivUser;
    this.ivWoman = ivWoman;
    this.ll = ll;
    this.tvGameName = tvGameName;
    this.tvLikeNum = tvLikeNum;
    this.tvLook = tvLook;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogArchivedBuildListGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogArchivedBuildListGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is still
    // passed so the root's layout params are created from it, and attaching is done separately by
    // addView.
    View root = inflater.inflate(R.layout.dialog_archived_build_list_guide, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogArchivedBuildListGuideBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break out of the labelled block it names
    // exactly the view that was missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first absent view. For example, if iv and
      // iv_arrow exist but iv_like does not, the block breaks with id equal to R.id.iv_like, and
      // the later ids are never checked.
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_like;
      LottieAnimationView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_unlike;
      LottieAnimationView ivUnlike = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlike == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.iv_woman;
      ImageView ivWoman = ViewBindings.findChildViewById(rootView, id);
      if (ivWoman == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, so no constructor argument is null.
      return new DialogArchivedBuildListGuideBinding((ConstraintLayout) rootView, iv, ivArrow,
          ivLike, ivUnlike, ivUser, ivWoman, ll, tvGameName, tvLikeNum, tvLook, tvUserName);
    }
    // getResourceName gives the full package:type/entry name of the missing id, so the exception
    // message points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
