/*
 * Holds typed references to the full-screen video-play layout, whose root is a MotionLayout, so
 * callers reach each child without their own id lookups. Instances come only from bind; both
 * inflate overloads inflate the layout and then call bind. bind looks up fifteen child views by id
 * and either builds the binding with all of them or throws an exception naming the first id it
 * could not find. The object keeps no state beyond these final view references.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.meta.box.party.R;
import com.meta.box.ui.view.SeekFirstSeekBar;

/**
 * Every field is final and set once by the private constructor, so one binding always refers to
 * views from the single tree handed to bind.
 */
public final class FragmentGameDetailFullScreenVideoPlayBinding implements ViewBinding {
    /**
     * The layout root, reachable only through getRoot, which returns it typed as MotionLayout.
     */
    @NonNull
    private final MotionLayout rootView;
    @NonNull
    public final ConstraintLayout clUncontrollableElements;
    @NonNull
    public final ConstraintLayout clView;
    @NonNull
    public final FrameLayout flPlayerContainer;
    @NonNull
    public final AppCompatImageButton ibBack;
    @NonNull
    public final AppCompatImageView ivBigPausedButton;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivFullScreen;
    @NonNull
    public final ImageView ivMute;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final StyledPlayerView playerView;
    @NonNull
    public final SeekFirstSeekBar sbProgressBar;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final View vBottomMask;
    @NonNull
    public final View vTopMask;

    /**
     * Private, so a binding can only be built by bind after every lookup has succeeded; it stores
     * the arguments as given and checks nothing itself.
     */
    private FragmentGameDetailFullScreenVideoPlayBinding(@NonNull MotionLayout rootView,
            @NonNull ConstraintLayout clUncontrollableElements, @NonNull ConstraintLayout clView,
            @NonNull FrameLayout flPlayerContainer, @NonNull AppCompatImageButton ibBack,
            @NonNull AppCompatImageView ivBigPausedButton, @NonNull ImageView ivCover, @NonNull ImageView ivFullScreen,
            @NonNull ImageView ivMute, @NonNull ImageView ivPlay, @NonNull StyledPlayerView playerView,
            @NonNull SeekFirstSeekBar sbProgressBar, @NonNull TextView tvDuration, @NonNull TextView tvProgress,
            @NonNull View vBottomMask, @NonNull View vTopMask) {
        this.rootView = rootView;
        this.clUncontrollableElements = clUncontrollableElements;
        this.clView = clView;
        this.flPlayerContainer = flPlayerContainer;
        this.ibBack = ibBack;
        this.ivBigPausedButton = ivBigPausedButton;
        this.ivCover = ivCover;
        this.ivFullScreen = ivFullScreen;
        this.ivMute = ivMute;
        this.ivPlay = ivPlay;
        this.playerView = playerView;
        this.sbProgressBar = sbProgressBar;
        this.tvDuration = tvDuration;
        this.tvProgress = tvProgress;
        this.vBottomMask = vBottomMask;
        this.vTopMask = vTopMask;
    }

    /**
     * Implements ViewBinding by returning the exact view passed to bind, already cast to
     * MotionLayout.
     */
    @Override
    @NonNull
    public MotionLayout getRoot() {
        return rootView;
    }

    /**
     * Looks the children up under rootView one at a time in a fixed order, each lookup nested
     * inside the success of the one before. rootView must be the inflated root of this layout and
     * a MotionLayout; any other type fails the cast with ClassCastException, but only after all
     * children are found.
     */
    @NonNull
    public static FragmentGameDetailFullScreenVideoPlayBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up; when the nested checks fall through, it still
        // holds the first child id that was missing, and the error message below relies on that.
        int id;
        id = R.id.cl_uncontrollable_elements;
        // findChildViewById returns null rather than throwing when nothing under rootView has this
        // id. The result is cast to the declared type at this assignment, so a view of another
        // class carrying the same id fails here with ClassCastException.
        ConstraintLayout clUncontrollableElements = ViewBindings.findChildViewById(rootView, id);
        if (clUncontrollableElements != null) {
            id = R.id.cl_view;
            ConstraintLayout clView = ViewBindings.findChildViewById(rootView, id);
            if (clView != null) {
                id = R.id.fl_player_container;
                FrameLayout flPlayerContainer = ViewBindings.findChildViewById(rootView, id);
                if (flPlayerContainer != null) {
                    id = R.id.ib_back;
                    AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
                    if (ibBack != null) {
                        id = R.id.iv_big_paused_button;
                        AppCompatImageView ivBigPausedButton = ViewBindings.findChildViewById(rootView, id);
                        if (ivBigPausedButton != null) {
                            id = R.id.iv_cover;
                            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
                            if (ivCover != null) {
                                id = R.id.iv_full_screen;
                                ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
                                if (ivFullScreen != null) {
                                    id = R.id.iv_mute;
                                    ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
                                    if (ivMute != null) {
                                        id = R.id.iv_play;
                                        ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
                                        if (ivPlay != null) {
                                            id = R.id.playerView;
                                            StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
                                            if (playerView != null) {
                                                id = R.id.sb_progress_bar;
                                                SeekFirstSeekBar sbProgressBar = ViewBindings.findChildViewById(rootView, id);
                                                if (sbProgressBar != null) {
                                                    id = R.id.tv_duration;
                                                    TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvDuration != null) {
                                                        id = R.id.tv_progress;
                                                        TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvProgress != null) {
                                                            id = R.id.v_bottom_mask;
                                                            View vBottomMask = ViewBindings.findChildViewById(rootView, id);
                                                            if (vBottomMask != null) {
                                                                id = R.id.v_top_mask;
                                                                View vTopMask = ViewBindings.findChildViewById(rootView, id);
                                                                if (vTopMask != null) {
                                                                    // Reached only when all fifteen lookups returned
                                                                    // non-null views.
                                                                    return new FragmentGameDetailFullScreenVideoPlayBinding((MotionLayout) rootView, clUncontrollableElements, clView, flPlayerContainer, ibBack, ivBigPausedButton, ivCover, ivFullScreen, ivMute, ivPlay, playerView, sbProgressBar, tvDuration, tvProgress, vBottomMask, vTopMask);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if iv_mute is absent, the checks for cl_uncontrollable_elements through
        // iv_full_screen pass, id is left at R.id.iv_mute, and the message ends with that id's
        // full resource name; the lookups after it never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so the root gets no layout params derived from a parent and is not
     * attached anywhere.
     */
    @NonNull
    public static FragmentGameDetailFullScreenVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameDetailFullScreenVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, because with attachToRoot true LayoutInflater returns
        // parent instead of the layout's own root, and bind needs that root. parent is still
        // passed so the root receives layout params that suit it.
        View root = inflater.inflate(R.layout.fragment_game_detail_full_screen_video_play, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
