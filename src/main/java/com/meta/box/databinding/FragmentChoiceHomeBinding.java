/*
 * Holds typed references to the views of the fragment_choice_home layout so callers need no
 * repeated lookups. Either inflate overload inflates the layout and passes the new root to bind.
 * bind looks up five required children by ID in a fixed order and builds the holder, or throws a
 * NullPointerException naming the first view it could not find. getRoot returns the root as a
 * WrapNestedScrollableHost, so the layout's top element must be of that type because bind casts to
 * it.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.LoadingView;
import com.meta.box.ui.view.WrapNestedScrollableHost;

public final class FragmentChoiceHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; all fields are final, so a binding keeps the
   * views found by the bind call that built it.
   */
  @NonNull
  private final WrapNestedScrollableHost rootView;

  @NonNull
  public final AppCompatImageView btnBackTop;

  @NonNull
  public final AppCompatImageView btnMyGame;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentChoiceHomeBinding(@NonNull WrapNestedScrollableHost rootView,
      @NonNull AppCompatImageView btnBackTop, @NonNull AppCompatImageView btnMyGame,
      @NonNull LoadingView loadingView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.btnBackTop = btnBackTop;
    this.btnMyGame = btnMyGame;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public WrapNestedScrollableHost getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a parent and stays
   * detached.
   */
  @NonNull
  public static FragmentChoiceHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoiceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater derive layout params from
    // parent without attaching. Attaching is then done by addView only when asked, so parent must
    // be non-null when attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_choice_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoiceHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each step stores the ID before its lookup, so a break leaves id naming the absent view. With
    // btn_back_top present and btn_my_game absent, id ends as R.id.btn_my_game and the later three
    // lookups never run.
    missingId: {
      id = R.id.btn_back_top;
      AppCompatImageView btnBackTop = ViewBindings.findChildViewById(rootView, id);
      if (btnBackTop == null) {
        break missingId;
      }

      id = R.id.btn_my_game;
      AppCompatImageView btnMyGame = ViewBindings.findChildViewById(rootView, id);
      if (btnMyGame == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentChoiceHomeBinding((WrapNestedScrollableHost) rootView, btnBackTop,
          btnMyGame, loadingView, recyclerView, refreshLayout);
    }
    // getResourceName gives the package:type/entry name of that ID, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
