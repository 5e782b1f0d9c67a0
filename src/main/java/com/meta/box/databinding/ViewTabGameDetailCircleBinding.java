/*
 * Binds the view_tab_game_detail_circle layout: a ConstraintLayout root holding tabTextView and
 * tvCircleMark. The inflate overloads create the view tree and pass it to bind. bind checks both
 * ids in order and either returns a holder with every field set or throws, naming the first id it
 * could not find.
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

public final class ViewTabGameDetailCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tabTextView;

  @NonNull
  public final TextView tvCircleMark;

  private ViewTabGameDetailCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tabTextView, @NonNull TextView tvCircleMark) {
    this.rootView = rootView;
    this.tabTextView = tabTextView;
    this.tvCircleMark = tvCircleMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabGameDetailCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabGameDetailCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tab_game_detail_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabGameDetailCircleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tabTextView;
      // The result type of findChildViewById is taken from this variable. A view with this id but
      // of another class therefore throws ClassCastException here instead of being reported as
      // missing.
      TextView tabTextView = ViewBindings.findChildViewById(rootView, id);
      if (tabTextView == null) {
        break missingId;
      }

      id = R.id.tvCircleMark;
      TextView tvCircleMark = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleMark == null) {
        break missingId;
      }

      return new ViewTabGameDetailCircleBinding((ConstraintLayout) rootView, tabTextView,
          tvCircleMark);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name
    // (package, type and entry) for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
