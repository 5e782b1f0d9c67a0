/*
 * Binds the fragment_parental_model_setting layout, a ConstraintLayout root holding a RecyclerView
 * and an included title bar. inflate builds the tree and hands its root to bind. bind looks up the
 * list, then the title bar, wraps the title bar in ViewParentalModelTitlebarBinding and constructs
 * this object. If either view is absent, it throws an exception that names the first missing id.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class FragmentParentalModelSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvManageList;

  /**
   * A nested binding, so the title bar's children are reached through its fields rather than here.
   */
  @NonNull
  public final ViewParentalModelTitlebarBinding titleBar;

  private FragmentParentalModelSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvManageList, @NonNull ViewParentalModelTitlebarBinding titleBar) {
    this.rootView = rootView;
    this.rvManageList = rvManageList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentalModelSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentalModelSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root for the ConstraintLayout cast in
    // bind; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_parental_model_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParentalModelSettingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.rvManageList;
      // Checked before the title bar, so if both views are missing the message names rvManageList.
      RecyclerView rvManageList = ViewBindings.findChildViewById(rootView, id);
      if (rvManageList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      ViewParentalModelTitlebarBinding binding_titleBar = ViewParentalModelTitlebarBinding.bind(titleBar);

      // The cast throws ClassCastException when bind is given a root that is not a
      // ConstraintLayout.
      return new FragmentParentalModelSettingBinding((ConstraintLayout) rootView, rvManageList,
          binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
