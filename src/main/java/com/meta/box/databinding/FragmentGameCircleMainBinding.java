/*
 * Wraps the inflated circle main screen so callers get typed fields for its toolbars, tabs, pager,
 * loading view, refresh layout and two included sub-layouts. Inflation and binding follow one
 * path: an inflate overload builds the tree and passes its root to bind. bind looks up every
 * required id in a fixed order and converts each included view into its own nested binding. It
 * constructs the instance only when every lookup has succeeded. The first id not found stops the
 * walk and is reported by resource name in a NullPointerException.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.meta.box.party.R;
import com.meta.box.ui.view.LoadingView;
import com.meta.box.ui.view.MinWidthTabLayout;
import com.meta.box.ui.view.StatusBarPlaceHolderView;
import com.meta.box.ui.view.flexible.FlexibleLayout;

public final class FragmentGameCircleMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CardView btCommunityPublish;

  @NonNull
  public final MinWidthTabLayout circleTabLayout;

  @NonNull
  public final CoordinatorLayout clLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * Holds the binding object that bind builds from the included view, not the view itself, so the
   * header's own children are reached through this object.
   */
  @NonNull
  public final IncludeGameCircleMainHeaderBinding includeHeader;

  /**
   * Also a nested binding, built from the view found under the includePublish id.
   */
  @NonNull
  public final HeaderPublishProgressBinding includePublish;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBlackBack;

  @NonNull
  public final ImageView ivBlackNotice;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final LoadingView loadingStateView;

  @NonNull
  public final NestedScrollView nsTabLayoutContainer;

  @NonNull
  public final RelativeLayout rlBlackToolbar;

  @NonNull
  public final RelativeLayout rlToolbar;

  /**
   * The plain and black variants of the status bar, back icon, notice icon and notice count are
   * separate views with separate ids, and this class does not tie them together in any way.
   */
  @NonNull
  public final StatusBarPlaceHolderView statusBar;

  @NonNull
  public final StatusBarPlaceHolderView statusBarBlack;

  @NonNull
  public final FlexibleLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout tabLayoutContainer;

  @NonNull
  public final TextView tvBlackNoticeCount;

  @NonNull
  public final TextView tvNoticeCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpGameCircle;

  private FragmentGameCircleMainBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CardView btCommunityPublish,
      @NonNull MinWidthTabLayout circleTabLayout, @NonNull CoordinatorLayout clLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull IncludeGameCircleMainHeaderBinding includeHeader,
      @NonNull HeaderPublishProgressBinding includePublish, @NonNull ImageView ivBack,
      @NonNull ImageView ivBlackBack, @NonNull ImageView ivBlackNotice,
      @NonNull ImageView ivNotice, @NonNull LoadingView loadingStateView,
      @NonNull NestedScrollView nsTabLayoutContainer, @NonNull RelativeLayout rlBlackToolbar,
      @NonNull RelativeLayout rlToolbar, @NonNull StatusBarPlaceHolderView statusBar,
      @NonNull StatusBarPlaceHolderView statusBarBlack,
      @NonNull FlexibleLayout swipeRefreshLayout, @NonNull LinearLayout tabLayoutContainer,
      @NonNull TextView tvBlackNoticeCount, @NonNull TextView tvNoticeCount,
      @NonNull TextView tvTitle, @NonNull ViewPager2 vpGameCircle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btCommunityPublish = btCommunityPublish;
    this.circleTabLayout = circleTabLayout;
    this.clLayout = clLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.includeHeader = includeHeader;
    this.includePublish = includePublish;
    this.ivBack = ivBack;
    this.ivBlackBack = ivBlackBack;
    this.ivBlackNotice = ivBlackNotice;
    this.ivNotice = ivNotice;
    this.loadingStateView = loadingStateView;
    this.nsTabLayoutContainer = nsTabLayoutContainer;
    this.rlBlackToolbar = rlBlackToolbar;
    this.rlToolbar = rlToolbar;
    this.statusBar = statusBar;
    this.statusBarBlack = statusBarBlack;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayoutContainer = tabLayoutContainer;
    this.tvBlackNoticeCount = tvBlackNoticeCount;
    this.tvNoticeCount = tvNoticeCount;
    this.tvTitle = tvTitle;
    this.vpGameCircle = vpGameCircle;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, typed narrowly so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameCircleMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root is detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameCircleMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, so the parent only supplies layout
    // parameters. Attaching happens below only when asked, and the same detached-or-attached root
    // then goes to bind.
    View root = inflater.inflate(R.layout.fragment_game_circle_main, parent, false);
    // The root is added before bind runs, so a failed bind can still leave the view attached to
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameCircleMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The lookup order sets which id gets reported. If both appBarLayout and vpGameCircle are
      // missing, only app_bar's resource name appears in the exception, because the walk breaks at
      // the first miss.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bt_community_publish;
      CardView btCommunityPublish = ViewBindings.findChildViewById(rootView, id);
      if (btCommunityPublish == null) {
        break missingId;
      }

      id = R.id.circleTabLayout;
      MinWidthTabLayout circleTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (circleTabLayout == null) {
        break missingId;
      }

      id = R.id.cl_layout;
      CoordinatorLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.includeHeader;
      // Looked up as a plain View because the included layout's root type is not fixed here. Its
      // typed children are resolved by the nested bind call that follows.
      View includeHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader == null) {
        break missingId;
      }
      // The nested bind runs at once, before the remaining top-level lookups. If it fails, its own
      // exception comes from inside the header layout, even when a later top-level id such as
      // tv_title is also absent.
      IncludeGameCircleMainHeaderBinding binding_includeHeader = IncludeGameCircleMainHeaderBinding.bind(includeHeader);

      id = R.id.includePublish;
      View includePublish = ViewBindings.findChildViewById(rootView, id);
      if (includePublish == null) {
        break missingId;
      }
      // Same pattern as the header: a non-null included view is bound immediately and only the
      // resulting binding is kept.
      HeaderPublishProgressBinding binding_includePublish = HeaderPublishProgressBinding.bind(includePublish);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_black_back;
      ImageView ivBlackBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBlackBack == null) {
        break missingId;
      }

      id = R.id.iv_black_notice;
      ImageView ivBlackNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivBlackNotice == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.loadingStateView;
      LoadingView loadingStateView = ViewBindings.findChildViewById(rootView, id);
      if (loadingStateView == null) {
        break missingId;
      }

      id = R.id.ns_tab_layout_container;
      NestedScrollView nsTabLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsTabLayoutContainer == null) {
        break missingId;
      }

      id = R.id.rl_black_toolbar;
      RelativeLayout rlBlackToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlBlackToolbar == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarPlaceHolderView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.status_bar_black;
      StatusBarPlaceHolderView statusBarBlack = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBlack == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      FlexibleLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabLayoutContainer;
      LinearLayout tabLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutContainer == null) {
        break missingId;
      }

      id = R.id.tv_black_notice_count;
      TextView tvBlackNoticeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackNoticeCount == null) {
        break missingId;
      }

      id = R.id.tv_notice_count;
      TextView tvNoticeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vpGameCircle;
      ViewPager2 vpGameCircle = ViewBindings.findChildViewById(rootView, id);
      if (vpGameCircle == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root must be a RelativeLayout, or this cast
      // throws before any instance exists.
      return new FragmentGameCircleMainBinding((RelativeLayout) rootView, appBarLayout,
          btCommunityPublish, circleTabLayout, clLayout, collapsingToolbarLayout,
          binding_includeHeader, binding_includePublish, ivBack, ivBlackBack, ivBlackNotice,
          ivNotice, loadingStateView, nsTabLayoutContainer, rlBlackToolbar, rlToolbar, statusBar,
          statusBarBlack, swipeRefreshLayout, tabLayoutContainer, tvBlackNoticeCount, tvNoticeCount,
          tvTitle, vpGameCircle);
    }
    // id still holds the last value assigned before the break, which is the id that failed.
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built by concatenating the fixed prefix with the resolved name, giving for
    // example the prefix followed by the full name of iv_notice when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
