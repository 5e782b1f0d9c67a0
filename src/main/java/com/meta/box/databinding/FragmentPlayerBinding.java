/*
 * Binds the player screen layout, whose only required child is an ExoPlayer StyledPlayerView under
 * a ConstraintLayout root. Both inflate overloads funnel into bind, which either returns a
 * complete binding or throws.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.meta.box.party.R;

public final class FragmentPlayerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final StyledPlayerView playerView;

    @NonNull
    public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean z) {
        View view = inflater.inflate(R.layout.fragment_player, parent, false);
        // When z is true, parent must be non-null, since addView is called on it.
        if (z) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentPlayerBinding bind(@NonNull View view) {
        // With a single child there is no id tracker; the failure message uses R.id.playerView
        // directly.
        StyledPlayerView styledPlayerView = (StyledPlayerView) ViewBindings.findChildViewById(view, R.id.playerView);
        if (styledPlayerView != null) {
            return new FragmentPlayerBinding((ConstraintLayout) view, styledPlayerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.playerView)));
    }

    private FragmentPlayerBinding(ConstraintLayout constraintLayout, StyledPlayerView styledPlayerView) {
        this.rootView = constraintLayout;
        this.playerView = styledPlayerView;
    }

    /**
     * Returns the root passed to bind, typed as ConstraintLayout.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
