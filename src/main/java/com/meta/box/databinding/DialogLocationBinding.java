/*
 * Binds the dialog_location layout to typed references: the inflate overloads build the view tree
 * and hand its root to bind. bind looks up each of the six child views by resource id and, only if
 * all are found, wraps them with the root in a new instance. Views are found once, at bind time,
 * and kept in final fields, so callers reach them without repeated lookups. Any missing id ends
 * binding with a NullPointerException naming that id.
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

public final class DialogLocationBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the passed view to ConstraintLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLocationAgree;

  @NonNull
  public final TextView tvLocationDisAgree;

  @NonNull
  public final TextView tvLocationTitle;

  @NonNull
  public final View viewLocationLine;

  @NonNull
  public final View viewLocationSpace;

  @NonNull
  public final View viewLocationState;

  /**
   * Private, so instances come only from bind, after every view has been checked non-null.
   */
  private DialogLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLocationAgree, @NonNull TextView tvLocationDisAgree,
      @NonNull TextView tvLocationTitle, @NonNull View viewLocationLine,
      @NonNull View viewLocationSpace, @NonNull View viewLocationState) {
    this.rootView = rootView;
    this.tvLocationAgree = tvLocationAgree;
    this.tvLocationDisAgree = tvLocationDisAgree;
    this.tvLocationTitle = tvLocationTitle;
    this.viewLocationLine = viewLocationLine;
    this.viewLocationSpace = viewLocationSpace;
    this.viewLocationState = viewLocationState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, because inflate with attachToRoot true would return
    // the parent rather than the new root that bind needs. A given parent still supplies the
    // root's layout params. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.tvLocationAgree;
      TextView tvLocationAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAgree == null) {
        break missingId;
      }

      id = R.id.tvLocationDisAgree;
      TextView tvLocationDisAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDisAgree == null) {
        break missingId;
      }

      id = R.id.tvLocationTitle;
      TextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      id = R.id.viewLocationLine;
      View viewLocationLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLocationLine == null) {
        break missingId;
      }

      id = R.id.viewLocationSpace;
      View viewLocationSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewLocationSpace == null) {
        break missingId;
      }

      id = R.id.viewLocationState;
      View viewLocationState = ViewBindings.findChildViewById(rootView, id);
      if (viewLocationState == null) {
        break missingId;
      }

      return new DialogLocationBinding((ConstraintLayout) rootView, tvLocationAgree,
          tvLocationDisAgree, tvLocationTitle, viewLocationLine, viewLocationSpace,
          viewLocationState);
    }
    // If tvLocationAgree and tvLocationDisAgree are found but tvLocationTitle is not, id still
    // holds R.id.tvLocationTitle here. The message then ends with that entry's name in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
