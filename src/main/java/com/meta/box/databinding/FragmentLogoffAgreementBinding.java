/*
 * Binds the fragment_logoff_agreement layout to final fields for its root ConstraintLayout and
 * seven descendants, among them a CheckBox, a nested ConstraintLayout and an untyped View. inflate
 * creates the view tree from the layout resource, optionally adds it to a parent, and passes it to
 * bind. bind resolves each id in a fixed order and builds the binding only when all of them are
 * found; otherwise it throws with the resource name of the first missing id. Callers read the
 * public fields directly and use getRoot to reach the top-level view.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class FragmentLogoffAgreementBinding implements ViewBinding {
    /**
     * The top-level view handed to bind; it is separate from clLogoffAgreementTitle, which is a
     * nested ConstraintLayout inside it.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CheckBox cbLogoffAgreementAgree;
    @NonNull
    public final ConstraintLayout clLogoffAgreementTitle;
    @NonNull
    public final ImageView ivLogoffAgreementBack;
    @NonNull
    public final TextView tvApplyDestroyContent;
    @NonNull
    public final TextView tvApplyDestroyWarn;
    @NonNull
    public final TextView tvLogoffAgreementAgree;
    /**
     * Declared as plain View, so the layout may give this id to any view class without breaking
     * the binding.
     */
    @NonNull
    public final View viewLogoffAgreementAgree;

    /**
     * Not callable from outside, which keeps the null checks in bind from being bypassed.
     */
    private FragmentLogoffAgreementBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox cbLogoffAgreementAgree,
            @NonNull ConstraintLayout clLogoffAgreementTitle,
            @NonNull ImageView ivLogoffAgreementBack,
            @NonNull TextView tvApplyDestroyContent, @NonNull TextView tvApplyDestroyWarn,
            @NonNull TextView tvLogoffAgreementAgree, @NonNull View viewLogoffAgreementAgree) {
        this.rootView = rootView;
        this.cbLogoffAgreementAgree = cbLogoffAgreementAgree;
        this.clLogoffAgreementTitle = clLogoffAgreementTitle;
        this.ivLogoffAgreementBack = ivLogoffAgreementBack;
        this.tvApplyDestroyContent = tvApplyDestroyContent;
        this.tvApplyDestroyWarn = tvApplyDestroyWarn;
        this.tvLogoffAgreementAgree = tvLogoffAgreementAgree;
        this.viewLogoffAgreementAgree = viewLogoffAgreementAgree;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLogoffAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the root is returned detached and without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLogoffAgreementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater; parent serves only to shape the root's layout
        // params, and addView attaches it afterwards when requested.
        View root = inflater.inflate(R.layout.fragment_logoff_agreement, parent, false);
        // A true flag with a null parent makes addView throw a NullPointerException, so callers
        // must supply a parent whenever they ask for attachment.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLogoffAgreementBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        missingId: {
            id = R.id.cb_logoff_agreement_agree;
            // The result is assigned to a CheckBox variable, so a view of another class under this
            // id throws ClassCastException rather than breaking to the error path.
            CheckBox cbLogoffAgreementAgree = ViewBindings.findChildViewById(rootView, id);
            if (cbLogoffAgreementAgree == null) {
                break missingId;
            }

            id = R.id.cl_logoff_agreement_title;
            ConstraintLayout clLogoffAgreementTitle = ViewBindings.findChildViewById(rootView, id);
            if (clLogoffAgreementTitle == null) {
                break missingId;
            }

            id = R.id.iv_logoff_agreement_back;
            ImageView ivLogoffAgreementBack = ViewBindings.findChildViewById(rootView, id);
            if (ivLogoffAgreementBack == null) {
                break missingId;
            }

            id = R.id.tv_apply_destroy_content;
            TextView tvApplyDestroyContent = ViewBindings.findChildViewById(rootView, id);
            if (tvApplyDestroyContent == null) {
                break missingId;
            }

            id = R.id.tv_apply_destroy_warn;
            TextView tvApplyDestroyWarn = ViewBindings.findChildViewById(rootView, id);
            if (tvApplyDestroyWarn == null) {
                break missingId;
            }

            id = R.id.tv_logoff_agreement_agree;
            TextView tvLogoffAgreementAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvLogoffAgreementAgree == null) {
                break missingId;
            }

            id = R.id.view_logoff_agreement_agree;
            // The untyped lookup accepts whatever view carries this id; only its absence sends
            // control to the error path.
            View viewLogoffAgreementAgree = ViewBindings.findChildViewById(rootView, id);
            if (viewLogoffAgreementAgree == null) {
                break missingId;
            }

            // rootView must itself be a ConstraintLayout for this cast to succeed.
            return new FragmentLogoffAgreementBinding((ConstraintLayout) rootView,
                    cbLogoffAgreementAgree, clLogoffAgreementTitle, ivLogoffAgreementBack,
                    tvApplyDestroyContent, tvApplyDestroyWarn, tvLogoffAgreementAgree,
                    viewLogoffAgreementAgree);
        }
        // id still holds the last value assigned before the break. If the back ImageView is
        // missing, the checkbox and title lookups succeed, id is R.id.iv_logoff_agreement_back,
        // and the message names iv_logoff_agreement_back.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
