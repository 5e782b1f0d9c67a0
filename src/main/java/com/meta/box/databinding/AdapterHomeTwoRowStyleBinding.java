/*
 * Binds a larger list-item layout that mixes a card, several FrameLayout containers, a nested
 * ConstraintLayout, six image views, an ExoPlayer StyledPlayerView, a ViewStub and three text
 * views. As in the other holders, both inflate overloads inflate the layout detached, optionally
 * attach it, and then call bind. bind resolves sixteen children through a deeply nested chain of
 * lookups, and each level runs only if the previous view was found. The constructor is reached
 * only at the innermost level, so every field of a returned binding is non-null. Any gap makes the
 * method fall through to a single throw naming the missing id.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.meta.box.party.R;

public final class AdapterHomeTwoRowStyleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardViewPlay;

    @NonNull
    public final FrameLayout inFeedAdLayout;

    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final ImageView ivGameIcon;

    @NonNull
    public final ImageView ivHomeGameBottomBg;

    @NonNull
    public final ImageView ivHomeGameGif;

    @NonNull
    public final ImageView ivHomeGameImg;

    @NonNull
    public final ImageView ivHomeVideoCover;

    @NonNull
    public final ImageView ivHomeVideoPlay;

    @NonNull
    public final StyledPlayerView playerView;

    @NonNull
    public final FrameLayout rootAdLayout;

    @NonNull
    public final ViewStub stubPreDownloadNotice;

    @NonNull
    public final TextView tvGameName;

    @NonNull
    public final TextView tvGameTag;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final FrameLayout vInFeedAdClose;

    private AdapterHomeTwoRowStyleBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardViewPlay, @NonNull FrameLayout inFeedAdLayout, @NonNull ConstraintLayout itemLayout, @NonNull ImageView ivGameIcon, @NonNull ImageView ivHomeGameBottomBg, @NonNull ImageView ivHomeGameGif, @NonNull ImageView ivHomeGameImg, @NonNull ImageView ivHomeVideoCover, @NonNull ImageView ivHomeVideoPlay, @NonNull StyledPlayerView playerView, @NonNull FrameLayout rootAdLayout, @NonNull ViewStub stubPreDownloadNotice, @NonNull TextView tvGameName, @NonNull TextView tvGameTag, @NonNull TextView tvLabel, @NonNull FrameLayout vInFeedAdClose) {
        this.rootView = rootView;
        this.cardViewPlay = cardViewPlay;
        this.inFeedAdLayout = inFeedAdLayout;
        this.itemLayout = itemLayout;
        this.ivGameIcon = ivGameIcon;
        this.ivHomeGameBottomBg = ivHomeGameBottomBg;
        this.ivHomeGameGif = ivHomeGameGif;
        this.ivHomeGameImg = ivHomeGameImg;
        this.ivHomeVideoCover = ivHomeVideoCover;
        this.ivHomeVideoPlay = ivHomeVideoPlay;
        this.playerView = playerView;
        this.rootAdLayout = rootAdLayout;
        this.stubPreDownloadNotice = stubPreDownloadNotice;
        this.tvGameName = tvGameName;
        this.tvGameTag = tvGameTag;
        this.tvLabel = tvLabel;
        this.vInFeedAdClose = vInFeedAdClose;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AdapterHomeTwoRowStyleBinding bind(@NonNull View rootView) {
        // Lookups proceed in a fixed sequence, card_view_play first and v_in_feed_ad_close last,
        // and stop at the first null. When several views are missing, only the earliest one in
        // this sequence is reported.
        int id = R.id.card_view_play;
        CardView cardViewPlay = ViewBindings.findChildViewById(rootView, id);
        if (cardViewPlay != null) {
            id = R.id.in_feed_ad_layout;
            FrameLayout inFeedAdLayout = ViewBindings.findChildViewById(rootView, id);
            if (inFeedAdLayout != null) {
                id = R.id.item_layout;
                ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
                if (itemLayout != null) {
                    id = R.id.iv_game_icon;
                    ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
                    if (ivGameIcon != null) {
                        id = R.id.iv_home_game_bottom_bg;
                        ImageView ivHomeGameBottomBg = ViewBindings.findChildViewById(rootView, id);
                        if (ivHomeGameBottomBg != null) {
                            // Each level reassigns id before searching. For example, if the first
                            // five views are found but iv_home_game_gif is absent, id keeps that
                            // value and the remaining ten lookups never run.
                            id = R.id.iv_home_game_gif;
                            ImageView ivHomeGameGif = ViewBindings.findChildViewById(rootView, id);
                            if (ivHomeGameGif != null) {
                                id = R.id.iv_home_game_img;
                                ImageView ivHomeGameImg = ViewBindings.findChildViewById(rootView, id);
                                if (ivHomeGameImg != null) {
                                    id = R.id.iv_home_video_cover;
                                    ImageView ivHomeVideoCover = ViewBindings.findChildViewById(rootView, id);
                                    if (ivHomeVideoCover != null) {
                                        id = R.id.iv_home_video_play;
                                        ImageView ivHomeVideoPlay = ViewBindings.findChildViewById(rootView, id);
                                        if (ivHomeVideoPlay != null) {
                                            id = R.id.playerView;
                                            // Reached only after nine successful lookups. A
                                            // missing playerView, like any other failure, skips
                                            // straight to the throw after the nested ifs.
                                            StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
                                            if (playerView != null) {
                                                id = R.id.root_ad_layout;
                                                FrameLayout rootAdLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (rootAdLayout != null) {
                                                    id = R.id.stub_pre_download_notice;
                                                    // The stub has to still be in the view tree when
                                                    // bind runs. That holds right after inflate, because
                                                    // nothing has inflated it yet.
                                                    ViewStub stubPreDownloadNotice = ViewBindings.findChildViewById(rootView, id);
                                                    if (stubPreDownloadNotice != null) {
                                                        id = R.id.tv_game_name;
                                                        TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvGameName != null) {
                                                            id = R.id.tv_game_tag;
                                                            TextView tvGameTag = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvGameTag != null) {
                                                                id = R.id.tv_label;
                                                                TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvLabel != null) {
                                                                    id = R.id.v_in_feed_ad_close;
                                                                    FrameLayout vInFeedAdClose = ViewBindings.findChildViewById(rootView, id);
                                                                    if (vInFeedAdClose != null) {
                                                                        // Passes all sixteen children in constructor order.
                                                                        // The cast requires the bound root to be a
                                                                        // ConstraintLayout, even though itemLayout is a
                                                                        // separate ConstraintLayout.
                                                                        return new AdapterHomeTwoRowStyleBinding((ConstraintLayout) rootView, cardViewPlay, inFeedAdLayout, itemLayout, ivGameIcon, ivHomeGameBottomBg, ivHomeGameGif, ivHomeGameImg, ivHomeVideoCover, ivHomeVideoPlay, playerView, rootAdLayout, stubPreDownloadNotice, tvGameName, tvGameTag, tvLabel, vInFeedAdClose);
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
        }
        // Only reached on a failed lookup, and the resource name comes from the id that was set
        // just before it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AdapterHomeTwoRowStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterHomeTwoRowStyleBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the result is this layout's root rather than parent, which
        // keeps the cast and the child lookups in bind working on the right view.
        View root = inflater.inflate(R.layout.adapter_home_two_row_style, parent, false);
        // A true attachToParent needs a non-null parent, because addView is invoked on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
