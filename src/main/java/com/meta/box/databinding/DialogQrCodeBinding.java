/*
 * Wraps the view tree of the dialog_qr_code layout: a ConstraintLayout root plus twelve descendant
 * views, among them a Material ShapeableImageView, an AppCompatImageView and a Space. inflate
 * builds the tree and passes it to bind, which resolves each id in turn. bind then either
 * constructs the binding with every reference or throws a NullPointerException that names the
 * first missing id. The fields are final and set once.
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

public final class DialogQrCodeBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as Space, so bind throws ClassCastException if the layout puts another view class
     * under this id.
     */
    @NonNull
    public final Space bottomSpace;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final ImageView ivGameBg;

    @NonNull
    public final ImageView ivQrCode;

    /**
     * ShapeableImageView comes from the Material Components library, which this binding therefore
     * needs at compile time and at runtime.
     */
    @NonNull
    public final ShapeableImageView ivUserAvatar;

    @NonNull
    public final TextView tv233Count;

    @NonNull
    public final TextView tv233CountTip;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvQrCodeTips;

    @NonNull
    public final View view233CountBg;

    @NonNull
    public final View viewBg;

    @NonNull
    public final View viewLine;

    /**
     * Private; instances come only from bind, after all twelve lookups have succeeded.
     */
    private DialogQrCodeBinding(@NonNull ConstraintLayout rootView, @NonNull Space bottomSpace,
            @NonNull AppCompatImageView ivClose, @NonNull ImageView ivGameBg,
            @NonNull ImageView ivQrCode, @NonNull ShapeableImageView ivUserAvatar,
            @NonNull TextView tv233Count, @NonNull TextView tv233CountTip, @NonNull TextView tvName,
            @NonNull TextView tvQrCodeTips, @NonNull View view233CountBg, @NonNull View viewBg,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.bottomSpace = bottomSpace;
        this.ivClose = ivClose;
        this.ivGameBg = ivGameBg;
        this.ivQrCode = ivQrCode;
        this.ivUserAvatar = ivUserAvatar;
        this.tv233Count = tv233Count;
        this.tv233CountTip = tv233CountTip;
        this.tvName = tvName;
        this.tvQrCodeTips = tvQrCodeTips;
        this.view233CountBg = view233CountBg;
        this.viewBg = viewBg;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container and stays
     * unattached until the caller adds it.
     */
    @NonNull
    public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for the root's LayoutParams, while attaching is done by addView
        // below so that the result is the inflated root; parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_qr_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogQrCodeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step sets id before its lookup, so a break leaves id naming the view that was not
        // found.
        missingId:
        {
            id = R.id.bottomSpace;
            Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpace == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivGameBg;
            ImageView ivGameBg = ViewBindings.findChildViewById(rootView, id);
            if (ivGameBg == null) {
                break missingId;
            }

            id = R.id.ivQrCode;
            ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrCode == null) {
                break missingId;
            }

            // The lookup must use the layout's exact id name, iv_user_avatar, even though the
            // field is ivUserAvatar; view_bg below follows the same pattern.
            id = R.id.iv_user_avatar;
            ShapeableImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivUserAvatar == null) {
                break missingId;
            }

            id = R.id.tv233Count;
            TextView tv233Count = ViewBindings.findChildViewById(rootView, id);
            if (tv233Count == null) {
                break missingId;
            }

            id = R.id.tv233CountTip;
            TextView tv233CountTip = ViewBindings.findChildViewById(rootView, id);
            if (tv233CountTip == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvQrCodeTips;
            TextView tvQrCodeTips = ViewBindings.findChildViewById(rootView, id);
            if (tvQrCodeTips == null) {
                break missingId;
            }

            id = R.id.view233CountBg;
            View view233CountBg = ViewBindings.findChildViewById(rootView, id);
            if (view233CountBg == null) {
                break missingId;
            }

            id = R.id.view_bg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            id = R.id.viewLine;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout fails with ClassCastException only after every
            // child lookup has already passed.
            return new DialogQrCodeBinding((ConstraintLayout) rootView, bottomSpace, ivClose,
                    ivGameBg, ivQrCode, ivUserAvatar, tv233Count, tv233CountTip, tvName,
                    tvQrCodeTips, view233CountBg, viewBg, viewLine);
        }
        // If iv_user_avatar were absent, id would still equal R.id.iv_user_avatar after the break,
        // and the message would end in id/iv_user_avatar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
