/*
 * Binds the item_circle_multi_game layout, a ConstraintLayout root, to typed references for a game
 * icon, a RatingView, several text views and a divider view. Both inflate overloads end in bind,
 * which resolves seven children by ID in a fixed order and throws on the first that is absent. The
 * root itself is exposed twice, through getRoot and as rlPlayGameItem, so callers reach the same
 * ConstraintLayout through either.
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
import com.meta.box.ui.view.RatingView;

public final class ItemCircleMultiGameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivPlayGameIcon;
    @NonNull
    public final RatingView rattingMultiGame;
    /**
     * Same object as rootView; bind assigns it from the root rather than by lookup.
     */
    @NonNull
    public final ConstraintLayout rlPlayGameItem;
    @NonNull
    public final TextView tvGoGameCircle;
    @NonNull
    public final TextView tvMultiGameFileSize;
    @NonNull
    public final TextView tvMultiGameRatting;
    @NonNull
    public final TextView tvPlayGameName;
    /**
     * Typed as plain View, so any widget type with this ID satisfies bind.
     */
    @NonNull
    public final View viewPlayGameLine;

    /**
     * Private: only bind, after checking every looked-up view for null, builds an instance.
     */
    private ItemCircleMultiGameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPlayGameIcon, @NonNull RatingView rattingMultiGame, @NonNull ConstraintLayout rlPlayGameItem, @NonNull TextView tvGoGameCircle, @NonNull TextView tvMultiGameFileSize, @NonNull TextView tvMultiGameRatting, @NonNull TextView tvPlayGameName, @NonNull View viewPlayGameLine) {
        this.rootView = rootView;
        this.ivPlayGameIcon = ivPlayGameIcon;
        this.rattingMultiGame = rattingMultiGame;
        this.rlPlayGameItem = rlPlayGameItem;
        this.tvGoGameCircle = tvGoGameCircle;
        this.tvMultiGameFileSize = tvMultiGameFileSize;
        this.tvMultiGameRatting = tvMultiGameRatting;
        this.tvPlayGameName = tvPlayGameName;
        this.viewPlayGameLine = viewPlayGameLine;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCircleMultiGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCircleMultiGameBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent passed here serves only for layout parameters, since the flag to
        // LayoutInflater is false. Attaching is done by addView below, which needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_circle_multi_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCircleMultiGameBinding bind(@NonNull View rootView) {
        // On the first missing child view, breaks out and reports its resource name.
        int id;
        // Each step records the ID before looking it up, so at the break id names the view that
        // was not found. With tv_go_game_circle and tvMultiGameFileSize both absent,
        // tv_go_game_circle is reported because it is checked first.
        missingId: {
            id = R.id.iv_play_game_icon;
            ImageView ivPlayGameIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayGameIcon == null) {
                break missingId;
            }

            id = R.id.rattingMultiGame;
            RatingView rattingMultiGame = ViewBindings.findChildViewById(rootView, id);
            if (rattingMultiGame == null) {
                break missingId;
            }

            // Taken from the root without a lookup, so it can never trigger the missing-view
            // exception. A root that is not a ConstraintLayout fails here with ClassCastException
            // before the remaining lookups run.
            ConstraintLayout rlPlayGameItem = (ConstraintLayout) rootView;

            id = R.id.tv_go_game_circle;
            TextView tvGoGameCircle = ViewBindings.findChildViewById(rootView, id);
            if (tvGoGameCircle == null) {
                break missingId;
            }

            id = R.id.tvMultiGameFileSize;
            TextView tvMultiGameFileSize = ViewBindings.findChildViewById(rootView, id);
            if (tvMultiGameFileSize == null) {
                break missingId;
            }

            id = R.id.tvMultiGameRatting;
            TextView tvMultiGameRatting = ViewBindings.findChildViewById(rootView, id);
            if (tvMultiGameRatting == null) {
                break missingId;
            }

            id = R.id.tv_play_game_name;
            TextView tvPlayGameName = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayGameName == null) {
                break missingId;
            }

            id = R.id.view_play_game_line;
            View viewPlayGameLine = ViewBindings.findChildViewById(rootView, id);
            if (viewPlayGameLine == null) {
                break missingId;
            }

            return new ItemCircleMultiGameBinding((ConstraintLayout) rootView, ivPlayGameIcon,
                    rattingMultiGame, rlPlayGameItem, tvGoGameCircle, tvMultiGameFileSize,
                    tvMultiGameRatting, tvPlayGameName, viewPlayGameLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
