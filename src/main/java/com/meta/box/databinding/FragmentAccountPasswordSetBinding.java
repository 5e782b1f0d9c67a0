/*
 * Binds the fragment_account_password_set layout to typed fields for its password field, eye icon,
 * tips text, back button, title, divider and next-step button. inflate creates the tree and
 * delegates to bind. bind looks up all seven children and builds an instance only when none is
 * missing.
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

public final class FragmentAccountPasswordSetBinding implements ViewBinding {
    @NonNull
    public final TextView btnNextStep;
    @NonNull
    public final AppCompatEditText etPassword;
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final AppCompatImageView ivEyes;
    /**
     * Exposed only through getRoot; bind casts the view it was given to ConstraintLayout and
     * stores it here.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView tips;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewTitleDivider;

    /**
     * Only bind calls this, after checking each view for null, so every public field is set to a
     * real view once construction ends.
     */
    private FragmentAccountPasswordSetBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull AppCompatEditText editText, @NonNull ImageButton imageButton, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView appCompatTextView, @NonNull TextView textView2, @NonNull View view) {
        this.rootView = constraintLayout;
        this.btnNextStep = textView;
        this.etPassword = editText;
        this.ibBack = imageButton;
        this.ivEyes = appCompatImageView;
        this.tips = appCompatTextView;
        this.tvTitle = textView2;
        this.viewTitleDivider = view;
    }

    @NonNull
    public static FragmentAccountPasswordSetBinding bind(@NonNull View view) {
        // i tracks the ID being looked up. Example: if btnNextStep, etPassword and ib_back resolve
        // but ivEyes does not, i is R.id.ivEyes when control reaches the throw.
        int i = R.id.btnNextStep;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.btnNextStep);
        if (textView != null) {
            i = R.id.etPassword;
            AppCompatEditText editText = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.etPassword);
            if (editText != null) {
                i = R.id.ib_back;
                ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.ib_back);
                if (imageButton != null) {
                    i = R.id.ivEyes;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivEyes);
                    if (appCompatImageView != null) {
                        i = R.id.tips;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tips);
                        if (appCompatTextView != null) {
                            i = R.id.tv_title;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                            if (textView2 != null) {
                                i = R.id.view_title_divider;
                                View findChildViewById = ViewBindings.findChildViewById(view, R.id.view_title_divider);
                                if (findChildViewById != null) {
                                    // Runs only when all seven lookups returned views; the root
                                    // cast fails with a ClassCastException if the layout root is
                                    // some other type.
                                    return new FragmentAccountPasswordSetBinding((ConstraintLayout) view, textView, editText, imageButton, appCompatImageView, appCompatTextView, textView2, findChildViewById);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names the first missing view through its resource name, so the error points at the
        // layout rather than at this class.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentAccountPasswordSetBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent and false, so the root is neither attached nor given parent layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentAccountPasswordSetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is used only for layout params here; attaching, if asked, is done by the
        // addView below, which needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.fragment_account_password_set, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
