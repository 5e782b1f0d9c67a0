/*
 * Binds the third-party sign-in layout: an agreement checkbox, three login images, an agreement
 * text and a privacy text, with the root exposed again as vThirdBind. inflate creates the view
 * tree and passes its root to bind. bind resolves the six children in a fixed order, which decides
 * which id is reported when several are missing. The resulting object just holds the references,
 * so callers wire listeners and state onto these fields themselves.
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

public final class ViewAccountUpgradeThirdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is typed as CheckBox, so the view found under cb_agree_login must be a CheckBox or the
     * assignment from findChildViewById fails with ClassCastException.
     */
    @NonNull
    public final CheckBox cbAgreeLogin;

    @NonNull
    public final ImageView ivAccountOrPhoneLogin;

    @NonNull
    public final ImageView ivQqLogin;

    @NonNull
    public final ImageView ivWxLogin;

    @NonNull
    public final TextView tvAgreePop;

    @NonNull
    public final TextView tvPrivacy;

    /**
     * This is the same instance as rootView, because bind assigns it by casting the root view.
     */
    @NonNull
    public final ConstraintLayout vThirdBind;

    private ViewAccountUpgradeThirdBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox cbAgreeLogin, @NonNull ImageView ivAccountOrPhoneLogin,
            @NonNull ImageView ivQqLogin, @NonNull ImageView ivWxLogin,
            @NonNull TextView tvAgreePop, @NonNull TextView tvPrivacy,
            @NonNull ConstraintLayout vThirdBind) {
        this.rootView = rootView;
        this.cbAgreeLogin = cbAgreeLogin;
        this.ivAccountOrPhoneLogin = ivAccountOrPhoneLogin;
        this.ivQqLogin = ivQqLogin;
        this.ivWxLogin = ivWxLogin;
        this.tvAgreePop = tvAgreePop;
        this.tvPrivacy = tvPrivacy;
        this.vThirdBind = vThirdBind;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAccountUpgradeThirdBinding inflate(@NonNull LayoutInflater inflater) {
        // This is equivalent to calling the three-argument form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    /**
     * The layout is never attached by the inflater itself; when attachToParent is true,
     * parent.addView does it, and a null parent then throws NullPointerException.
     */
    @NonNull
    public static ViewAccountUpgradeThirdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_account_upgrade_third, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAccountUpgradeThirdBinding bind(@NonNull View rootView) {
        // Lookups run in field order, so only the first missing id is reported. For example, if
        // both iv_qq_login and tv_privacy are absent, the error names iv_qq_login.
        int id;
        missingId: {
            id = R.id.cb_agree_login;
            CheckBox cbAgreeLogin = ViewBindings.findChildViewById(rootView, id);
            if (cbAgreeLogin == null) {
                break missingId;
            }

            id = R.id.ivAccountOrPhoneLogin;
            ImageView ivAccountOrPhoneLogin = ViewBindings.findChildViewById(rootView, id);
            if (ivAccountOrPhoneLogin == null) {
                break missingId;
            }

            id = R.id.iv_qq_login;
            ImageView ivQqLogin = ViewBindings.findChildViewById(rootView, id);
            if (ivQqLogin == null) {
                break missingId;
            }

            id = R.id.iv_wx_login;
            ImageView ivWxLogin = ViewBindings.findChildViewById(rootView, id);
            if (ivWxLogin == null) {
                break missingId;
            }

            id = R.id.tv_agree_pop;
            TextView tvAgreePop = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreePop == null) {
                break missingId;
            }

            id = R.id.tv_privacy;
            TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacy == null) {
                break missingId;
            }

            // This is a cast, not a search, and a root of another layout type throws
            // ClassCastException here.
            ConstraintLayout vThirdBind = (ConstraintLayout) rootView;

            return new ViewAccountUpgradeThirdBinding((ConstraintLayout) rootView, cbAgreeLogin,
                    ivAccountOrPhoneLogin, ivQqLogin, ivWxLogin, tvAgreePop, tvPrivacy,
                    vThirdBind);
        }
        // The id left from the failed lookup is turned into its resource name and appended to the
        // fixed message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
