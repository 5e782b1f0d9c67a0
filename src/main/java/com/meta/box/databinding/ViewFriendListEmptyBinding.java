/*
 * Binds the view_friend_list_empty layout, whose ConstraintLayout root also serves as the
 * clEmptyLayout field. Beyond the root, bind looks up a tip image and a tip text and throws on the
 * first one missing. The inflate overloads build the tree and hand its root to bind.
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

public final class ViewFriendListEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Always the same object as rootView, because bind passes the root for both constructor
     * arguments. Changes made through this field affect the root itself.
     */
    @NonNull
    public final ConstraintLayout clEmptyLayout;
    @NonNull
    public final ImageView ivNoFriendTipImg;
    @NonNull
    public final TextView tvNoFriendTipText;

    /**
     * Private; the first two arguments receive the same instance from bind.
     */
    private ViewFriendListEmptyBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.clEmptyLayout = constraintLayout2;
        this.ivNoFriendTipImg = imageView;
        this.tvNoFriendTipText = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewFriendListEmptyBinding bind(@NonNull View view) {
        // The cast runs before any lookup, so a view that is not a ConstraintLayout fails with
        // ClassCastException before any missing-view check.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i tracks the ID in progress. If the image resolves but tv_no_friend_tip_text does not,
        // the message names that text view.
        int i = R.id.iv_no_friend_tip_img;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.tv_no_friend_tip_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                // constraintLayout is passed twice, once as the root and once as clEmptyLayout.
                return new ViewFriendListEmptyBinding(constraintLayout, constraintLayout, imageView, textView);
            }
        }
        // Only reached after a null lookup; the resource name of i is appended.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewFriendListEmptyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so layout_ attributes on the root element are not applied.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewFriendListEmptyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated unattached so bind receives the layout's own root.
        View inflate = layoutInflater.inflate(R.layout.view_friend_list_empty, viewGroup, false);
        // When z is true, the view is appended as viewGroup's last child.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
