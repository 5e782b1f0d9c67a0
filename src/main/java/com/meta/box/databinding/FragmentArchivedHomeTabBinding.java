/*
 * Binds the fragment_archived_home_tab layout, exposing fifteen children of a ConstraintLayout
 * root: text and icon views, a progress bar, a status-bar placeholder, a ViewPager2, plain views
 * and a ViewStub. inflate builds the view tree and hands it to bind. bind looks up each id in a
 * fixed order and either builds the binding from all of them or throws, naming the first id it
 * could not find. The fields are assigned once and never change.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.meta.box.party.R;
import com.meta.box.ui.view.StatusBarPlaceHolderView;

public final class FragmentArchivedHomeTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBuild;

  @NonNull
  public final ImageView ivMyWorks;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final ImageView ivRecommend;

  /**
   * Typed as plain View, so any widget carrying this id satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final StatusBarPlaceHolderView placeHolderView;

  /**
   * Held as a LinearLayout, unlike the TabLayout of the same name in FragmentArchivedBuildBinding,
   * so TabLayout methods are not available on it.
   */
  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView tvBuild;

  @NonNull
  public final TextView tvMyWorks;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final View vNoticeDot;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View viewTop;

  /**
   * Refers to the stub itself. Once ViewStub.inflate() runs, the stub is removed from the
   * hierarchy and replaced, so the inflated content must be taken from inflate()'s return value,
   * not from this field.
   */
  @NonNull
  public final ViewStub vsYouthsLimit;

  private FragmentArchivedHomeTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBuild, @NonNull ImageView ivMyWorks, @NonNull ImageView ivNotice,
      @NonNull ImageView ivRecommend, @NonNull View line, @NonNull ProgressBar pb,
      @NonNull StatusBarPlaceHolderView placeHolderView, @NonNull LinearLayout tabLayout,
      @NonNull TextView tvBuild, @NonNull TextView tvMyWorks, @NonNull TextView tvRecommend,
      @NonNull View vNoticeDot, @NonNull ViewPager2 viewPager, @NonNull View viewTop,
      @NonNull ViewStub vsYouthsLimit) {
    this.rootView = rootView;
    this.flBuild = flBuild;
    this.ivMyWorks = ivMyWorks;
    this.ivNotice = ivNotice;
    this.ivRecommend = ivRecommend;
    this.line = line;
    this.pb = pb;
    this.placeHolderView = placeHolderView;
    this.tabLayout = tabLayout;
    this.tvBuild = tvBuild;
    this.tvMyWorks = tvMyWorks;
    this.tvRecommend = tvRecommend;
    this.vNoticeDot = vNoticeDot;
    this.viewPager = viewPager;
    this.viewTop = viewTop;
    this.vsYouthsLimit = vsYouthsLimit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArchivedHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against and are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArchivedHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. Inflation only borrows the parent for layout parameters,
    // and adding to it happens on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_archived_home_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArchivedHomeTabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block lets every failed lookup exit with id still holding the resource being
    // sought, so the single error path after the block can name it.
    missingId: {
      id = R.id.fl_build;
      FrameLayout flBuild = ViewBindings.findChildViewById(rootView, id);
      if (flBuild == null) {
        break missingId;
      }

      id = R.id.iv_my_works;
      ImageView ivMyWorks = ViewBindings.findChildViewById(rootView, id);
      if (ivMyWorks == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.iv_recommend;
      ImageView ivRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommend == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.placeHolderView;
      StatusBarPlaceHolderView placeHolderView = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_build;
      TextView tvBuild = ViewBindings.findChildViewById(rootView, id);
      if (tvBuild == null) {
        break missingId;
      }

      id = R.id.tv_my_works;
      TextView tvMyWorks = ViewBindings.findChildViewById(rootView, id);
      if (tvMyWorks == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.v_notice_dot;
      View vNoticeDot = ViewBindings.findChildViewById(rootView, id);
      if (vNoticeDot == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Checked last, so if both view_top and vsYouthsLimit were absent, only view_top would
      // appear in the message.
      id = R.id.vsYouthsLimit;
      ViewStub vsYouthsLimit = ViewBindings.findChildViewById(rootView, id);
      if (vsYouthsLimit == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root element is not a
      // ConstraintLayout. The argument order must match the private constructor, where several
      // parameters share a type, so a swap would still compile.
      return new FragmentArchivedHomeTabBinding((ConstraintLayout) rootView, flBuild, ivMyWorks,
          ivNotice, ivRecommend, line, pb, placeHolderView, tabLayout, tvBuild, tvMyWorks,
          tvRecommend, vNoticeDot, viewPager, viewTop, vsYouthsLimit);
    }
    // For example, a missing tv_recommend gives a message ending in that id's package-qualified
    // name, in the form package:id/tv_recommend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
