/*
 * Binds the six child views of the fragment_virtual_space_home layout, among them a TabLayout and
 * a ViewPager2, to typed fields under a ConstraintLayout root. The inflate overloads inflate the
 * layout and pass its root to bind. bind checks each ID in order and throws a NullPointerException
 * naming the first one not found.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.meta.box.party.R;
import com.meta.box.ui.view.StatusBarPlaceHolderView;
import com.meta.box.ui.view.TitleBarLayout;

/**
 * A live instance exists only after bind has found all six views, since the constructor is
 * private.
 */
public final class FragmentVirtualSpaceHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlParentTabLayout;

  @NonNull
  public final StatusBarPlaceHolderView statusPlacedHolder;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentVirtualSpaceHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlParentTabLayout, @NonNull StatusBarPlaceHolderView statusPlacedHolder,
      @NonNull TabLayout tabLayout, @NonNull TitleBarLayout titleBar, @NonNull TextView tvHelp,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.rlParentTabLayout = rlParentTabLayout;
    this.statusPlacedHolder = statusPlacedHolder;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvHelp = tvHelp;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must place the returned root and the
   * layout's own root attributes go unresolved.
   */
  @NonNull
  public static FragmentVirtualSpaceHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVirtualSpaceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root, which bind must receive,
    // whatever attachToParent says.
    View root = inflater.inflate(R.layout.fragment_virtual_space_home, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVirtualSpaceHomeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    // IDs are checked from rl_parent_tab_layout through view_pager; if titleBar and tv_help were
    // both missing, only titleBar would be named in the exception.
    missingId: {
      id = R.id.rl_parent_tab_layout;
      RelativeLayout rlParentTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlParentTabLayout == null) {
        break missingId;
      }

      id = R.id.statusPlacedHolder;
      StatusBarPlaceHolderView statusPlacedHolder = ViewBindings.findChildViewById(rootView, id);
      if (statusPlacedHolder == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type throws ClassCastException here,
      // after the lookups have succeeded.
      return new FragmentVirtualSpaceHomeBinding((ConstraintLayout) rootView, rlParentTabLayout,
          statusPlacedHolder, tabLayout, titleBar, tvHelp, viewPager);
    }
    // getResourceName gives the ID's package:type/entry name for the message; an ID unknown to the
    // resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
