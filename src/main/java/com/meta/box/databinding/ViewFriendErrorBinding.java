/*
 * Binds the view_friend_error layout, a ConstraintLayout root carrying an error image and error
 * text. bind resolves both views by ID in order and fails with a NullPointerException naming the
 * first missing view. The inflate overloads build the tree and always return through bind.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class ViewFriendErrorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivErrorTipImg;
    @NonNull
    public final TextView tvErrorTipText;

    /**
     * Private constructor; only bind creates instances, after both views are found.
     */
    private ViewFriendErrorBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.ivErrorTipImg = imageView;
        this.tvErrorTipText = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewFriendErrorBinding bind(@NonNull View view) {
        // i is reassigned before each lookup so the final exception refers to the view that
        // failed. With iv_error_tip_img present and tv_error_tip_text absent, the message names
        // tv_error_tip_text.
        int i = R.id.iv_error_tip_img;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.tv_error_tip_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                // The root cast assumes a ConstraintLayout and throws ClassCastException for any
                // other view.
                return new ViewFriendErrorBinding((ConstraintLayout) view, imageView, textView);
            }
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewFriendErrorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewFriendErrorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false so the returned view is the layout root rather than viewGroup.
        View inflate = layoutInflater.inflate(R.layout.view_friend_error, viewGroup, false);
        // Optional attach: the view is appended to viewGroup only when z is true.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
