/*
 * Binds the password change form layout: the AppCompatEditText fields etPassword and
 * etNewPassword, the AppCompatImageView views ivEyes and ivNewEyes, the tips text, the btnNextStep
 * and tv_forget_pswd text views, the title, a back button and a title divider. inflate creates the
 * tree, and bind looks up the ten required ids one by one, stopping at the first null and throwing
 * with that id's resource name. A returned binding therefore holds a non-null reference in every
 * field, which code using it can rely on without checks.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class FragmentAccountPasswordChangeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Declared as TextView, so bind accepts any TextView subclass with id btnNextStep, Button
     * included.
     */
    @NonNull
    public final TextView btnNextStep;
    /**
     * The cast in bind requires the view with id etNewPassword to be an AppCompatEditText or a
     * subclass; a plain view of another class makes bind throw ClassCastException.
     */
    @NonNull
    public final AppCompatEditText etNewPassword;
    @NonNull
    public final AppCompatEditText etPassword;
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final AppCompatImageView ivEyes;
    @NonNull
    public final AppCompatImageView ivNewEyes;
    @NonNull
    public final AppCompatTextView tips;
    @NonNull
    public final TextView tvForgetPswd;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewTitleDivider;

    /**
     * Private constructor; the root and all ten children are supplied by bind after their null
     * checks.
     */
    private FragmentAccountPasswordChangeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNextStep, @NonNull AppCompatEditText etNewPassword, @NonNull AppCompatEditText etPassword, @NonNull ImageButton ibBack, @NonNull AppCompatImageView ivEyes, @NonNull AppCompatImageView ivNewEyes, @NonNull AppCompatTextView tips, @NonNull TextView tvForgetPswd, @NonNull TextView tvTitle, @NonNull View viewTitleDivider) {
        this.rootView = rootView;
        this.btnNextStep = btnNextStep;
        this.etNewPassword = etNewPassword;
        this.etPassword = etPassword;
        this.ibBack = ibBack;
        this.ivEyes = ivEyes;
        this.ivNewEyes = ivNewEyes;
        this.tips = tips;
        this.tvForgetPswd = tvForgetPswd;
        this.tvTitle = tvTitle;
        this.viewTitleDivider = viewTitleDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentAccountPasswordChangeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned detached, and its layout attributes yield no
        // LayoutParams until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountPasswordChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // parent only supplies LayoutParams for the root; false keeps the inflater from attaching
        // the root and returning the parent instead.
        View root = inflater.inflate(R.layout.fragment_account_password_change, parent, false);
        // When true, parent must be non-null because addView is called on it.
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccountPasswordChangeBinding bind(@NonNull View rootView) {
        // Ids are checked in the order btnNextStep, etNewPassword, etPassword, ib_back, ivEyes,
        // ivNewEyes, tips, tv_forget_pswd, tv_title, view_title_divider. Example: if etPassword
        // and tips are both absent, only etPassword is reported, since the chain stops there and
        // id was last set to etPassword.
        int id = R.id.btnNextStep;
        // findChildViewById looks only beneath rootView, so an id placed on the root itself would
        // not satisfy any of these lookups.
        TextView btnNextStep = (TextView) ViewBindings.findChildViewById(rootView, R.id.btnNextStep);
        if (btnNextStep != null) {
            id = R.id.etNewPassword;
            AppCompatEditText etNewPassword = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.etNewPassword);
            if (etNewPassword != null) {
                id = R.id.etPassword;
                AppCompatEditText etPassword = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.etPassword);
                if (etPassword != null) {
                    id = R.id.ib_back;
                    ImageButton ibBack = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.ib_back);
                    if (ibBack != null) {
                        id = R.id.ivEyes;
                        AppCompatImageView ivEyes = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivEyes);
                        if (ivEyes != null) {
                            id = R.id.ivNewEyes;
                            AppCompatImageView ivNewEyes = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivNewEyes);
                            if (ivNewEyes != null) {
                                id = R.id.tips;
                                AppCompatTextView tips = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tips);
                                if (tips != null) {
                                    id = R.id.tv_forget_pswd;
                                    TextView tvForgetPswd = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_forget_pswd);
                                    if (tvForgetPswd != null) {
                                        id = R.id.tv_title;
                                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                        if (tvTitle != null) {
                                            id = R.id.view_title_divider;
                                            View viewTitleDivider = ViewBindings.findChildViewById(rootView, R.id.view_title_divider);
                                            if (viewTitleDivider != null) {
                                                // All ten lookups succeeded; the root is cast to
                                                // ConstraintLayout only now, so a missing child is
                                                // reported ahead of a wrong root class.
                                                return new FragmentAccountPasswordChangeBinding((ConstraintLayout) rootView, btnNextStep, etNewPassword, etPassword, ibBack, ivEyes, ivNewEyes, tips, tvForgetPswd, tvTitle, viewTitleDivider);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message ends with the full resource name of the id that failed, which is the one
        // held in id when the nested checks ended.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
