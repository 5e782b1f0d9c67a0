/*
 * Holds typed references to a LinearLayout-rooted recently-played strip: two image views, a
 * RecyclerView, and the root itself exposed again as clPlayedGames. bind resolves the children in
 * a fixed order and stops at the first one that is absent. The inflate overloads inflate the
 * layout and hand its root to bind. getRoot returns the same LinearLayout that clPlayedGames
 * holds.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class ViewChoiceGameRecentlyPlayedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout clPlayedGames;
    @NonNull
    public final ImageView ivRecentlyPlay;
    @NonNull
    public final ImageView ivVirtualSpaceUpdatePrompt;
    @NonNull
    public final RecyclerView rvRecentlyPlayed;

    private ViewChoiceGameRecentlyPlayedBinding(@NonNull LinearLayout root, @NonNull LinearLayout cl, @NonNull ImageView ivRecentlyPlay, @NonNull ImageView ivUpdatePrompt, @NonNull RecyclerView rv) {
        this.rootView = root;
        this.clPlayedGames = cl;
        this.ivRecentlyPlay = ivRecentlyPlay;
        this.ivVirtualSpaceUpdatePrompt = ivUpdatePrompt;
        this.rvRecentlyPlayed = rv;
    }

    @NonNull
    public static ViewChoiceGameRecentlyPlayedBinding bind(@NonNull View root) {
        // The root is cast first, so a root that is not a LinearLayout fails before any child
        // lookup.
        LinearLayout layout = (LinearLayout) root;
        // id always names the view about to be looked up, so when a lookup fails the throw below
        // reports exactly that view. For example, if iv_recently_play is found but
        // iv_virtual_space_update_prompt is not, id holds iv_virtual_space_update_prompt.
        int id = R.id.iv_recently_play;
        ImageView ivRecentlyPlay = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_recently_play);
        if (ivRecentlyPlay != null) {
            id = R.id.iv_virtual_space_update_prompt;
            ImageView ivUpdatePrompt = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_virtual_space_update_prompt);
            if (ivUpdatePrompt != null) {
                id = R.id.rv_recently_played;
                RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rv_recently_played);
                if (rv != null) {
                    // Reached only when all three children are non-null. The root fills both the
                    // rootView and clPlayedGames slots.
                    return new ViewChoiceGameRecentlyPlayedBinding(layout, layout, ivRecentlyPlay, ivUpdatePrompt, rv);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewChoiceGameRecentlyPlayedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewChoiceGameRecentlyPlayedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // Inflation always passes false, so the returned root is the layout's own LinearLayout.
        // parent only supplies layout params here.
        View root = inflater.inflate(R.layout.view_choice_game_recently_played, parent, false);
        // When attach is true, parent must be non-null, because addView is called on it.
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
