/*
 * Binds the enter-game dialog layout to six required views: a container, a close icon and four
 * text views. inflate loads R.layout.dialog_game_welfare_enter_game and passes the root to bind.
 * bind searches the ids in field order and stops at the first one not found. If all are present,
 * it wraps them with the ConstraintLayout root in an immutable binding.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class DialogGameWelfareEnterGameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as LinearLayout, so the view with id cl_parent_info must be a LinearLayout or the
     * lookup in bind fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout clParentInfo;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final TextView tvActivationCode;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvEnterGame;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind reaches this, after all six lookups returned non-null views.
     */
    private DialogGameWelfareEnterGameBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout clParentInfo, @NonNull AppCompatImageView ivClose,
            @NonNull TextView tvActivationCode, @NonNull TextView tvCopy,
            @NonNull TextView tvEnterGame, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clParentInfo = clParentInfo;
        this.ivClose = ivClose;
        this.tvActivationCode = tvActivationCode;
        this.tvCopy = tvCopy;
        this.tvEnterGame = tvEnterGame;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGameWelfareEnterGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGameWelfareEnterGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams for the root during inflation, and attaching is done
        // separately below. attachToParent true with a null parent fails in addView.
        View root = inflater.inflate(R.layout.dialog_game_welfare_enter_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGameWelfareEnterGameBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view is reported by name.
        int id;
        // Six checks run in field order. If tv_copy is missing, for example, the first three views
        // are found, the block exits at the fourth check with id equal to R.id.tv_copy, and
        // tv_enter_game and tvTitle are never searched.
        missingId: {
            id = R.id.cl_parent_info;
            LinearLayout clParentInfo = ViewBindings.findChildViewById(rootView, id);
            if (clParentInfo == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_activation_code;
            TextView tvActivationCode = ViewBindings.findChildViewById(rootView, id);
            if (tvActivationCode == null) {
                break missingId;
            }

            id = R.id.tv_copy;
            TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tv_enter_game;
            TextView tvEnterGame = ViewBindings.findChildViewById(rootView, id);
            if (tvEnterGame == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root. Any other root type throws
            // ClassCastException here even when every child view was found.
            return new DialogGameWelfareEnterGameBinding((ConstraintLayout) rootView, clParentInfo,
                    ivClose, tvActivationCode, tvCopy, tvEnterGame, tvTitle);
        }
        // The message carries the full resource name of the first missing id, not just its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
