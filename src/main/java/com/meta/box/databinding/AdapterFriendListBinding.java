/*
 * Binds the adapter_friend_list layout: an avatar image, status and name texts, and a divider
 * view, all under a ConstraintLayout root. Callers either inflate through the two inflate
 * overloads or wrap an existing view with bind. In both cases bind checks the four children and
 * returns a holder whose fields point straight at them.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.meta.box.party.R;

public final class AdapterFriendListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ShapeableImageView ivAvatar;
    @NonNull
    public final AppCompatTextView tvFriendActiveStatus;
    @NonNull
    public final AppCompatTextView tvFriendName;
    @NonNull
    public final View vDivider;

    private AdapterFriendListBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView ivAvatar, @NonNull AppCompatTextView tvFriendActiveStatus, @NonNull AppCompatTextView tvFriendName, @NonNull View vDivider) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvFriendActiveStatus = tvFriendActiveStatus;
        this.tvFriendName = tvFriendName;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AdapterFriendListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AdapterFriendListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing the parent with attach set to false lets the inflater take layout params from
        // the parent, while the flag below decides whether the view is added. A true flag needs a
        // non-null parent.
        View view = layoutInflater.inflate(R.layout.adapter_friend_list, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AdapterFriendListBinding bind(@NonNull View view) {
        // The lookups run in field order, from iv_avatar to v_divider. i tracks the current ID, so
        // the thrown message names the first missing child.
        int i = R.id.iv_avatar;
        ShapeableImageView ivAvatar = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.iv_avatar);
        if (ivAvatar != null) {
            i = R.id.tv_friend_active_status;
            AppCompatTextView tvFriendActiveStatus = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_friend_active_status);
            if (tvFriendActiveStatus != null) {
                i = R.id.tv_friend_name;
                AppCompatTextView tvFriendName = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_friend_name);
                if (tvFriendName != null) {
                    i = R.id.v_divider;
                    // The divider is kept as a plain View, so no cast is needed and a view of any
                    // type with that ID is accepted.
                    View vDivider = ViewBindings.findChildViewById(view, R.id.v_divider);
                    if (vDivider != null) {
                        // The root cast throws ClassCastException if the layout's top element is
                        // not a ConstraintLayout.
                        return new AdapterFriendListBinding((ConstraintLayout) view, ivAvatar, tvFriendActiveStatus, tvFriendName, vDivider);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
