/*
 * Binds the item_article_content_video layout: a RelativeLayout root containing a CardView, two
 * ImageViews and the ExoPlayer StyledPlayerView and StyledPlayerControlView. inflate creates the
 * tree and hands it to bind, which resolves five child ids one by one and then builds the holder.
 * The root is also exposed a second time as llArticleVideo, so two fields refer to the same view.
 * A missing child ends binding with a NullPointerException naming the absent id.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.meta.box.party.R;

public final class ItemArticleContentVideoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cardViewPlay;

    @NonNull
    public final StyledPlayerControlView control;

    @NonNull
    public final ImageView ivVideoCover;

    @NonNull
    public final ImageView ivVideoPlay;

    /**
     * This is the same object as rootView, not a separate child.
     */
    @NonNull
    public final RelativeLayout llArticleVideo;

    @NonNull
    public final StyledPlayerView playerView;

    private ItemArticleContentVideoBinding(@NonNull RelativeLayout rootView,
                                           @NonNull CardView cardViewPlay, @NonNull StyledPlayerControlView control,
                                           @NonNull ImageView ivVideoCover, @NonNull ImageView ivVideoPlay,
                                           @NonNull RelativeLayout llArticleVideo,
                                           @NonNull StyledPlayerView playerView) {
        this.rootView = rootView;
        this.cardViewPlay = cardViewPlay;
        this.control = control;
        this.ivVideoCover = ivVideoCover;
        this.ivVideoPlay = ivVideoPlay;
        this.llArticleVideo = llArticleVideo;
        this.playerView = playerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemArticleContentVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces an unattached root. The caller must add getRoot() to a container before the
        // player views are shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemArticleContentVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; parent is passed only so that layout params
        // fit the parent.
        View root = inflater.inflate(R.layout.item_article_content_video, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, otherwise addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemArticleContentVideoBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id for the error message.
        int id;
        // If, for example, the player control view is absent, the card lookup succeeds, id becomes
        // R.id.control, the lookup returns null, and the error path reports that name.
        missingId: {
            id = R.id.card_view_play;
            CardView cardViewPlay = ViewBindings.findChildViewById(rootView, id);
            if (cardViewPlay == null) {
                break missingId;
            }

            id = R.id.control;
            StyledPlayerControlView control = ViewBindings.findChildViewById(rootView, id);
            if (control == null) {
                break missingId;
            }

            id = R.id.iv_video_cover;
            ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoCover == null) {
                break missingId;
            }

            id = R.id.iv_video_play;
            ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoPlay == null) {
                break missingId;
            }

            // The root is cast instead of looked up because findChildViewById searches only below
            // rootView. This cast happens between lookups without updating id, so a root of
            // another class throws ClassCastException here rather than reaching the missing-view
            // message.
            RelativeLayout llArticleVideo = (RelativeLayout) rootView;

            id = R.id.playerView;
            StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as llArticleVideo, and both
            // refer to the same view.
            return new ItemArticleContentVideoBinding((RelativeLayout) rootView, cardViewPlay, control, ivVideoCover,
                    ivVideoPlay, llArticleVideo, playerView);
        }
        // Runs only after a break, when id holds the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
