/*
 * Binds the select-text dialog layout: a title, a RecyclerView list, left and right buttons, two
 * separators and a ConstraintLayout Group named bottom_btn, all under a ConstraintLayout root.
 * Either inflate overload hands the view to bind, which resolves all seven children in order and
 * constructs the binding only when none is missing.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class DialogFragmentSimpleSelectTxtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Group draws nothing itself; changing its visibility applies to the views it references in
   * the layout.
   */
  @NonNull
  public final Group bottomBtn;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final View lineHorizontal;

  /**
   * The binding only holds the list; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final View vDivider;

  private DialogFragmentSimpleSelectTxtBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group bottomBtn, @NonNull TextView btnLeft, @NonNull TextView btnRight,
      @NonNull View lineHorizontal, @NonNull RecyclerView recyclerView, @NonNull TextView title,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.bottomBtn = bottomBtn;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.lineHorizontal = lineHorizontal;
    this.recyclerView = recyclerView;
    this.title = title;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSimpleSelectTxtBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSimpleSelectTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_fragment_simple_select_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSimpleSelectTxtBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      // The Group is checked first, so a layout lacking both bottom_btn and recyclerView reports
      // bottom_btn.
      id = R.id.bottom_btn;
      Group bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.btnLeft;
      TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.line_horizontal;
      View lineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (lineHorizontal == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The lookup is typed, so a view with this id of another class throws ClassCastException
      // rather than breaking out to the missing-id path.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogFragmentSimpleSelectTxtBinding((ConstraintLayout) rootView, bottomBtn,
          btnLeft, btnRight, lineHorizontal, recyclerView, title, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
