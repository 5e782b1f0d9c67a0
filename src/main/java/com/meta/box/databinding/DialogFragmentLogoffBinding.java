/*
 * Binds the logoff dialog layout: a ConstraintLayout root with three text views for cancel,
 * content and continue. Callers inflate through either overload or pass an existing view to bind.
 * The binding is built only after all three children are found, so its public fields are never
 * null.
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

public final class DialogFragmentLogoffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLogoffDialogCancel;

  @NonNull
  public final TextView tvLogoffDialogContent;

  @NonNull
  public final TextView tvLogoffDialogContinue;

  private DialogFragmentLogoffBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLogoffDialogCancel, @NonNull TextView tvLogoffDialogContent,
      @NonNull TextView tvLogoffDialogContinue) {
    this.rootView = rootView;
    this.tvLogoffDialogCancel = tvLogoffDialogCancel;
    this.tvLogoffDialogContent = tvLogoffDialogContent;
    this.tvLogoffDialogContinue = tvLogoffDialogContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentLogoffBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentLogoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout root rather than the parent;
    // attaching, when asked, happens by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_logoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentLogoffBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      // Lookups run cancel, content, continue; if both cancel and continue are missing, only
      // cancel is named in the exception because the block is left at the first miss.
      id = R.id.tv_logoff_dialog_cancel;
      TextView tvLogoffDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoffDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_logoff_dialog_content;
      TextView tvLogoffDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoffDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_logoff_dialog_continue;
      TextView tvLogoffDialogContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoffDialogContinue == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogFragmentLogoffBinding((ConstraintLayout) rootView, tvLogoffDialogCancel,
          tvLogoffDialogContent, tvLogoffDialogContinue);
    }
    // getResourceName turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
