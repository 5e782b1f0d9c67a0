/*
 * Binds the fragment_circle_multi_game layout, a RelativeLayout root with a loading view, a
 * status-bar placeholder, a RecyclerView and a title bar. Both inflate overloads end in bind,
 * which checks the four IDs in that order. bind then returns a holder or throws naming the first
 * absent view, and getRoot hands back the root for the fragment to use.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.LoadingView;
import com.meta.box.ui.view.StatusBarPlaceHolderView;
import com.meta.box.ui.view.TitleBarLayout;

public final class FragmentCircleMultiGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final StatusBarPlaceHolderView placeholder;

  @NonNull
  public final RecyclerView rvPlayGame;

  @NonNull
  public final TitleBarLayout title;

  /**
   * Private, so bind is the only way to obtain an instance, and every field it sets has been found
   * in the tree.
   */
  private FragmentCircleMultiGameBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingView loading, @NonNull StatusBarPlaceHolderView placeholder,
      @NonNull RecyclerView rvPlayGame, @NonNull TitleBarLayout title) {
    this.rootView = rootView;
    this.loading = loading;
    this.placeholder = placeholder;
    this.rvPlayGame = rvPlayGame;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircleMultiGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCircleMultiGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and added by addView only on request; a null parent
    // with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_circle_multi_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircleMultiGameBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id always holds the ID of the current lookup. If placeholder and title are both absent, the
    // break happens at placeholder, so the message names placeholder.
    missingId: {
      id = R.id.loading;
      LoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.placeholder;
      StatusBarPlaceHolderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.rv_play_game;
      RecyclerView rvPlayGame = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayGame == null) {
        break missingId;
      }

      // R.id.title is the last check; the block returns only after all four lookups succeed.
      id = R.id.title;
      TitleBarLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new FragmentCircleMultiGameBinding((RelativeLayout) rootView, loading, placeholder,
          rvPlayGame, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
