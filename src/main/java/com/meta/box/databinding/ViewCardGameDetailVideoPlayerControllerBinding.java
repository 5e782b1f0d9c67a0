/*
 * Wraps a ConstraintLayout-rooted layout and its one required image view, ivBigPausedButton,
 * behind the ViewBinding interface. Callers either use an inflate overload, which inflates the
 * layout and passes it on to bind, or hand an already-inflated root straight to bind. In both
 * cases bind looks up the child and builds the instance.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class ViewCardGameDetailVideoPlayerControllerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView ivBigPausedButton;

    private ViewCardGameDetailVideoPlayerControllerBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView iv) {
        this.rootView = root;
        this.ivBigPausedButton = iv;
    }

    @NonNull
    public static ViewCardGameDetailVideoPlayerControllerBinding bind(@NonNull View root) {
        // The lookup searches the views inside root. A null result means the layout has no view
        // with this id.
        AppCompatImageView iv = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.iv_big_paused_button);
        if (iv == null) {
            // The message gives the resource name of the missing id rather than its bare integer
            // value.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.iv_big_paused_button));
        }
        // The cast requires the root to be a ConstraintLayout. Any other view type throws
        // ClassCastException here.
        return new ViewCardGameDetailVideoPlayerControllerBinding((ConstraintLayout) root, iv);
    }

    @NonNull
    public static ViewCardGameDetailVideoPlayerControllerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCardGameDetailVideoPlayerControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot) {
        // Passing container lets the inflater build layout params for it. False keeps it from
        // attaching, so root is the layout's own top view, which bind expects.
        View root = inflater.inflate(R.layout.view_card_game_detail_video_player_controller, container, false);
        // When attachToRoot is true, container must be non-null, because addView is called on it
        // directly.
        if (attachToRoot) {
            container.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
