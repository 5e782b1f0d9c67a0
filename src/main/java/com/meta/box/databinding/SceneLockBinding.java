/*
 * Binds the scene_lock layout, whose root is a LoadingView with no child fields. Either inflate
 * overload passes that root to bind, which rejects null and casts the view to LoadingView.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meta.box.party.R;
import com.meta.box.ui.view.LoadingView;

public final class SceneLockBinding implements ViewBinding {
    @NonNull
    private final LoadingView rootView;

    private SceneLockBinding(@NonNull LoadingView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LoadingView getRoot() {
        return rootView;
    }

    @NonNull
    public static SceneLockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SceneLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Returns the LoadingView root because attaching is deferred. The parent, if given, lends
        // layout params and gets the root only when attachToParent is true.
        View root = inflater.inflate(R.layout.scene_lock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SceneLockBinding bind(@NonNull View rootView) {
        // There are no child lookups, so failure here comes only from a null argument or from the
        // cast below on a non-LoadingView root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SceneLockBinding((LoadingView) rootView);
    }
}
