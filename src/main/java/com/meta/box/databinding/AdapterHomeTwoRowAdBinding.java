/*
 * Holds the views of a list-item layout that has a ConstraintLayout root, with three image views
 * and two text views exposed as final fields. Both inflate paths inflate the layout without
 * attaching it, optionally add it to the parent themselves, and then hand it to bind. bind
 * resolves each child in sequence and either returns a fully populated holder or throws for the
 * first id it cannot resolve.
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

public final class AdapterHomeTwoRowAdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivGame;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvGameName;

    private AdapterHomeTwoRowAdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull ImageView ivGame, @NonNull TextView tvDes, @NonNull TextView tvGameName) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.ivGame = ivGame;
        this.tvDes = tvDes;
        this.tvGameName = tvGameName;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AdapterHomeTwoRowAdBinding bind(@NonNull View rootView) {
        // The lookup order decides which id the failure message reports when several views are
        // missing. If both ivGame and tvDes are absent, only R.id.ivGame is named, because the
        // checks stop at the first null.
        int id = R.id.ivBg;
        ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
        if (ivBg != null) {
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose != null) {
                id = R.id.ivGame;
                ImageView ivGame = ViewBindings.findChildViewById(rootView, id);
                if (ivGame != null) {
                    id = R.id.tvDes;
                    TextView tvDes = ViewBindings.findChildViewById(rootView, id);
                    if (tvDes != null) {
                        id = R.id.tvGameName;
                        TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
                        if (tvGameName != null) {
                            // Every field is non-null here. The cast still requires the bound root
                            // to be a ConstraintLayout.
                            return new AdapterHomeTwoRowAdBinding((ConstraintLayout) rootView, ivBg, ivClose, ivGame, tvDes, tvGameName);
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. The name comes from whichever id was assigned last.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AdapterHomeTwoRowAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterHomeTwoRowAdBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the view returned is the layout root rather than the parent.
        View root = inflater.inflate(R.layout.adapter_home_two_row_ad, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
