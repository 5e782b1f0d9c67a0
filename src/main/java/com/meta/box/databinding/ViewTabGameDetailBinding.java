/*
 * Holds the root and the two text views, tabMark and tabTextView, of the view_tab_game_detail
 * layout. Either inflate overload ends in bind, which looks up both ids in turn and builds the
 * holder only when both are found. getRoot then returns the same root view that was bound.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class ViewTabGameDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tabMark;

  @NonNull
  public final TextView tabTextView;

  private ViewTabGameDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tabMark,
      @NonNull TextView tabTextView) {
    this.rootView = rootView;
    this.tabMark = tabMark;
    this.tabTextView = tabTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but no attach gives the root the parent's layout params without
    // adding it. The add happens only when attachToParent is true, and that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_tab_game_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabGameDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order and the first miss leaves the block, so if both views are absent
    // only tabMark is reported. If tabMark exists but tabTextView does not, id is R.id.tabTextView
    // on exit and the message names that entry.
    missingId: {
      id = R.id.tabMark;
      TextView tabMark = ViewBindings.findChildViewById(rootView, id);
      if (tabMark == null) {
        break missingId;
      }

      id = R.id.tabTextView;
      TextView tabTextView = ViewBindings.findChildViewById(rootView, id);
      if (tabTextView == null) {
        break missingId;
      }

      return new ViewTabGameDetailBinding((ConstraintLayout) rootView, tabMark, tabTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
