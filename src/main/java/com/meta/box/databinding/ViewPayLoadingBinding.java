/*
 * Binds the pay loading layout, a FrameLayout root with a single image view, img_pay_load. Both
 * inflate methods end in bind, which finds that image or throws.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class ViewPayLoadingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView imgPayLoad;

    private ViewPayLoadingBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgPayLoad) {
        this.rootView = rootView;
        this.imgPayLoad = imgPayLoad;
    }
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
    @NonNull
    public static ViewPayLoadingBinding bind(@NonNull View rootView) {
        // With only one required child, no ID variable is kept; the exception uses img_pay_load
        // directly.
        ImageView imgPayLoad = ViewBindings.findChildViewById(rootView, R.id.img_pay_load);
        if (imgPayLoad != null) {
            // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
            return new ViewPayLoadingBinding((FrameLayout) rootView, imgPayLoad);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.img_pay_load)));
    }
    @NonNull
    public static ViewPayLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ViewPayLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is only used to compute layout params here; the root is attached by addView below
        // when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.view_pay_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
