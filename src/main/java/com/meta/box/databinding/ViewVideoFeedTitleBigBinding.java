/*
 * Binds the large video feed game title layout, exposing the start-game button, game icon, content
 * row, game name and tag text. inflate creates the view without attaching it, adds it to the
 * parent only on request, then hands it to bind. bind checks each child and returns a binding only
 * if all are present. The root must be a FrameLayout, and that same FrameLayout is also exposed as
 * flGameContainer.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.meta.box.party.R;
import com.meta.box.ui.view.DownloadProgressButton;

public final class ViewVideoFeedTitleBigBinding implements ViewBinding {
    @NonNull
    public final DownloadProgressButton dpbStartGame;
    /**
     * This is the same object as rootView, because bind passes the root FrameLayout for both.
     */
    @NonNull
    public final FrameLayout flGameContainer;
    @NonNull
    public final ShapeableImageView ivGameIcon;
    @NonNull
    public final LinearLayout llGameContent;
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView tvGameName;
    @NonNull
    public final TextView tvGameTag;

    private ViewVideoFeedTitleBigBinding(@NonNull FrameLayout rootView, @NonNull DownloadProgressButton dpbStartGame, @NonNull FrameLayout flGameContainer, @NonNull ShapeableImageView ivGameIcon, @NonNull LinearLayout llGameContent, @NonNull TextView tvGameName, @NonNull TextView tvGameTag) {
        this.rootView = rootView;
        this.dpbStartGame = dpbStartGame;
        this.flGameContainer = flGameContainer;
        this.ivGameIcon = ivGameIcon;
        this.llGameContent = llGameContent;
        this.tvGameName = tvGameName;
        this.tvGameTag = tvGameTag;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewVideoFeedTitleBigBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewVideoFeedTitleBigBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attach set to false lets the inflater take layout params from the
        // parent without adding the view; the view is added below only when requested.
        View view = layoutInflater.inflate(R.layout.view_video_feed_title_big, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null, otherwise addView throws.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ViewVideoFeedTitleBigBinding bind(@NonNull View view) {
        // The tracked ID moves ahead of each lookup so that the thrown message names the first
        // missing child; if ll_game_content is absent, the message names R.id.ll_game_content.
        int i = R.id.dpb_start_game;
        DownloadProgressButton downloadProgressButton = (DownloadProgressButton) ViewBindings.findChildViewById(view, R.id.dpb_start_game);
        if (downloadProgressButton != null) {
            // The cast runs only after the button is found; a root that is not a FrameLayout
            // throws ClassCastException here instead of the missing-view exception.
            FrameLayout frameLayout = (FrameLayout) view;
            i = R.id.iv_game_icon;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.iv_game_icon);
            if (shapeableImageView != null) {
                i = R.id.ll_game_content;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_game_content);
                if (linearLayout != null) {
                    i = R.id.tv_game_name;
                    TextView tvGameName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_game_name);
                    if (tvGameName != null) {
                        i = R.id.tv_game_tag;
                        TextView tvGameTag = (TextView) ViewBindings.findChildViewById(view, R.id.tv_game_tag);
                        if (tvGameTag != null) {
                            return new ViewVideoFeedTitleBigBinding(frameLayout, downloadProgressButton, frameLayout, shapeableImageView, linearLayout, tvGameName, tvGameTag);
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup, with i still holding the ID that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
