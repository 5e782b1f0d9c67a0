/*
 * Binds a player screen: inflate loads R.layout.fragment_simple_player and bind resolves a
 * StyledPlayerView, a TitleBarLayout and a StatusBarPlaceHolderView by id under the
 * ConstraintLayout root. The lookups run in a fixed order and stop at the first one that is
 * missing, so a returned binding always holds all three children. The one-argument inflate is the
 * detached case of the three-argument one.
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
import com.meta.box.ui.view.StatusBarPlaceHolderView;
import com.meta.box.ui.view.TitleBarLayout;

public final class FragmentSimplePlayerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final StyledPlayerView playerView;
    @NonNull
    public final TitleBarLayout tblTitleBar;
    @NonNull
    public final StatusBarPlaceHolderView vStatusBarHolder;

    private FragmentSimplePlayerBinding(@NonNull ConstraintLayout rootView, @NonNull StyledPlayerView playerView, @NonNull TitleBarLayout tblTitleBar, @NonNull StatusBarPlaceHolderView vStatusBarHolder) {
        this.rootView = rootView;
        this.playerView = playerView;
        this.tblTitleBar = tblTitleBar;
        this.vStatusBarHolder = vStatusBarHolder;
    }

    @NonNull
    public static FragmentSimplePlayerBinding bind(@NonNull View view) {
        // id always holds the id of the current lookup. If playerView is found but tbl_title_bar
        // is not, the throw below reports tbl_title_bar, and v_status_bar_holder is never
        // searched.
        int id = R.id.playerView;
        StyledPlayerView playerView = (StyledPlayerView)ViewBindings.findChildViewById(view, id);
        if(playerView != null) {
            id = R.id.tbl_title_bar;
            TitleBarLayout tblTitleBar = (TitleBarLayout)ViewBindings.findChildViewById(view, id);
            if(tblTitleBar != null) {
                id = R.id.v_status_bar_holder;
                StatusBarPlaceHolderView vStatusBarHolder = (StatusBarPlaceHolderView)ViewBindings.findChildViewById(view, id);
                if(vStatusBarHolder != null) {
                    // The cast requires the inflated root to be a ConstraintLayout; any other root
                    // type fails here with ClassCastException.
                    return new FragmentSimplePlayerBinding(((ConstraintLayout)view), playerView, tblTitleBar, vStatusBarHolder);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentSimplePlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentSimplePlayerBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSimplePlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated against the parent but not attached to it; attaching happens only
        // through addView, which needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_simple_player, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return FragmentSimplePlayerBinding.bind(view);
    }

    @Override  // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
