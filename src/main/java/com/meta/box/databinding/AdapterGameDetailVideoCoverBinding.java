/*
 * Binds the adapter_game_detail_video_cover layout, whose ConstraintLayout root holds two
 * FrameLayout wrappers, a GameDetailCoverVideoPlayerControllerView and two ImageViews whose ids
 * mark horizontal and vertical covers. inflate passes the new root to bind, which resolves the
 * five children in field order. bind constructs the binding only when all five are present, so
 * callers can use each public field without a null check. If any view is missing, bind throws and
 * names the first id that failed.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.detail.base.GameDetailCoverVideoPlayerControllerView;

public final class AdapterGameDetailVideoCoverBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flWrapperHorizontal;

    @NonNull
    public final FrameLayout flWrapperVertical;

    @NonNull
    public final GameDetailCoverVideoPlayerControllerView gameControllerView;

    @NonNull
    public final ImageView ivGameDetailCoverHorizontal;

    @NonNull
    public final ImageView ivGameDetailCoverVertical;

    private AdapterGameDetailVideoCoverBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flWrapperHorizontal, @NonNull FrameLayout flWrapperVertical,
            @NonNull GameDetailCoverVideoPlayerControllerView gameControllerView,
            @NonNull ImageView ivGameDetailCoverHorizontal,
            @NonNull ImageView ivGameDetailCoverVertical) {
        this.rootView = rootView;
        this.flWrapperHorizontal = flWrapperHorizontal;
        this.flWrapperVertical = flWrapperVertical;
        this.gameControllerView = gameControllerView;
        this.ivGameDetailCoverHorizontal = ivGameDetailCoverHorizontal;
        this.ivGameDetailCoverVertical = ivGameDetailCoverVertical;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterGameDetailVideoCoverBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the root is neither given
        // container layout params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterGameDetailVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed through; the inflater gets false, and the addView below is
        // the only place the root gets attached.
        View root = inflater.inflate(R.layout.adapter_game_detail_video_cover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterGameDetailVideoCoverBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each step sets id first, so if, say, game_controller_view is absent after both
            // wrappers were found, the break leaves id equal to R.id.game_controller_view and the
            // two image lookups are skipped.
            id = R.id.fl_wrapper_horizontal;
            FrameLayout flWrapperHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (flWrapperHorizontal == null) {
                break missingId;
            }

            id = R.id.fl_wrapper_vertical;
            FrameLayout flWrapperVertical = ViewBindings.findChildViewById(rootView, id);
            if (flWrapperVertical == null) {
                break missingId;
            }

            id = R.id.game_controller_view;
            // findChildViewById is generic, so the result is cast to the controller view type on
            // assignment; a different view class under this id throws ClassCastException here
            // rather than returning null.
            GameDetailCoverVideoPlayerControllerView gameControllerView = ViewBindings.findChildViewById(rootView, id);
            if (gameControllerView == null) {
                break missingId;
            }

            id = R.id.iv_game_detail_cover_horizontal;
            ImageView ivGameDetailCoverHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (ivGameDetailCoverHorizontal == null) {
                break missingId;
            }

            id = R.id.iv_game_detail_cover_vertical;
            ImageView ivGameDetailCoverVertical = ViewBindings.findChildViewById(rootView, id);
            if (ivGameDetailCoverVertical == null) {
                break missingId;
            }

            // All five lookups succeeded; the root must be a ConstraintLayout or this cast throws
            // ClassCastException.
            return new AdapterGameDetailVideoCoverBinding((ConstraintLayout) rootView,
                    flWrapperHorizontal, flWrapperVertical, gameControllerView,
                    ivGameDetailCoverHorizontal, ivGameDetailCoverVertical);
        }
        // Reached only through a break; getResourceName gives the package:type/entry name of the
        // view that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
