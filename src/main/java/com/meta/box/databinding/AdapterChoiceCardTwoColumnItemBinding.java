/*
 * Binds a layout whose root is a single ImageView, so ivPosterImg and getRoot refer to the same
 * view. bind checks for null and casts, with no child lookup, and both inflate overloads inflate
 * the layout and then call bind.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meta.box.party.R;

import java.util.Objects;

public final class AdapterChoiceCardTwoColumnItemBinding implements ViewBinding {

    @NonNull
    public final ImageView ivPosterImg;

    @NonNull
    private final ImageView rootView;

    private AdapterChoiceCardTwoColumnItemBinding(@NonNull ImageView rootView, @NonNull ImageView ivPosterImg) {
        this.rootView = rootView;
        this.ivPosterImg = ivPosterImg;
    }

    @NonNull
    public static AdapterChoiceCardTwoColumnItemBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message "rootView", and a non-ImageView
        // root fails at the cast on the next line.
        Objects.requireNonNull(view, "rootView");
        ImageView imageView = (ImageView) view;
        // Both fields receive the same instance, so changing ivPosterImg changes the root.
        return new AdapterChoiceCardTwoColumnItemBinding(imageView, imageView);
    }

    @NonNull
    public static AdapterChoiceCardTwoColumnItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AdapterChoiceCardTwoColumnItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // When attachToParent is true, viewGroup must be non-null because addView is called on it
        // after inflation.
        View viewInflate = layoutInflater.inflate(R.layout.adapter_choice_card_two_column_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ImageView getRoot() {
        return this.rootView;
    }
}
