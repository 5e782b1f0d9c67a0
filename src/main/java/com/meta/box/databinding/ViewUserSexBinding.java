/*
 * Binds the view_user_sex layout, which has the same shape as the city picker layout: a
 * LinearLayout root, three WheelView wheels options1 to options3, an optionspicker LinearLayout,
 * and tvSexCancel and tvSexFinish text views. Inflation in either overload leads to bind. bind
 * verifies all six ids in order before calling the private constructor, and otherwise throws,
 * naming the first id missing.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.meta.box.party.R;

public final class ViewUserSexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final TextView tvSexCancel;

  @NonNull
  public final TextView tvSexFinish;

  private ViewUserSexBinding(@NonNull LinearLayout rootView, @NonNull WheelView options1,
      @NonNull WheelView options2, @NonNull WheelView options3,
      @NonNull LinearLayout optionspicker, @NonNull TextView tvSexCancel,
      @NonNull TextView tvSexFinish) {
    this.rootView = rootView;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
    this.tvSexCancel = tvSexCancel;
    this.tvSexFinish = tvSexFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root the parent's layout params only. The
    // optional add below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_user_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserSexBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Six lookups run in the order of the fields. The first null exits the block, so when
    // optionspicker and tv_sex_cancel are both missing, optionspicker is named and tv_sex_cancel
    // is never looked up.
    missingId: {
      id = R.id.options1;
      // The wheel's type comes from this assignment, so a view with this id that is not a
      // WheelView throws ClassCastException instead of reaching the missing-id path.
      WheelView options1 = ViewBindings.findChildViewById(rootView, id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = ViewBindings.findChildViewById(rootView, id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = ViewBindings.findChildViewById(rootView, id);
      if (options3 == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionspicker = ViewBindings.findChildViewById(rootView, id);
      if (optionspicker == null) {
        break missingId;
      }

      id = R.id.tv_sex_cancel;
      TextView tvSexCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSexCancel == null) {
        break missingId;
      }

      id = R.id.tv_sex_finish;
      TextView tvSexFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvSexFinish == null) {
        break missingId;
      }

      // Order matters for the three same-typed wheels: swapping options1 and options3 here would
      // compile and silently cross the fields.
      return new ViewUserSexBinding((LinearLayout) rootView, options1, options2, options3,
          optionspicker, tvSexCancel, tvSexFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
