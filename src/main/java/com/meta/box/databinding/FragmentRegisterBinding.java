/*
 * Binds the fragment_register layout to typed references for its root and thirteen child views.
 * Either inflate overload builds the layout and passes its root to bind, which looks up each child
 * by id in a fixed order. bind returns a binding only when every lookup succeeds. Otherwise it
 * throws before any binding exists, so a binding never holds a null field. The root must be a
 * ConstraintLayout, because bind casts it to that type.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.meta.box.ui.view.LoadingView;

public final class FragmentRegisterBinding implements ViewBinding {
    /**
     * This is the inflated root itself, not a child found by id, and getRoot hands it out to be
     * placed in a view hierarchy.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Each public field from here down is filled by a successful id lookup in bind, so code
     * holding a binding can use any of them without a null check.
     */
    @NonNull
    public final View accountLine;
    @NonNull
    public final AppCompatEditText inputPassword;
    @NonNull
    public final AppCompatImageView inputPasswordEyes;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LoadingView lv;
    @NonNull
    public final View passwordLine;
    @NonNull
    public final View titleLine;
    @NonNull
    public final TextView tv233NumberTitle;
    @NonNull
    public final TextView tv233PasswordTitle;
    @NonNull
    public final TextView tvLoginTitle;
    @NonNull
    public final TextView tvMetaNumber;
    @NonNull
    public final AppCompatTextView tvPasswordTips;
    @NonNull
    public final TextView tvRegister;

    /**
     * The constructor is private, so bind is the only way to get an instance, which ties every
     * instance to the all-views-found check.
     */
    private FragmentRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull View accountLine,
                                    @NonNull AppCompatEditText inputPassword, @NonNull AppCompatImageView inputPasswordEyes,
                                    @NonNull ImageView ivBack, @NonNull LoadingView lv, @NonNull View passwordLine, @NonNull View titleLine,
                                    @NonNull TextView tv233NumberTitle, @NonNull TextView tv233PasswordTitle, @NonNull TextView tvLoginTitle,
                                    @NonNull TextView tvMetaNumber, @NonNull AppCompatTextView tvPasswordTips, @NonNull TextView tvRegister) {
        this.rootView = rootView;
        this.accountLine = accountLine;
        this.inputPassword = inputPassword;
        this.inputPasswordEyes = inputPasswordEyes;
        this.ivBack = ivBack;
        this.lv = lv;
        this.passwordLine = passwordLine;
        this.titleLine = titleLine;
        this.tv233NumberTitle = tv233NumberTitle;
        this.tv233PasswordTitle = tv233PasswordTitle;
        this.tvLoginTitle = tvLoginTitle;
        this.tvMetaNumber = tvMetaNumber;
        this.tvPasswordTips = tvPasswordTips;
        this.tvRegister = tvRegister;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root rather
        // than parent, and bind receives the view it expects. When parent is non-null it still
        // supplies layout params for that root.
        View root = inflater.inflate(R.layout.fragment_register, parent, false);
        // When attachToParent is true, parent must be non-null: with a null parent this addView
        // call throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRegisterBinding bind(@NonNull View rootView) {
        // i always holds the id currently being looked up, so when a lookup comes back null, the
        // exception below names that exact view.
        int i = R.id.account_line;
        // Lookups run in this nested order, and the first null skips all later ones. For example,
        // a layout without inputPassword fails with i set to R.id.inputPassword, and the remaining
        // lookups never run.
        View accountLine = ViewBindings.findChildViewById(rootView, R.id.account_line);
        if (accountLine != null) {
            i = R.id.inputPassword;
            AppCompatEditText inputPassword = ViewBindings.findChildViewById(rootView, R.id.inputPassword);
            if (inputPassword != null) {
                i = R.id.inputPasswordEyes;
                AppCompatImageView inputPasswordEyes = ViewBindings.findChildViewById(rootView, R.id.inputPasswordEyes);
                if (inputPasswordEyes != null) {
                    i = R.id.ivBack;
                    ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
                    if (ivBack != null) {
                        i = R.id.lv;
                        LoadingView lv = ViewBindings.findChildViewById(rootView, R.id.lv);
                        if (lv != null) {
                            i = R.id.password_line;
                            View passwordLine = ViewBindings.findChildViewById(rootView, R.id.password_line);
                            if (passwordLine != null) {
                                i = R.id.title_line;
                                View titleLine = ViewBindings.findChildViewById(rootView, R.id.title_line);
                                if (titleLine != null) {
                                    i = R.id.tv_233_number_title;
                                    TextView tv233NumberTitle = ViewBindings.findChildViewById(rootView, R.id.tv_233_number_title);
                                    if (tv233NumberTitle != null) {
                                        i = R.id.tv_233_password_title;
                                        TextView tv233PasswordTitle = ViewBindings.findChildViewById(rootView, R.id.tv_233_password_title);
                                        if (tv233PasswordTitle != null) {
                                            i = R.id.tvLoginTitle;
                                            TextView tvLoginTitle = ViewBindings.findChildViewById(rootView, R.id.tvLoginTitle);
                                            if (tvLoginTitle != null) {
                                                i = R.id.tvMetaNumber;
                                                TextView tvMetaNumber = ViewBindings.findChildViewById(rootView, R.id.tvMetaNumber);
                                                if (tvMetaNumber != null) {
                                                    i = R.id.tv_password_tips;
                                                    AppCompatTextView tvPasswordTips = ViewBindings.findChildViewById(rootView, R.id.tv_password_tips);
                                                    if (tvPasswordTips != null) {
                                                        i = R.id.tvRegister;
                                                        TextView tvRegister = ViewBindings.findChildViewById(rootView, R.id.tvRegister);
                                                        if (tvRegister != null) {
                                                            // The cast throws ClassCastException if rootView is
                                                            // not a ConstraintLayout, even when every child was
                                                            // found.
                                                            return new FragmentRegisterBinding((ConstraintLayout) rootView, accountLine,
                                                                    inputPassword, inputPasswordEyes, ivBack, lv, passwordLine,
                                                                    titleLine, tv233NumberTitle, tv233PasswordTitle, tvLoginTitle,
                                                                    tvMetaNumber, tvPasswordTips, tvRegister);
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
                }
            }
        }
        // getResourceName turns the int id into its full "package:id/name" form, so a missing
        // title_line produces a message ending in ":id/title_line" instead of a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(i)));
    }
}
