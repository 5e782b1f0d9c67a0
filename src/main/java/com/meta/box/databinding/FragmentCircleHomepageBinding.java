/*
 * Binds the fragment_circle_homepage layout. Its RelativeLayout root holds an app bar with a
 * collapsing toolbar, a tab layout with a ViewPager2, a swipe-refresh container, like-related
 * views and two included sections. The inflate overloads create the tree and pass it to bind,
 * which resolves fifteen child references in a fixed order and stops at the first missing ID with
 * a NullPointerException naming it. The two included sections are exposed as their own binding
 * objects, built by calling the nested bind on each include's root view. Their children are
 * therefore reached through includeBar and includeHeader rather than directly.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.meta.box.party.R;
import com.meta.box.ui.view.LoadingView;
import com.meta.box.ui.view.MinWidthTabLayout;
import com.meta.box.ui.view.likeline.KsgLikeView;

public final class FragmentCircleHomepageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout aplCommHomePage;

  @NonNull
  public final CoordinatorLayout clLayout;

  @NonNull
  public final CollapsingToolbarLayout ctlCommHomePage;

  /**
   * Holds a nested binding rather than a View; it is built from the view found under include_bar.
   */
  @NonNull
  public final IncludeCommHomeSlideTitleBarBinding includeBar;

  /**
   * Nested binding built from the view found under include_header, so header views are reached
   * through this object.
   */
  @NonNull
  public final IncludeCircleHomepageDetailBinding includeHeader;

  @NonNull
  public final KsgLikeView likeView;

  @NonNull
  public final LoadingView loadingStateView;

  @NonNull
  public final RelativeLayout rlImgLike;

  @NonNull
  public final RelativeLayout rlTopCommHomePage;

  @NonNull
  public final SwipeRefreshLayout srlCommHomePage;

  @NonNull
  public final MinWidthTabLayout tabLayoutCommHomePage;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvLikeTop;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewTabLayoutLine;

  @NonNull
  public final ViewPager2 vpCommHomePage;

  /**
   * Only bind calls this constructor, and it passes references that were already checked for null.
   */
  private FragmentCircleHomepageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout aplCommHomePage, @NonNull CoordinatorLayout clLayout,
      @NonNull CollapsingToolbarLayout ctlCommHomePage,
      @NonNull IncludeCommHomeSlideTitleBarBinding includeBar,
      @NonNull IncludeCircleHomepageDetailBinding includeHeader, @NonNull KsgLikeView likeView,
      @NonNull LoadingView loadingStateView, @NonNull RelativeLayout rlImgLike,
      @NonNull RelativeLayout rlTopCommHomePage, @NonNull SwipeRefreshLayout srlCommHomePage,
      @NonNull MinWidthTabLayout tabLayoutCommHomePage, @NonNull TextView tvLikeCount,
      @NonNull TextView tvLikeTop, @NonNull View viewTabLayoutLine,
      @NonNull ViewPager2 vpCommHomePage) {
    this.rootView = rootView;
    this.aplCommHomePage = aplCommHomePage;
    this.clLayout = clLayout;
    this.ctlCommHomePage = ctlCommHomePage;
    this.includeBar = includeBar;
    this.includeHeader = includeHeader;
    this.likeView = likeView;
    this.loadingStateView = loadingStateView;
    this.rlImgLike = rlImgLike;
    this.rlTopCommHomePage = rlTopCommHomePage;
    this.srlCommHomePage = srlCommHomePage;
    this.tabLayoutCommHomePage = tabLayoutCommHomePage;
    this.tvLikeCount = tvLikeCount;
    this.tvLikeTop = tvLikeTop;
    this.viewTabLayoutLine = viewTabLayoutLine;
    this.vpCommHomePage = vpCommHomePage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircleHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCircleHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by addView only on request; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_circle_homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircleHomepageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups run top to bottom and id is set before each one. On a break, id holds the first
    // failed ID, and views later in the order are not checked.
    missingId: {
      id = R.id.apl_comm_home_page;
      AppBarLayout aplCommHomePage = ViewBindings.findChildViewById(rootView, id);
      if (aplCommHomePage == null) {
        break missingId;
      }

      id = R.id.cl_layout;
      CoordinatorLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.ctl_comm_home_page;
      CollapsingToolbarLayout ctlCommHomePage = ViewBindings.findChildViewById(rootView, id);
      if (ctlCommHomePage == null) {
        break missingId;
      }

      id = R.id.include_bar;
      // The include's ID is looked up as a plain View; null here means the include itself is
      // absent, and include_bar is the name reported.
      View includeBar = ViewBindings.findChildViewById(rootView, id);
      if (includeBar == null) {
        break missingId;
      }
      // Delegates to the nested binding's bind. Anything that call throws for its own children
      // leaves this method directly instead of going through the missingId break.
      IncludeCommHomeSlideTitleBarBinding binding_includeBar = IncludeCommHomeSlideTitleBarBinding.bind(includeBar);

      id = R.id.include_header;
      View includeHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader == null) {
        break missingId;
      }
      // Same delegation for the header section. It runs only after include_bar and every view
      // before it were found.
      IncludeCircleHomepageDetailBinding binding_includeHeader = IncludeCircleHomepageDetailBinding.bind(includeHeader);

      id = R.id.like_view;
      KsgLikeView likeView = ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      id = R.id.loadingStateView;
      LoadingView loadingStateView = ViewBindings.findChildViewById(rootView, id);
      if (loadingStateView == null) {
        break missingId;
      }

      id = R.id.rl_img_like;
      RelativeLayout rlImgLike = ViewBindings.findChildViewById(rootView, id);
      if (rlImgLike == null) {
        break missingId;
      }

      id = R.id.rl_top_comm_home_page;
      RelativeLayout rlTopCommHomePage = ViewBindings.findChildViewById(rootView, id);
      if (rlTopCommHomePage == null) {
        break missingId;
      }

      id = R.id.srl_comm_home_page;
      SwipeRefreshLayout srlCommHomePage = ViewBindings.findChildViewById(rootView, id);
      if (srlCommHomePage == null) {
        break missingId;
      }

      id = R.id.tab_layout_comm_home_page;
      MinWidthTabLayout tabLayoutCommHomePage = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutCommHomePage == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_like_top;
      TextView tvLikeTop = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeTop == null) {
        break missingId;
      }

      id = R.id.view_tab_layout_line;
      // Looked up as plain View, so a view of any type with this ID passes the check.
      View viewTabLayoutLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTabLayoutLine == null) {
        break missingId;
      }

      id = R.id.vp_comm_home_page;
      ViewPager2 vpCommHomePage = ViewBindings.findChildViewById(rootView, id);
      if (vpCommHomePage == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; otherwise a ClassCastException
      // is thrown after every lookup has succeeded.
      return new FragmentCircleHomepageBinding((RelativeLayout) rootView, aplCommHomePage, clLayout,
          ctlCommHomePage, binding_includeBar, binding_includeHeader, likeView, loadingStateView,
          rlImgLike, rlTopCommHomePage, srlCommHomePage, tabLayoutCommHomePage, tvLikeCount,
          tvLikeTop, viewTabLayoutLine, vpCommHomePage);
    }
    // Example: if only tv_like_top is absent, id is R.id.tv_like_top here, and the message ends
    // with that ID's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
