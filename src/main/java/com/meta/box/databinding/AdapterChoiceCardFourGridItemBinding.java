/*
 * Binds a LinearLayout item whose only required child is the poster ImageView. bind finds that
 * child by ID, throws if it is missing, and otherwise casts the root; the inflate overloads
 * inflate the layout and then call bind.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class AdapterChoiceCardFourGridItemBinding implements ViewBinding {

    @NonNull
    public final ImageView ivPosterImg;

    @NonNull
    private final LinearLayout rootView;

    private AdapterChoiceCardFourGridItemBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView) {
        this.rootView = linearLayout;
        this.ivPosterImg = imageView;
    }

    @NonNull
    public static AdapterChoiceCardFourGridItemBinding bind(@NonNull View view) {
        // The search runs under the given view, and a null result leads straight to the throw with
        // no further lookups.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_poster_img);
        if (imageView != null) {
            // The root is cast to LinearLayout only after the poster is found, so a wrongly typed
            // root surfaces as ClassCastException here.
            return new AdapterChoiceCardFourGridItemBinding((LinearLayout) view, imageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_poster_img)));
    }

    @NonNull
    public static AdapterChoiceCardFourGridItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AdapterChoiceCardFourGridItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // When attachToParent is true, viewGroup must be non-null because addView is called on it
        // before bind.
        View viewInflate = layoutInflater.inflate(R.layout.adapter_choice_card_four_grid_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
