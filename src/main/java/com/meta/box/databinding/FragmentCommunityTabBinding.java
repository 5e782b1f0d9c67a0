/*
 * Binds the fragment_community_tab layout, a ConstraintLayout root holding a FrameLayout container
 * and a ViewStub. Inflation goes through bind, which requires both children in order, container
 * first, and throws naming the first one missing.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class FragmentCommunityTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flWebFragmentContainer;

  /**
   * Held as the ViewStub itself, so the layout it stands for is inflated only when a caller
   * inflates the stub.
   */
  @NonNull
  public final ViewStub vsYouthsLimit;

  private FragmentCommunityTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flWebFragmentContainer, @NonNull ViewStub vsYouthsLimit) {
    this.rootView = rootView;
    this.flWebFragmentContainer = flWebFragmentContainer;
    this.vsYouthsLimit = vsYouthsLimit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by addView only when attachToParent is true; parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.fragment_community_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityTabBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_web_fragment_container;
      FrameLayout flWebFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flWebFragmentContainer == null) {
        break missingId;
      }

      // Checked only after the container is found. The stub must still be in the tree when bind
      // runs, because an inflated ViewStub replaces itself in its parent.
      id = R.id.vsYouthsLimit;
      ViewStub vsYouthsLimit = ViewBindings.findChildViewById(rootView, id);
      if (vsYouthsLimit == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other
      // type.
      return new FragmentCommunityTabBinding((ConstraintLayout) rootView, flWebFragmentContainer,
          vsYouthsLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
