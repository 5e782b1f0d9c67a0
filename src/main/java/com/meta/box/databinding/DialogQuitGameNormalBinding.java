/*
 * Wraps the dialog_quit_game_normal layout, a RelativeLayout root that holds two TextViews.
 * inflate builds the tree, and bind resolves both ids, returning the binding or throwing a
 * NullPointerException that names the first id not found.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class DialogQuitGameNormalBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * The binding sets no listeners; wiring clicks on the two text views is up to the caller.
     */
    @NonNull
    public final TextView tvQuitGameCancel;

    @NonNull
    public final TextView tvQuitGameConfirm;

    private DialogQuitGameNormalBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvQuitGameCancel, @NonNull TextView tvQuitGameConfirm) {
        this.rootView = rootView;
        this.tvQuitGameCancel = tvQuitGameCancel;
        this.tvQuitGameConfirm = tvQuitGameConfirm;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogQuitGameNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogQuitGameNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent gives the root its LayoutParams; attaching is done by addView so that the result
        // is the inflated root, and attachToParent true with a null parent throws there.
        View root = inflater.inflate(R.layout.dialog_quit_game_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogQuitGameNormalBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // Checked before tv_quit_game_confirm, so if both are missing the message names only
            // tv_quit_game_cancel.
            id = R.id.tv_quit_game_cancel;
            TextView tvQuitGameCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvQuitGameCancel == null) {
                break missingId;
            }

            id = R.id.tv_quit_game_confirm;
            TextView tvQuitGameConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvQuitGameConfirm == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; any other root type
            // throws ClassCastException.
            return new DialogQuitGameNormalBinding((RelativeLayout) rootView, tvQuitGameCancel,
                    tvQuitGameConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
