/*
 * Binds the adapter_friend_request_list layout and gives typed access to a clState container, an
 * avatar, tvAgree and tvDisAgree texts, an apply-state text, a tvReson text, a user name and a
 * spacer. inflate builds the view and passes it to bind, which requires all eight children to be
 * present before it constructs the holder. A missing child ends in an exception that names its ID.
 * getRoot returns the ConstraintLayout the view was inflated into.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.meta.box.party.R;

public final class AdapterFriendRequestListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clState;
    @NonNull
    public final ShapeableImageView ivAvatar;
    @NonNull
    public final TextView tvAgree;
    @NonNull
    public final TextView tvApplyState;
    @NonNull
    public final TextView tvDisAgree;
    @NonNull
    public final TextView tvReson;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final Space viewSpace;

    /**
     * Five parameters are TextViews, and the root and clState are both ConstraintLayouts, so
     * arguments must follow the declared order. Otherwise a view would land in the wrong field
     * with no compile error.
     */
    private AdapterFriendRequestListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clState, @NonNull ShapeableImageView ivAvatar, @NonNull TextView tvAgree, @NonNull TextView tvApplyState, @NonNull TextView tvDisAgree, @NonNull TextView tvReson, @NonNull TextView tvUserName, @NonNull Space viewSpace) {
        this.rootView = rootView;
        this.clState = clState;
        this.ivAvatar = ivAvatar;
        this.tvAgree = tvAgree;
        this.tvApplyState = tvApplyState;
        this.tvDisAgree = tvDisAgree;
        this.tvReson = tvReson;
        this.tvUserName = tvUserName;
        this.viewSpace = viewSpace;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AdapterFriendRequestListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AdapterFriendRequestListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is used only for layout params during inflation. The view is added to it only
        // when the flag is true, which needs a non-null parent.
        View view = layoutInflater.inflate(R.layout.adapter_friend_request_list, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AdapterFriendRequestListBinding bind(@NonNull View view) {
        // The eight lookups run from clState to viewSpace, and i always holds the ID in progress.
        // For example, if only tvReson is missing, the first five lookups pass and the exception
        // reports tvReson.
        int i = R.id.clState;
        ConstraintLayout clState = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clState);
        if (clState != null) {
            i = R.id.ivAvatar;
            ShapeableImageView ivAvatar = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.ivAvatar);
            if (ivAvatar != null) {
                i = R.id.tvAgree;
                TextView tvAgree = (TextView) ViewBindings.findChildViewById(view, R.id.tvAgree);
                if (tvAgree != null) {
                    i = R.id.tvApplyState;
                    TextView tvApplyState = (TextView) ViewBindings.findChildViewById(view, R.id.tvApplyState);
                    if (tvApplyState != null) {
                        i = R.id.tvDisAgree;
                        TextView tvDisAgree = (TextView) ViewBindings.findChildViewById(view, R.id.tvDisAgree);
                        if (tvDisAgree != null) {
                            i = R.id.tvReson;
                            TextView tvReson = (TextView) ViewBindings.findChildViewById(view, R.id.tvReson);
                            if (tvReson != null) {
                                i = R.id.tvUserName;
                                TextView tvUserName = (TextView) ViewBindings.findChildViewById(view, R.id.tvUserName);
                                if (tvUserName != null) {
                                    i = R.id.viewSpace;
                                    // The spacer is cast to Space, so the layout must declare
                                    // viewSpace as that type or this line throws
                                    // ClassCastException.
                                    Space space = (Space) ViewBindings.findChildViewById(view, R.id.viewSpace);
                                    if (space != null) {
                                        // The root cast expects the layout's top element to be a
                                        // ConstraintLayout; any other type throws
                                        // ClassCastException here.
                                        return new AdapterFriendRequestListBinding((ConstraintLayout) view, clState, ivAvatar, tvAgree, tvApplyState, tvDisAgree, tvReson, tvUserName, space);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
