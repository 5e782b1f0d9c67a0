/*
 * Binds a list-item layout rooted in a ConstraintLayout to three image views and three text views,
 * held as final fields. The inflate overloads create the view tree and delegate to bind. bind also
 * works on any root that already contains these ids. Lookups happen one after another in a nested
 * chain, and the holder is built only at the innermost step, so a returned binding never has a
 * null field.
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

public final class AdapterHomeTwoRowPostBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivGame;

    @NonNull
    public final ImageView ivGif;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvGameName;

    @NonNull
    public final TextView tvLikeCount;

    private AdapterHomeTwoRowPostBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg, @NonNull ImageView ivGame, @NonNull ImageView ivGif, @NonNull TextView tvDes, @NonNull TextView tvGameName, @NonNull TextView tvLikeCount) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivGame = ivGame;
        this.ivGif = ivGif;
        this.tvDes = tvDes;
        this.tvGameName = tvGameName;
        this.tvLikeCount = tvLikeCount;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AdapterHomeTwoRowPostBinding bind(@NonNull View rootView) {
        // Each step overwrites id before searching. If, say, ivBg, ivGame and ivGif are found but
        // tvDes is not, id equals R.id.tvDes when control falls through to the throw.
        int id = R.id.ivBg;
        ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
        if (ivBg != null) {
            id = R.id.ivGame;
            ImageView ivGame = ViewBindings.findChildViewById(rootView, id);
            if (ivGame != null) {
                id = R.id.ivGif;
                ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
                if (ivGif != null) {
                    id = R.id.tvDes;
                    TextView tvDes = ViewBindings.findChildViewById(rootView, id);
                    if (tvDes != null) {
                        id = R.id.tvGameName;
                        TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
                        if (tvGameName != null) {
                            id = R.id.tvLikeCount;
                            TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
                            if (tvLikeCount != null) {
                                // The cast to ConstraintLayout happens only after all six children
                                // are found, so a root of the wrong type fails here rather than
                                // earlier.
                                return new AdapterHomeTwoRowPostBinding((ConstraintLayout) rootView, ivBg, ivGame, ivGif, tvDes, tvGameName, tvLikeCount);
                            }
                        }
                    }
                }
            }
        }
        // The message carries the resource name of the first missing child, which is easier to
        // trace than a bare numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AdapterHomeTwoRowPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterHomeTwoRowPostBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation with attachToRoot false keeps the item's own root as the result, while parent
        // still provides layout parameters.
        View root = inflater.inflate(R.layout.adapter_home_two_row_post, parent, false);
        // Adding the view manually needs a non-null parent, so callers passing true must also pass
        // one.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
