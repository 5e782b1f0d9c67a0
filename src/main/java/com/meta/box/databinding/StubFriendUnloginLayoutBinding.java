/*
 * Binds the three child views of the stub_friend_unlogin_layout layout, an image and two text
 * views under a ConstraintLayout root, to typed fields. The inflate methods load the layout and
 * delegate to bind, which looks the children up in order and throws naming the first absent ID.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class StubFriendUnloginLayoutBinding implements ViewBinding {
    /**
     * Private root, returned with its ConstraintLayout type by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivUnlogin;

    /**
     * tvLogin and tvUnlogin are both plain TextViews, distinguishable only by their IDs.
     */
    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvUnlogin;

    private StubFriendUnloginLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivUnlogin, @NonNull TextView tvLogin,
            @NonNull TextView tvUnlogin) {
        this.rootView = rootView;
        this.ivUnlogin = ivUnlogin;
        this.tvLogin = tvLogin;
        this.tvUnlogin = tvUnlogin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StubFriendUnloginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StubFriendUnloginLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the new root rather than parent; attaching
        // is done separately with addView when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.stub_friend_unlogin_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StubFriendUnloginLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id set to the failing ID, skipping the
        // constructor.
        missingId: {
            id = R.id.ivUnlogin;
            AppCompatImageView ivUnlogin = ViewBindings.findChildViewById(rootView, id);
            if (ivUnlogin == null) {
                break missingId;
            }

            id = R.id.tvLogin;
            TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.tvUnlogin;
            TextView tvUnlogin = ViewBindings.findChildViewById(rootView, id);
            if (tvUnlogin == null) {
                break missingId;
            }

            return new StubFriendUnloginLayoutBinding((ConstraintLayout) rootView, ivUnlogin,
                    tvLogin, tvUnlogin);
        }
        // Example: if only tvUnlogin is missing, id is R.id.tvUnlogin at the break and the
        // exception message ends with that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
