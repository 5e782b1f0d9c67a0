/*
 * Binds a ConstraintLayout row to its eight child views by looking each one up by ID in a fixed
 * order and stopping at the first that is absent. The resource name of that missing ID goes into a
 * NullPointerException, so a layout change that drops or renames a child fails at bind time rather
 * than when a field is used. Both inflate overloads go through bind, so every instance comes from
 * that lookup and all public fields are non-null.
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

public final class ItemRankChildGameInfoLayoutBinding implements ViewBinding {
    @NonNull
    public final ImageView imgGameIcon;
    @NonNull
    public final View rankShape;
    @NonNull
    public final MyRatingBar ratingbar;
    /**
     * Root of the inflated layout, returned by getRoot; the other fields are descendants found
     * under it.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvBegin;
    @NonNull
    public final TextView tvGameDesc;
    @NonNull
    public final TextView tvGameName;
    @NonNull
    public final TextView tvRank;
    @NonNull
    public final TextView tvScore;

    /**
     * The argument order must match the call in bind: icon, shape view, rating bar, then the five
     * text views in tvBegin, tvGameDesc, tvGameName, tvRank, tvScore order.
     */
    private ItemRankChildGameInfoLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull View view, @NonNull MyRatingBar baleRatingBar, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5) {
        this.rootView = constraintLayout;
        this.imgGameIcon = imageView;
        this.rankShape = view;
        this.ratingbar = baleRatingBar;
        this.tvBegin = textView;
        this.tvGameDesc = textView2;
        this.tvGameName = textView3;
        this.tvRank = textView4;
        this.tvScore = textView5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemRankChildGameInfoLayoutBinding bind(@NonNull View view) {
        // Set only on a failure path, to the resource name of whichever ID was looked up last and
        // came back null.
        String str;
        int i = R.id.img_game_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.img_game_icon);
        if (imageView != null) {
            int i2 = R.id.rank_shape;
            View findChildViewById = ViewBindings.findChildViewById(view, R.id.rank_shape);
            if (findChildViewById != null) {
                // i3 is overwritten before each later lookup, so it holds the ID of the search
                // that failed. For example, if tv_game_name is absent, i3 equals
                // R.id.tv_game_name when control reaches the throw below.
                int i3 = R.id.ratingbar;
                MyRatingBar baleRatingBar = (MyRatingBar) ViewBindings.findChildViewById(view, R.id.ratingbar);
                if (baleRatingBar != null) {
                    i3 = R.id.tv_begin;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_begin);
                    if (textView != null) {
                        i3 = R.id.tv_game_desc;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_game_desc);
                        if (textView2 != null) {
                            i3 = R.id.tv_game_name;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_game_name);
                            if (textView3 != null) {
                                i3 = R.id.tv_rank;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_rank);
                                if (textView4 != null) {
                                    i3 = R.id.tv_score;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_score);
                                    if (textView5 != null) {
                                        // The root is cast without a check, so a root that is not
                                        // a ConstraintLayout throws ClassCastException here, after
                                        // all children have been found.
                                        return new ItemRankChildGameInfoLayoutBinding((ConstraintLayout) view, imageView, findChildViewById, baleRatingBar, textView, textView2, textView3, textView4, textView5);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached for a missing rating bar or any of the five text views, all tracked
                // through i3.
                str = view.getResources().getResourceName(i3);
                throw new NullPointerException("Missing required view with ID: ".concat(str));
            }
            // Reached only when rank_shape is missing; i2 is not touched by the later lookups.
            str = view.getResources().getResourceName(i2);
            throw new NullPointerException("Missing required view with ID: ".concat(str));
        }
        // Reached only when img_game_icon, the first lookup, is missing.
        str = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @NonNull
    public static ItemRankChildGameInfoLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemRankChildGameInfoLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed only so layout parameters come from it. Attaching is done by hand
        // below, so z true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_rank_child_game_info_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
