/*
 * Gives typed access to the children of the user-info layout, whose root is a ConstraintLayout. A
 * binding is made only through inflate or bind. inflate builds the view tree from
 * layout_game_assistant_user_info and hands its root to bind. bind looks up each of the five
 * children by ID and throws as soon as one is absent. The fields are final and set once by the
 * private constructor, so every reference stays tied to the single view tree it was bound from.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.meta.box.party.R;

public final class LayoutGameAssistantUserInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ShapeableImageView ivUserAvatar;
    @NonNull
    public final RelativeLayout rlParentHead;
    @NonNull
    public final TextView tvRealNameAuth;
    @NonNull
    public final TextView tvRealNameStatus;
    @NonNull
    public final TextView tvUserName;

    private LayoutGameAssistantUserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView ivUserAvatar, @NonNull RelativeLayout rlParentHead, @NonNull TextView tvRealNameAuth, @NonNull TextView tvRealNameStatus, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.ivUserAvatar = ivUserAvatar;
        this.rlParentHead = rlParentHead;
        this.tvRealNameAuth = tvRealNameAuth;
        this.tvRealNameStatus = tvRealNameStatus;
        this.tvUserName = tvUserName;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutGameAssistantUserInfoBinding bind(@NonNull View view) {
        // i always holds the ID of the lookup in progress. When a check fails, control falls
        // through to the throw and the message names the first missing view. For example, if
        // rlParentHead is absent, i still equals R.id.rlParentHead when the exception is built,
        // and the three later lookups never run.
        int i = R.id.ivUserAvatar;
        ShapeableImageView ivUserAvatar = ViewBindings.findChildViewById(view, i);
        if (ivUserAvatar != null) {
            i = R.id.rlParentHead;
            RelativeLayout rlParentHead = ViewBindings.findChildViewById(view, i);
            if (rlParentHead != null) {
                i = R.id.tvRealNameAuth;
                TextView tvRealNameAuth = ViewBindings.findChildViewById(view, i);
                if (tvRealNameAuth != null) {
                    i = R.id.tvRealNameStatus;
                    TextView tvRealNameStatus = ViewBindings.findChildViewById(view, i);
                    if (tvRealNameStatus != null) {
                        i = R.id.tvUserName;
                        TextView tvUserName = ViewBindings.findChildViewById(view, i);
                        if (tvUserName != null) {
                            // The root must be a ConstraintLayout, or this cast throws
                            // ClassCastException even though every child was found.
                            return new LayoutGameAssistantUserInfoBinding((ConstraintLayout) view, ivUserAvatar, rlParentHead, tvRealNameAuth, tvRealNameStatus, tvUserName);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutGameAssistantUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGameAssistantUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed to the inflater so it can supply layout parameters, but attaching
        // is done separately. When attachToParent is true, parent must be non-null or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_game_assistant_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
