/*
 * Binds the dialog_user_info layout, rooted at a ConstraintLayout, to eight child views: a Space,
 * an ImageView, an AppCompatImageView, a ShapeableImageView and four TextViews. The inflate
 * overloads inflate the layout without attaching it, optionally add it to a parent, then hand the
 * root to bind. bind resolves every child by id in declaration order and, on the first miss,
 * throws a NullPointerException whose message names that id, so no partially bound instance is
 * ever returned.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.meta.box.party.R;

public final class DialogUserInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * A Space draws nothing, yet bind still requires it, so removing it from the layout makes bind
     * throw.
     */
    @NonNull
    public final Space bottomSpace;
    @NonNull
    public final ImageView imgHeadDress;
    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final ShapeableImageView ivUserAvatar;
    @NonNull
    public final TextView tvApply;
    @NonNull
    public final TextView tvChatting;
    @NonNull
    public final TextView tvMetaNumber;
    @NonNull
    public final TextView tvUserName;

    /**
     * Private; only bind calls it, and only after all eight lookups succeeded, which is what makes
     * the non-null annotations hold.
     */
    private DialogUserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Space bottomSpace,
            @NonNull ImageView imgHeadDress, @NonNull AppCompatImageView ivClose,
            @NonNull ShapeableImageView ivUserAvatar, @NonNull TextView tvApply,
            @NonNull TextView tvChatting, @NonNull TextView tvMetaNumber, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.bottomSpace = bottomSpace;
        this.imgHeadDress = imgHeadDress;
        this.ivClose = ivClose;
        this.ivUserAvatar = ivUserAvatar;
        this.tvApply = tvApply;
        this.tvChatting = tvChatting;
        this.tvMetaNumber = tvMetaNumber;
        this.tvUserName = tvUserName;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the returned root is detached and has no
        // parent-supplied layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the layout root; the parent, if any, only
        // shapes the root's layout params.
        View root = inflater.inflate(R.layout.dialog_user_info, parent, false);
        // Attaching needs a non-null parent; a null one with attachToParent true throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Besides holding every id, the root must itself be a ConstraintLayout, or the cast at the end
     * throws ClassCastException.
     */
    @NonNull
    public static DialogUserInfoBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        missingId: {
            // First in the sequence, so if the layout lacks several ids the message names
            // bottomSpace before any other.
            id = R.id.bottomSpace;
            Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpace == null) {
                break missingId;
            }

            id = R.id.img_head_dress;
            ImageView imgHeadDress = ViewBindings.findChildViewById(rootView, id);
            if (imgHeadDress == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_user_avatar;
            ShapeableImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivUserAvatar == null) {
                break missingId;
            }

            id = R.id.tv_apply;
            TextView tvApply = ViewBindings.findChildViewById(rootView, id);
            if (tvApply == null) {
                break missingId;
            }

            id = R.id.tv_chatting;
            TextView tvChatting = ViewBindings.findChildViewById(rootView, id);
            if (tvChatting == null) {
                break missingId;
            }

            id = R.id.tv_meta_number;
            TextView tvMetaNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvMetaNumber == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view.
            return new DialogUserInfoBinding((ConstraintLayout) rootView, bottomSpace,
                    imgHeadDress, ivClose, ivUserAvatar, tvApply, tvChatting, tvMetaNumber,
                    tvUserName);
        }
        // For example, a missing tv_user_name gives a message ending in id/tv_user_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
