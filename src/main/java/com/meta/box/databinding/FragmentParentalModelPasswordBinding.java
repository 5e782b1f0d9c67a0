/*
 * Binds the fragment_parental_model_password layout: a RelativeLayout root with two TextViews, a
 * plain View, a PasswordLayout, an included title bar and two AppCompatTextViews. Both inflate
 * overloads route through bind. bind checks the eight children in field order, wraps the title bar
 * in its own binding, and only then calls the private constructor. Any absent child stops bind
 * with an exception naming that child's id, so none of the view fields of a returned binding is
 * null.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.PasswordLayout;

public final class FragmentParentalModelPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnNextStep;

  @NonNull
  public final View coverView;

  @NonNull
  public final PasswordLayout passwordLayout;

  @NonNull
  public final ViewParentalModelTitlebarBinding titleBar;

  @NonNull
  public final TextView tvForgetpswd;

  @NonNull
  public final AppCompatTextView tvSetPswd;

  @NonNull
  public final AppCompatTextView tvSetZhuanyongPswd;

  private FragmentParentalModelPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnClose, @NonNull TextView btnNextStep, @NonNull View coverView,
      @NonNull PasswordLayout passwordLayout, @NonNull ViewParentalModelTitlebarBinding titleBar,
      @NonNull TextView tvForgetpswd, @NonNull AppCompatTextView tvSetPswd,
      @NonNull AppCompatTextView tvSetZhuanyongPswd) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNextStep = btnNextStep;
    this.coverView = coverView;
    this.passwordLayout = passwordLayout;
    this.titleBar = titleBar;
    this.tvForgetpswd = tvForgetpswd;
    this.tvSetPswd = tvSetPswd;
    this.tvSetZhuanyongPswd = tvSetZhuanyongPswd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentalModelPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root comes back detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentalModelPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root that bind
    // casts; addView does the attaching, and fails if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_parental_model_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParentalModelPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNextStep;
      TextView btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.coverView;
      // Assigned to View, so no cast is applied and any view class carrying this id satisfies the
      // lookup, whereas the typed lookups throw ClassCastException on a class mismatch.
      View coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      PasswordLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Wrapped before the remaining three ids are checked, so anything thrown by the nested bind
      // comes before a missing tvForgetpswd is reported.
      ViewParentalModelTitlebarBinding binding_titleBar = ViewParentalModelTitlebarBinding.bind(titleBar);

      id = R.id.tvForgetpswd;
      TextView tvForgetpswd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetpswd == null) {
        break missingId;
      }

      id = R.id.tvSetPswd;
      AppCompatTextView tvSetPswd = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPswd == null) {
        break missingId;
      }

      id = R.id.tvSetZhuanyongPswd;
      AppCompatTextView tvSetZhuanyongPswd = ViewBindings.findChildViewById(rootView, id);
      if (tvSetZhuanyongPswd == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have succeeded.
      return new FragmentParentalModelPasswordBinding((RelativeLayout) rootView, btnClose,
          btnNextStep, coverView, passwordLayout, binding_titleBar, tvForgetpswd, tvSetPswd,
          tvSetZhuanyongPswd);
    }
    // For example, if coverView and tvSetPswd are both absent, the lookup stops at coverView, so
    // id holds R.id.coverView and the message names only that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
