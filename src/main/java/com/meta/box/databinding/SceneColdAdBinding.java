/*
 * Binds the scene_cold_ad layout, whose root is a FrameLayout with no child views exposed, so the
 * binding carries only the root. inflate builds and optionally attaches that root, then bind wraps
 * it after a null check.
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

public final class SceneColdAdBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private SceneColdAdBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SceneColdAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SceneColdAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.scene_cold_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SceneColdAdBinding bind(@NonNull View rootView) {
        // No child lookups happen here, so the only failures are a null rootView, reported as a
        // NullPointerException carrying "rootView", or a root that is not a FrameLayout, which the
        // cast rejects.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SceneColdAdBinding((FrameLayout) rootView);
    }
}
