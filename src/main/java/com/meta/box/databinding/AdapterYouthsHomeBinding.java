/*
 * Wraps the adapter_youths_home layout, whose root ConstraintLayout is the only view it exposes.
 * No children are looked up. inflate builds the layout and bind only checks for null and casts, so
 * this binding cannot fail because of a missing id.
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

public final class AdapterYouthsHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private AdapterYouthsHomeBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterYouthsHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterYouthsHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true and parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.adapter_youths_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterYouthsHomeBinding bind(@NonNull View rootView) {
        // This check, and the ClassCastException raised when the root is not a ConstraintLayout,
        // are the only ways bind can fail.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new AdapterYouthsHomeBinding((ConstraintLayout) rootView);
    }
}
