/*
 * Maps the item_game_detail_operation layout onto typed fields: a ConstraintLayout root holding
 * one ImageView and two TextViews. The inflate overloads build the layout and call bind. bind
 * checks each child id in turn and either returns a fully populated binding or throws, naming the
 * first absent view.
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

public final class ItemGameDetailOperationBinding implements ViewBinding {
    /**
     * The root after casting; getRoot returns this exact instance.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCircle;

    @NonNull
    public final TextView tvCircleTag;

    @NonNull
    public final TextView tvCircleTitle;

    private ItemGameDetailOperationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCircle,
            @NonNull TextView tvCircleTag, @NonNull TextView tvCircleTitle) {
        this.rootView = rootView;
        this.ivCircle = ivCircle;
        this.tvCircleTag = tvCircleTag;
        this.tvCircleTitle = tvCircleTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGameDetailOperationBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating detached, with no parent to take layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameDetailOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so that the root, not the parent, is returned and
        // bound. Attaching happens afterward through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_game_detail_operation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGameDetailOperationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If ivCircle and tvCircleTag exist but tvCircleTitle does not, id ends as
            // R.id.tvCircleTitle and the exception names it.
            id = R.id.ivCircle;
            ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
            if (ivCircle == null) {
                break missingId;
            }

            id = R.id.tvCircleTag;
            TextView tvCircleTag = ViewBindings.findChildViewById(rootView, id);
            if (tvCircleTag == null) {
                break missingId;
            }

            id = R.id.tvCircleTitle;
            TextView tvCircleTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCircleTitle == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed. The cast throws if the root is not a
            // ConstraintLayout.
            return new ItemGameDetailOperationBinding((ConstraintLayout) rootView, ivCircle, tvCircleTag,
                    tvCircleTitle);
        }
        // The failing id is turned into its resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
