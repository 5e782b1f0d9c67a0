/*
 * Binds the fragment_developer layout, a ConstraintLayout holding a text input and a RecyclerView,
 * to typed fields. Both inflate overloads finish in bind, which looks up each view by id and
 * throws on the first one absent, so a constructed binding never holds a null view.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class FragmentDeveloperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etDevLock;

  @NonNull
  public final RecyclerView rvActionList;

  private FragmentDeveloperBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etDevLock, @NonNull RecyclerView rvActionList) {
    this.rootView = rootView;
    this.etDevLock = etDevLock;
    this.rvActionList = rvActionList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeveloperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the parent only supplies layout parameters; when attachToParent
    // is true the view is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_developer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeveloperBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.etDevLock;
      AppCompatEditText etDevLock = ViewBindings.findChildViewById(rootView, id);
      if (etDevLock == null) {
        break missingId;
      }

      // The layout id is rv_action_list while the field is rvActionList; search the layout for the
      // snake_case name.
      id = R.id.rv_action_list;
      RecyclerView rvActionList = ViewBindings.findChildViewById(rootView, id);
      if (rvActionList == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a ConstraintLayout.
      return new FragmentDeveloperBinding((ConstraintLayout) rootView, etDevLock, rvActionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
