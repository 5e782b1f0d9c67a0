/*
 * Binds the header_location_permission layout, whose root is a ConstraintLayout, and exposes that
 * root a second time as llLocation. The inflate overloads create the tree and pass it to bind.
 * Because the root is the only view involved, bind performs no child lookups and never throws the
 * missing-view exception used by the other bindings.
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

public final class HeaderLocationPermissionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Always the same object as rootView, since bind sets both from the one root view.
     */
    @NonNull
    public final ConstraintLayout llLocation;

    private HeaderLocationPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout llLocation) {
        this.rootView = rootView;
        this.llLocation = llLocation;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderLocationPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the explicit addView attaches the root when
        // asked. attachToParent true therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.header_location_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderLocationPermissionBinding bind(@NonNull View rootView) {
        // A null rootView fails here with a NullPointerException naming rootView.
        rootView = Objects.requireNonNull(rootView, "rootView");
        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        ConstraintLayout llLocation = (ConstraintLayout) rootView;
        return new HeaderLocationPermissionBinding((ConstraintLayout) rootView, llLocation);
    }
}
