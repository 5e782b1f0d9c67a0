/*
 * Binds the home bottom tab layout: a ConstraintLayout root with a Space, an
 * AppCompatCheckedTextView, an AppCompatTextView and a plain View. inflate creates the tree
 * without attaching it, optionally adds it to a parent, then passes it to bind. bind finds the
 * four children by id in order and builds the binding only if all are present. Otherwise it throws
 * with the name of the first missing id.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class ViewHomeBottomTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space marginSpacer;

  /**
   * AppCompatCheckedTextView is checkable, so callers can read or set its checked state through
   * this field.
   */
  @NonNull
  public final AppCompatCheckedTextView tab;

  @NonNull
  public final AppCompatTextView tvUnReadCount;

  /**
   * Typed as plain View, so only generic View methods are available on it without a cast.
   */
  @NonNull
  public final View viewOval;

  /**
   * Private; instances come only from bind once all four lookups succeed.
   */
  private ViewHomeBottomTabBinding(@NonNull ConstraintLayout rootView, @NonNull Space marginSpacer,
      @NonNull AppCompatCheckedTextView tab, @NonNull AppCompatTextView tvUnReadCount,
      @NonNull View viewOval) {
    this.rootView = rootView;
    this.marginSpacer = marginSpacer;
    this.tab = tab;
    this.tvUnReadCount = tvUnReadCount;
    this.viewOval = viewOval;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the root; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.view_home_bottom_tab, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeBottomTabBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and reaches the error code with id still
    // set to the failed lookup.
    missingId: {
      // Order here sets which id is reported: if both marginSpacer and tab are absent, the error
      // names marginSpacer.
      id = R.id.marginSpacer;
      Space marginSpacer = ViewBindings.findChildViewById(rootView, id);
      if (marginSpacer == null) {
        break missingId;
      }

      id = R.id.tab;
      AppCompatCheckedTextView tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tvUnReadCount;
      AppCompatTextView tvUnReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnReadCount == null) {
        break missingId;
      }

      id = R.id.viewOval;
      View viewOval = ViewBindings.findChildViewById(rootView, id);
      if (viewOval == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewHomeBottomTabBinding((ConstraintLayout) rootView, marginSpacer, tab,
          tvUnReadCount, viewOval);
    }
    // Resolved only on failure, converting the numeric id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
