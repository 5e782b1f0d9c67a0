/*
 * Exposes the views of the item_search_result_third_layout layout as typed fields; apart from the
 * layout it inflates, its code matches ItemSearchResultFourLayoutBinding. Inflation produces the
 * tree, and bind resolves nine required children by id beneath the root. The private constructor
 * then stores them with the root. Nothing else is kept, and a missing child stops bind with an
 * exception.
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
import com.meta.box.ui.view.MyRatingBar;

public final class ItemSearchResultThirdLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final ImageView imgGameIcon;
    @NonNull
    public final MyRatingBar ratingbar;
    @NonNull
    public final TextView tvAppSize;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvGameStatus;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvWordTag;

    /**
     * Only bind calls this, so each stored reference has already been checked for null.
     */
    private ItemSearchResultThirdLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContent, @NonNull ImageView imgGameIcon, @NonNull MyRatingBar ratingbar, @NonNull TextView tvAppSize, @NonNull TextView tvDesc, @NonNull TextView tvGameStatus, @NonNull TextView tvScore, @NonNull TextView tvTitle, @NonNull TextView tvWordTag) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.imgGameIcon = imgGameIcon;
        this.ratingbar = ratingbar;
        this.tvAppSize = tvAppSize;
        this.tvDesc = tvDesc;
        this.tvGameStatus = tvGameStatus;
        this.tvScore = tvScore;
        this.tvTitle = tvTitle;
        this.tvWordTag = tvWordTag;
    }

    @NonNull
    public static ItemSearchResultThirdLayoutBinding bind(@NonNull View view) {
        // Each lookup first stores its id in i, and when a check fails, i is left holding that id.
        // For example, tv_desc present but tv_game_status absent means the exception reports
        // tv_game_status.
        int i = R.id.cl_content;
        ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
        if (clContent != null) {
            i = R.id.img_game_icon;
            ImageView imgGameIcon = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imgGameIcon != null) {
                i = R.id.ratingbar;
                MyRatingBar ratingbar = (MyRatingBar) ViewBindings.findChildViewById(view, i);
                if (ratingbar != null) {
                    i = R.id.tv_app_size;
                    TextView tvAppSize = (TextView) ViewBindings.findChildViewById(view, i);
                    if (tvAppSize != null) {
                        i = R.id.tv_desc;
                        TextView tvDesc = (TextView) ViewBindings.findChildViewById(view, i);
                        if (tvDesc != null) {
                            i = R.id.tv_game_status;
                            TextView tvGameStatus = (TextView) ViewBindings.findChildViewById(view, i);
                            if (tvGameStatus != null) {
                                i = R.id.tv_score;
                                TextView tvScore = (TextView) ViewBindings.findChildViewById(view, i);
                                if (tvScore != null) {
                                    i = R.id.tv_title;
                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (tvTitle != null) {
                                        i = R.id.tv_word_tag;
                                        TextView tvWordTag = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (tvWordTag != null) {
                                            // All nine children were found; the root itself is
                                            // cast, which fails with ClassCastException for a view
                                            // of another type.
                                            return new ItemSearchResultThirdLayoutBinding((ConstraintLayout) view, clContent, imgGameIcon, ratingbar, tvAppSize, tvDesc, tvGameStatus, tvScore, tvTitle, tvWordTag);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into a readable name for the exception message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ItemSearchResultThirdLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Convenience form with no parent and no attaching, so the root's layout_ attributes
        // produce no layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemSearchResultThirdLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false returns the inflated root itself for bind; the parent serves only to
        // generate layout params for it.
        View root = layoutInflater.inflate(R.layout.item_search_result_third_layout, viewGroup, false);
        // attachToParent true requires a non-null viewGroup; attaching precedes bind, so the view
        // stays in the parent even if bind throws.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Same object that was passed to bind.
        return this.rootView;
    }
}
