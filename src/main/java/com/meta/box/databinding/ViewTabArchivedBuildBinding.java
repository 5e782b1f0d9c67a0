/*
 * Binds the archived build tab layout, a ConstraintLayout root holding one text view, tabTextView.
 * inflate creates the view and passes it to bind, which finds the text or throws.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class ViewTabArchivedBuildBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tabTextView;

    private ViewTabArchivedBuildBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tabTextView) {
        this.rootView = rootView;
        this.tabTextView = tabTextView;
    }
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
    @NonNull
    public static ViewTabArchivedBuildBinding bind(@NonNull View rootView) {
        // Only one child is required, so the exception names tabTextView directly rather than
        // tracking an ID.
        TextView tabTextView = ViewBindings.findChildViewById(rootView, R.id.tabTextView);
        if (tabTextView != null) {
            // Throws ClassCastException when the root is not a ConstraintLayout.
            return new ViewTabArchivedBuildBinding((ConstraintLayout) rootView, tabTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tabTextView)));
    }
    @NonNull
    public static ViewTabArchivedBuildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ViewTabArchivedBuildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; it receives the root through addView below, which
        // needs parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_tab_archived_build, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
