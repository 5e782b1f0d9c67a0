/*
 * Wraps a layout whose root is itself an ExoPlayer StyledPlayerView; no child views are looked up.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.meta.box.party.R;

import java.util.Objects;

public final class ViewStyledPlayerBinding implements ViewBinding {
    @NonNull
    private final StyledPlayerView rootView;

    private ViewStyledPlayerBinding(@NonNull StyledPlayerView rootView) {
        this.rootView = rootView;
    }
    @Override
    @NonNull
    public StyledPlayerView getRoot() {
        return this.rootView;
    }
    @NonNull
    public static ViewStyledPlayerBinding bind(@NonNull View rootView) {
        // With no children to find, the only checks are this null test, which throws
        // NullPointerException with the message "rootView", and the cast below, which throws
        // ClassCastException for any other view type.
        Objects.requireNonNull(rootView, "rootView");
        return new ViewStyledPlayerBinding((StyledPlayerView) rootView);
    }
    @NonNull
    public static ViewStyledPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ViewStyledPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_styled_player, parent, false);
        // attachToParent true with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
