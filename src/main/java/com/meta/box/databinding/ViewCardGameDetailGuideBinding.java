/*
 * Wraps the view_card_game_detail_guide layout, giving typed access to its ConstraintLayout root,
 * a LottieAnimationView and two TextViews. inflate builds the tree and hands it to bind. bind
 * resolves lav_swipe_animation, tv_i_known and tv_swipe_tip in that order and throws on the first
 * one absent. Only a full set reaches the private constructor.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.meta.box.party.R;

public final class ViewCardGameDetailGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind only finds this view; starting or stopping its animation is left to callers.
   */
  @NonNull
  public final LottieAnimationView lavSwipeAnimation;

  @NonNull
  public final TextView tvIKnown;

  @NonNull
  public final TextView tvSwipeTip;

  /**
   * Private, so every instance comes from bind with all three views present.
   */
  private ViewCardGameDetailGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lavSwipeAnimation, @NonNull TextView tvIKnown,
      @NonNull TextView tvSwipeTip) {
    this.rootView = rootView;
    this.lavSwipeAnimation = lavSwipeAnimation;
    this.tvIKnown = tvIKnown;
    this.tvSwipeTip = tvSwipeTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardGameDetailGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardGameDetailGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false so the returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.view_card_game_detail_guide, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardGameDetailGuideBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Example: if tv_i_known is absent, the Lottie lookup succeeds, id stays R.id.tv_i_known,
    // tv_swipe_tip is never searched, and the message carries tv_i_known's resource name.
    missingId: {
      id = R.id.lav_swipe_animation;
      LottieAnimationView lavSwipeAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lavSwipeAnimation == null) {
        break missingId;
      }

      id = R.id.tv_i_known;
      TextView tvIKnown = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnown == null) {
        break missingId;
      }

      id = R.id.tv_swipe_tip;
      TextView tvSwipeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewCardGameDetailGuideBinding((ConstraintLayout) rootView, lavSwipeAnimation,
          tvIKnown, tvSwipeTip);
    }
    // getResourceName maps the id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
