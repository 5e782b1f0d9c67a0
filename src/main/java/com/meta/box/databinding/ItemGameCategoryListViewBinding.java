/*
 * Binds item_game_category_list_view, a ConstraintLayout root with two TextViews and two plain
 * Views named line and viewClick. inflate produces the view tree and delegates to bind. bind looks
 * up the four children by ID in declaration order. Success yields a binding holding all five views
 * in final fields, and any absent child aborts with a NullPointerException naming it.
 */
package com.meta.box.databinding;

import com.meta.box.party.R;

public final class ItemGameCategoryListViewBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Typed as plain View, and the binding gives no more specific type for line or viewClick.
   */
  @androidx.annotation.NonNull
  public final android.view.View line;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvCategoryName;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvLock;

  @androidx.annotation.NonNull
  public final android.view.View viewClick;

  private ItemGameCategoryListViewBinding(
    @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
    @androidx.annotation.NonNull android.view.View line,
    @androidx.annotation.NonNull android.widget.TextView tvCategoryName,
    @androidx.annotation.NonNull android.widget.TextView tvLock,
    @androidx.annotation.NonNull android.view.View viewClick
  ) {
    this.rootView = rootView;
    this.line = line;
    this.tvCategoryName = tvCategoryName;
    this.tvLock = tvLock;
    this.viewClick = viewClick;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemGameCategoryListViewBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemGameCategoryListViewBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root. parent is used only for
    // layout params and, when attachToParent is true, for addView.
    android.view.View root = inflater.inflate(com.meta.box.party.R.layout.item_game_category_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemGameCategoryListViewBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    int id;
    missingId: {
      // This file imports R, so R.id here is the same class as com.meta.box.party.R.id.
      id = R.id.line;
      android.view.View line = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      android.widget.TextView tvCategoryName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_lock;
      android.widget.TextView tvLock = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.view_click;
      android.view.View viewClick = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      // Only reached after all four lookups succeed, so every view passed in is non-null.
      return new ItemGameCategoryListViewBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          line, tvCategoryName, tvLock, viewClick);
    }
    // Example: a layout missing view_click breaks after id was set to R.id.view_click, and that
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
