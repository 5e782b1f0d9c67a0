/*
 * Wraps the layout_exit_game layout, whose root is itself the only bound view, so rlParentExit and
 * getRoot return the same RelativeLayout. No child lookup happens, so bind can fail only on a null
 * root or on a root that is not a RelativeLayout.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meta.box.party.R;

public final class LayoutExitGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlParentExit;

  private LayoutExitGameBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlParentExit) {
    this.rootView = rootView;
    this.rlParentExit = rlParentExit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExitGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExitGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_exit_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExitGameBinding bind(@NonNull View rootView) {
    // Without this check the casts below would accept null and produce a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rlParentExit is the root view itself, cast rather than looked up among children.
    RelativeLayout rlParentExit = (RelativeLayout) rootView;

    return new LayoutExitGameBinding((RelativeLayout) rootView, rlParentExit);
  }
}
