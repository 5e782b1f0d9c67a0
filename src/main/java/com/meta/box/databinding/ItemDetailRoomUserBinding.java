/*
 * Gives typed access to the single avatar ImageView in the item_detail_room_user layout, whose
 * root must be a ConstraintLayout. inflate creates the views and finishes through bind, which is
 * also the entry point for a root inflated elsewhere.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class ItemDetailRoomUserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivRoomUserAvatar;

    private ItemDetailRoomUserBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRoomUserAvatar) {
        this.rootView = rootView;
        this.ivRoomUserAvatar = ivRoomUserAvatar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemDetailRoomUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDetailRoomUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params here. Attaching is left to the check below, and
        // with attachToParent true the parent must not be null.
        View root = inflater.inflate(R.layout.item_detail_room_user, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemDetailRoomUserBinding bind(@NonNull View rootView) {
        // With one required child there is no running id to track: a null lookup throws at once,
        // naming iv_room_user_avatar.
        ImageView ivRoomUserAvatar = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_room_user_avatar);
        if (ivRoomUserAvatar == null) {
            String missingId = rootView.getResources().getResourceName(R.id.iv_room_user_avatar);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemDetailRoomUserBinding((ConstraintLayout) rootView, ivRoomUserAvatar);
    }
}
