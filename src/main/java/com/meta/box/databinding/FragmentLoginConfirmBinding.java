/*
 * Binds the fragment_login_confirm layout to typed, final references for its root ConstraintLayout
 * and six child views. Both inflate overloads finish in bind, and bind is the one caller of the
 * private constructor, so an instance exists only after all six lookups have returned non-null
 * views. bind checks the views in declaration order and throws on the first one it cannot find,
 * naming that view's resource.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.meta.box.party.R;
import com.meta.box.ui.view.StatusBarPlaceHolderView;
import com.meta.box.ui.view.TitleBarLayout;

public final class FragmentLoginConfirmBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns the same view that bind received.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ShapeableImageView ivBrandIcon;
    @NonNull
    public final StatusBarPlaceHolderView sbphvPlaceholder;
    @NonNull
    public final TitleBarLayout tblTitleBar;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvTips;

    /**
     * Private so that instances come from bind alone, after every argument has passed its null
     * check.
     */
    private FragmentLoginConfirmBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView ivBrandIcon,
            @NonNull StatusBarPlaceHolderView sbphvPlaceholder,
            @NonNull TitleBarLayout tblTitleBar, @NonNull TextView tvCancel,
            @NonNull TextView tvLogin, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.ivBrandIcon = ivBrandIcon;
        this.sbphvPlaceholder = sbphvPlaceholder;
        this.tblTitleBar = tblTitleBar;
        this.tvCancel = tvCancel;
        this.tvLogin = tvLogin;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must add the returned root to a view hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; passing parent still lets it build layout params for
        // the root, and attachment happens afterwards through addView.
        View root = inflater.inflate(R.layout.fragment_login_confirm, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginConfirmBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        missingId: {
            id = R.id.iv_brand_icon;
            ShapeableImageView ivBrandIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivBrandIcon == null) {
                break missingId;
            }

            id = R.id.sbphv_placeholder;
            StatusBarPlaceHolderView sbphvPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (sbphvPlaceholder == null) {
                break missingId;
            }

            id = R.id.tbl_title_bar;
            TitleBarLayout tblTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (tblTitleBar == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_login;
            TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // The cast requires rootView to be a ConstraintLayout; any other view type throws
            // ClassCastException here instead of returning a binding.
            return new FragmentLoginConfirmBinding((ConstraintLayout) rootView, ivBrandIcon,
                    sbphvPlaceholder, tblTitleBar, tvCancel, tvLogin, tvTips);
        }
        // Reached only by a break, with id holding the first lookup that returned null. If
        // tv_cancel is absent, the first three lookups succeed, id is R.id.tv_cancel, and the
        // message ends in a name of the form package:id/tv_cancel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
