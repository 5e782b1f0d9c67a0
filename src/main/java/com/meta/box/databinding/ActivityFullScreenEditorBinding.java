/*
 * Binds the full-screen editor layout, whose root is a FrameLayout. Its only exposed view,
 * flContainer, is that same root, so both fields hold one object. Both inflate overloads end in
 * bind, which only null-checks and casts the root. No child lookups happen, so bind never reports
 * an absent view.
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

public final class ActivityFullScreenEditorBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout flContainer;

    private ActivityFullScreenEditorBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer) {
        this.rootView = rootView;
        this.flContainer = flContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFullScreenEditorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFullScreenEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here. Attaching is done by addView below, which
        // throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.activity_full_screen_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFullScreenEditorBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // The root itself is cast, not searched for. A root of any other type throws
        // ClassCastException.
        FrameLayout flContainer = (FrameLayout) rootView;

        return new ActivityFullScreenEditorBinding((FrameLayout) rootView, flContainer);
    }
}
