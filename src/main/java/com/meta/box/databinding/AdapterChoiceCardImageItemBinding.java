/*
 * Binds a layout whose root is a lone ImageView, so ivPosterImg and getRoot refer to the same
 * view. bind only checks for null and casts; there is no child lookup and no missing-view
 * exception.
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

public final class AdapterChoiceCardImageItemBinding implements ViewBinding {

    @NonNull
    public final ImageView ivPosterImg;

    @NonNull
    private final ImageView rootView;

    private AdapterChoiceCardImageItemBinding(@NonNull ImageView rootView, @NonNull ImageView ivPosterImg) {
        this.rootView = rootView;
        this.ivPosterImg = ivPosterImg;
    }

    @NonNull
    public static AdapterChoiceCardImageItemBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message "rootView", and a root that is
        // not an ImageView fails at the cast on the next line.
        Objects.requireNonNull(view, "rootView");
        ImageView imageView = (ImageView) view;
        // The same ImageView fills both fields, so an image set on ivPosterImg shows on the root
        // itself.
        return new AdapterChoiceCardImageItemBinding(imageView, imageView);
    }

    @NonNull
    public static AdapterChoiceCardImageItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AdapterChoiceCardImageItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent true requires a non-null viewGroup; the view is inflated unattached and
        // then added, so the layout root is what goes to bind.
        View viewInflate = layoutInflater.inflate(R.layout.adapter_choice_card_image_item, viewGroup, false);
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
