/*
 * Gives typed access to the twelve required views of the fragment_card_game_detail layout, whose
 * root is a FrameLayout. inflate produces the tree and passes its root to bind, which searches for
 * each id in a fixed order. bind constructs an instance only once every search has succeeded, and
 * otherwise throws with the missing id's resource name. Each field keeps the view found at bind
 * time and never changes. That matters for the ViewStub field: a stub that is later inflated
 * leaves the tree while the field still points at it.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.meta.box.party.R;
import com.meta.box.ui.view.DownloadProgressButton;
import com.meta.box.ui.view.StatusBarPlaceHolderView;

/**
 * The private constructor means instances only come from bind or the inflate methods, so every
 * public field has passed the null checks there.
 */
public final class FragmentCardGameDetailBinding implements ViewBinding {
    /**
     * Typed as FrameLayout, matching the cast in bind and the return type of getRoot.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ConstraintLayout bottomBtnContainer;
    @NonNull
    public final DownloadProgressButton dpnGameDetailStartGame;
    @NonNull
    public final DownloadProgressButton dpnGameDetailUpdateGame;
    @NonNull
    public final FrameLayout flGameDetailStartGameWrapper;
    @NonNull
    public final FrameLayout flGameDetailUpdateGameWrapper;
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final ImageButton ibShare;
    @NonNull
    public final ImageView ivShareAnim;
    @NonNull
    public final ViewPager2 pager2;
    @NonNull
    public final StatusBarPlaceHolderView statusBar;
    /**
     * Refers to the ViewStub itself, not to the layout it inflates. ViewStub.inflate() replaces
     * the stub in the hierarchy and returns the new view, so inflated content must be taken from
     * that return value.
     */
    @NonNull
    public final ViewStub stubGuide;
    @NonNull
    public final TextView tvShare;
    
    /**
     * Assigns the references unchecked; callers inside this class pass only views that bind has
     * already found.
     */
    private FragmentCardGameDetailBinding(@NonNull final FrameLayout rootView, @NonNull final ConstraintLayout bottomBtnContainer, @NonNull final DownloadProgressButton dpnGameDetailStartGame, @NonNull final DownloadProgressButton dpnGameDetailUpdateGame, @NonNull final FrameLayout flGameDetailStartGameWrapper, @NonNull final FrameLayout flGameDetailUpdateGameWrapper, @NonNull final ImageButton ibBack, @NonNull final ImageButton ibShare, @NonNull final ImageView ivShareAnim, @NonNull final ViewPager2 pager2, @NonNull final StatusBarPlaceHolderView statusBar, @NonNull final ViewStub stubGuide, @NonNull final TextView tvShare) {
        this.rootView = rootView;
        this.bottomBtnContainer = bottomBtnContainer;
        this.dpnGameDetailStartGame = dpnGameDetailStartGame;
        this.dpnGameDetailUpdateGame = dpnGameDetailUpdateGame;
        this.flGameDetailStartGameWrapper = flGameDetailStartGameWrapper;
        this.flGameDetailUpdateGameWrapper = flGameDetailUpdateGameWrapper;
        this.ibBack = ibBack;
        this.ibShare = ibShare;
        this.ivShareAnim = ivShareAnim;
        this.pager2 = pager2;
        this.statusBar = statusBar;
        this.stubGuide = stubGuide;
        this.tvShare = tvShare;
    }
    
    @NonNull
    public static FragmentCardGameDetailBinding bind(@NonNull final View view) {
        // As in the other lookups, id is updated before each search, so the value left in it after
        // a failure identifies the missing view.
        int id = R.id.bottom_btn_container;
        final ConstraintLayout bottomBtnContainer = ViewBindings.findChildViewById(view, id);
        if (bottomBtnContainer != null) {
            id = R.id.dpn_game_detail_start_game;
            final DownloadProgressButton dpnGameDetailStartGame = ViewBindings.findChildViewById(view, id);
            if (dpnGameDetailStartGame != null) {
                id = R.id.dpn_game_detail_update_game;
                final DownloadProgressButton dpnGameDetailUpdateGame = ViewBindings.findChildViewById(view, id);
                if (dpnGameDetailUpdateGame != null) {
                    id = R.id.fl_game_detail_start_game_wrapper;
                    final FrameLayout flGameDetailStartGameWrapper = ViewBindings.findChildViewById(view, id);
                    if (flGameDetailStartGameWrapper != null) {
                        id = R.id.fl_game_detail_update_game_wrapper;
                        final FrameLayout flGameDetailUpdateGameWrapper = ViewBindings.findChildViewById(view, id);
                        if (flGameDetailUpdateGameWrapper != null) {
                            id = R.id.ib_back;
                            final ImageButton ibBack = ViewBindings.findChildViewById(view, id);
                            if (ibBack != null) {
                                id = R.id.ib_share;
                                final ImageButton ibShare = ViewBindings.findChildViewById(view, id);
                                if (ibShare != null) {
                                    id = R.id.ivShareAnim;
                                    final ImageView ivShareAnim = ViewBindings.findChildViewById(view, id);
                                    if (ivShareAnim != null) {
                                        id = R.id.pager2;
                                        final ViewPager2 pager2 = ViewBindings.findChildViewById(view, id);
                                        if (pager2 != null) {
                                            id = R.id.status_bar;
                                            final StatusBarPlaceHolderView statusBar = ViewBindings.findChildViewById(view, id);
                                            if (statusBar != null) {
                                                id = R.id.stub_guide;
                                                // A ViewStub sits in the tree under its own id until
                                                // it is inflated, so before that it is found like
                                                // any other view.
                                                final ViewStub stubGuide = ViewBindings.findChildViewById(view, id);
                                                if (stubGuide != null) {
                                                    id = R.id.tvShare;
                                                    final TextView tvShare = ViewBindings.findChildViewById(view, id);
                                                    if (tvShare != null) {
                                                        // Reached only after all twelve views are found; the
                                                        // bound view itself must be a FrameLayout for this
                                                        // cast to pass.
                                                        return new FragmentCardGameDetailBinding((FrameLayout)view, bottomBtnContainer, dpnGameDetailStartGame, dpnGameDetailUpdateGame, flGameDetailStartGameWrapper, flGameDetailUpdateGameWrapper, ibBack, ibShare, ivShareAnim, pager2, statusBar, stubGuide, tvShare);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if everything through ib_share is found but ivShareAnim is missing, id
        // holds R.id.ivShareAnim and the message carries its resource name. pager2 and the later
        // ids are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    @NonNull
    public static FragmentCardGameDetailBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // Same as passing a null parent and false: no layout params from a container and no
        // attachment.
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static FragmentCardGameDetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // The parent only supplies layout params here; attaching is left to the explicit addView
        // step so it happens before bind.
        final View inflate = layoutInflater.inflate(R.layout.fragment_card_game_detail, viewGroup, false);
        // A true b requires a non-null viewGroup, since addView is called on it.
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
