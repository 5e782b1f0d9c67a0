/*
 * Binds the fragment_logoff_phone_code layout to final fields for its root ConstraintLayout and
 * nine descendants: a title ConstraintLayout, a ClearEditText, an ImageView, five TextViews and a
 * divider View. inflate builds the tree from the layout resource, optionally attaches it to a
 * parent, and passes the root to bind. bind resolves the nine ids in declaration order, stops at
 * the first one that cannot be found and throws with its resource name, so a binding is created
 * only when every view is present. getRoot returns the view that bind was given, and the public
 * fields give typed access to the children.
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
import com.meta.box.ui.view.ClearEditText;

public final class FragmentLogoffPhoneCodeBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot; clLogoffPhoneCodeTitle below is another
     * ConstraintLayout nested inside this root.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clLogoffPhoneCodeTitle;
    @NonNull
    public final ClearEditText etLogoffPhoneCodeCode;
    @NonNull
    public final ImageView ivLogoffPhoneCodeBack;
    @NonNull
    public final TextView tvLogoffPhoneCodeConfirm;
    @NonNull
    public final TextView tvLogoffPhoneCodeObtain;
    @NonNull
    public final TextView tvLogoffPhoneCodePhone;
    @NonNull
    public final TextView tvLogoffPhoneCodeText;
    @NonNull
    public final TextView tvLogoffPhoneCodeToolbarTitle;
    /**
     * Held as a plain View, so any view class under this id satisfies the binding.
     */
    @NonNull
    public final View viewLogoffPhoneCodeDivider;

    /**
     * Private so that every instance passes through the nine null checks in bind first.
     */
    private FragmentLogoffPhoneCodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clLogoffPhoneCodeTitle,
            @NonNull ClearEditText etLogoffPhoneCodeCode,
            @NonNull ImageView ivLogoffPhoneCodeBack,
            @NonNull TextView tvLogoffPhoneCodeConfirm,
            @NonNull TextView tvLogoffPhoneCodeObtain,
            @NonNull TextView tvLogoffPhoneCodePhone, @NonNull TextView tvLogoffPhoneCodeText,
            @NonNull TextView tvLogoffPhoneCodeToolbarTitle,
            @NonNull View viewLogoffPhoneCodeDivider) {
        this.rootView = rootView;
        this.clLogoffPhoneCodeTitle = clLogoffPhoneCodeTitle;
        this.etLogoffPhoneCodeCode = etLogoffPhoneCodeCode;
        this.ivLogoffPhoneCodeBack = ivLogoffPhoneCodeBack;
        this.tvLogoffPhoneCodeConfirm = tvLogoffPhoneCodeConfirm;
        this.tvLogoffPhoneCodeObtain = tvLogoffPhoneCodeObtain;
        this.tvLogoffPhoneCodePhone = tvLogoffPhoneCodePhone;
        this.tvLogoffPhoneCodeText = tvLogoffPhoneCodeText;
        this.tvLogoffPhoneCodeToolbarTitle = tvLogoffPhoneCodeToolbarTitle;
        this.viewLogoffPhoneCodeDivider = viewLogoffPhoneCodeDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLogoffPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies a null parent and no attachment, so the root comes back detached and the caller
        // places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLogoffPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater; a non-null parent only lets the inflater
        // create suitable layout params for the root, and addView attaches it afterwards.
        View root = inflater.inflate(R.layout.fragment_logoff_phone_code, parent, false);
        // With attachToParent true, parent must be non-null, since a null parent makes addView
        // throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLogoffPhoneCodeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        missingId: {
            id = R.id.cl_logoff_phone_code_title;
            // Each lookup result is assigned to a typed variable, so a view of the wrong class
            // under this id throws ClassCastException here instead of taking the break.
            ConstraintLayout clLogoffPhoneCodeTitle = ViewBindings.findChildViewById(rootView, id);
            if (clLogoffPhoneCodeTitle == null) {
                break missingId;
            }

            id = R.id.et_logoff_phone_code_code;
            // The lookup returns the view already cast to ClearEditText; only a missing view, not
            // one of another class, leads to the error path.
            ClearEditText etLogoffPhoneCodeCode = ViewBindings.findChildViewById(rootView, id);
            if (etLogoffPhoneCodeCode == null) {
                break missingId;
            }

            id = R.id.iv_logoff_phone_code_back;
            ImageView ivLogoffPhoneCodeBack = ViewBindings.findChildViewById(rootView, id);
            if (ivLogoffPhoneCodeBack == null) {
                break missingId;
            }

            id = R.id.tv_logoff_phone_code_confirm;
            TextView tvLogoffPhoneCodeConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvLogoffPhoneCodeConfirm == null) {
                break missingId;
            }

            id = R.id.tv_logoff_phone_code_obtain;
            TextView tvLogoffPhoneCodeObtain = ViewBindings.findChildViewById(rootView, id);
            if (tvLogoffPhoneCodeObtain == null) {
                break missingId;
            }

            id = R.id.tv_logoff_phone_code_phone;
            TextView tvLogoffPhoneCodePhone = ViewBindings.findChildViewById(rootView, id);
            if (tvLogoffPhoneCodePhone == null) {
                break missingId;
            }

            id = R.id.tv_logoff_phone_code_text;
            TextView tvLogoffPhoneCodeText = ViewBindings.findChildViewById(rootView, id);
            if (tvLogoffPhoneCodeText == null) {
                break missingId;
            }

            id = R.id.tv_logoff_phone_code_toolbar_title;
            TextView tvLogoffPhoneCodeToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLogoffPhoneCodeToolbarTitle == null) {
                break missingId;
            }

            id = R.id.view_logoff_phone_code_divider;
            // The last check: any view with this id passes, and only null triggers the break.
            View viewLogoffPhoneCodeDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewLogoffPhoneCodeDivider == null) {
                break missingId;
            }

            // All nine views were found; the cast further requires rootView to be a
            // ConstraintLayout, otherwise ClassCastException is thrown instead of a binding being
            // returned.
            return new FragmentLogoffPhoneCodeBinding((ConstraintLayout) rootView,
                    clLogoffPhoneCodeTitle, etLogoffPhoneCodeCode, ivLogoffPhoneCodeBack,
                    tvLogoffPhoneCodeConfirm, tvLogoffPhoneCodeObtain, tvLogoffPhoneCodePhone,
                    tvLogoffPhoneCodeText, tvLogoffPhoneCodeToolbarTitle,
                    viewLogoffPhoneCodeDivider);
        }
        // id still holds the last value assigned before the break. If the code input field is
        // absent, the title lookup succeeds, the second fails, id is
        // R.id.et_logoff_phone_code_code, and the exception message names
        // et_logoff_phone_code_code. Lookups after the failing one never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
