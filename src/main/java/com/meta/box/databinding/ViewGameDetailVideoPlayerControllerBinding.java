/*
 * Binds the video player controller layout, whose root is a MotionLayout, to fourteen typed child
 * views: three ConstraintLayouts, one AppCompatImageView, four ImageViews, a ProgressBar, a
 * SeekFirstSeekBar, two TextViews and two plain Views. inflate creates the tree unattached, adds
 * it to the given parent only when asked, and passes it to bind. bind resolves each child by id in
 * a fixed order and builds the binding only when all fourteen are found. The first missing id
 * aborts with an exception naming it, so no field is null once an instance exists.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.SeekFirstSeekBar;

public final class ViewGameDetailVideoPlayerControllerBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomController;

  @NonNull
  public final ConstraintLayout clFullControllerView;

  @NonNull
  public final ConstraintLayout clUncontrollableElements;

  /**
   * Declared as AppCompatImageView, so the view under this id must be that type or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatImageView ivBigPausedButton;

  @NonNull
  public final ImageView ivFullControllerFullScreen;

  @NonNull
  public final ImageView ivFullControllerMute;

  @NonNull
  public final ImageView ivFullControllerPlay;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ProgressBar pbProgressBar;

  @NonNull
  public final SeekFirstSeekBar sbFullControllerProgressBar;

  @NonNull
  public final TextView tvFullControllerDuration;

  @NonNull
  public final TextView tvFullControllerProgress;

  @NonNull
  public final View vFullControllerBottomMask;

  @NonNull
  public final View vFullControllerTopMask;

  /**
   * Private, so instances come only from bind after every view has passed its null check.
   */
  private ViewGameDetailVideoPlayerControllerBinding(@NonNull MotionLayout rootView,
      @NonNull ConstraintLayout clBottomController,
      @NonNull ConstraintLayout clFullControllerView,
      @NonNull ConstraintLayout clUncontrollableElements,
      @NonNull AppCompatImageView ivBigPausedButton,
      @NonNull ImageView ivFullControllerFullScreen, @NonNull ImageView ivFullControllerMute,
      @NonNull ImageView ivFullControllerPlay, @NonNull ImageView ivMute,
      @NonNull ProgressBar pbProgressBar, @NonNull SeekFirstSeekBar sbFullControllerProgressBar,
      @NonNull TextView tvFullControllerDuration, @NonNull TextView tvFullControllerProgress,
      @NonNull View vFullControllerBottomMask, @NonNull View vFullControllerTopMask) {
    this.rootView = rootView;
    this.clBottomController = clBottomController;
    this.clFullControllerView = clFullControllerView;
    this.clUncontrollableElements = clUncontrollableElements;
    this.ivBigPausedButton = ivBigPausedButton;
    this.ivFullControllerFullScreen = ivFullControllerFullScreen;
    this.ivFullControllerMute = ivFullControllerMute;
    this.ivFullControllerPlay = ivFullControllerPlay;
    this.ivMute = ivMute;
    this.pbProgressBar = pbProgressBar;
    this.sbFullControllerProgressBar = sbFullControllerProgressBar;
    this.tvFullControllerDuration = tvFullControllerDuration;
    this.tvFullControllerProgress = tvFullControllerProgress;
    this.vFullControllerBottomMask = vFullControllerBottomMask;
    this.vFullControllerTopMask = vFullControllerTopMask;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameDetailVideoPlayerControllerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameDetailVideoPlayerControllerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the root take layout params from the parent
    // without being added yet; adding happens once below if requested.
    View root = inflater.inflate(R.layout.view_game_detail_video_player_controller, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameDetailVideoPlayerControllerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so when a break leaves the block, id names exactly the view
    // that was not found.
    missingId: {
      // Lookups run in field order; the first absent view decides the error, and later ones are
      // not checked.
      id = R.id.cl_bottom_controller;
      ConstraintLayout clBottomController = ViewBindings.findChildViewById(rootView, id);
      if (clBottomController == null) {
        break missingId;
      }

      id = R.id.cl_full_controller_view;
      ConstraintLayout clFullControllerView = ViewBindings.findChildViewById(rootView, id);
      if (clFullControllerView == null) {
        break missingId;
      }

      id = R.id.cl_uncontrollable_elements;
      ConstraintLayout clUncontrollableElements = ViewBindings.findChildViewById(rootView, id);
      if (clUncontrollableElements == null) {
        break missingId;
      }

      id = R.id.iv_big_paused_button;
      AppCompatImageView ivBigPausedButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBigPausedButton == null) {
        break missingId;
      }

      id = R.id.iv_full_controller_full_screen;
      ImageView ivFullControllerFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullControllerFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_full_controller_mute;
      ImageView ivFullControllerMute = ViewBindings.findChildViewById(rootView, id);
      if (ivFullControllerMute == null) {
        break missingId;
      }

      id = R.id.iv_full_controller_play;
      ImageView ivFullControllerPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivFullControllerPlay == null) {
        break missingId;
      }

      // Example: if iv_mute is the only missing view, the seven lookups above succeed, id is set
      // to R.id.iv_mute here, the null check breaks out, and the thrown message names iv_mute.
      id = R.id.iv_mute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.pb_progress_bar;
      ProgressBar pbProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressBar == null) {
        break missingId;
      }

      id = R.id.sb_full_controller_progress_bar;
      // findChildViewById is generic, so the result is cast to SeekFirstSeekBar at this
      // assignment; a view of another type under this id throws ClassCastException instead of
      // reaching the null check.
      SeekFirstSeekBar sbFullControllerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (sbFullControllerProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_full_controller_duration;
      TextView tvFullControllerDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvFullControllerDuration == null) {
        break missingId;
      }

      id = R.id.tv_full_controller_progress;
      TextView tvFullControllerProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvFullControllerProgress == null) {
        break missingId;
      }

      id = R.id.v_full_controller_bottom_mask;
      View vFullControllerBottomMask = ViewBindings.findChildViewById(rootView, id);
      if (vFullControllerBottomMask == null) {
        break missingId;
      }

      id = R.id.v_full_controller_top_mask;
      View vFullControllerTopMask = ViewBindings.findChildViewById(rootView, id);
      if (vFullControllerTopMask == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the root cast throws
      // ClassCastException if the layout root is not a MotionLayout.
      return new ViewGameDetailVideoPlayerControllerBinding((MotionLayout) rootView,
          clBottomController, clFullControllerView, clUncontrollableElements, ivBigPausedButton,
          ivFullControllerFullScreen, ivFullControllerMute, ivFullControllerPlay, ivMute,
          pbProgressBar, sbFullControllerProgressBar, tvFullControllerDuration,
          tvFullControllerProgress, vFullControllerBottomMask, vFullControllerTopMask);
    }
    // Runs only on the failure path, mapping the failing id to its package:type/entry name so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
