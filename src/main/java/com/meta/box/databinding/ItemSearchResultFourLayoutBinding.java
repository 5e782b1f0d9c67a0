/*
 * Gives typed access to the views of the item_search_result_four_layout layout. Both inflate
 * overloads build the tree from that layout and pass its root to bind. bind looks up nine required
 * children by id and hands them, with the root, to the private constructor. Instances only hold
 * these references, and if any child is absent, bind throws rather than returning a partial
 * binding.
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

public final class ItemSearchResultFourLayoutBinding implements ViewBinding {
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
     * Private, so instances come only from bind, after every lookup has returned a non-null view.
     */
    private ItemSearchResultFourLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContent, @NonNull ImageView imgGameIcon, @NonNull MyRatingBar ratingbar, @NonNull TextView tvAppSize, @NonNull TextView tvDesc, @NonNull TextView tvGameStatus, @NonNull TextView tvScore, @NonNull TextView tvTitle, @NonNull TextView tvWordTag) {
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
    public static ItemSearchResultFourLayoutBinding bind(@NonNull View view) {
        // i is overwritten with each id just before its lookup, so after a failed check it still
        // names the view that was missing. For example, if cl_content is found but img_game_icon
        // is not, the message reports img_game_icon.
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
                                            // Reached only when all nine lookups succeed; the root
                                            // cast throws ClassCastException if bind gets a view
                                            // that is not a ConstraintLayout.
                                            return new ItemSearchResultFourLayoutBinding((ConstraintLayout) view, clContent, imgGameIcon, ratingbar, tvAppSize, tvDesc, tvGameStatus, tvScore, tvTitle, tvWordTag);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The failing id is converted to its resource name for the message, and the error is
        // thrown so callers never receive a binding with null fields.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ItemSearchResultFourLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the inflated root gets no layout params from its layout_
        // attributes.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemSearchResultFourLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's own root, not the parent; the
        // parent is passed only to build matching layout params.
        View root = layoutInflater.inflate(R.layout.item_search_result_four_layout, viewGroup, false);
        // With attachToParent true, viewGroup must be non-null; the view is added before bind
        // runs, so a failing bind leaves it already attached.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
