/*
 * Binds the party login layout: inflate builds the view tree and hands it to bind, which resolves
 * eleven children and stores them in public final fields behind a ConstraintLayout root. The
 * children are a checkbox, an image, two linear layouts and seven text views. The lookups run in a
 * fixed order and stop at the first missing id, throwing rather than returning a binding with
 * gaps. As a result, all fields are non-null on any instance that exists.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class FragmentPartyLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Typed as CheckBox because bind casts the found view to that class; a different widget type
     * at this id would make bind throw ClassCastException.
     */
    @NonNull
    public final CheckBox cbAgreeLogin;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final LinearLayout llLogin;
    @NonNull
    public final LinearLayout llPhoneBt;
    @NonNull
    public final TextView tvAccount;
    @NonNull
    public final TextView tvAgreePop;
    @NonNull
    public final TextView tvDes;
    @NonNull
    public final TextView tvPrivacy;
    @NonNull
    public final TextView tvQq;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvWechat;

    /**
     * Inflates with no parent and no attaching, then binds.
     */
    @NonNull
    public static FragmentPartyLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches here; attachment happens through addView only when z is true,
     * which requires a non-null parent. bind runs after any attach, so it sees the same tree
     * either way.
     */
    @NonNull
    public static FragmentPartyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean z) {
        View view = inflater.inflate(R.layout.fragment_party_login, parent, false);
        if (z) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * i is reassigned before every lookup so it always holds the id being checked. If tvQq is
     * missing, for example, the eight earlier lookups succeed, i equals R.id.tvQq, and the message
     * names that id. The root itself is cast to ConstraintLayout when the binding is built.
     */
    @NonNull
    public static FragmentPartyLoginBinding bind(@NonNull View view) {
        int i = R.id.cbAgreeLogin;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.cbAgreeLogin);
        if (checkBox != null) {
            i = R.id.ivLogo;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivLogo);
            if (imageView != null) {
                i = R.id.llLogin;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llLogin);
                if (linearLayout != null) {
                    i = R.id.llPhoneBt;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llPhoneBt);
                    if (linearLayout2 != null) {
                        i = R.id.tvAccount;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvAccount);
                        if (textView != null) {
                            i = R.id.tvAgreePop;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvAgreePop);
                            if (textView2 != null) {
                                i = R.id.tvDes;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvDes);
                                if (textView3 != null) {
                                    i = R.id.tvPrivacy;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvPrivacy);
                                    if (textView4 != null) {
                                        i = R.id.tvQq;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tvQq);
                                        if (textView5 != null) {
                                            i = R.id.tvTitle;
                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                            if (textView6 != null) {
                                                i = R.id.tvWechat;
                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tvWechat);
                                                if (textView7 != null) {
                                                    // Views are matched to constructor parameters by
                                                    // position, not by name, so this argument order must
                                                    // follow the constructor's parameter order.
                                                    return new FragmentPartyLoginBinding((ConstraintLayout) view, checkBox, imageView, linearLayout, linearLayout2, textView, textView2, textView3, textView4, textView5, textView6, textView7);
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
        // Reached only after a null lookup; getResourceName turns i into its readable
        // package:id/name form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Private, so only bind creates instances, after its null checks.
     */
    private FragmentPartyLoginBinding(ConstraintLayout constraintLayout, CheckBox checkBox, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7) {
        this.rootView = constraintLayout;
        this.cbAgreeLogin = checkBox;
        this.ivLogo = imageView;
        this.llLogin = linearLayout;
        this.llPhoneBt = linearLayout2;
        this.tvAccount = textView;
        this.tvAgreePop = textView2;
        this.tvDes = textView3;
        this.tvPrivacy = textView4;
        this.tvQq = textView5;
        this.tvTitle = textView6;
        this.tvWechat = textView7;
    }

    /**
     * Returns the same view that was passed to bind, typed as ConstraintLayout.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
