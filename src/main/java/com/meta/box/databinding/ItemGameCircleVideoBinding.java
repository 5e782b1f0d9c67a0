/*
 * Gives typed access to the item_game_circle_video layout, whose LinearLayout root holds an
 * ExoPlayer StyledPlayerView and StyledPlayerControlView, a cover image, an icon image and a
 * CardView. inflate creates the layout and delegates to bind, which resolves all five children by
 * id. A binding exists only when every child is found, so its fields are never null.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.meta.box.party.R;

public final class ItemGameCircleVideoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final StyledPlayerControlView control;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final CardView cvVideo;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final StyledPlayerView player;

    /**
     * Private, so instances come only from bind, after every view has been checked.
     */
    private ItemGameCircleVideoBinding(@NonNull LinearLayout rootView,
            @NonNull StyledPlayerControlView control, @NonNull ImageView cover, @NonNull CardView cvVideo,
            @NonNull ImageView icon, @NonNull StyledPlayerView player) {
        this.rootView = rootView;
        this.control = control;
        this.cover = cover;
        this.cvVideo = cvVideo;
        this.icon = icon;
        this.player = player;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGameCircleVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameCircleVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root. parent is still passed
        // to supply matching LayoutParams, and it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_game_circle_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGameCircleVideoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in field order. The first missing view ends the block with its id still
            // in id, and the rest are not searched.
            id = R.id.control;
            // The generic return type is inferred from the variable, so a view of another class
            // under this id would fail with ClassCastException here rather than return null.
            StyledPlayerControlView control = ViewBindings.findChildViewById(rootView, id);
            if (control == null) {
                break missingId;
            }

            id = R.id.cover;
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.cv_video;
            CardView cvVideo = ViewBindings.findChildViewById(rootView, id);
            if (cvVideo == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.player;
            StyledPlayerView player = ViewBindings.findChildViewById(rootView, id);
            if (player == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, which throws if the inflated root is a different
            // type.
            return new ItemGameCircleVideoBinding((LinearLayout) rootView, control, cover, cvVideo, icon, player);
        }
        // The id becomes a resource name so the NullPointerException message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
