/*
 * Binds the account completion dialog layout to its close icon, action text and title. inflate
 * loads R.layout.dialog_game_welfare_account, optionally attaches the root to a parent, and calls
 * bind. bind checks the three ids in order, and the first one not found stops it with an exception
 * naming that id. Only when all three are found does it build the binding around the
 * ConstraintLayout root.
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

public final class DialogGameWelfareAccountBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final TextView tvCompleteAccount;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private: bind is the only caller, and only after every view was found, so each field is
     * non-null.
     */
    private DialogGameWelfareAccountBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivClose, @NonNull TextView tvCompleteAccount,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvCompleteAccount = tvCompleteAccount;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGameWelfareAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGameWelfareAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps the root's layout_* attributes. When
        // attachToParent is true, parent must be non-null for addView below.
        View root = inflater.inflate(R.layout.dialog_game_welfare_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGameWelfareAccountBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view is reported by name.
        int id;
        // For example, if tv_complete_account is missing, ivClose has already been found, the
        // block exits at the second check, and the message names tv_complete_account instead of
        // tvTitle.
        missingId: {
            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_complete_account;
            TextView tvCompleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvCompleteAccount == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogGameWelfareAccountBinding((ConstraintLayout) rootView, ivClose,
                    tvCompleteAccount, tvTitle);
        }
        // The resource name comes from the root's Resources. An id those resources do not know
        // would make getResourceName throw its own exception instead of this one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
