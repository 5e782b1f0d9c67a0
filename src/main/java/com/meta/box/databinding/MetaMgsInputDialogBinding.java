/*
 * Binds the meta_mgs_input_dialog layout, a LinearLayout root with an EditText and a TextView, to
 * typed fields. inflate builds the view tree and hands it to bind, which resolves both children in
 * order and throws on the first one missing.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class MetaMgsInputDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The field name does not match its id: bind fills etTorriTor from R.id.et_mgs_message, so
     * look for that id in the layout when changing this view.
     */
    @NonNull
    public final EditText etTorriTor;

    @NonNull
    public final TextView tvSendMessage;

    private MetaMgsInputDialogBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etTorriTor, @NonNull TextView tvSendMessage) {
        this.rootView = rootView;
        this.etTorriTor = etTorriTor;
        this.tvSendMessage = tvSendMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MetaMgsInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MetaMgsInputDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.meta_mgs_input_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MetaMgsInputDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in field order. If both views are missing, only et_mgs_message is
            // reported, because the block is left at the first failure.
            id = R.id.et_mgs_message;
            EditText etTorriTor = ViewBindings.findChildViewById(rootView, id);
            if (etTorriTor == null) {
                break missingId;
            }

            id = R.id.tv_send_message;
            TextView tvSendMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvSendMessage == null) {
                break missingId;
            }

            // The two children are found before this cast, so a root that is not a LinearLayout
            // throws ClassCastException only after both lookups pass.
            return new MetaMgsInputDialogBinding((LinearLayout) rootView, etTorriTor,
                    tvSendMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
