/*
 * Gives typed access to the nine children of the dialog_recharge_tips layout under a
 * RelativeLayout root: two EditText inputs, three LinearLayout containers, a close ImageView and
 * three TextViews. inflate builds the view tree without attaching it, optionally adds it to a
 * parent and then calls bind; bind also works on a tree inflated elsewhere. The binding is
 * constructed only after every child is found, so callers can use any field without null checks.
 * If a child is absent, bind instead raises a NullPointerException naming the first missing id.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

/**
 * The constructor is private and only bind calls it, after every lookup below has succeeded, so
 * each of these fields is guaranteed non-null.
 */
public final class DialogRechargeTipsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final EditText etRechargeName;
    @NonNull
    public final EditText etRechargeNumber;
    @NonNull
    public final ImageView imgRechargeTipClose;
    @NonNull
    public final LinearLayout llRechargeName;
    @NonNull
    public final LinearLayout llRechargeNumber;
    @NonNull
    public final LinearLayout llRechargeRealName;
    @NonNull
    public final TextView tvRechargeCommit;
    @NonNull
    public final TextView tvRechargeTipsDes;
    @NonNull
    public final TextView tvRechargeTitle;

    private DialogRechargeTipsBinding(@NonNull RelativeLayout rootView, @NonNull EditText etRechargeName,
            @NonNull EditText etRechargeNumber, @NonNull ImageView imgRechargeTipClose,
            @NonNull LinearLayout llRechargeName, @NonNull LinearLayout llRechargeNumber,
            @NonNull LinearLayout llRechargeRealName, @NonNull TextView tvRechargeCommit,
            @NonNull TextView tvRechargeTipsDes, @NonNull TextView tvRechargeTitle) {
        this.rootView = rootView;
        this.etRechargeName = etRechargeName;
        this.etRechargeNumber = etRechargeNumber;
        this.imgRechargeTipClose = imgRechargeTipClose;
        this.llRechargeName = llRechargeName;
        this.llRechargeNumber = llRechargeNumber;
        this.llRechargeRealName = llRechargeRealName;
        this.tvRechargeCommit = tvRechargeCommit;
        this.tvRechargeTipsDes = tvRechargeTipsDes;
        this.tvRechargeTitle = tvRechargeTitle;
    }

    @NonNull
    public static DialogRechargeTipsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        // Lookups run in the same order as the constructor arguments, and the chain stops at the
        // first null. For example, if both et_recharge_name and tv_recharge_title are missing,
        // only et_recharge_name is reported.
        missingId: {
            id = R.id.et_recharge_name;
            // The lookup searches the views beneath rootView, so a child nested inside one of the
            // LinearLayout containers is found just like a direct child.
            EditText etRechargeName = ViewBindings.findChildViewById(rootView, id);
            if (etRechargeName != null) {
                id = R.id.et_recharge_number;
                EditText etRechargeNumber = ViewBindings.findChildViewById(rootView, id);
                if (etRechargeNumber != null) {
                    id = R.id.img_recharge_tip_close;
                    ImageView imgRechargeTipClose = ViewBindings.findChildViewById(rootView, id);
                    if (imgRechargeTipClose != null) {
                        id = R.id.ll_recharge_name;
                        LinearLayout llRechargeName = ViewBindings.findChildViewById(rootView, id);
                        if (llRechargeName != null) {
                            id = R.id.ll_recharge_number;
                            LinearLayout llRechargeNumber = ViewBindings.findChildViewById(rootView, id);
                            if (llRechargeNumber != null) {
                                id = R.id.ll_recharge_real_name;
                                LinearLayout llRechargeRealName = ViewBindings.findChildViewById(rootView, id);
                                if (llRechargeRealName != null) {
                                    id = R.id.tv_recharge_commit;
                                    TextView tvRechargeCommit = ViewBindings.findChildViewById(rootView, id);
                                    if (tvRechargeCommit != null) {
                                        id = R.id.tv_recharge_tips_des;
                                        TextView tvRechargeTipsDes = ViewBindings.findChildViewById(rootView, id);
                                        if (tvRechargeTipsDes != null) {
                                            id = R.id.tv_recharge_title;
                                            TextView tvRechargeTitle = ViewBindings.findChildViewById(rootView, id);
                                            if (tvRechargeTitle != null) {
                                                // The RelativeLayout cast runs only after all nine
                                                // children are present; a root of another type then
                                                // fails with a ClassCastException.
                                                return new DialogRechargeTipsBinding((RelativeLayout) rootView,
                                                        etRechargeName, etRechargeNumber, imgRechargeTipClose,
                                                        llRechargeName, llRechargeNumber, llRechargeRealName,
                                                        tvRechargeCommit, tvRechargeTipsDes, tvRechargeTitle);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only after a null lookup, with id still naming the child that failed.
            break missingId;
        }
        // Only the failed id's resource name goes into the message; the searched root is not
        // described.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogRechargeTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes from the XML are not turned into
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRechargeTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given only for layout parameters; passing false keeps the inflater from
        // attaching, so the call returns the layout root itself.
        View root = inflater.inflate(R.layout.dialog_recharge_tips, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, otherwise this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // The same RelativeLayout that bind cast and stored.
        return rootView;
    }
}
