/*
 * Gives typed access to the views of the cover-video card layout: a FrameLayout root, a wrapper
 * FrameLayout, a player controller view, horizontal and vertical cover images, a background image
 * and an outlined title text. Both inflate overloads end in bind, which looks up each child by
 * resource ID and only then calls the private constructor. The fields are final, so an instance
 * stays tied to the one view tree it was built from, and getRoot hands that tree back to the
 * adapter or parent that shows it.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.detail.card.CardGameDetailCoverVideoPlayerControllerView;
import com.meta.box.ui.view.OutlineTextView;

/**
 * Instances can be created only through bind, directly or through inflate, so every field is
 * non-null once an instance exists.
 */
public final class AdapterCardGameDetailCoverVideoBinding implements ViewBinding {

    /**
     * This is the view passed to bind, cast to FrameLayout; if the layout's top element is any
     * other type, bind fails with ClassCastException after every child lookup has already
     * succeeded.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flCardGameDetailCoverVideoWrapper;

    @NonNull
    public final CardGameDetailCoverVideoPlayerControllerView gameControllerView;

    @NonNull
    public final ImageView ivCardGameDetailCoverVideoCoverHorizontal;

    @NonNull
    public final ImageView ivCardGameDetailCoverVideoCoverVertical;

    @NonNull
    public final ImageView ivCoverBackground;

    @NonNull
    public final OutlineTextView tvGameNameHead;

    /**
     * The constructor is private so that no instance exists unless all six child lookups in bind
     * succeeded.
     */
    private AdapterCardGameDetailCoverVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flCardGameDetailCoverVideoWrapper, @NonNull CardGameDetailCoverVideoPlayerControllerView gameControllerView, @NonNull ImageView ivCardGameDetailCoverVideoCoverHorizontal, @NonNull ImageView ivCardGameDetailCoverVideoCoverVertical, @NonNull ImageView ivCoverBackground, @NonNull OutlineTextView tvGameNameHead) {
        this.rootView = rootView;
        this.flCardGameDetailCoverVideoWrapper = flCardGameDetailCoverVideoWrapper;
        this.gameControllerView = gameControllerView;
        this.ivCardGameDetailCoverVideoCoverHorizontal = ivCardGameDetailCoverVideoCoverHorizontal;
        this.ivCardGameDetailCoverVideoCoverVertical = ivCardGameDetailCoverVideoCoverVertical;
        this.ivCoverBackground = ivCoverBackground;
        this.tvGameNameHead = tvGameNameHead;
    }

    @NonNull
    public static AdapterCardGameDetailCoverVideoBinding bind(@NonNull View view) {
        // id always holds the ID being searched for, so the throw below names the first child that
        // was not found. For example, if the wrapper and controller are found but the horizontal
        // cover is not, id still equals iv_card_game_detail_cover_video_cover_horizontal when the
        // exception is built.
        int id = R.id.fl_card_game_detail_cover_video_wrapper;
        // Each lookup runs only if the one before it succeeded; the nesting stops at the first
        // missing view, and any later IDs are never searched.
        FrameLayout flCardGameDetailCoverVideoWrapper = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_card_game_detail_cover_video_wrapper);
        if (flCardGameDetailCoverVideoWrapper != null) {
            id = R.id.game_controller_view;
            CardGameDetailCoverVideoPlayerControllerView gameControllerView = (CardGameDetailCoverVideoPlayerControllerView) ViewBindings.findChildViewById(view, R.id.game_controller_view);
            if (gameControllerView != null) {
                id = R.id.iv_card_game_detail_cover_video_cover_horizontal;
                ImageView ivCardGameDetailCoverVideoCoverHorizontal = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_card_game_detail_cover_video_cover_horizontal);
                if (ivCardGameDetailCoverVideoCoverHorizontal != null) {
                    id = R.id.iv_card_game_detail_cover_video_cover_vertical;
                    ImageView ivCardGameDetailCoverVideoCoverVertical = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_card_game_detail_cover_video_cover_vertical);
                    if (ivCardGameDetailCoverVideoCoverVertical != null) {
                        id = R.id.iv_cover_background;
                        ImageView ivCoverBackground = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_cover_background);
                        if (ivCoverBackground != null) {
                            id = R.id.tv_game_name_head;
                            OutlineTextView tvGameNameHead = (OutlineTextView) ViewBindings.findChildViewById(view, R.id.tv_game_name_head);
                            if (tvGameNameHead != null) {
                                // This is reached only when all six lookups returned non-null
                                // views.
                                return new AdapterCardGameDetailCoverVideoBinding((FrameLayout) view, flCardGameDetailCoverVideoWrapper, gameControllerView, ivCardGameDetailCoverVideoCoverHorizontal, ivCardGameDetailCoverVideoCoverVertical, ivCoverBackground, tvGameNameHead);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name for the message, which
        // makes the missing view easy to identify in a crash log.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static AdapterCardGameDetailCoverVideoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // This overload passes no parent and no attach, so the root gets no layout params built
        // from a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AdapterCardGameDetailCoverVideoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false makes inflate return the layout root itself rather than the parent. A
        // non-null viewGroup is still used to build the root's layout params.
        View viewInflate = layoutInflater.inflate(R.layout.adapter_card_game_detail_cover_video, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true, viewGroup must be non-null because addView is called on
            // it directly.
            viewGroup.addView(viewInflate);
        }
        // bind runs after any attach, so a missing child throws only after the view has already
        // been added to viewGroup.
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
