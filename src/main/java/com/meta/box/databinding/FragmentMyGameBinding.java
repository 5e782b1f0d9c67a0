/*
 * Binds the fragment_my_game layout with a ConstraintLayout root. Both inflate overloads inflate
 * the layout and pass its root to bind, which looks up eight child views by ID in a fixed order.
 * bind then either returns an immutable holder of typed references to those views, or throws
 * naming the first ID it could not find. Because lookups stop at the first gap, their order
 * decides which missing view gets reported.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.meta.box.party.R;

public final class FragmentMyGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomHandle;

  @NonNull
  public final ImageButton ibBack;

  /**
   * tabLayout and viewPager are only handed out here, and nothing in this class links them, so any
   * syncing between tabs and pages is left to the caller.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewClickIntercept;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentMyGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomHandle, @NonNull ImageButton ibBack,
      @NonNull TabLayout tabLayout, @NonNull TextView tvDelete, @NonNull TextView tvEdit,
      @NonNull TextView tvSelectAll, @NonNull View viewClickIntercept,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clBottomHandle = clBottomHandle;
    this.ibBack = ibBack;
    this.tabLayout = tabLayout;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvSelectAll = tvSelectAll;
    this.viewClickIntercept = viewClickIntercept;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies LayoutParams for the root while attachToRoot false leaves
    // attaching to the next lines, so root is always the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.fragment_my_game, parent, false);
    // parent must be non-null when attachToParent is true, and the root is attached before bind
    // can fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyGameBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the exception below can name the first missing view.
    int id;
    // Any break jumps to the getResourceName call with id holding the failed lookup. For example,
    // if only view_pager is missing, the seven earlier lookups succeed and the message names
    // view_pager.
    missingId: {
      id = R.id.cl_bottom_handle;
      ConstraintLayout clBottomHandle = ViewBindings.findChildViewById(rootView, id);
      if (clBottomHandle == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.view_click_intercept;
      View viewClickIntercept = ViewBindings.findChildViewById(rootView, id);
      if (viewClickIntercept == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout runs only after all eight children are found, so
      // a wrong root type fails here with ClassCastException.
      return new FragmentMyGameBinding((ConstraintLayout) rootView, clBottomHandle, ibBack,
          tabLayout, tvDelete, tvEdit, tvSelectAll, viewClickIntercept, viewPager);
    }
    // If id is unknown to rootView's Resources, getResourceName throws Resources.NotFoundException
    // rather than the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
