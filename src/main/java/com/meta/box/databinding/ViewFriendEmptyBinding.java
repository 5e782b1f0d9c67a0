/*
 * Binds the view_friend_empty layout, a ConstraintLayout root with a tip image and a tip text.
 * bind resolves both views and throws on the first one missing. The inflate overloads inflate the
 * layout, attach it to a parent only on request, and always finish through bind.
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

public final class ViewFriendEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivNoFriendTipImg;
    @NonNull
    public final TextView tvNoFriendTipText;

    /**
     * Private; bind is the sole caller, passing the root and both looked-up views.
     */
    private ViewFriendEmptyBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.ivNoFriendTipImg = imageView;
        this.tvNoFriendTipText = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewFriendEmptyBinding bind(@NonNull View view) {
        // i records the ID in progress. If iv_no_friend_tip_img is found but tv_no_friend_tip_text
        // is not, the error names tv_no_friend_tip_text.
        int i = R.id.iv_no_friend_tip_img;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.tv_no_friend_tip_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                // Assumes the view passed to bind is a ConstraintLayout; other types throw
                // ClassCastException.
                return new ViewFriendEmptyBinding((ConstraintLayout) view, imageView, textView);
            }
        }
        // Thrown only after a null lookup, with the resource name of i appended.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewFriendEmptyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses no parent, so the root element's layout_ attributes are not applied.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewFriendEmptyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed for layout params only. attachToRoot is false so the returned view
        // is the layout root that bind expects.
        View inflate = layoutInflater.inflate(R.layout.view_friend_empty, viewGroup, false);
        // When z is true the inflated view is appended to viewGroup.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
