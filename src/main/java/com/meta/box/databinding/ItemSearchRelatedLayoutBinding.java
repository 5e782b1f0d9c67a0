/*
 * Binds a ConstraintLayout row to its diver view and tvTitle text by ID lookup, diver first. A
 * missing child makes bind throw a NullPointerException naming it. Both inflate overloads feed
 * into bind, so the fields of any returned binding are set.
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

public final class ItemSearchRelatedLayoutBinding implements ViewBinding {
    /**
     * Kept as a plain View, since bind never casts it to a narrower type.
     */
    @NonNull
    public final View diver;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvTitle;

    private ItemSearchRelatedLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.diver = view;
        this.tvTitle = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSearchRelatedLayoutBinding bind(@NonNull View view) {
        String str;
        // i names diver and i2 names tv_title; whichever lookup fails decides which one reaches
        // the message.
        int i = R.id.diver;
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.diver);
        if (findChildViewById != null) {
            int i2 = R.id.tv_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
            if (textView != null) {
                // Unchecked cast of the root; a root that is not a ConstraintLayout throws
                // ClassCastException.
                return new ItemSearchRelatedLayoutBinding((ConstraintLayout) view, findChildViewById, textView);
            }
            str = view.getResources().getResourceName(i2);
        } else {
            str = view.getResources().getResourceName(i);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @NonNull
    public static ItemSearchRelatedLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemSearchRelatedLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false; a true z then adds the view to viewGroup, which must not
        // be null.
        View inflate = layoutInflater.inflate(R.layout.item_search_related_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
