/*
 * Binds the QQ callback activity layout, which exposes nothing beyond its ConstraintLayout root.
 * Each inflate path builds the tree detached, attaches it to parent only when attachToParent is
 * true, and hands it to bind.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meta.box.party.R;

import java.util.Objects;

public final class ActivityQqCallbackBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityQqCallbackBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQqCallbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQqCallbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches by itself; parent only provides layout params. The explicit
        // addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_qq_callback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQqCallbackBinding bind(@NonNull View rootView) {
        // bind searches no children, so its only failures are a NullPointerException for a null
        // root and a ClassCastException when the root is not a ConstraintLayout.
        Objects.requireNonNull(rootView, "rootView");
        return new ActivityQqCallbackBinding((ConstraintLayout) rootView);
    }
}
