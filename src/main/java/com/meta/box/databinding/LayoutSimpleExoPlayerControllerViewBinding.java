/*
 * Holds typed references to the seven required child views of the
 * layout_simple_exo_player_controller_view layout, whose root is a RelativeLayout. Callers either
 * inflate the layout through one of the two inflate overloads, which both end in bind, or call
 * bind on a view tree they inflated themselves. bind looks up each child by id and builds the
 * holder through the private constructor, so each public field is set once and is never null. If
 * any child is missing, bind throws instead of returning a partial binding.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.meta.box.party.R;

public final class LayoutSimpleExoPlayerControllerViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View exoControlsBackground;

    @NonNull
    public final TextView exoDuration;

    @NonNull
    public final TextView exoErrorMessage;

    @NonNull
    public final ImageView exoPlayPause;

    @NonNull
    public final TextView exoPosition;

    @NonNull
    public final DefaultTimeBar exoProgress;

    @NonNull
    public final ImageView ivVolume;

    private LayoutSimpleExoPlayerControllerViewBinding(@NonNull RelativeLayout rootView,
            @NonNull View exoControlsBackground, @NonNull TextView exoDuration,
            @NonNull TextView exoErrorMessage, @NonNull ImageView exoPlayPause,
            @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress,
            @NonNull ImageView ivVolume) {
        this.rootView = rootView;
        this.exoControlsBackground = exoControlsBackground;
        this.exoDuration = exoDuration;
        this.exoErrorMessage = exoErrorMessage;
        this.exoPlayPause = exoPlayPause;
        this.exoPosition = exoPosition;
        this.exoProgress = exoProgress;
        this.ivVolume = ivVolume;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSimpleExoPlayerControllerViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSimpleExoPlayerControllerViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is given the parent only so it can build layout params from the XML root's
        // layout attributes. Passing false here makes inflate return the new root rather than the
        // parent, and the attach step happens on the next lines instead.
        View root = inflater.inflate(R.layout.layout_simple_exo_player_controller_view, parent, false);
        // Precondition: parent must be non-null when attachToParent is true, because addView is
        // called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSimpleExoPlayerControllerViewBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so a break out of this labeled block leaves id
        // holding the first id not found. For example, if exo_controls_background is present but
        // exo_duration is not, id is R.id.exo_duration when control reaches the throw.
        missingId: {
            id = R.id.exo_controls_background;
            View exoControlsBackground = ViewBindings.findChildViewById(rootView, id);
            if (exoControlsBackground == null) {
                break missingId;
            }

            id = R.id.exo_duration;
            TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
            if (exoDuration == null) {
                break missingId;
            }

            id = R.id.exo_error_message;
            TextView exoErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (exoErrorMessage == null) {
                break missingId;
            }

            id = R.id.exo_play_pause;
            ImageView exoPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (exoPlayPause == null) {
                break missingId;
            }

            id = R.id.exo_position;
            TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
            if (exoPosition == null) {
                break missingId;
            }

            id = R.id.exo_progress;
            // The generic lookup result is cast on assignment, so a view of another type under
            // this id throws ClassCastException here.
            DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
            if (exoProgress == null) {
                break missingId;
            }

            id = R.id.iv_volume;
            ImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
            if (ivVolume == null) {
                break missingId;
            }

            // The cast requires the passed root to be a RelativeLayout. bind on any other root
            // type throws ClassCastException after all seven lookups succeed.
            return new LayoutSimpleExoPlayerControllerViewBinding((RelativeLayout) rootView,
                    exoControlsBackground, exoDuration, exoErrorMessage, exoPlayPause, exoPosition,
                    exoProgress, ivVolume);
        }
        // getResourceName yields a package:type/entry string, such as one ending in
        // id/exo_duration, which becomes the message of the thrown NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
