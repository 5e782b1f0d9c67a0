/*
 * Binds the fragment_parental_model layout, whose RelativeLayout root holds TextViews, ImageViews,
 * a ShapeableImageView, a LinearLayout, a nested RelativeLayout and an included title bar. The
 * inflate overloads build the view tree and pass its root to bind. bind resolves all thirteen
 * children by id in a fixed order and throws on the first one missing. The title bar is the only
 * child not stored as a raw view: bind wraps it in ViewParentalModelTitlebarBinding, so its inner
 * views are reached through titleBar rather than through fields of this class.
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

public final class FragmentParentalModelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnGo;

  @NonNull
  public final TextView btnGoMess;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ShapeableImageView ivUserAvatar;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final ViewParentalModelTitlebarBinding titleBar;

  @NonNull
  public final TextView tvStatusMess;

  @NonNull
  public final ImageView tvStatusMessRight;

  @NonNull
  public final TextView tvStatusTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNameTag;

  @NonNull
  public final TextView tvUserPhone;

  private FragmentParentalModelBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnGo,
      @NonNull TextView btnGoMess, @NonNull ImageView ivStatus,
      @NonNull ShapeableImageView ivUserAvatar, @NonNull LinearLayout ll,
      @NonNull RelativeLayout rlUserInfo, @NonNull ViewParentalModelTitlebarBinding titleBar,
      @NonNull TextView tvStatusMess, @NonNull ImageView tvStatusMessRight,
      @NonNull TextView tvStatusTitle, @NonNull TextView tvUserName, @NonNull TextView tvUserNameTag,
      @NonNull TextView tvUserPhone) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.btnGoMess = btnGoMess;
    this.ivStatus = ivStatus;
    this.ivUserAvatar = ivUserAvatar;
    this.ll = ll;
    this.rlUserInfo = rlUserInfo;
    this.titleBar = titleBar;
    this.tvStatusMess = tvStatusMess;
    this.tvStatusMessRight = tvStatusMessRight;
    this.tvStatusTitle = tvStatusTitle;
    this.tvUserName = tvUserName;
    this.tvUserNameTag = tvUserNameTag;
    this.tvUserPhone = tvUserPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentalModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the returned root
    // is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentalModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself, which bind
    // needs for its RelativeLayout cast; addView then attaches it when asked. A true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_parental_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParentalModelBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.btnGo;
      // Lookups run in field order; each typed assignment casts the found view, so a view with
      // this id but another class throws ClassCastException instead of reaching the null check.
      TextView btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.btnGoMess;
      TextView btnGoMess = ViewBindings.findChildViewById(rootView, id);
      if (btnGoMess == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ShapeableImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.rlUserInfo;
      RelativeLayout rlUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Looked up as a plain View because only the nested binding needs its concrete type; the
      // null check comes first, so the nested bind never receives null.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Binding the include right after its lookup means anything thrown by the nested bind
      // surfaces before tvStatusMess and the later ids are checked.
      ViewParentalModelTitlebarBinding binding_titleBar = ViewParentalModelTitlebarBinding.bind(titleBar);

      id = R.id.tvStatusMess;
      TextView tvStatusMess = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusMess == null) {
        break missingId;
      }

      id = R.id.tvStatusMessRight;
      ImageView tvStatusMessRight = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusMessRight == null) {
        break missingId;
      }

      id = R.id.tvStatusTitle;
      TextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserNameTag;
      TextView tvUserNameTag = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameTag == null) {
        break missingId;
      }

      id = R.id.tvUserPhone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      // All thirteen lookups passed; the root must be a RelativeLayout, or the cast throws
      // ClassCastException.
      return new FragmentParentalModelBinding((RelativeLayout) rootView, btnGo, btnGoMess, ivStatus,
          ivUserAvatar, ll, rlUserInfo, binding_titleBar, tvStatusMess, tvStatusMessRight,
          tvStatusTitle, tvUserName, tvUserNameTag, tvUserPhone);
    }
    // If only tvUserPhone is absent, twelve lookups succeed and id ends as R.id.tvUserPhone, so
    // the message ends in id/tvUserPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
