/*
 * Binds the get-code step layout and exposes the phone number input, its clear icon, the get-code
 * text, the description and a divider view as typed fields, with the root also exposed as
 * vGetCode. inflate builds the layout and hands its root to bind. bind looks the children up one
 * after another and stops at the first id it cannot resolve. Because construction is private,
 * every instance comes out of bind with all six references non-null.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.PhoneEditText;

public final class ViewAccountUpgradeGetcodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivGetCodeClear;

    @NonNull
    public final TextView tvGetCode;

    @NonNull
    public final AppCompatTextView tvGetCodeDesc;

    @NonNull
    public final PhoneEditText tvGetCodeInputPhone;

    /**
     * This is not looked up by id: bind sets it to the root itself, which is the same object
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout vGetCode;

    /**
     * It is typed as a plain View, so any view kind carrying the v_get_code_line id satisfies
     * bind.
     */
    @NonNull
    public final View vGetCodeLine;

    private ViewAccountUpgradeGetcodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivGetCodeClear, @NonNull TextView tvGetCode,
            @NonNull AppCompatTextView tvGetCodeDesc, @NonNull PhoneEditText tvGetCodeInputPhone,
            @NonNull ConstraintLayout vGetCode, @NonNull View vGetCodeLine) {
        this.rootView = rootView;
        this.ivGetCodeClear = ivGetCodeClear;
        this.tvGetCode = tvGetCode;
        this.tvGetCodeDesc = tvGetCodeDesc;
        this.tvGetCodeInputPhone = tvGetCodeInputPhone;
        this.vGetCode = vGetCode;
        this.vGetCodeLine = vGetCodeLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAccountUpgradeGetcodeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the inflated view gets no parent layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the view; addView does that only when attachToParent is true,
     * and then parent must be non-null.
     */
    @NonNull
    public static ViewAccountUpgradeGetcodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_account_upgrade_getcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAccountUpgradeGetcodeBinding bind(@NonNull View rootView) {
        // This holds the id currently being resolved, and after a break the code below the block
        // turns it into a resource name for the exception.
        int id;
        missingId: {
            id = R.id.iv_get_code_clear;
            AppCompatImageView ivGetCodeClear = ViewBindings.findChildViewById(rootView, id);
            if (ivGetCodeClear == null) {
                break missingId;
            }

            id = R.id.tv_get_code;
            TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
            if (tvGetCode == null) {
                break missingId;
            }

            id = R.id.tvGetCodeDesc;
            AppCompatTextView tvGetCodeDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvGetCodeDesc == null) {
                break missingId;
            }

            id = R.id.tvGetCodeInputPhone;
            PhoneEditText tvGetCodeInputPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvGetCodeInputPhone == null) {
                break missingId;
            }

            // This cast runs before the v_get_code_line lookup, so a root of another type throws
            // ClassCastException even when the divider is also missing.
            ConstraintLayout vGetCode = (ConstraintLayout) rootView;

            id = R.id.v_get_code_line;
            View vGetCodeLine = ViewBindings.findChildViewById(rootView, id);
            if (vGetCodeLine == null) {
                break missingId;
            }

            return new ViewAccountUpgradeGetcodeBinding((ConstraintLayout) rootView, ivGetCodeClear,
                    tvGetCode, tvGetCodeDesc, tvGetCodeInputPhone, vGetCode, vGetCodeLine);
        }
        // getResourceName returns the package:type/entry form of the id. A missing tv_get_code
        // therefore yields that entry's full name after the fixed message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
