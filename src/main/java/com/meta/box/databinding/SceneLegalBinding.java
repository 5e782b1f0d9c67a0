/*
 * Binds the scene_legal layout, whose root is itself an ImageView and has no children to look up.
 * The inflate overloads produce that root and hand it to bind, which checks for null and casts it.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meta.box.party.R;

public final class SceneLegalBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    private SceneLegalBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static SceneLegalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SceneLegalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the ImageView root, not the parent, comes back.
        // attachToParent then decides whether it joins a parent, which must not be null in that
        // case.
        View root = inflater.inflate(R.layout.scene_legal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SceneLegalBinding bind(@NonNull View rootView) {
        // With no ids to resolve, bind can fail only on a null view or a view that is not an
        // ImageView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SceneLegalBinding((ImageView) rootView);
    }
}
