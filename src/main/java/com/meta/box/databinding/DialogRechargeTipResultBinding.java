/*
 * Binds the five required children of the dialog_recharge_tip_result layout, which has a
 * RelativeLayout root, to public non-null fields. The inflate overloads inflate the layout
 * unattached, add it to a parent on request and delegate to bind. bind looks up each child by id
 * in a fixed order. It then either constructs the binding or throws a NullPointerException
 * carrying the name of the first id it could not find.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class DialogRechargeTipResultBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView imgRechargeTipClose;
    @NonNull
    public final TextView tvRechargeTipsDes;
    @NonNull
    public final TextView tvRechargeTipsSure;
    @NonNull
    public final TextView tvRechargeTitle;
    @NonNull
    public final View viewRechargeDiver;

    private DialogRechargeTipResultBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgRechargeTipClose,
            @NonNull TextView tvRechargeTipsDes, @NonNull TextView tvRechargeTipsSure,
            @NonNull TextView tvRechargeTitle, @NonNull View viewRechargeDiver) {
        this.rootView = rootView;
        this.imgRechargeTipClose = imgRechargeTipClose;
        this.tvRechargeTipsDes = tvRechargeTipsDes;
        this.tvRechargeTipsSure = tvRechargeTipsSure;
        this.tvRechargeTitle = tvRechargeTitle;
        this.viewRechargeDiver = viewRechargeDiver;
    }

    @NonNull
    public static DialogRechargeTipResultBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        // The labeled block sends every failed lookup to one shared error path; id holds the most
        // recently tried id, for example R.id.tv_recharge_tips_sure when that TextView is the
        // first absent child.
        missingId: {
            id = R.id.img_recharge_tip_close;
            ImageView imgRechargeTipClose = ViewBindings.findChildViewById(rootView, id);
            if (imgRechargeTipClose != null) {
                id = R.id.tv_recharge_tips_des;
                TextView tvRechargeTipsDes = ViewBindings.findChildViewById(rootView, id);
                if (tvRechargeTipsDes != null) {
                    id = R.id.tv_recharge_tips_sure;
                    TextView tvRechargeTipsSure = ViewBindings.findChildViewById(rootView, id);
                    if (tvRechargeTipsSure != null) {
                        id = R.id.tv_recharge_title;
                        TextView tvRechargeTitle = ViewBindings.findChildViewById(rootView, id);
                        if (tvRechargeTitle != null) {
                            id = R.id.view_recharge_diver;
                            View viewRechargeDiver = ViewBindings.findChildViewById(rootView, id);
                            if (viewRechargeDiver != null) {
                                // The root is cast here, after all five children were found, so a
                                // root of another type surfaces as a ClassCastException and not as
                                // a missing-view error.
                                return new DialogRechargeTipResultBinding((RelativeLayout) rootView,
                                        imgRechargeTipClose, tvRechargeTipsDes, tvRechargeTipsSure, tvRechargeTitle,
                                        viewRechargeDiver);
                            }
                        }
                    }
                }
            }
            // Only a null lookup result leads here.
            break missingId;
        }
        // The numeric id is converted to its resource name so the message identifies the absent
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogRechargeTipResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRechargeTipResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false and adding the root separately keeps the returned
        // view equal to the layout root, which bind needs for its child lookups and its cast.
        View root = inflater.inflate(R.layout.dialog_recharge_tip_result, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the exact view that bind received, typed as RelativeLayout.
        return rootView;
    }
}
