/*
 * Binds the dialog_protocol_again layout, whose root is a LinearLayout holding four text views.
 * Both inflate overloads end in bind. bind looks up each view by ID in field order and throws a
 * NullPointerException naming the first one not found. Otherwise it builds a binding whose fields
 * are all non-null.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class DialogProtocolAgainBinding implements ViewBinding {
    /**
     * A LinearLayout, unlike the ConstraintLayout roots of the other dialogs here, so getRoot
     * returns that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final TextView tvCheckProtocol;

    @NonNull
    public final TextView tvNope;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; only bind creates instances, and only with all four views found.
     */
    private DialogProtocolAgainBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAgree,
            @NonNull TextView tvCheckProtocol, @NonNull TextView tvNope, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvAgree = tvAgree;
        this.tvCheckProtocol = tvCheckProtocol;
        this.tvNope = tvNope;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProtocolAgainBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller attaches the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProtocolAgainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that root is the inflated LinearLayout, not the parent.
        View root = inflater.inflate(R.layout.dialog_protocol_again, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogProtocolAgainBinding bind(@NonNull View rootView) {
        // Set before each lookup so the error path can name the ID that failed.
        int id;
        missingId: {
            id = R.id.tv_agree;
            TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvAgree == null) {
                break missingId;
            }

            id = R.id.tv_check_protocol;
            TextView tvCheckProtocol = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckProtocol == null) {
                break missingId;
            }

            // If tv_nope and tv_title are both absent, the message names tv_nope, as lookups stop
            // at the first miss.
            id = R.id.tv_nope;
            TextView tvNope = ViewBindings.findChildViewById(rootView, id);
            if (tvNope == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws a ClassCastException if rootView is not a LinearLayout.
            return new DialogProtocolAgainBinding((LinearLayout) rootView, tvAgree, tvCheckProtocol,
                    tvNope, tvTitle);
        }
        // Turns the missing ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
