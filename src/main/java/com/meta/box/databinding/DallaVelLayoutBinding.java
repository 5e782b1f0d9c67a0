/*
 * Binds the float_notice_layout resource to typed fields. inflate loads the layout and hands its
 * root to bind, which finds five children by id, reuses the root as a sixth field and builds the
 * holder with final fields. The constructor is private, so every instance comes out of bind,
 * either directly on an existing view or through inflate. A caller reading the fields gets views
 * already known to exist, because bind throws instead of returning a partial binding.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

/**
 * Typed references for R.layout.float_notice_layout. dallaVelRootLayout is the root itself, so
 * it and getRoot() are the same object.
 */
public final class DallaVelLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnInviteAgree;

    @NonNull
    public final TextView btnInviteRefuse;

    @NonNull
    public final RelativeLayout dallaVelRootLayout;

    @NonNull
    public final ImageView ivUserHead;

    @NonNull
    public final TextView tvInviteContent;

    @NonNull
    public final TextView tvInviteTitle;

    private DallaVelLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView btnInviteAgree, @NonNull TextView btnInviteRefuse,
            @NonNull RelativeLayout dallaVelRootLayout, @NonNull ImageView ivUserHead,
            @NonNull TextView tvInviteContent, @NonNull TextView tvInviteTitle) {
        this.rootView = rootView;
        this.btnInviteAgree = btnInviteAgree;
        this.btnInviteRefuse = btnInviteRefuse;
        this.dallaVelRootLayout = dallaVelRootLayout;
        this.ivUserHead = ivUserHead;
        this.tvInviteContent = tvInviteContent;
        this.tvInviteTitle = tvInviteTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DallaVelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DallaVelLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attachToParent is true. The parent is still passed
        // so the inflater builds layout params from it, and the attach is done by hand on the next
        // lines. attachToParent true needs a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.float_notice_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DallaVelLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.btn_invite_agree;
            TextView btnInviteAgree = ViewBindings.findChildViewById(rootView, id);
            if (btnInviteAgree == null) {
                break missingId;
            }

            id = R.id.btn_invite_refuse;
            TextView btnInviteRefuse = ViewBindings.findChildViewById(rootView, id);
            if (btnInviteRefuse == null) {
                break missingId;
            }

            // A cast, not a lookup, so no id can be reported for it. A root that is not a
            // RelativeLayout throws ClassCastException here, after both buttons were already
            // found.
            RelativeLayout dallaVelRootLayout = (RelativeLayout) rootView;

            id = R.id.iv_user_head;
            ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
            if (ivUserHead == null) {
                break missingId;
            }

            id = R.id.tv_invite_content;
            TextView tvInviteContent = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteContent == null) {
                break missingId;
            }

            id = R.id.tv_invite_title;
            TextView tvInviteTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteTitle == null) {
                break missingId;
            }

            return new DallaVelLayoutBinding((RelativeLayout) rootView, btnInviteAgree,
                    btnInviteRefuse, dallaVelRootLayout, ivUserHead, tvInviteContent,
                    tvInviteTitle);
        }
        // id still holds the value set just before the failed lookup, for example
        // R.id.iv_user_head when only that image is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
