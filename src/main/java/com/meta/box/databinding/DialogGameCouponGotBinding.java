/*
 * Binds the game coupon dialog layout: a coupon background image, a close button, an inner
 * ConstraintLayout and eight text views for title, status, deduction, limit, description, info,
 * start-game and welfare title, all under a ConstraintLayout root. Either inflate overload passes
 * the inflated root to bind, which resolves the eleven children in a fixed order and builds the
 * binding only if all exist. Callers then reach each view through the final public fields, none of
 * which is null.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.autosize.AutoSizeTextView;

public final class DialogGameCouponGotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParentInfo;

  @NonNull
  public final ImageView ivBgCoupon;

  /**
   * Typed as AppCompatImageView, an ImageView subclass, so the view under this id must be that
   * class or a subclass of it.
   */
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView tvCouponDesc;

  @NonNull
  public final TextView tvDeduction;

  /**
   * Uses the app's AutoSizeTextView class, so its own methods are reachable without a cast.
   */
  @NonNull
  public final AutoSizeTextView tvGetStatus;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvStartGame;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWelfareTitle;

  private DialogGameCouponGotBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParentInfo, @NonNull ImageView ivBgCoupon,
      @NonNull AppCompatImageView ivClose, @NonNull TextView tvCouponDesc,
      @NonNull TextView tvDeduction, @NonNull AutoSizeTextView tvGetStatus,
      @NonNull TextView tvInfo, @NonNull TextView tvLimit, @NonNull TextView tvStartGame,
      @NonNull TextView tvTitle, @NonNull TextView tvWelfareTitle) {
    this.rootView = rootView;
    this.clParentInfo = clParentInfo;
    this.ivBgCoupon = ivBgCoupon;
    this.ivClose = ivClose;
    this.tvCouponDesc = tvCouponDesc;
    this.tvDeduction = tvDeduction;
    this.tvGetStatus = tvGetStatus;
    this.tvInfo = tvInfo;
    this.tvLimit = tvLimit;
    this.tvStartGame = tvStartGame;
    this.tvTitle = tvTitle;
    this.tvWelfareTitle = tvWelfareTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameCouponGotBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameCouponGotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself; a true attachToParent then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_game_coupon_got, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameCouponGotBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      // Lookups run in constructor-parameter order; e.g. if both tv_limit and tvTitle are missing,
      // tv_limit is reported because the block is left at the first miss.
      id = R.id.cl_parent_info;
      // The search runs through the root's children and their descendants, so this container need
      // not be a direct child.
      ConstraintLayout clParentInfo = ViewBindings.findChildViewById(rootView, id);
      if (clParentInfo == null) {
        break missingId;
      }

      id = R.id.iv_bg_coupon;
      ImageView ivBgCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivBgCoupon == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_coupon_desc;
      TextView tvCouponDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDesc == null) {
        break missingId;
      }

      id = R.id.tv_deduction;
      TextView tvDeduction = ViewBindings.findChildViewById(rootView, id);
      if (tvDeduction == null) {
        break missingId;
      }

      id = R.id.tv_get_status;
      // A view with this id that is not an AutoSizeTextView throws ClassCastException instead of
      // reaching the missing-id path.
      AutoSizeTextView tvGetStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGetStatus == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_start_game;
      TextView tvStartGame = ViewBindings.findChildViewById(rootView, id);
      if (tvStartGame == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_welfare_title;
      TextView tvWelfareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfareTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups pass; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new DialogGameCouponGotBinding((ConstraintLayout) rootView, clParentInfo, ivBgCoupon,
          ivClose, tvCouponDesc, tvDeduction, tvGetStatus, tvInfo, tvLimit, tvStartGame, tvTitle,
          tvWelfareTitle);
    }
    // The value left in id is the first missing view's id, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
