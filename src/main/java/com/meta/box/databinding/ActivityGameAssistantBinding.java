/*
 * Binds the game assistant layout and exposes nothing but its ConstraintLayout root through
 * getRoot. inflate builds the tree unattached, adds it to parent only on request, then calls bind,
 * which null-checks and casts the root.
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

public final class ActivityGameAssistantBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityGameAssistantBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGameAssistantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGameAssistantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_game_assistant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGameAssistantBinding bind(@NonNull View rootView) {
        // No child views are bound, so this check and the cast are the only ways bind can fail:
        // NullPointerException for null, and ClassCastException for a root that is not a
        // ConstraintLayout.
        Objects.requireNonNull(rootView, "rootView");
        return new ActivityGameAssistantBinding((ConstraintLayout) rootView);
    }
}
