/*
 * Binds dialog_edit_profile, a ConstraintLayout with cancel and save text buttons, a nickname edit
 * field and three text labels. inflate hands its result to bind, which checks six children one
 * after another and builds the binding only when all six exist. Failure stops at the first missing
 * child. The instance keeps the root and the six widgets as final references that callers use to
 * set text, listeners and input.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class DialogEditProfileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView btnCancel;
    @NonNull
    public final AppCompatTextView btnSave;
    @NonNull
    public final AppCompatEditText etNickname;
    @NonNull
    public final AppCompatTextView tvFail;
    @NonNull
    public final AppCompatTextView tvLength;
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Parameter order must match the order of the fields and of the bind call. The three
     * AppCompatTextView arguments after the edit text go to tvFail, tvLength and tvTitle in that
     * sequence, so reordering one side silently swaps widgets of the same type.
     */
    private DialogEditProfileBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatEditText appCompatEditText, @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatTextView appCompatTextView4, @NonNull AppCompatTextView appCompatTextView5) {
        this.rootView = constraintLayout;
        this.btnCancel = appCompatTextView;
        this.btnSave = appCompatTextView2;
        this.etNickname = appCompatEditText;
        this.tvFail = appCompatTextView3;
        this.tvLength = appCompatTextView4;
        this.tvTitle = appCompatTextView5;
    }

    @NonNull
    public static DialogEditProfileBinding bind(@NonNull View view) {
        // Lookups run btn_cancel, btn_save, et_nickname, tv_fail, tv_length, tv_title, and
        // missingId tracks the current step. If the first three are found but tv_fail is not, the
        // chain stops there: tv_length and tv_title are never searched, and the exception names
        // tv_fail.
        int missingId = R.id.btn_cancel;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.btn_cancel);
        if (appCompatTextView != null) {
            missingId = R.id.btn_save;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.btn_save);
            if (appCompatTextView2 != null) {
                missingId = R.id.et_nickname;
                AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.et_nickname);
                if (appCompatEditText != null) {
                    missingId = R.id.tv_fail;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_fail);
                    if (appCompatTextView3 != null) {
                        missingId = R.id.tv_length;
                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_length);
                        if (appCompatTextView4 != null) {
                            missingId = R.id.tv_title;
                            AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                            if (appCompatTextView5 != null) {
                                // Casting the root to ConstraintLayout means bind only accepts a
                                // view whose root is of that type.
                                return new DialogEditProfileBinding((ConstraintLayout) view, appCompatTextView, appCompatTextView2, appCompatEditText, appCompatTextView3, appCompatTextView4, appCompatTextView5);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static DialogEditProfileBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogEditProfileBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only to generate layout params; attaching is done separately below.
        View inflate = layoutInflater.inflate(R.layout.dialog_edit_profile, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
