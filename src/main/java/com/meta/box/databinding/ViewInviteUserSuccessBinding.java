/*
 * Holds typed references to the five named views of the view_invite_user_success layout, under a
 * ConstraintLayout root. Callers can inflate the layout through either inflate method, or pass an
 * already inflated root to bind. Both paths end in bind, which looks up each child id in turn and
 * only then calls the private constructor. A binding therefore exists only when every view was
 * found. A root of any other type fails with ClassCastException, but only after all the lookups
 * have succeeded.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class ViewInviteUserSuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clInviteView;
    @NonNull
    public final ImageView ivInviteClose;
    @NonNull
    public final ImageView ivInviteSuccess;
    @NonNull
    public final TextView tvInviteContent;
    @NonNull
    public final TextView tvInviteSuccess;

    private ViewInviteUserSuccessBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clInviteView, @NonNull ImageView ivInviteClose,
            @NonNull ImageView ivInviteSuccess, @NonNull TextView tvInviteContent,
            @NonNull TextView tvInviteSuccess) {
        this.rootView = rootView;
        this.clInviteView = clInviteView;
        this.ivInviteClose = ivInviteClose;
        this.ivInviteSuccess = ivInviteSuccess;
        this.tvInviteContent = tvInviteContent;
        this.tvInviteSuccess = tvInviteSuccess;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewInviteUserSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the root comes back detached. The
        // layout_width and layout_height on the layout's root are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewInviteUserSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned View is the layout's own root
        // rather than the parent. A non-null parent still supplies LayoutParams for that root.
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.view_invite_user_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewInviteUserSuccessBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.cl_invite_view;
            // findChildViewById is generic, so its result is cast to the variable's type
            // ConstraintLayout. A view with this id of another class throws ClassCastException
            // here instead of being reported as missing.
            ConstraintLayout clInviteView = ViewBindings.findChildViewById(rootView, id);
            if (clInviteView == null) {
                break missingId;
            }

            id = R.id.iv_invite_close;
            ImageView ivInviteClose = ViewBindings.findChildViewById(rootView, id);
            if (ivInviteClose == null) {
                break missingId;
            }

            id = R.id.iv_invite_success;
            ImageView ivInviteSuccess = ViewBindings.findChildViewById(rootView, id);
            if (ivInviteSuccess == null) {
                break missingId;
            }

            id = R.id.tv_invite_content;
            TextView tvInviteContent = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteContent == null) {
                break missingId;
            }

            id = R.id.tv_invite_success;
            TextView tvInviteSuccess = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteSuccess == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null. The root is cast last, so a
            // missing child is reported before a wrong root type would be.
            return new ViewInviteUserSuccessBinding((ConstraintLayout) rootView, clInviteView,
                    ivInviteClose, ivInviteSuccess, tvInviteContent, tvInviteSuccess);
        }
        // Lookups run in a fixed order and stop at the first null, so only that id is named. If
        // both iv_invite_close and tv_invite_content are absent, the message names
        // iv_invite_close. getResourceName turns the int id into its package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
