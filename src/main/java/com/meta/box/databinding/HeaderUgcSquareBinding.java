/*
 * Binds a ConstraintLayout-rooted header holding ivPlazaMember, the ShapeableImageView ivUgcGame
 * and tvPlazaTitle, and gives typed final access to each. inflate builds the layout and passes its
 * root to bind, and bind can also wrap a view inflated elsewhere. bind looks up the three children
 * in alphabetical order and throws, naming the first missing id, unless all are found.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.meta.box.party.R;

public final class HeaderUgcSquareBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivPlazaMember;

    @NonNull
    public final ShapeableImageView ivUgcGame;

    @NonNull
    public final TextView tvPlazaTitle;

    /**
     * Private and reached only from bind once all three lookups succeed, so the fields are never
     * null.
     */
    private HeaderUgcSquareBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivPlazaMember, @NonNull ShapeableImageView ivUgcGame,
            @NonNull TextView tvPlazaTitle) {
        this.rootView = rootView;
        this.ivPlazaMember = ivPlazaMember;
        this.ivUgcGame = ivUgcGame;
        this.tvPlazaTitle = tvPlazaTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderUgcSquareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderUgcSquareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the call returns the new root, not parent; a true
        // attachToParent needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.header_ugc_square, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderUgcSquareBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.ivPlazaMember;
            ImageView ivPlazaMember = ViewBindings.findChildViewById(rootView, id);
            if (ivPlazaMember == null) {
                break missingId;
            }

            id = R.id.ivUgcGame;
            // ShapeableImageView comes from the Material Components library; a plain ImageView
            // under ivUgcGame throws ClassCastException on this assignment.
            ShapeableImageView ivUgcGame = ViewBindings.findChildViewById(rootView, id);
            if (ivUgcGame == null) {
                break missingId;
            }

            id = R.id.tvPlazaTitle;
            TextView tvPlazaTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPlazaTitle == null) {
                break missingId;
            }

            // The ConstraintLayout cast on the root happens only after all children are found.
            return new HeaderUgcSquareBinding((ConstraintLayout) rootView, ivPlazaMember, ivUgcGame,
                    tvPlazaTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
