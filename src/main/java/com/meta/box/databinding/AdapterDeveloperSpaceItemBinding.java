/*
 * Wraps the root of R.layout.adapter_developer_space_item, a layout with no children looked up by
 * id: inflate builds the tree, and bind only checks the root for null and casts it, so the holder
 * just carries the ConstraintLayout that getRoot returns.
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

public final class AdapterDeveloperSpaceItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private AdapterDeveloperSpaceItemBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static AdapterDeveloperSpaceItemBinding bind(@NonNull View view) {
        // With no child ids to look up, this null check is the only validation; the cast below
        // throws ClassCastException if the root is not a ConstraintLayout.
        Objects.requireNonNull(view, "rootView");
        return new AdapterDeveloperSpaceItemBinding((ConstraintLayout) view);
    }

    @NonNull
    public static AdapterDeveloperSpaceItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static AdapterDeveloperSpaceItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.adapter_developer_space_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
