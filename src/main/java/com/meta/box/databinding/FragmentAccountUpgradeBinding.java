/*
 * Holds typed references to the account upgrade screen's views: a toolbar, a title, a loading
 * view, a content frame and four included sub-layouts, each wrapped in its own binding. Both
 * inflate overloads end in bind, and callers may also call bind on a tree they inflated
 * themselves. bind finds every required child and only then builds the instance through the
 * private constructor. Because every field is final, one instance stays tied to one view tree.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.LoadingView;

public final class FragmentAccountUpgradeBinding implements ViewBinding {
  /**
   * The root is kept private and returned by getRoot. Its type is ConstraintLayout because bind
   * casts the passed root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the binding of the included view found under R.id.iBindPhone, so that view's children
   * are reached through this object.
   */
  @NonNull
  public final ViewAccountUpgradeBindphoneBinding iBindPhone;

  @NonNull
  public final ViewAccountUpgradeGetcodeBinding iGetCode;

  @NonNull
  public final ViewAccountUpgradeSetpswdBinding iSetPswd;

  @NonNull
  public final ViewAccountUpgradeThirdBinding iThirdBind;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final LoadingView vLoading;

  @NonNull
  public final Toolbar vToolbar;

  @NonNull
  public final FrameLayout viewContent;

  private FragmentAccountUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewAccountUpgradeBindphoneBinding iBindPhone,
      @NonNull ViewAccountUpgradeGetcodeBinding iGetCode,
      @NonNull ViewAccountUpgradeSetpswdBinding iSetPswd,
      @NonNull ViewAccountUpgradeThirdBinding iThirdBind, @NonNull AppCompatTextView tvTitle,
      @NonNull LoadingView vLoading, @NonNull Toolbar vToolbar, @NonNull FrameLayout viewContent) {
    this.rootView = rootView;
    this.iBindPhone = iBindPhone;
    this.iGetCode = iGetCode;
    this.iSetPswd = iSetPswd;
    this.iThirdBind = iThirdBind;
    this.tvTitle = tvTitle;
    this.vLoading = vLoading;
    this.vToolbar = vToolbar;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater gives the root no layout params from a container. Use the
    // three-argument form when the future parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the explicit addView below does that. So
    // attachToParent set to true with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_account_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountUpgradeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first absent view
    // in this order. Later views are not searched.
    missingId: {
      id = R.id.iBindPhone;
      View iBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (iBindPhone == null) {
        break missingId;
      }
      // The included layout's binding is built at once, before the next id is searched.
      ViewAccountUpgradeBindphoneBinding iBindPhoneBinding = ViewAccountUpgradeBindphoneBinding.bind(iBindPhone);

      id = R.id.iGetCode;
      View iGetCode = ViewBindings.findChildViewById(rootView, id);
      if (iGetCode == null) {
        break missingId;
      }
      ViewAccountUpgradeGetcodeBinding iGetCodeBinding = ViewAccountUpgradeGetcodeBinding.bind(iGetCode);

      id = R.id.iSetPswd;
      View iSetPswd = ViewBindings.findChildViewById(rootView, id);
      if (iSetPswd == null) {
        break missingId;
      }
      ViewAccountUpgradeSetpswdBinding iSetPswdBinding = ViewAccountUpgradeSetpswdBinding.bind(iSetPswd);

      id = R.id.iThirdBind;
      View iThirdBind = ViewBindings.findChildViewById(rootView, id);
      if (iThirdBind == null) {
        break missingId;
      }
      ViewAccountUpgradeThirdBinding iThirdBindBinding = ViewAccountUpgradeThirdBinding.bind(iThirdBind);

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_loading;
      LoadingView vLoading = ViewBindings.findChildViewById(rootView, id);
      if (vLoading == null) {
        break missingId;
      }

      id = R.id.v_toolbar;
      Toolbar vToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vToolbar == null) {
        break missingId;
      }

      id = R.id.view_content;
      FrameLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // The cast runs only after all eight children are found. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentAccountUpgradeBinding((ConstraintLayout) rootView, iBindPhoneBinding,
          iGetCodeBinding, iSetPswdBinding, iThirdBindBinding, tvTitle, vLoading, vToolbar,
          viewContent);
    }
    // This is reached only through a break. For example, if v_loading is absent, id still holds
    // R.id.v_loading and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
