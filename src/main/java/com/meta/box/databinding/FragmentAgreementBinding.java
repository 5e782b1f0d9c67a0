/*
 * Holds typed references to the agreement screen's views: a back button, three line views, a
 * status-bar placeholder, five text views and a title divider. inflate builds the tree from the
 * layout and passes the root to bind, which finds each child by id in a fixed order. bind
 * constructs the final binding only when every child is present, and throws otherwise. Callers may
 * call bind directly on a root they inflated elsewhere.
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
import com.meta.box.ui.view.StatusBarPlaceHolderView;

public final class FragmentAgreementBinding implements ViewBinding {
  /**
   * The root is private and exposed through getRoot. It holds the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  /**
   * line1, line2 and line3 are typed as plain View, so any widget class under those ids passes the
   * lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  /**
   * StatusBarPlaceHolderView comes from this app's ui.view package; bind only requires that the
   * view under R.id.status_bar is of that class.
   */
  @NonNull
  public final StatusBarPlaceHolderView statusBar;

  @NonNull
  public final TextView tvDisclaimers;

  @NonNull
  public final TextView tvPrivateAgreement;

  @NonNull
  public final TextView tvPrivateProtocol;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserProtocol;

  @NonNull
  public final View viewTitleDevider;

  private FragmentAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibBack, @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull StatusBarPlaceHolderView statusBar, @NonNull TextView tvDisclaimers,
      @NonNull TextView tvPrivateAgreement, @NonNull TextView tvPrivateProtocol,
      @NonNull TextView tvTitle, @NonNull TextView tvUserProtocol, @NonNull View viewTitleDevider) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.statusBar = statusBar;
    this.tvDisclaimers = tvDisclaimers;
    this.tvPrivateAgreement = tvPrivateAgreement;
    this.tvPrivateProtocol = tvPrivateProtocol;
    this.tvTitle = tvTitle;
    this.tvUserProtocol = tvUserProtocol;
    this.viewTitleDevider = viewTitleDevider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater gives the root no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. addView below does that and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgreementBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Each step writes its id before searching, so a break leaves id naming the first absent view.
    // Views later in the order are not checked.
    missingId: {
      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarPlaceHolderView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_disclaimers;
      TextView tvDisclaimers = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimers == null) {
        break missingId;
      }

      id = R.id.tv_private_agreement;
      TextView tvPrivateAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateAgreement == null) {
        break missingId;
      }

      id = R.id.tv_private_protocol;
      TextView tvPrivateProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateProtocol == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // R.id.tv_title is also used by FragmentAccountUpgradeBinding. That causes no clash because
      // each bind searches only under the rootView it was given.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_protocol;
      TextView tvUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProtocol == null) {
        break missingId;
      }

      id = R.id.view_title_devider;
      View viewTitleDevider = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleDevider == null) {
        break missingId;
      }

      // All eleven children have been found at this point. A root that is not a ConstraintLayout
      // throws ClassCastException on the cast.
      return new FragmentAgreementBinding((ConstraintLayout) rootView, ibBack, line1, line2, line3,
          statusBar, tvDisclaimers, tvPrivateAgreement, tvPrivateProtocol, tvTitle, tvUserProtocol,
          viewTitleDevider);
    }
    // For example, if tv_disclaimers is absent, id still equals R.id.tv_disclaimers. The thrown
    // NullPointerException message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
