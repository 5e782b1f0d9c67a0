/*
 * Binds the fragment_circle_block layout, a RelativeLayout root with a loading view and a
 * RecyclerView. The inflate overloads build the view tree and pass it to bind. bind resolves both
 * children by ID, loading first, and either returns the holder or throws naming the first one it
 * could not find.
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

public final class FragmentCircleBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final RecyclerView rvCircleBlock;

  private FragmentCircleBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingView loading, @NonNull RecyclerView rvCircleBlock) {
    this.rootView = rootView;
    this.loading = loading;
    this.rvCircleBlock = rvCircleBlock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircleBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCircleBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards, so calling this with attachToParent
    // true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_circle_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircleBlockBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.loading;
      LoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Reached only when loading was found. If both views are absent, the error names loading,
      // because the first failed lookup ends the block.
      id = R.id.rvCircleBlock;
      RecyclerView rvCircleBlock = ViewBindings.findChildViewById(rootView, id);
      if (rvCircleBlock == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, for example a view
      // from another layout that happens to contain both IDs.
      return new FragmentCircleBlockBinding((RelativeLayout) rootView, loading, rvCircleBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
