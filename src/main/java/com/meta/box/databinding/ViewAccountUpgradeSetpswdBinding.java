/*
 * Binds the set-password step layout, which has two divider views, a button-like text, a
 * description, a number input and a password input, with the root exposed again as
 * vAccountSetpswdOrLogin. Both inflate variants end in bind, and bind can also wrap a root the
 * caller inflated by other means. bind checks the six child ids in declaration order and throws on
 * the first that resolves to null. As a result, a constructed binding never holds a null field,
 * and the object keeps no state beyond these references.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class ViewAccountUpgradeSetpswdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * line1 and line2 are plain View references, so any view kind with the ids line_1 and line_2
     * satisfies bind.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final TextView tvSetPswdBtn;

    @NonNull
    public final AppCompatTextView tvSetPswdDesc;

    /**
     * Both inputs are AppCompatEditText, and bind requires the number input and the password input
     * to carry distinct ids.
     */
    @NonNull
    public final AppCompatEditText tvSetPswdInputNumber;

    @NonNull
    public final AppCompatEditText tvSetPswdInputPswd;

    /**
     * This is the same object as rootView, set by casting the root rather than by a child lookup.
     */
    @NonNull
    public final ConstraintLayout vAccountSetpswdOrLogin;

    /**
     * The constructor is private and is reached only from bind after every lookup has succeeded.
     */
    private ViewAccountUpgradeSetpswdBinding(@NonNull ConstraintLayout rootView,
            @NonNull View line1, @NonNull View line2, @NonNull TextView tvSetPswdBtn,
            @NonNull AppCompatTextView tvSetPswdDesc,
            @NonNull AppCompatEditText tvSetPswdInputNumber,
            @NonNull AppCompatEditText tvSetPswdInputPswd,
            @NonNull ConstraintLayout vAccountSetpswdOrLogin) {
        this.rootView = rootView;
        this.line1 = line1;
        this.line2 = line2;
        this.tvSetPswdBtn = tvSetPswdBtn;
        this.tvSetPswdDesc = tvSetPswdDesc;
        this.tvSetPswdInputNumber = tvSetPswdInputNumber;
        this.tvSetPswdInputPswd = tvSetPswdInputPswd;
        this.vAccountSetpswdOrLogin = vAccountSetpswdOrLogin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAccountUpgradeSetpswdBinding inflate(@NonNull LayoutInflater inflater) {
        // This passes a null parent and false, so the view receives no parent layout params and is
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAccountUpgradeSetpswdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build matching layout params, while false keeps
        // attachment under this method's control.
        View root = inflater.inflate(R.layout.view_account_upgrade_setpswd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAccountUpgradeSetpswdBinding bind(@NonNull View rootView) {
        // Worked case: if tvSetPswdInputNumber is absent, the four earlier lookups succeed, id is
        // left at R.id.tvSetPswdInputNumber, the block breaks, and that id's resource name
        // goes into the NullPointerException.
        int id;
        missingId: {
            id = R.id.line_1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line_2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.tvSetPswdBtn;
            TextView tvSetPswdBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvSetPswdBtn == null) {
                break missingId;
            }

            id = R.id.tvSetPswdDesc;
            AppCompatTextView tvSetPswdDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvSetPswdDesc == null) {
                break missingId;
            }

            id = R.id.tvSetPswdInputNumber;
            AppCompatEditText tvSetPswdInputNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvSetPswdInputNumber == null) {
                break missingId;
            }

            id = R.id.tvSetPswdInputPswd;
            AppCompatEditText tvSetPswdInputPswd = ViewBindings.findChildViewById(rootView, id);
            if (tvSetPswdInputPswd == null) {
                break missingId;
            }

            // The root needs no lookup but must be a ConstraintLayout, or the cast throws
            // ClassCastException.
            ConstraintLayout vAccountSetpswdOrLogin = (ConstraintLayout) rootView;

            return new ViewAccountUpgradeSetpswdBinding((ConstraintLayout) rootView, line1, line2,
                    tvSetPswdBtn, tvSetPswdDesc, tvSetPswdInputNumber, tvSetPswdInputPswd,
                    vAccountSetpswdOrLogin);
        }
        // This is reached only through a break, so id is always the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
