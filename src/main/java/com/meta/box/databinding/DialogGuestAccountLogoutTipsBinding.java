/*
 * Binds the guest-account logout tips dialog layout to its two images and three text views.
 * inflate loads R.layout.dialog_guest_account_logout_tips, attaches the root to a parent if asked,
 * and calls bind. bind looks up the five ids in field order and throws at the first one not found.
 * Only a complete set of views produces a binding around the ConstraintLayout root.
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

public final class DialogGuestAccountLogoutTipsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvSetPswd;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private: bind calls this only once all five views exist, so each field is non-null.
     */
    private DialogGuestAccountLogoutTipsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivClose, @NonNull ImageView ivIcon, @NonNull TextView tvContent,
            @NonNull TextView tvSetPswd, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivIcon = ivIcon;
        this.tvContent = tvContent;
        this.tvSetPswd = tvSetPswd;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGuestAccountLogoutTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGuestAccountLogoutTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching keeps the root's LayoutParams, and the
        // check below attaches it. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_guest_account_logout_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGuestAccountLogoutTipsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view is reported by name.
        int id;
        // For example, when tvSetPswd is absent, ivClose, ivIcon and tvContent are found first,
        // the block exits at the fourth check, and the message names tvSetPswd while tvTitle is
        // never looked up.
        missingId: {
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvSetPswd;
            TextView tvSetPswd = ViewBindings.findChildViewById(rootView, id);
            if (tvSetPswd == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout. A different root throws
            // ClassCastException here.
            return new DialogGuestAccountLogoutTipsBinding((ConstraintLayout) rootView, ivClose,
                    ivIcon, tvContent, tvSetPswd, tvTitle);
        }
        // Turns the id left in id into its resource name so the message shows which layout entry
        // was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
