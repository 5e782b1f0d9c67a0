/*
 * Binds the view_mgs_user layout: a RelativeLayout root with five required children found by id in
 * a fixed order. It can be inflated on its own or bound to an existing view, and
 * ViewMgsFloatBallBinding.bind binds its v_user child this way, so changing these ids breaks that
 * binding too.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class ViewMgsUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbLike;

  @NonNull
  public final ConstraintLayout clUserInfo;

  /**
   * Each view found in bind must be an instance of its field's type, here AppCompatImageView, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final RelativeLayout rlLike;

  @NonNull
  public final AppCompatTextView tvNickName;

  private ViewMgsUserBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbLike,
      @NonNull ConstraintLayout clUserInfo, @NonNull AppCompatImageView ivAvatar,
      @NonNull RelativeLayout rlLike, @NonNull AppCompatTextView tvNickName) {
    this.rootView = rootView;
    this.cbLike = cbLike;
    this.clUserInfo = clUserInfo;
    this.ivAvatar = ivAvatar;
    this.rlLike = rlLike;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMgsUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMgsUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand keeps the returned root as the inflated view;
    // attachToParent true requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.view_mgs_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMgsUserBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cbLike;
      CheckBox cbLike = ViewBindings.findChildViewById(rootView, id);
      if (cbLike == null) {
        break missingId;
      }

      id = R.id.clUserInfo;
      ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rlLike;
      RelativeLayout rlLike = ViewBindings.findChildViewById(rootView, id);
      if (rlLike == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      AppCompatTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException rather than the missing-view message.
      return new ViewMgsUserBinding((RelativeLayout) rootView, cbLike, clUserInfo, ivAvatar, rlLike,
          tvNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
