/*
 * Binds the adapter_game_detail_cover layout, a ConstraintLayout holding two ImageViews whose ids
 * mark a horizontal and a vertical cover. inflate passes the inflated root to bind, which resolves
 * both children and builds the binding, or throws if either is absent.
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

public final class AdapterGameDetailCoverBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivGameDetailCoverHor;

    @NonNull
    public final ImageView ivGameDetailCoverVer;

    private AdapterGameDetailCoverBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivGameDetailCoverHor, @NonNull ImageView ivGameDetailCoverVer) {
        this.rootView = rootView;
        this.ivGameDetailCoverHor = ivGameDetailCoverHor;
        this.ivGameDetailCoverVer = ivGameDetailCoverVer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterGameDetailCoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterGameDetailCoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater; parent only supplies layout params
        // here, and addView below attaches the root when asked.
        View root = inflater.inflate(R.layout.adapter_game_detail_cover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterGameDetailCoverBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The horizontal cover is looked up first, so if both ids are missing the error names
            // iv_game_detail_cover_hor.
            id = R.id.iv_game_detail_cover_hor;
            ImageView ivGameDetailCoverHor = ViewBindings.findChildViewById(rootView, id);
            if (ivGameDetailCoverHor == null) {
                break missingId;
            }

            id = R.id.iv_game_detail_cover_ver;
            ImageView ivGameDetailCoverVer = ViewBindings.findChildViewById(rootView, id);
            if (ivGameDetailCoverVer == null) {
                break missingId;
            }

            // Both image views exist here; the root cast fails with ClassCastException for any
            // root that is not a ConstraintLayout.
            return new AdapterGameDetailCoverBinding((ConstraintLayout) rootView, ivGameDetailCoverHor, ivGameDetailCoverVer);
        }
        // id still holds the failed lookup, so the message reads "Missing required view with ID: "
        // followed by that view's package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
