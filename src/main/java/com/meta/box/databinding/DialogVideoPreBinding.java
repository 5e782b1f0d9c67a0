/*
 * Wraps the dialog_video_pre layout, whose root is a ConstraintLayout, and binds no child views,
 * so the root is its only reference. inflate creates the layout unattached and optionally adds it
 * to a parent; bind checks the root for null and casts it.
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

public final class DialogVideoPreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private; instances come only from bind.
     */
    private DialogVideoPreBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVideoPreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVideoPreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the layout root is returned and the parent, if given, only
        // supplies its layout params.
        View root = inflater.inflate(R.layout.dialog_video_pre, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVideoPreBinding bind(@NonNull View rootView) {
        // With no children to look up, a null root is the only missing-view case checked; a root
        // that is not a ConstraintLayout fails at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new DialogVideoPreBinding((ConstraintLayout) rootView);
    }
}
