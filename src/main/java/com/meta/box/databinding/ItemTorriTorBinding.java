/*
 * Wraps one inflated message row, a ConstraintLayout holding a single TextView, so callers reach
 * that text view through a field instead of repeated lookups. Both inflate overloads funnel into
 * bind, which resolves the child and builds the instance; bind also accepts views inflated
 * elsewhere.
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

public final class ItemTorriTorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMgsContent;

  private ItemTorriTorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMgsContent) {
    this.rootView = rootView;
    this.tvMgsContent = tvMgsContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTorriTorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTorriTorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call always passes false for attaching, so the parent only supplies layout
    // params. The view is added by hand below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_mgs_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTorriTorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_mgs_content;
      TextView tvMgsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMgsContent == null) {
        break missingId;
      }

      return new ItemTorriTorBinding((ConstraintLayout) rootView, tvMgsContent);
    }
    // Only the break reaches here, so id still holds the lookup that failed and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
