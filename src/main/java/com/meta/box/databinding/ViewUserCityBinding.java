/*
 * Holds the view_user_city layout: a LinearLayout root containing three WheelView wheels named
 * options1 to options3, a LinearLayout optionspicker, and tvCityCancel and tvCityFinish text
 * views. The inflate overloads create the tree and defer to bind. bind resolves the six ids in
 * sequence and constructs the holder only after all are found; otherwise it throws, naming the
 * first missing id.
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

public final class ViewUserCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * options1, options2 and options3 share one type and differ only by the id each was found under
   * in bind.
   */
  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final TextView tvCityCancel;

  @NonNull
  public final TextView tvCityFinish;

  private ViewUserCityBinding(@NonNull LinearLayout rootView, @NonNull WheelView options1,
      @NonNull WheelView options2, @NonNull WheelView options3,
      @NonNull LinearLayout optionspicker, @NonNull TextView tvCityCancel,
      @NonNull TextView tvCityFinish) {
    this.rootView = rootView;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
    this.tvCityCancel = tvCityCancel;
    this.tvCityFinish = tvCityFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_user_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserCityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups go options1, options2, options3, optionspicker, tv_city_cancel, tv_city_finish. If
    // options2 and tv_city_finish are both absent, the loop leaves at options2 with id set to
    // R.id.options2, so only that name appears in the message.
    missingId: {
      id = R.id.options1;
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

      id = R.id.tv_city_cancel;
      TextView tvCityCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCityCancel == null) {
        break missingId;
      }

      id = R.id.tv_city_finish;
      TextView tvCityFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvCityFinish == null) {
        break missingId;
      }

      // The three wheel arguments share a type, so their order here must match the constructor's
      // parameters or fields end up pointing at the wrong wheel without a compile error.
      return new ViewUserCityBinding((LinearLayout) rootView, options1, options2, options3,
          optionspicker, tvCityCancel, tvCityFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message comes from concatenating a fixed prefix with the resource name of the id that
    // failed. The exception type is NullPointerException, which callers catching errors from bind
    // must expect.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
