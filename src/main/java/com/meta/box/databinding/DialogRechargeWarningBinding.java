/*
 * Wraps the dialog_recharge_warning layout, a RelativeLayout holding two TextViews, so callers
 * reach those views as fields. Both inflate overloads end in bind, which checks the two ids in
 * order. It throws a NullPointerException naming the first id that is missing.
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

public final class DialogRechargeWarningBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvRechargeSure;
    @NonNull
    public final TextView tvRechargeWarning;

    private DialogRechargeWarningBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvRechargeSure,
            @NonNull TextView tvRechargeWarning) {
        this.rootView = rootView;
        this.tvRechargeSure = tvRechargeSure;
        this.tvRechargeWarning = tvRechargeWarning;
    }

    @NonNull
    public static DialogRechargeWarningBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        // With only two lookups, the id left in place on failure is tv_recharge_sure if that view
        // is absent, and tv_recharge_warning otherwise.
        missingId: {
            id = R.id.tv_recharge_sure;
            TextView tvRechargeSure = ViewBindings.findChildViewById(rootView, id);
            if (tvRechargeSure != null) {
                id = R.id.tv_recharge_warning;
                TextView tvRechargeWarning = ViewBindings.findChildViewById(rootView, id);
                if (tvRechargeWarning != null) {
                    // The root is cast only once both TextViews are found, so a non-RelativeLayout
                    // root gives a ClassCastException at this point.
                    return new DialogRechargeWarningBinding((RelativeLayout) rootView, tvRechargeSure,
                            tvRechargeWarning);
                }
            }
            break missingId;
        }
        // Converts the failed id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogRechargeWarningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRechargeWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so that bind receives the layout root and not the parent; the
        // parent, if any, only supplies layout parameters.
        View root = inflater.inflate(R.layout.dialog_recharge_warning, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
