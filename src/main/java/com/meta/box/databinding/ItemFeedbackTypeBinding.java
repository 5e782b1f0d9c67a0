/*
 * Maps the item_feedback_type layout, whose ConstraintLayout root contains an AppCompatImageView
 * and an AppCompatTextView, onto final fields. Both inflate overloads end in bind, and bind can
 * also be called on a view inflated elsewhere. It checks ivIcon before tvName and stops at the
 * first missing one.
 */
package com.meta.box.databinding;

import com.meta.box.party.R;

public final class ItemFeedbackTypeBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivIcon;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvName;

  private ItemFeedbackTypeBinding(
    @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
    @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView ivIcon,
    @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView tvName
  ) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    // Returns the exact view that was passed to bind, cast to ConstraintLayout. bind throws
    // ClassCastException if the root has another type.
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemFeedbackTypeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemFeedbackTypeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(com.meta.box.party.R.layout.item_feedback_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemFeedbackTypeBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so if several children are missing, only the first one is
      // reported: iv_icon before tv_name.
      id = R.id.iv_icon;
      androidx.appcompat.widget.AppCompatImageView ivIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      androidx.appcompat.widget.AppCompatTextView tvName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemFeedbackTypeBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          ivIcon, tvName);
    }
    // Example: when only tv_name is absent, id still equals R.id.tv_name after the break, so the
    // message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
