/*
 * Binds a ConstraintLayout item to its single gameName text view. bind does one lookup and throws
 * a NullPointerException naming the gameName resource when that view is absent. The inflate
 * overloads load the layout and always go through bind.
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

public final class ItemSearchMarqueeBinding implements ViewBinding {
    @NonNull
    public final TextView gameName;
    @NonNull
    private final ConstraintLayout rootView;

    private ItemSearchMarqueeBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.gameName = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSearchMarqueeBinding bind(@NonNull View view) {
        // The only lookup; with a single child there is no need to track which ID failed.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.gameName);
        if (textView != null) {
            // The root is cast unchecked to ConstraintLayout, so another type throws
            // ClassCastException.
            return new ItemSearchMarqueeBinding((ConstraintLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.gameName)));
    }

    @NonNull
    public static ItemSearchMarqueeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemSearchMarqueeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false, and the manual addView below requires a non-null viewGroup
        // whenever z is true.
        View inflate = layoutInflater.inflate(R.layout.item_search_marquee, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
