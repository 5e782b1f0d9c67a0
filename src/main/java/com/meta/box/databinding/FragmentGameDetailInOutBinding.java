/*
 * Holds typed references to the views of the in/out game-detail layout, whose root is a
 * RelativeLayout: a title bar with back and share controls, a ViewPager2 with a page guideline and
 * page-status views, and a bottom container with start and update cards. bind is the single path
 * that creates an instance: the inflate overloads inflate the layout and pass the root to bind,
 * which finds eighteen children by id. If any of them is missing, bind throws instead of returning
 * a partial binding. After construction the object only exposes these final references and does no
 * further lookups.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.meta.box.party.R;
import com.meta.box.ui.view.DownloadProgressButton;
import com.meta.box.ui.view.StatusBarPlaceHolderView;

/**
 * The layout's ids mix snake_case and camelCase, and the R.id names used in bind match them
 * exactly, so renaming an id in the layout means changing the matching lookup too.
 */
public final class FragmentGameDetailInOutBinding implements ViewBinding {
    /**
     * The layout root, returned typed as RelativeLayout by getRoot and not exposed as a field.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ConstraintLayout bottomBtnContainer;
    @NonNull
    public final CardView cvStartGame;
    @NonNull
    public final CardView cvUpdateGame;
    @NonNull
    public final DownloadProgressButton dpnGameDetailStartGame;
    @NonNull
    public final DownloadProgressButton dpnGameDetailUpdateGame;
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final ImageButton ibShare;
    @NonNull
    public final ImageView ivPageDirection;
    @NonNull
    public final ImageView ivShareAnim;
    @NonNull
    public final LottieAnimationView lavDownload;
    @NonNull
    public final LottieAnimationView lavUpdate;
    /**
     * A ConstraintLayout Guideline is still a View in the tree, which is why bind can find it by
     * id like any other child.
     */
    @NonNull
    public final Guideline pageGuideLine;
    @NonNull
    public final ViewPager2 pager2;
    @NonNull
    public final StatusBarPlaceHolderView statusBar;
    @NonNull
    public final ConstraintLayout titleBar;
    @NonNull
    public final TextView tvPageStatus;
    @NonNull
    public final TextView tvRoomLabel;
    @NonNull
    public final TextView tvShare;

    /**
     * Private; bind calls it only once every lookup has returned a view, so each argument here is
     * non-null.
     */
    private FragmentGameDetailInOutBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout bottomBtnContainer, @NonNull CardView cvStartGame, @NonNull CardView cvUpdateGame,
            @NonNull DownloadProgressButton dpnGameDetailStartGame,
            @NonNull DownloadProgressButton dpnGameDetailUpdateGame, @NonNull ImageButton ibBack,
            @NonNull ImageButton ibShare, @NonNull ImageView ivPageDirection, @NonNull ImageView ivShareAnim,
            @NonNull LottieAnimationView lavDownload, @NonNull LottieAnimationView lavUpdate,
            @NonNull Guideline pageGuideLine, @NonNull ViewPager2 pager2, @NonNull StatusBarPlaceHolderView statusBar,
            @NonNull ConstraintLayout titleBar, @NonNull TextView tvPageStatus, @NonNull TextView tvRoomLabel,
            @NonNull TextView tvShare) {
        this.rootView = rootView;
        this.bottomBtnContainer = bottomBtnContainer;
        this.cvStartGame = cvStartGame;
        this.cvUpdateGame = cvUpdateGame;
        this.dpnGameDetailStartGame = dpnGameDetailStartGame;
        this.dpnGameDetailUpdateGame = dpnGameDetailUpdateGame;
        this.ibBack = ibBack;
        this.ibShare = ibShare;
        this.ivPageDirection = ivPageDirection;
        this.ivShareAnim = ivShareAnim;
        this.lavDownload = lavDownload;
        this.lavUpdate = lavUpdate;
        this.pageGuideLine = pageGuideLine;
        this.pager2 = pager2;
        this.statusBar = statusBar;
        this.titleBar = titleBar;
        this.tvPageStatus = tvPageStatus;
        this.tvRoomLabel = tvRoomLabel;
        this.tvShare = tvShare;
    }

    /**
     * Returns the root given to bind; this is the view to add to a hierarchy, not any of the
     * children.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Walks eighteen lookups in the order the fields are declared, continuing to the next only
     * when the current one found a view. rootView must be this layout's inflated RelativeLayout
     * root; the cast at construction throws ClassCastException otherwise, and that happens only
     * after all children are found.
     */
    @NonNull
    public static FragmentGameDetailInOutBinding bind(@NonNull View rootView) {
        // Tracks which id is being looked up, so that when a check fails it still names the
        // missing child for the exception below.
        int id;
        id = R.id.bottom_btn_container;
        // Returns null when no view under rootView has this id. The returned view is cast to
        // ConstraintLayout as it is assigned, so a different view type with the same id throws
        // ClassCastException here instead of returning null.
        ConstraintLayout bottomBtnContainer = ViewBindings.findChildViewById(rootView, id);
        if (bottomBtnContainer != null) {
            id = R.id.cvStartGame;
            CardView cvStartGame = ViewBindings.findChildViewById(rootView, id);
            if (cvStartGame != null) {
                id = R.id.cvUpdateGame;
                CardView cvUpdateGame = ViewBindings.findChildViewById(rootView, id);
                if (cvUpdateGame != null) {
                    id = R.id.dpn_game_detail_start_game;
                    DownloadProgressButton dpnGameDetailStartGame = ViewBindings.findChildViewById(rootView, id);
                    if (dpnGameDetailStartGame != null) {
                        id = R.id.dpn_game_detail_update_game;
                        DownloadProgressButton dpnGameDetailUpdateGame = ViewBindings.findChildViewById(rootView, id);
                        if (dpnGameDetailUpdateGame != null) {
                            id = R.id.ib_back;
                            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
                            if (ibBack != null) {
                                id = R.id.ib_share;
                                ImageButton ibShare = ViewBindings.findChildViewById(rootView, id);
                                if (ibShare != null) {
                                    id = R.id.iv_page_direction;
                                    ImageView ivPageDirection = ViewBindings.findChildViewById(rootView, id);
                                    if (ivPageDirection != null) {
                                        id = R.id.ivShareAnim;
                                        ImageView ivShareAnim = ViewBindings.findChildViewById(rootView, id);
                                        if (ivShareAnim != null) {
                                            id = R.id.lavDownload;
                                            LottieAnimationView lavDownload = ViewBindings.findChildViewById(rootView, id);
                                            if (lavDownload != null) {
                                                id = R.id.lavUpdate;
                                                LottieAnimationView lavUpdate = ViewBindings.findChildViewById(rootView, id);
                                                if (lavUpdate != null) {
                                                    id = R.id.page_guide_line;
                                                    // The guideline counts as a required child like the
                                                    // rest: if the layout drops it, bind throws here
                                                    // even though no visible view is missing.
                                                    Guideline pageGuideLine = ViewBindings.findChildViewById(rootView, id);
                                                    if (pageGuideLine != null) {
                                                        id = R.id.pager2;
                                                        ViewPager2 pager2 = ViewBindings.findChildViewById(rootView, id);
                                                        if (pager2 != null) {
                                                            id = R.id.status_bar;
                                                            StatusBarPlaceHolderView statusBar = ViewBindings.findChildViewById(rootView, id);
                                                            if (statusBar != null) {
                                                                id = R.id.titleBar;
                                                                ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
                                                                if (titleBar != null) {
                                                                    id = R.id.tv_page_status;
                                                                    TextView tvPageStatus = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvPageStatus != null) {
                                                                        id = R.id.tv_room_label;
                                                                        TextView tvRoomLabel = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvRoomLabel != null) {
                                                                            id = R.id.tvShare;
                                                                            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvShare != null) {
                                                                                // Only reached when all eighteen lookups succeeded,
                                                                                // in order from bottom_btn_container to tvShare.
                                                                                return new FragmentGameDetailInOutBinding((RelativeLayout) rootView, bottomBtnContainer, cvStartGame, cvUpdateGame, dpnGameDetailStartGame, dpnGameDetailUpdateGame, ibBack, ibShare, ivPageDirection, ivShareAnim, lavDownload, lavUpdate, pageGuideLine, pager2, statusBar, titleBar, tvPageStatus, tvRoomLabel, tvShare);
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
                            }
                        }
                    }
                }
            }
        }
        // For example, if lavUpdate is missing, the eleven checks before it pass, id remains
        // R.id.lavUpdate, and the message reports that id's full resource name; page_guide_line
        // and everything after it are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Convenience form that neither gives the root a parent's layout params nor attaches it.
     */
    @NonNull
    public static FragmentGameDetailInOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameDetailInOutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout root rather than
        // parent, which bind requires; parent only supplies layout params for the root.
        View root = inflater.inflate(R.layout.fragment_game_detail_in_out, parent, false);
        // Attaching is done by hand after inflation; a null parent with attachToParent true throws
        // NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
