/*
 * Binds the view_mgs_float_ball layout, a RelativeLayout root holding image views, a MotionLayout,
 * a ConstraintLayout, further RelativeLayouts, a TextView and a nested user view. Both inflate
 * overloads end in bind, which looks up ten ids in a fixed order and stops at the first one
 * missing. The nested v_user view is then handed to ViewMgsUserBinding.bind, so its own five
 * children are checked too. The root also fills rlMgsFloatBall, so that field and getRoot return
 * the same object.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class ViewMgsFloatBallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon233;

  @NonNull
  public final ImageView iconQuiteGame;

  @NonNull
  public final ImageView imgMessageSwitch;

  /**
   * Typed plain View, so a view of any class carrying this id binds here.
   */
  @NonNull
  public final View ivMgsUnread;

  @NonNull
  public final MotionLayout ordinaryFloatBall;

  @NonNull
  public final ConstraintLayout quiteGame;

  @NonNull
  public final RelativeLayout rlExpandTrigger;

  @NonNull
  public final RelativeLayout rlMessageBall;

  /**
   * Same object as rootView; bind takes it from the root rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout rlMgsFloatBall;

  @NonNull
  public final TextView tvQuite;

  /**
   * A binding rather than a view; its getRoot returns the v_user child.
   */
  @NonNull
  public final ViewMgsUserBinding vUser;

  private ViewMgsFloatBallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon233,
      @NonNull ImageView iconQuiteGame, @NonNull ImageView imgMessageSwitch,
      @NonNull View ivMgsUnread, @NonNull MotionLayout ordinaryFloatBall,
      @NonNull ConstraintLayout quiteGame, @NonNull RelativeLayout rlExpandTrigger,
      @NonNull RelativeLayout rlMessageBall, @NonNull RelativeLayout rlMgsFloatBall,
      @NonNull TextView tvQuite, @NonNull ViewMgsUserBinding vUser) {
    this.rootView = rootView;
    this.icon233 = icon233;
    this.iconQuiteGame = iconQuiteGame;
    this.imgMessageSwitch = imgMessageSwitch;
    this.ivMgsUnread = ivMgsUnread;
    this.ordinaryFloatBall = ordinaryFloatBall;
    this.quiteGame = quiteGame;
    this.rlExpandTrigger = rlExpandTrigger;
    this.rlMessageBall = rlMessageBall;
    this.rlMgsFloatBall = rlMgsFloatBall;
    this.tvQuite = tvQuite;
    this.vUser = vUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMgsFloatBallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMgsFloatBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and calling addView by hand lets parent supply layout params while the
    // returned root stays the inflated view; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_mgs_float_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMgsFloatBallBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.icon233;
      ImageView icon233 = ViewBindings.findChildViewById(rootView, id);
      if (icon233 == null) {
        break missingId;
      }

      id = R.id.iconQuiteGame;
      ImageView iconQuiteGame = ViewBindings.findChildViewById(rootView, id);
      if (iconQuiteGame == null) {
        break missingId;
      }

      // The resource id keeps the underscore form used in the layout while the field is camelCase,
      // so renaming the id in the layout also means changing this reference.
      id = R.id.img_message_switch;
      ImageView imgMessageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imgMessageSwitch == null) {
        break missingId;
      }

      id = R.id.ivMgsUnread;
      View ivMgsUnread = ViewBindings.findChildViewById(rootView, id);
      if (ivMgsUnread == null) {
        break missingId;
      }

      id = R.id.ordinary_float_ball;
      MotionLayout ordinaryFloatBall = ViewBindings.findChildViewById(rootView, id);
      if (ordinaryFloatBall == null) {
        break missingId;
      }

      id = R.id.quiteGame;
      ConstraintLayout quiteGame = ViewBindings.findChildViewById(rootView, id);
      if (quiteGame == null) {
        break missingId;
      }

      id = R.id.rlExpandTrigger;
      RelativeLayout rlExpandTrigger = ViewBindings.findChildViewById(rootView, id);
      if (rlExpandTrigger == null) {
        break missingId;
      }

      id = R.id.rl_message_ball;
      RelativeLayout rlMessageBall = ViewBindings.findChildViewById(rootView, id);
      if (rlMessageBall == null) {
        break missingId;
      }

      // The root itself is used here, so there is no lookup and no missing-id path. A root that is
      // not a RelativeLayout throws ClassCastException at this cast, before tvQuite is searched.
      RelativeLayout rlMgsFloatBall = (RelativeLayout) rootView;

      id = R.id.tvQuite;
      TextView tvQuite = ViewBindings.findChildViewById(rootView, id);
      if (tvQuite == null) {
        break missingId;
      }

      id = R.id.v_user;
      View vUser = ViewBindings.findChildViewById(rootView, id);
      if (vUser == null) {
        break missingId;
      }
      // If a child of the user view is missing, the exception comes from ViewMgsUserBinding.bind
      // with that child's id, not v_user, and the report below is skipped.
      ViewMgsUserBinding binding_vUser = ViewMgsUserBinding.bind(vUser);

      return new ViewMgsFloatBallBinding((RelativeLayout) rootView, icon233, iconQuiteGame,
          imgMessageSwitch, ivMgsUnread, ordinaryFloatBall, quiteGame, rlExpandTrigger,
          rlMessageBall, rlMgsFloatBall, tvQuite, binding_vUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
