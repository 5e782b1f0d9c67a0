/*
 * Binds the adapter_game_detail_recommend_game layout, whose root is a RelativeLayout holding one
 * ImageView and one TextView. inflate hands the inflated root to bind. bind finds the image first
 * and then the text, and it either returns a binding with both set or throws, naming the first id
 * it could not find.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class AdapterGameDetailRecommendGameBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivGameDetailRecommendGame;

    @NonNull
    public final TextView tvGameDetailRecommendGame;

    private AdapterGameDetailRecommendGameBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivGameDetailRecommendGame,
            @NonNull TextView tvGameDetailRecommendGame) {
        this.rootView = rootView;
        this.ivGameDetailRecommendGame = ivGameDetailRecommendGame;
        this.tvGameDetailRecommendGame = tvGameDetailRecommendGame;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterGameDetailRecommendGameBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root keeps only the layout params it can build without a
        // container, and attachToParent false keeps it unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterGameDetailRecommendGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; attaching is done by addView only when attachToParent is
        // true, after which bind still gets the inflated root itself.
        View root = inflater.inflate(R.layout.adapter_game_detail_recommend_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterGameDetailRecommendGameBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in field order, so a layout missing both views reports the image id, not
            // the text id.
            id = R.id.iv_game_detail_recommend_game;
            ImageView ivGameDetailRecommendGame = ViewBindings.findChildViewById(rootView, id);
            if (ivGameDetailRecommendGame == null) {
                break missingId;
            }

            id = R.id.tv_game_detail_recommend_game;
            TextView tvGameDetailRecommendGame = ViewBindings.findChildViewById(rootView, id);
            if (tvGameDetailRecommendGame == null) {
                break missingId;
            }

            // Unlike the ConstraintLayout bindings, this root is cast to RelativeLayout, which
            // throws ClassCastException if another view type is passed in.
            return new AdapterGameDetailRecommendGameBinding((RelativeLayout) rootView,
                    ivGameDetailRecommendGame, tvGameDetailRecommendGame);
        }
        // Reached only through a break, when id is the one whose view was null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
