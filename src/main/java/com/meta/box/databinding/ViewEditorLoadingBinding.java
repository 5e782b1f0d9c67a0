/*
 * Binds the view_editor_loading layout's Lottie animation and mask image through a given parent.
 * The only inflate overload requires a parent and inflates the layout directly into it. bind then
 * searches that parent, so the binding's root is the parent view passed in, not a new view. The
 * root is typed as a plain View and is never cast.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.meta.box.party.R;

import java.util.Objects;

public final class ViewEditorLoadingBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final LottieAnimationView animLoadingView;
    @NonNull
    public final ImageView ivMask;

    /**
     * Only bind calls this; the root can be any View because bind never casts it.
     */
    private ViewEditorLoadingBinding(@NonNull View view, @NonNull LottieAnimationView lottieAnimationView, @NonNull ImageView imageView) {
        this.rootView = view;
        this.animLoadingView = lottieAnimationView;
        this.ivMask = imageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewEditorLoadingBinding bind(@NonNull View view) {
        // i tracks the current ID so the thrown message names the view that was missing, either
        // animLoadingView or ivMask.
        int i = R.id.animLoadingView;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, i);
        if (lottieAnimationView != null) {
            i = R.id.ivMask;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                return new ViewEditorLoadingBinding(view, lottieAnimationView, imageView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewEditorLoadingBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Fails immediately with a NullPointerException whose message is "parent" before any
        // inflation happens.
        Objects.requireNonNull(viewGroup, "parent");
        // The two-argument inflate attaches the inflated content to viewGroup and returns the
        // parent. That is why the next line binds viewGroup itself.
        layoutInflater.inflate(R.layout.view_editor_loading, viewGroup);
        return bind(viewGroup);
    }
}
