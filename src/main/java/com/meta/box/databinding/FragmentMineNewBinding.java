/*
 * Wraps the fragment_mine_new layout in an object that holds the root RelativeLayout and a typed,
 * non-null reference to each of its twenty-eight named child views. Callers either inflate the
 * layout through one of the two inflate overloads, which always end by calling bind, or pass an
 * already inflated view straight to bind. bind looks every child up by resource ID and stops at
 * the first one it cannot find. It then either builds the object through the private constructor
 * or throws an exception naming that ID. Every field is final and set once, so an instance never
 * changes after bind returns it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.meta.box.party.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and every instance has
 * passed all of bind's null checks.
 */
public final class FragmentMineNewBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. It is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clUserTop;

  @NonNull
  public final ImageView imgHeadDress;

  @NonNull
  public final ImageView imgMineBg;

  @NonNull
  public final ImageView imgUserLogin;

  @NonNull
  public final ImageView imgUserPrivilege;

  @NonNull
  public final ImageView imgUserPrivilegeLogo;

  @NonNull
  public final ImageView ivGoHomepage;

  @NonNull
  public final ImageView ivInviteEntrance;

  /**
   * Typed as the Material ShapeableImageView rather than ImageView, so callers can reach its shape
   * settings without a cast.
   */
  @NonNull
  public final ShapeableImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llActivity;

  @NonNull
  public final LinearLayout llLeCoin;

  @NonNull
  public final LinearLayout llPrivilegeTime;

  @NonNull
  public final LinearLayout llUserLogin;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final LinearLayout llWebEnter;

  @NonNull
  public final RelativeLayout rlInviteUserEntrance;

  @NonNull
  public final RelativeLayout rlPrivilegeEntrance;

  @NonNull
  public final RelativeLayout rlUserPrivilegeToggle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tv233number;

  @NonNull
  public final TextView tvImproveInfo;

  @NonNull
  public final TextView tvPrivilegeTime;

  @NonNull
  public final TextView tvSuperPrivilegeTime;

  @NonNull
  public final TextView tvUserBalance;

  @NonNull
  public final TextView tvUserPrivilegeDesc;

  @NonNull
  public final TextView tvUserPrivilegeToggle;

  @NonNull
  public final TextView tvUsername;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewDiverActivity;

  private FragmentMineNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clUserTop, @NonNull ImageView imgHeadDress,
      @NonNull ImageView imgMineBg, @NonNull ImageView imgUserLogin,
      @NonNull ImageView imgUserPrivilege, @NonNull ImageView imgUserPrivilegeLogo,
      @NonNull ImageView ivGoHomepage, @NonNull ImageView ivInviteEntrance,
      @NonNull ShapeableImageView ivUserAvatar, @NonNull LinearLayout llActivity,
      @NonNull LinearLayout llLeCoin, @NonNull LinearLayout llPrivilegeTime,
      @NonNull LinearLayout llUserLogin, @NonNull LinearLayout llUserName,
      @NonNull LinearLayout llWebEnter, @NonNull RelativeLayout rlInviteUserEntrance,
      @NonNull RelativeLayout rlPrivilegeEntrance, @NonNull RelativeLayout rlUserPrivilegeToggle,
      @NonNull RecyclerView rvList, @NonNull TextView tv233number, @NonNull TextView tvImproveInfo,
      @NonNull TextView tvPrivilegeTime, @NonNull TextView tvSuperPrivilegeTime,
      @NonNull TextView tvUserBalance, @NonNull TextView tvUserPrivilegeDesc,
      @NonNull TextView tvUserPrivilegeToggle, @NonNull TextView tvUsername,
      @NonNull View viewDiverActivity) {
    this.rootView = rootView;
    this.clUserTop = clUserTop;
    this.imgHeadDress = imgHeadDress;
    this.imgMineBg = imgMineBg;
    this.imgUserLogin = imgUserLogin;
    this.imgUserPrivilege = imgUserPrivilege;
    this.imgUserPrivilegeLogo = imgUserPrivilegeLogo;
    this.ivGoHomepage = ivGoHomepage;
    this.ivInviteEntrance = ivInviteEntrance;
    this.ivUserAvatar = ivUserAvatar;
    this.llActivity = llActivity;
    this.llLeCoin = llLeCoin;
    this.llPrivilegeTime = llPrivilegeTime;
    this.llUserLogin = llUserLogin;
    this.llUserName = llUserName;
    this.llWebEnter = llWebEnter;
    this.rlInviteUserEntrance = rlInviteUserEntrance;
    this.rlPrivilegeEntrance = rlPrivilegeEntrance;
    this.rlUserPrivilegeToggle = rlUserPrivilegeToggle;
    this.rvList = rvList;
    this.tv233number = tv233number;
    this.tvImproveInfo = tvImproveInfo;
    this.tvPrivilegeTime = tvPrivilegeTime;
    this.tvSuperPrivilegeTime = tvSuperPrivilegeTime;
    this.tvUserBalance = tvUserBalance;
    this.tvUserPrivilegeDesc = tvUserPrivilegeDesc;
    this.tvUserPrivilegeToggle = tvUserPrivilegeToggle;
    this.tvUsername = tvUsername;
    this.viewDiverActivity = viewDiverActivity;
  }

  /**
   * The RelativeLayout return type narrows ViewBinding's View return, so callers can use
   * RelativeLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching. With a null parent, the
   * inflater ignores the root's own layout parameters from the XML, so the caller must supply
   * parameters when adding the root to a hierarchy.
   */
  @NonNull
  public static FragmentMineNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent still supplies LayoutParams for the root even though attachToRoot is
    // false. Attaching is left to the next lines so that root is always the layout's own root;
    // when the inflater attaches by itself, it returns the parent instead.
    View root = inflater.inflate(R.layout.fragment_mine_new, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // The root is added before bind runs, so if bind then throws, the root is already inside
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view from any source, not only from inflate, but that view must be a RelativeLayout
   * containing every ID below. Each child is found with ViewBindings.findChildViewById, which
   * searches among rootView's descendants.
   */
  @NonNull
  public static FragmentMineNewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the exception below can name the first missing view.
    int id;
    // Any break missingId leaves the block with id still naming the lookup that failed. It skips
    // the return and falls through to the throw, so the return inside the block is the only way
    // out without an exception.
    missingId: {
      // Lookups run in field order and only the first missing ID is reported. For example, if
      // img_head_dress is absent, id is left at R.id.img_head_dress and none of the twenty-six
      // later lookups run.
      id = R.id.cl_user_top;
      RelativeLayout clUserTop = ViewBindings.findChildViewById(rootView, id);
      if (clUserTop == null) {
        break missingId;
      }

      id = R.id.img_head_dress;
      ImageView imgHeadDress = ViewBindings.findChildViewById(rootView, id);
      if (imgHeadDress == null) {
        break missingId;
      }

      id = R.id.img_mine_bg;
      ImageView imgMineBg = ViewBindings.findChildViewById(rootView, id);
      if (imgMineBg == null) {
        break missingId;
      }

      id = R.id.img_user_login;
      ImageView imgUserLogin = ViewBindings.findChildViewById(rootView, id);
      if (imgUserLogin == null) {
        break missingId;
      }

      id = R.id.img_user_privilege;
      ImageView imgUserPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (imgUserPrivilege == null) {
        break missingId;
      }

      id = R.id.img_user_privilege_logo;
      ImageView imgUserPrivilegeLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgUserPrivilegeLogo == null) {
        break missingId;
      }

      id = R.id.ivGoHomepage;
      ImageView ivGoHomepage = ViewBindings.findChildViewById(rootView, id);
      if (ivGoHomepage == null) {
        break missingId;
      }

      id = R.id.iv_invite_entrance;
      ImageView ivInviteEntrance = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteEntrance == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      // The generic result of findChildViewById is cast to ShapeableImageView on assignment. A
      // view with this ID that is only a plain ImageView therefore throws ClassCastException here
      // instead of reaching the null check.
      ShapeableImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ll_activity;
      LinearLayout llActivity = ViewBindings.findChildViewById(rootView, id);
      if (llActivity == null) {
        break missingId;
      }

      id = R.id.ll_le_coin;
      LinearLayout llLeCoin = ViewBindings.findChildViewById(rootView, id);
      if (llLeCoin == null) {
        break missingId;
      }

      id = R.id.ll_privilege_time;
      LinearLayout llPrivilegeTime = ViewBindings.findChildViewById(rootView, id);
      if (llPrivilegeTime == null) {
        break missingId;
      }

      id = R.id.ll_user_login;
      LinearLayout llUserLogin = ViewBindings.findChildViewById(rootView, id);
      if (llUserLogin == null) {
        break missingId;
      }

      id = R.id.ll_user_name;
      LinearLayout llUserName = ViewBindings.findChildViewById(rootView, id);
      if (llUserName == null) {
        break missingId;
      }

      id = R.id.ll_web_enter;
      LinearLayout llWebEnter = ViewBindings.findChildViewById(rootView, id);
      if (llWebEnter == null) {
        break missingId;
      }

      id = R.id.rl_invite_user_entrance;
      RelativeLayout rlInviteUserEntrance = ViewBindings.findChildViewById(rootView, id);
      if (rlInviteUserEntrance == null) {
        break missingId;
      }

      id = R.id.rl_privilege_entrance;
      RelativeLayout rlPrivilegeEntrance = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivilegeEntrance == null) {
        break missingId;
      }

      id = R.id.rl_user_privilege_toggle;
      RelativeLayout rlUserPrivilegeToggle = ViewBindings.findChildViewById(rootView, id);
      if (rlUserPrivilegeToggle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_233number;
      TextView tv233number = ViewBindings.findChildViewById(rootView, id);
      if (tv233number == null) {
        break missingId;
      }

      id = R.id.tvImproveInfo;
      TextView tvImproveInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvImproveInfo == null) {
        break missingId;
      }

      id = R.id.tv_privilege_time;
      TextView tvPrivilegeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilegeTime == null) {
        break missingId;
      }

      id = R.id.tv_super_privilege_time;
      TextView tvSuperPrivilegeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperPrivilegeTime == null) {
        break missingId;
      }

      id = R.id.tvUserBalance;
      TextView tvUserBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBalance == null) {
        break missingId;
      }

      id = R.id.tv_user_privilege_desc;
      TextView tvUserPrivilegeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPrivilegeDesc == null) {
        break missingId;
      }

      id = R.id.tv_user_privilege_toggle;
      TextView tvUserPrivilegeToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPrivilegeToggle == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // This is the last lookup, so getting past it means all twenty-eight children exist.
      id = R.id.view_diver_activity;
      View viewDiverActivity = ViewBindings.findChildViewById(rootView, id);
      if (viewDiverActivity == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout runs only after all twenty-eight lookups succeed. A
      // root of another type whose children are all present fails here with ClassCastException,
      // not with the missing-view message.
      return new FragmentMineNewBinding((RelativeLayout) rootView, clUserTop, imgHeadDress,
          imgMineBg, imgUserLogin, imgUserPrivilege, imgUserPrivilegeLogo, ivGoHomepage,
          ivInviteEntrance, ivUserAvatar, llActivity, llLeCoin, llPrivilegeTime, llUserLogin,
          llUserName, llWebEnter, rlInviteUserEntrance, rlPrivilegeEntrance, rlUserPrivilegeToggle,
          rvList, tv233number, tvImproveInfo, tvPrivilegeTime, tvSuperPrivilegeTime, tvUserBalance,
          tvUserPrivilegeDesc, tvUserPrivilegeToggle, tvUsername, viewDiverActivity);
    }
    // getResourceName turns the integer ID into a string in "package:type/entry" form for the
    // message. If id is unknown to rootView's Resources, it throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, and the message carries only the first failing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
