/*
 * Binds the dialog_password_set_success layout: two image views and three text views under a
 * ConstraintLayout root. inflate creates the view tree and passes it to bind. bind looks up each
 * child by ID and builds the binding only when all five are found. Otherwise it throws a
 * NullPointerException that names the first ID it could not find.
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

public final class DialogPasswordSetSuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvIKnow;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so every instance comes from bind with all five views present.
     */
    private DialogPasswordSetSuccessBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivClose, @NonNull ImageView ivIcon, @NonNull TextView tvContent,
            @NonNull TextView tvIKnow, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivIcon = ivIcon;
        this.tvContent = tvContent;
        this.tvIKnow = tvIKnow;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPasswordSetSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_* attributes are not applied until the caller attaches
        // it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPasswordSetSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps root as the layout itself; attaching, when asked,
        // happens on the next lines.
        View root = inflater.inflate(R.layout.dialog_password_set_success, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true, or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPasswordSetSuccessBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the error path after the block knows which ID failed.
        int id;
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

            // Fourth of five lookups; a missing tvIKnow is reported only if ivClose, ivIcon and
            // tvContent were all found.
            id = R.id.tvIKnow;
            TextView tvIKnow = ViewBindings.findChildViewById(rootView, id);
            if (tvIKnow == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws a ClassCastException if the root view is not a ConstraintLayout.
            return new DialogPasswordSetSuccessBinding((ConstraintLayout) rootView, ivClose, ivIcon,
                    tvContent, tvIKnow, tvTitle);
        }
        // Turns the failing ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
