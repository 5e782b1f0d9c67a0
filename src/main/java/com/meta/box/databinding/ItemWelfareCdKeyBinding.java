/*
 * Binds ten child views of the item_welfare_cd_key layout to final public fields: one image, three
 * containers and six text views. inflate creates the view tree from the layout and hands its root
 * to bind. bind resolves every child id in turn and constructs the binding only when all ten are
 * found; otherwise it throws, naming the first absent id. Callers reach the root through getRoot
 * and the children through the fields, which stay fixed for the life of the binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class ItemWelfareCdKeyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llParentCouponInfo;

  @NonNull
  public final LinearLayout llParentInfo;

  @NonNull
  public final RelativeLayout rlParentImg;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvDeduction;

  @NonNull
  public final TextView tvGetStatus;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this private constructor, and only after every lookup has returned non-null,
   * so no field is ever null.
   */
  private ItemWelfareCdKeyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImg,
      @NonNull LinearLayout llParentCouponInfo, @NonNull LinearLayout llParentInfo,
      @NonNull RelativeLayout rlParentImg, @NonNull TextView tvAction, @NonNull TextView tvDeduction,
      @NonNull TextView tvGetStatus, @NonNull TextView tvInfo, @NonNull TextView tvLimit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llParentCouponInfo = llParentCouponInfo;
    this.llParentInfo = llParentInfo;
    this.rlParentImg = rlParentImg;
    this.tvAction = tvAction;
    this.tvDeduction = tvDeduction;
    this.tvGetStatus = tvGetStatus;
    this.tvInfo = tvInfo;
    this.tvLimit = tvLimit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareCdKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareCdKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching happens separately below. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_welfare_cd_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareCdKeyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order below and the first null stops the search. For example, a layout
    // missing both tv_info and tv_title reports tv_info.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_parent_coupon_info;
      LinearLayout llParentCouponInfo = ViewBindings.findChildViewById(rootView, id);
      if (llParentCouponInfo == null) {
        break missingId;
      }

      id = R.id.ll_parent_info;
      LinearLayout llParentInfo = ViewBindings.findChildViewById(rootView, id);
      if (llParentInfo == null) {
        break missingId;
      }

      id = R.id.rl_parent_img;
      RelativeLayout rlParentImg = ViewBindings.findChildViewById(rootView, id);
      if (rlParentImg == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_deduction;
      TextView tvDeduction = ViewBindings.findChildViewById(rootView, id);
      if (tvDeduction == null) {
        break missingId;
      }

      id = R.id.tv_get_status;
      TextView tvGetStatus = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException when the layout's root is not a
      // ConstraintLayout, even if every child was found.
      return new ItemWelfareCdKeyBinding((ConstraintLayout) rootView, ivImg, llParentCouponInfo,
          llParentInfo, rlParentImg, tvAction, tvDeduction, tvGetStatus, tvInfo, tvLimit, tvTitle);
    }
    // This line is reached only through a break, so id always holds the id of the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
