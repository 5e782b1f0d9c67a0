/*
 * Holds typed references to a tile rooted in a FrameLayout: a main image, three marker images, a
 * GameLoadingView and a game-name text. Either inflate overload builds the adapter_played layout
 * and passes its root to bind. bind finds all six children by id in declaration order, and the
 * binding keeps them in final fields for as long as it lives. A layout that lacks any of these ids
 * fails inside bind, not later when a field is first used.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.GameLoadingView;

public final class AdapterPlayedBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final ImageView ivCanUpdate;

    @NonNull
    public final ImageView ivNew;

    @NonNull
    public final ImageView ivRed;

    @NonNull
    public final GameLoadingView loading;

    @NonNull
    public final TextView tvGameName;

    private AdapterPlayedBinding(@NonNull FrameLayout rootView, @NonNull ImageView iv,
            @NonNull ImageView ivCanUpdate, @NonNull ImageView ivNew, @NonNull ImageView ivRed,
            @NonNull GameLoadingView loading, @NonNull TextView tvGameName) {
        this.rootView = rootView;
        this.iv = iv;
        this.ivCanUpdate = ivCanUpdate;
        this.ivNew = ivNew;
        this.ivRed = ivRed;
        this.loading = loading;
        this.tvGameName = tvGameName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterPlayedBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        // The labeled block is the single way out for every failed lookup. For example, if iv and
        // iv_can_update resolve but iv_new does not, control reaches the throw with id equal to
        // R.id.iv_new, and iv_red onward are never looked up.
        missingId: {
            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.iv_can_update;
            ImageView ivCanUpdate = ViewBindings.findChildViewById(rootView, id);
            if (ivCanUpdate == null) {
                break missingId;
            }

            id = R.id.iv_new;
            ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
            if (ivNew == null) {
                break missingId;
            }

            id = R.id.iv_red;
            ImageView ivRed = ViewBindings.findChildViewById(rootView, id);
            if (ivRed == null) {
                break missingId;
            }

            id = R.id.loading;
            GameLoadingView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.tv_game_name;
            TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
            if (tvGameName == null) {
                break missingId;
            }

            // This is reached only when all six lookups returned a view. The root must be a
            // FrameLayout, or the cast throws ClassCastException.
            return new AdapterPlayedBinding((FrameLayout) rootView, iv, ivCanUpdate, ivNew, ivRed,
                    loading, tvGameName);
        }
        // getResourceName turns the numeric id into its full package:type/entry name so the
        // message names the missing view. It throws Resources.NotFoundException if the id has no
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AdapterPlayedBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterPlayedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached during inflation. When attachToParent is true it is added
        // below, and a null parent then throws NullPointerException.
        View root = inflater.inflate(R.layout.adapter_played, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
