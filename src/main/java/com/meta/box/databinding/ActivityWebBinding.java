/*
 * Binds the web activity layout: a FrameLayout root that is also exposed as
 * flWebFragmentContainer, so both names refer to one view. Both inflate overloads end in bind,
 * which only null-checks and casts the root.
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

public final class ActivityWebBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout flWebFragmentContainer;

    private ActivityWebBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flWebFragmentContainer) {
        this.rootView = rootView;
        this.flWebFragmentContainer = flWebFragmentContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here. parent only supplies layout params, and addView below
        // attaches when attachToParent is true, throwing if parent is null.
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message rootView. No child is searched,
        // so bind never raises an absent-view error.
        Objects.requireNonNull(rootView, "rootView");
        FrameLayout flWebFragmentContainer = (FrameLayout) rootView;

        return new ActivityWebBinding((FrameLayout) rootView, flWebFragmentContainer);
    }
}
