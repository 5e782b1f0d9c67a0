/*
 * Binds the fragment_archived_i_like layout, whose root is a RelativeLayout, and exposes seven
 * children: a container, a LoadingView, a progress bar, a status-bar placeholder, a RecyclerView,
 * a TitleBarLayout and a text view. Both inflate overloads end in bind. bind resolves the ids in
 * order and returns a binding only when all seven are found; otherwise it throws with the first
 * missing id.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.LoadingView;
import com.meta.box.ui.view.StatusBarPlaceHolderView;
import com.meta.box.ui.view.TitleBarLayout;

public final class FragmentArchivedILikeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout. If the view carrying fl_build is of another class, the assignment in
   * bind throws ClassCastException rather than reporting the view as missing.
   */
  @NonNull
  public final RelativeLayout flBuild;

  @NonNull
  public final LoadingView loadingArchivedILike;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final StatusBarPlaceHolderView placeHolderView;

  @NonNull
  public final RecyclerView rvArchivedILike;

  @NonNull
  public final TitleBarLayout titleArchivedILike;

  @NonNull
  public final TextView tvBuild;

  /**
   * Private, so every instance comes from bind with all seven children already resolved.
   */
  private FragmentArchivedILikeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout flBuild, @NonNull LoadingView loadingArchivedILike,
      @NonNull ProgressBar pb, @NonNull StatusBarPlaceHolderView placeHolderView,
      @NonNull RecyclerView rvArchivedILike, @NonNull TitleBarLayout titleArchivedILike,
      @NonNull TextView tvBuild) {
    this.rootView = rootView;
    this.flBuild = flBuild;
    this.loadingArchivedILike = loadingArchivedILike;
    this.pb = pb;
    this.placeHolderView = placeHolderView;
    this.rvArchivedILike = rvArchivedILike;
    this.titleArchivedILike = titleArchivedILike;
    this.tvBuild = tvBuild;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArchivedILikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are dropped, so use the three-argument form
    // when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArchivedILikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching is done below only when requested, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_archived_i_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArchivedILikeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Lookups run in field order. The first null breaks out with id still set to that resource,
    // which the code after the block turns into a name.
    missingId: {
      id = R.id.fl_build;
      RelativeLayout flBuild = ViewBindings.findChildViewById(rootView, id);
      if (flBuild == null) {
        break missingId;
      }

      id = R.id.loadingArchivedILike;
      LoadingView loadingArchivedILike = ViewBindings.findChildViewById(rootView, id);
      if (loadingArchivedILike == null) {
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

      id = R.id.rvArchivedILike;
      RecyclerView rvArchivedILike = ViewBindings.findChildViewById(rootView, id);
      if (rvArchivedILike == null) {
        break missingId;
      }

      id = R.id.titleArchivedILike;
      TitleBarLayout titleArchivedILike = ViewBindings.findChildViewById(rootView, id);
      if (titleArchivedILike == null) {
        break missingId;
      }

      id = R.id.tv_build;
      TextView tvBuild = ViewBindings.findChildViewById(rootView, id);
      if (tvBuild == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast.
      return new FragmentArchivedILikeBinding((RelativeLayout) rootView, flBuild,
          loadingArchivedILike, pb, placeHolderView, rvArchivedILike, titleArchivedILike, tvBuild);
    }
    // For example, with loadingArchivedILike absent, id is still R.id.loadingArchivedILike and the
    // exception text ends with that resource's package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
