/*
 * Binds the fragment_developer_review_game layout, a ConstraintLayout holding a title bar, a
 * status-bar placeholder, a game-ID input with a search button, two RecyclerViews, a loading view
 * and a scrolling block of game details. inflate inflates the layout without attaching it,
 * optionally adds it to a parent, then delegates to bind. bind resolves seventeen child views in a
 * fixed order and builds the binding only if every one is found. Otherwise it throws a
 * NullPointerException that names the first missing ID. The root and every child reference are
 * final and set once in the constructor.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.LoadingView;
import com.meta.box.ui.view.StatusBarPlaceHolderView;
import com.meta.box.ui.view.TitleBarLayout;

public final class FragmentDeveloperReviewGameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView bannerGameDetail;

    @NonNull
    public final TextView btnSearchGame;

    @NonNull
    public final EditText etGameId;

    @NonNull
    public final NestedScrollView infoContainer;

    /**
     * A ConstraintLayout Group is a helper that draws nothing. Its visibility and elevation are
     * applied to the views it references, so toggling it shows or hides a set of views together.
     */
    @NonNull
    public final Group infoGroup;

    @NonNull
    public final TextView infoTitle;

    @NonNull
    public final ImageView ivGameDetailGameIcon;

    /**
     * Custom views from the app's ui.view package. bind only checks that they exist and are of the
     * declared type, and does not configure them.
     */
    @NonNull
    public final LoadingView loading;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleBarLayout titleBar;

    @NonNull
    public final TextView token;

    @NonNull
    public final TextView tvGameAuthorDesc;

    @NonNull
    public final TextView tvGameDetailGameName;

    @NonNull
    public final TextView tvGameId;

    @NonNull
    public final TextView tvPackageName;

    /**
     * Holds the placeholder through its concrete custom type, so the layout element with this ID
     * must be that class or a subclass.
     */
    @NonNull
    public final StatusBarPlaceHolderView vStatusBarPlaceholder;

    @NonNull
    public final TextView vesionTitle;

    /**
     * Private and called only from bind, after all seventeen lookups have succeeded.
     */
    private FragmentDeveloperReviewGameBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView bannerGameDetail, @NonNull TextView btnSearchGame,
            @NonNull EditText etGameId, @NonNull NestedScrollView infoContainer,
            @NonNull Group infoGroup, @NonNull TextView infoTitle,
            @NonNull ImageView ivGameDetailGameIcon, @NonNull LoadingView loading,
            @NonNull RecyclerView recyclerView, @NonNull TitleBarLayout titleBar,
            @NonNull TextView token, @NonNull TextView tvGameAuthorDesc,
            @NonNull TextView tvGameDetailGameName, @NonNull TextView tvGameId,
            @NonNull TextView tvPackageName, @NonNull StatusBarPlaceHolderView vStatusBarPlaceholder,
            @NonNull TextView vesionTitle) {
        this.rootView = rootView;
        this.bannerGameDetail = bannerGameDetail;
        this.btnSearchGame = btnSearchGame;
        this.etGameId = etGameId;
        this.infoContainer = infoContainer;
        this.infoGroup = infoGroup;
        this.infoTitle = infoTitle;
        this.ivGameDetailGameIcon = ivGameDetailGameIcon;
        this.loading = loading;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.token = token;
        this.tvGameAuthorDesc = tvGameAuthorDesc;
        this.tvGameDetailGameName = tvGameDetailGameName;
        this.tvGameId = tvGameId;
        this.tvPackageName = tvPackageName;
        this.vStatusBarPlaceholder = vStatusBarPlaceholder;
        this.vesionTitle = vesionTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeveloperReviewGameBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent. The root's layout_ attributes then have no
        // container to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeveloperReviewGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root itself. With true it would
        // return parent, and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.fragment_developer_review_game, parent, false);
        if (attachToParent) {
            // Attaching requires a non-null parent. Passing true with null throws here, before any
            // binding exists.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeveloperReviewGameBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup skip the constructor with a single break. id
        // is reassigned before each search, so after a break it holds the failing ID. For example,
        // if infoGroup and titleBar are both missing, infoGroup is reported because it is checked
        // fifth and titleBar tenth.
        missingId: {
            id = R.id.bannerGameDetail;
            // ViewBindings.findChildViewById searches beneath rootView and returns null when
            // nothing matches. That null is what each check below turns into a break.
            RecyclerView bannerGameDetail = ViewBindings.findChildViewById(rootView, id);
            if (bannerGameDetail == null) {
                break missingId;
            }

            id = R.id.btn_search_game;
            TextView btnSearchGame = ViewBindings.findChildViewById(rootView, id);
            if (btnSearchGame == null) {
                break missingId;
            }

            id = R.id.et_game_id;
            EditText etGameId = ViewBindings.findChildViewById(rootView, id);
            if (etGameId == null) {
                break missingId;
            }

            id = R.id.infoContainer;
            NestedScrollView infoContainer = ViewBindings.findChildViewById(rootView, id);
            if (infoContainer == null) {
                break missingId;
            }

            id = R.id.infoGroup;
            Group infoGroup = ViewBindings.findChildViewById(rootView, id);
            if (infoGroup == null) {
                break missingId;
            }

            id = R.id.infoTitle;
            TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
            if (infoTitle == null) {
                break missingId;
            }

            id = R.id.ivGameDetailGameIcon;
            ImageView ivGameDetailGameIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivGameDetailGameIcon == null) {
                break missingId;
            }

            id = R.id.loading;
            LoadingView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.token;
            TextView token = ViewBindings.findChildViewById(rootView, id);
            if (token == null) {
                break missingId;
            }

            id = R.id.tvGameAuthorDesc;
            TextView tvGameAuthorDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvGameAuthorDesc == null) {
                break missingId;
            }

            id = R.id.tvGameDetailGameName;
            TextView tvGameDetailGameName = ViewBindings.findChildViewById(rootView, id);
            if (tvGameDetailGameName == null) {
                break missingId;
            }

            id = R.id.tvGameId;
            TextView tvGameId = ViewBindings.findChildViewById(rootView, id);
            if (tvGameId == null) {
                break missingId;
            }

            id = R.id.tvPackageName;
            TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
            if (tvPackageName == null) {
                break missingId;
            }

            id = R.id.v_status_bar_placeholder;
            // The assignment casts to the declared type, so a view with this ID that is not a
            // StatusBarPlaceHolderView throws ClassCastException rather than taking the missing-ID
            // path.
            StatusBarPlaceHolderView vStatusBarPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (vStatusBarPlaceholder == null) {
                break missingId;
            }

            id = R.id.vesionTitle;
            TextView vesionTitle = ViewBindings.findChildViewById(rootView, id);
            if (vesionTitle == null) {
                break missingId;
            }

            // Casting rootView assumes it is the layout's ConstraintLayout root. Any other view
            // type throws ClassCastException here.
            return new FragmentDeveloperReviewGameBinding((ConstraintLayout) rootView,
                    bannerGameDetail, btnSearchGame, etGameId, infoContainer, infoGroup, infoTitle,
                    ivGameDetailGameIcon, loading, recyclerView, titleBar, token, tvGameAuthorDesc,
                    tvGameDetailGameName, tvGameId, tvPackageName, vStatusBarPlaceholder, vesionTitle);
        }
        // Only reachable after a break. getResourceName turns the stored numeric ID into its full
        // resource name so the error identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
