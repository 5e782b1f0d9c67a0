/*
 * Binds the popup_window_my_game_menu layout, exposing its ConstraintLayout root and the single
 * ImageView iv_delete. Both inflate overloads hand the inflated root to bind, which throws a
 * NullPointerException naming iv_delete if that child is not found.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class PopupWindowMyGameMenuBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivDelete;

    private PopupWindowMyGameMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupWindowMyGameMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupWindowMyGameMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root, not the parent. addView
        // then attaches it only when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.popup_window_my_game_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupWindowMyGameMenuBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // With only one lookup, any break here leaves id equal to R.id.iv_delete, so the error
        // always names that view.
        missingId: {
            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            return new PopupWindowMyGameMenuBinding((ConstraintLayout) rootView, ivDelete);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
