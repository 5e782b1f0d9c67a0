/*
 * Binds the full-screen video player layout: a single FrameLayout root that is also exposed as
 * fragmentContainer, so both fields point to one object. Both inflate overloads inflate without
 * attaching, add the root to parent only when asked, then call bind. bind does no child search,
 * only a null check and a cast.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meta.box.party.R;

import java.util.Objects;

public final class ActivityFullScreenVideoPlayerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout fragmentContainer;

    private ActivityFullScreenVideoPlayerBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFullScreenVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFullScreenVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_full_screen_video_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFullScreenVideoPlayerBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message rootView. A root of another
        // type fails the cast below with ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        FrameLayout fragmentContainer = (FrameLayout) rootView;

        return new ActivityFullScreenVideoPlayerBinding((FrameLayout) rootView, fragmentContainer);
    }
}
