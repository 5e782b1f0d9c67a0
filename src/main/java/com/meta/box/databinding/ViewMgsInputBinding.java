/*
 * Binds the view_mgs_input layout, whose RelativeLayout root must contain one child with id
 * rlMgsInput. Because there is only one lookup, bind checks it inline instead of using a labeled
 * block.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class ViewMgsInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlMgsInput;

  private ViewMgsInputBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlMgsInput) {
    this.rootView = rootView;
    this.rlMgsInput = rlMgsInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMgsInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMgsInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.view_mgs_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMgsInputBinding bind(@NonNull View rootView) {
    int id = R.id.rlMgsInput;
    RelativeLayout rlMgsInput = ViewBindings.findChildViewById(rootView, id);
    // A missing child throws NullPointerException naming the id, so an edited layout fails at bind
    // time rather than at the first use of the field.
    if (rlMgsInput == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewMgsInputBinding((RelativeLayout) rootView, rlMgsInput);
  }
}
