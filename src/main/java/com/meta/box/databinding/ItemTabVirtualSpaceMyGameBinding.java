/*
 * Gives typed access to the two text views of the item_tab_virtual_space_my_game layout. inflate
 * builds the tree and hands its root to bind, which finds tv_tab_title and then tv_update_count
 * and stores both with the root. If either is absent, bind throws instead of returning.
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

public final class ItemTabVirtualSpaceMyGameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvTabTitle;
    @NonNull
    public final TextView tvUpdateCount;

    private ItemTabVirtualSpaceMyGameBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTabTitle, @NonNull TextView tvUpdateCount) {
        this.rootView = rootView;
        this.tvTabTitle = tvTabTitle;
        this.tvUpdateCount = tvUpdateCount;
    }

    @NonNull
    public static ItemTabVirtualSpaceMyGameBinding bind(@NonNull View view) {
        // i tracks the id being searched, so if tv_tab_title is found but tv_update_count is not,
        // the exception names tv_update_count.
        int i = R.id.tv_tab_title;
        TextView tvTabTitle = (TextView) ViewBindings.findChildViewById(view, i);
        if (tvTabTitle != null) {
            i = R.id.tv_update_count;
            TextView tvUpdateCount = (TextView) ViewBindings.findChildViewById(view, i);
            if (tvUpdateCount != null) {
                // Casting the root fails with ClassCastException unless bind received a
                // ConstraintLayout.
                return new ItemTabVirtualSpaceMyGameBinding((ConstraintLayout) view, tvTabTitle, tvUpdateCount);
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ItemTabVirtualSpaceMyGameBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemTabVirtualSpaceMyGameBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // false keeps the inflated root as the return value; the view is attached by hand below,
        // which needs a non-null viewGroup when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.item_tab_virtual_space_my_game, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
