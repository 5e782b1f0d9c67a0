/*
 * Binds the dialog_archived_all layout, a LinearLayout with four TextViews found by tv_cancel,
 * tv_delete, tv_edit and tv_publish. Either inflate overload builds the tree and calls bind. bind
 * looks the four up in that order, stores them in final fields, and throws if any one is absent.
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

public final class DialogArchivedAllBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvPublish;

    private DialogArchivedAllBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
            @NonNull TextView tvDelete, @NonNull TextView tvEdit, @NonNull TextView tvPublish) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
        this.tvPublish = tvPublish;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogArchivedAllBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        // The first missing id stops the search. If tv_delete is absent, tv_edit and tv_publish
        // are never looked up and only tv_delete appears in the message.
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tv_publish;
            TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
            if (tvPublish == null) {
                break missingId;
            }

            // This is reached only when all four views were found. The root must be a
            // LinearLayout, or the cast throws ClassCastException.
            return new DialogArchivedAllBinding((LinearLayout) rootView, tvCancel, tvDelete, tvEdit,
                    tvPublish);
        }
        // getResourceName turns the numeric id into its full name, and throws
        // Resources.NotFoundException if the id has none.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogArchivedAllBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root keeps only the layout params declared in the layout itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogArchivedAllBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and then calling addView lets the parent size the root either way.
        // If attachToParent is true and parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_archived_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
