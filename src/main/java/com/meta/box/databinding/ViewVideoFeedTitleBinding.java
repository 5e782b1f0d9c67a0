/*
 * Binds the video feed title layout, giving typed access to its root FrameLayout, game icon,
 * content row, game name and open-game text. Both inflate overloads build a detached view, add it
 * to the parent only on request, and pass it to bind. bind walks the four children in order and
 * returns a binding only when all of them exist. The root doubles as flGameContainer.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.meta.box.party.R;

public final class ViewVideoFeedTitleBinding implements ViewBinding {
    /**
     * Refers to the root FrameLayout itself, so any change made through this field also affects
     * the view returned by getRoot.
     */
    @NonNull
    public final FrameLayout flGameContainer;
    @NonNull
    public final ShapeableImageView ivGameIcon;
    @NonNull
    public final LinearLayout llGameContent;
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView tvGameName;
    @NonNull
    public final TextView tvOpenGame;

    private ViewVideoFeedTitleBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flGameContainer, @NonNull ShapeableImageView ivGameIcon, @NonNull LinearLayout llGameContent, @NonNull TextView tvGameName, @NonNull TextView tvOpenGame) {
        this.rootView = rootView;
        this.flGameContainer = flGameContainer;
        this.ivGameIcon = ivGameIcon;
        this.llGameContent = llGameContent;
        this.tvGameName = tvGameName;
        this.tvOpenGame = tvOpenGame;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewVideoFeedTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the inflated root gets no layout params from a container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewVideoFeedTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.view_video_feed_title, viewGroup, false);
        // attachToParent true with a null viewGroup throws on addView.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ViewVideoFeedTitleBinding bind(@NonNull View view) {
        // The cast comes before any lookup, so a root of another type fails with
        // ClassCastException even if every child exists.
        FrameLayout frameLayout = (FrameLayout) view;
        // Each step stores the next ID before searching, so a failure at tv_open_game reports
        // R.id.tv_open_game rather than an earlier ID.
        int i = R.id.iv_game_icon;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.iv_game_icon);
        if (shapeableImageView != null) {
            i = R.id.ll_game_content;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_game_content);
            if (linearLayout != null) {
                i = R.id.tv_game_name;
                TextView tvGameName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_game_name);
                if (tvGameName != null) {
                    i = R.id.tv_open_game;
                    TextView tvOpenGame = (TextView) ViewBindings.findChildViewById(view, R.id.tv_open_game);
                    if (tvOpenGame != null) {
                        return new ViewVideoFeedTitleBinding(frameLayout, frameLayout, shapeableImageView, linearLayout, tvGameName, tvOpenGame);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
