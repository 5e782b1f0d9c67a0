/*
 * Wraps the dialog_real_account_logout_tips layout: a ConstraintLayout root holding a nested
 * ConstraintLayout, two ImageViews and four TextViews. Both inflate overloads lead into bind,
 * which looks up the seven ids in declaration order. bind either builds the binding or throws a
 * NullPointerException that names the first id it could not find.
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

public final class DialogRealAccountLogoutTipsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivIcon;

    /**
     * A nested ConstraintLayout separate from the root; views inside it are still found through
     * rootView because the search covers the whole subtree below the root.
     */
    @NonNull
    public final ConstraintLayout llInfo;

    @NonNull
    public final TextView tvLogout;

    @NonNull
    public final TextView tvMetaNumber;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; only bind supplies these references, and only after every lookup has succeeded.
     */
    private DialogRealAccountLogoutTipsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivClose, @NonNull ImageView ivIcon,
            @NonNull ConstraintLayout llInfo, @NonNull TextView tvLogout,
            @NonNull TextView tvMetaNumber, @NonNull TextView tvNickName,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivIcon = ivIcon;
        this.llInfo = llInfo;
        this.tvLogout = tvLogout;
        this.tvMetaNumber = tvMetaNumber;
        this.tvNickName = tvNickName;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container and is left
     * unattached.
     */
    @NonNull
    public static DialogRealAccountLogoutTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRealAccountLogoutTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the root's LayoutParams here; adding is left to addView so that the
        // inflated root is returned, and attachToParent true with a null parent throws
        // NullPointerException there.
        View root = inflater.inflate(R.layout.dialog_real_account_logout_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRealAccountLogoutTipsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step sets id before its lookup so a break leaves id on the failed view; control
        // never falls off the end of the block, because its last statement returns.
        missingId:
        {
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

            // The layout id is ll_info while the field is llInfo; the lookup must keep the
            // layout's exact id name.
            id = R.id.ll_info;
            ConstraintLayout llInfo = ViewBindings.findChildViewById(rootView, id);
            if (llInfo == null) {
                break missingId;
            }

            id = R.id.tvLogout;
            TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
            if (tvLogout == null) {
                break missingId;
            }

            id = R.id.tvMetaNumber;
            TextView tvMetaNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvMetaNumber == null) {
                break missingId;
            }

            id = R.id.tvNickName;
            TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all seven views exist; the cast throws ClassCastException if the
            // layout's root is not a ConstraintLayout.
            return new DialogRealAccountLogoutTipsBinding((ConstraintLayout) rootView, ivClose,
                    ivIcon, llInfo, tvLogout, tvMetaNumber, tvNickName, tvTitle);
        }
        // For example, with tvMetaNumber absent the break happens while id equals
        // R.id.tvMetaNumber, so the message ends in id/tvMetaNumber; getResourceName itself throws
        // if the id has no entry in rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
