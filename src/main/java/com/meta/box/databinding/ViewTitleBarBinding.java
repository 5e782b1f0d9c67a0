/*
 * Holds the view_title_bar layout: a ConstraintLayout root with back and right-icon image buttons,
 * a title text view and a divider view. The inflate overloads produce the tree and call bind. bind
 * checks the four ids one after another and stops at the first one absent, reporting it by
 * resource name. On success every public field is non-null.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class ViewTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibRightIcon;

  @NonNull
  public final TextView tvTitle;

  /**
   * viewTitleDivider is typed as plain View, so a view of any class carrying this id is accepted;
   * only its presence is checked.
   */
  @NonNull
  public final View viewTitleDivider;

  private ViewTitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibRightIcon, @NonNull TextView tvTitle,
      @NonNull View viewTitleDivider) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ibRightIcon = ibRightIcon;
    this.tvTitle = tvTitle;
    this.viewTitleDivider = viewTitleDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleBarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The order is ib_back, ib_right_icon, tv_title, then view_title_divider. With both buttons
    // present but the title missing, the block exits holding R.id.tv_title, and the divider is
    // never looked up.
    missingId: {
      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_right_icon;
      ImageButton ibRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ibRightIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_title_divider;
      View viewTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleDivider == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root throws
      // ClassCastException after all four lookups succeeded.
      return new ViewTitleBarBinding((ConstraintLayout) rootView, ibBack, ibRightIcon, tvTitle,
          viewTitleDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
