/*
 * Binds the coupon confirmation dialog layout to its close icon and two text views. inflate loads
 * R.layout.dialog_game_use_coupon_confirm, attaches it to a parent if asked, and passes the root
 * to bind. bind looks the three views up in field order and builds the binding only when all
 * exist. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class DialogGameUseCouponConfirmBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final TextView tvStartGame;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private: instances come only from bind, after all three lookups have succeeded.
     */
    private DialogGameUseCouponConfirmBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivClose, @NonNull TextView tvStartGame,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvStartGame = tvStartGame;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGameUseCouponConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGameUseCouponConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for LayoutParams, while attaching is left to the check below. That
        // check calls addView, so it needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_game_use_coupon_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGameUseCouponConfirmBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view is reported by name.
        int id;
        // For example, if ivClose is found but tv_start_game is not, the block exits at the second
        // check with id equal to R.id.tv_start_game. tvTitle is then never looked up, and the
        // message names tv_start_game.
        missingId: {
            id = R.id.ivClose;
            // findChildViewById hands back the view as the declared type. A view with this id but
            // another class fails with ClassCastException at this assignment.
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_start_game;
            TextView tvStartGame = ViewBindings.findChildViewById(rootView, id);
            if (tvStartGame == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogGameUseCouponConfirmBinding((ConstraintLayout) rootView, ivClose,
                    tvStartGame, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
