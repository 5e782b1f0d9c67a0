/*
 * Gives typed access to a game card rooted in a RelativeLayout: a ShapeableImageView cover, a user
 * image, and texts for the game name, like count and user name. Either inflate overload builds
 * adapter_ugc_game and passes the root to bind. bind finds the five children by id in field order
 * and stores them in final fields. A binding exists only when all five were found, so callers can
 * use any field without a null check.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.meta.box.party.R;

public final class AdapterUgcGameBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ShapeableImageView ivUgcGame;

    @NonNull
    public final ImageView ivUser;

    @NonNull
    public final TextView tvGameName;

    @NonNull
    public final TextView tvLikeNum;

    @NonNull
    public final TextView tvUserName;

    private AdapterUgcGameBinding(@NonNull RelativeLayout rootView,
            @NonNull ShapeableImageView ivUgcGame, @NonNull ImageView ivUser,
            @NonNull TextView tvGameName, @NonNull TextView tvLikeNum,
            @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.ivUgcGame = ivUgcGame;
        this.ivUser = ivUser;
        this.tvGameName = tvGameName;
        this.tvLikeNum = tvLikeNum;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterUgcGameBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        // Each R.id constant must match the id spelled in the layout. ivUgcGame and tvGameName are
        // camel-case while the other three use underscores, so renaming one in the layout means
        // renaming it here too.
        missingId: {
            id = R.id.ivUgcGame;
            ShapeableImageView ivUgcGame = ViewBindings.findChildViewById(rootView, id);
            if (ivUgcGame == null) {
                break missingId;
            }

            id = R.id.iv_user;
            ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
            if (ivUser == null) {
                break missingId;
            }

            id = R.id.tvGameName;
            TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
            if (tvGameName == null) {
                break missingId;
            }

            id = R.id.tv_like_num;
            TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeNum == null) {
                break missingId;
            }

            // tv_user_name is checked last. If it alone is missing, four lookups succeed before id
            // ends as R.id.tv_user_name at the throw.
            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // The cast needs the layout root to be a RelativeLayout, or it throws
            // ClassCastException.
            return new AdapterUgcGameBinding((RelativeLayout) rootView, ivUgcGame, ivUser,
                    tvGameName, tvLikeNum, tvUserName);
        }
        // The numeric id becomes its full resource name for the message. An id with no name makes
        // getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AdapterUgcGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterUgcGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView lets parent set the layout params
        // even when the caller does not attach. A null parent with attachToParent true throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.adapter_ugc_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
