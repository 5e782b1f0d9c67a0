/*
 * Wraps the item_edit_defult layout, a RelativeLayout root holding one ImageView, in a binding
 * with a typed image field. Both inflate overloads funnel into bind, which checks the child once
 * and fails fast with a NullPointerException naming its id.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class ItemEditDefultBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView image;

    private ItemEditDefultBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemEditDefultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEditDefultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout params only. The view joins parent solely through
        // addView below when attachToParent is set, which then needs a non-null parent.
        View root = inflater.inflate(com.meta.box.party.R.layout.item_edit_defult, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemEditDefultBinding bind(@NonNull View rootView) {
        // The layout's image view must carry exactly this id, or bind throws.
        ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image);
        if (image == null) {
            String missingId = rootView.getResources().getResourceName(R.id.image);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Reached only after image was found; the unchecked cast means a root of another type
        // throws ClassCastException.
        return new ItemEditDefultBinding((RelativeLayout) rootView, image);
    }
}
