/*
 * Binds the dialog_video_feed_game_download_success_tip layout, a ConstraintLayout root holding an
 * ImageView, a ShapeableImageView and three TextViews. The inflate overloads produce the root
 * unattached, attach it to a parent only when asked, and pass it to bind. bind fetches the five
 * children by id in a fixed order and throws a NullPointerException naming the first absent id, so
 * an instance only exists with every field filled.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.meta.box.party.R;

public final class DialogVideoFeedGameDownloadSuccessTipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ShapeableImageView ivGameIcon;
    /**
     * Typed as TextView, so callers set it with text rather than an image.
     */
    @NonNull
    public final TextView ivGameName;
    @NonNull
    public final TextView tvLaunchGame;
    @NonNull
    public final TextView tvTitle;

    /**
     * Private; only bind constructs it, after all five lookups passed.
     */
    private DialogVideoFeedGameDownloadSuccessTipBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivClose, @NonNull ShapeableImageView ivGameIcon,
            @NonNull TextView ivGameName, @NonNull TextView tvLaunchGame,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivGameIcon = ivGameIcon;
        this.ivGameName = ivGameName;
        this.tvLaunchGame = tvLaunchGame;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVideoFeedGameDownloadSuccessTipBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Null parent and no attaching, so the caller receives a detached root with no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVideoFeedGameDownloadSuccessTipBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root; a non-null parent only
        // contributes layout params.
        View root = inflater.inflate(R.layout.dialog_video_feed_game_download_success_tip, parent, false);
        // attachToParent true needs a non-null parent, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout for the final cast, and must contain all five ids.
     */
    @NonNull
    public static DialogVideoFeedGameDownloadSuccessTipBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        missingId: {
            // Lookup order is iv_close, iv_game_icon, iv_game_name, tv_launch_game, tv_title; if
            // several are absent, the earliest in this order is named.
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_game_icon;
            ShapeableImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivGameIcon == null) {
                break missingId;
            }

            id = R.id.iv_game_name;
            TextView ivGameName = ViewBindings.findChildViewById(rootView, id);
            if (ivGameName == null) {
                break missingId;
            }

            id = R.id.tv_launch_game;
            TextView tvLaunchGame = ViewBindings.findChildViewById(rootView, id);
            if (tvLaunchGame == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all five lookups returned a view.
            return new DialogVideoFeedGameDownloadSuccessTipBinding((ConstraintLayout) rootView,
                    ivClose, ivGameIcon, ivGameName, tvLaunchGame, tvTitle);
        }
        // For example, a missing tv_launch_game gives a message ending in id/tv_launch_game.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
