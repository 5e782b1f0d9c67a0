/*
 * Wraps the demo screen layout, a ScrollView holding sixteen buttons, in typed fields. inflate
 * loads R.layout.fragment_demo, adds the root to a parent only on request, and calls bind. bind
 * finds each button by id in a fixed sequence and throws a NullPointerException naming the first
 * id it cannot find. Because the constructor is private and runs only after every lookup has
 * succeeded, no field of a returned binding is null.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

/**
 * Each button field is final and public; the binding only holds references and adds no behaviour
 * of its own.
 */
public final class FragmentDemoBinding implements ViewBinding {
  /**
   * Root of the tree, cast to ScrollView in bind; handed out by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnBuildConfig;

  @NonNull
  public final Button btnClearReliveConfig;

  @NonNull
  public final Button btnConversation;

  @NonNull
  public final Button btnDialog;

  @NonNull
  public final Button btnGameDetail;

  @NonNull
  public final Button btnHideDallaVel;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnLoginDialog;

  @NonNull
  public final Button btnMyGameDetail;

  @NonNull
  public final Button btnPermission;

  @NonNull
  public final Button btnPlayer;

  @NonNull
  public final Button btnRealNameDialog;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final Button btnShowDallaVel;

  @NonNull
  public final Button btnSimpleDialog;

  @NonNull
  public final Button btnWeb;

  /**
   * Reached only from bind, after all sixteen buttons were found, which is what makes the non-null
   * annotations on the fields hold.
   */
  private FragmentDemoBinding(@NonNull ScrollView rootView, @NonNull Button btnBuildConfig,
      @NonNull Button btnClearReliveConfig, @NonNull Button btnConversation,
      @NonNull Button btnDialog, @NonNull Button btnGameDetail, @NonNull Button btnHideDallaVel,
      @NonNull Button btnLogin, @NonNull Button btnLoginDialog, @NonNull Button btnMyGameDetail,
      @NonNull Button btnPermission, @NonNull Button btnPlayer, @NonNull Button btnRealNameDialog,
      @NonNull Button btnSearch, @NonNull Button btnShowDallaVel, @NonNull Button btnSimpleDialog,
      @NonNull Button btnWeb) {
    this.rootView = rootView;
    this.btnBuildConfig = btnBuildConfig;
    this.btnClearReliveConfig = btnClearReliveConfig;
    this.btnConversation = btnConversation;
    this.btnDialog = btnDialog;
    this.btnGameDetail = btnGameDetail;
    this.btnHideDallaVel = btnHideDallaVel;
    this.btnLogin = btnLogin;
    this.btnLoginDialog = btnLoginDialog;
    this.btnMyGameDetail = btnMyGameDetail;
    this.btnPermission = btnPermission;
    this.btnPlayer = btnPlayer;
    this.btnRealNameDialog = btnRealNameDialog;
    this.btnSearch = btnSearch;
    this.btnShowDallaVel = btnShowDallaVel;
    this.btnSimpleDialog = btnSimpleDialog;
    this.btnWeb = btnWeb;
  }

  /**
   * Returns the ScrollView with its concrete type instead of the plain View declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching; the caller adds the
   * root to a container itself.
   */
  @NonNull
  public static FragmentDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root get layout params that fit that
    // parent, while the explicit addView below controls whether it is added.
    View root = inflater.inflate(R.layout.fragment_demo, parent, false);
    // With attachToParent true, parent has to be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the order of the field names, so the reported id depends on that order: if
   * btnLogin and btnWeb are both absent, the exception names btnLogin.
   */
  @NonNull
  public static FragmentDemoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the first missing view.
    int id;
    // Any break from this block skips the constructor call and goes to the exception code, with id
    // naming the button that was not found.
    missingId: {
      id = R.id.btnBuildConfig;
      Button btnBuildConfig = ViewBindings.findChildViewById(rootView, id);
      if (btnBuildConfig == null) {
        break missingId;
      }

      id = R.id.btnClearReliveConfig;
      Button btnClearReliveConfig = ViewBindings.findChildViewById(rootView, id);
      if (btnClearReliveConfig == null) {
        break missingId;
      }

      id = R.id.btnConversation;
      Button btnConversation = ViewBindings.findChildViewById(rootView, id);
      if (btnConversation == null) {
        break missingId;
      }

      id = R.id.btnDialog;
      Button btnDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnDialog == null) {
        break missingId;
      }

      id = R.id.btnGameDetail;
      Button btnGameDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnGameDetail == null) {
        break missingId;
      }

      id = R.id.btnHideDallaVel;
      Button btnHideDallaVel = ViewBindings.findChildViewById(rootView, id);
      if (btnHideDallaVel == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnLoginDialog;
      Button btnLoginDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginDialog == null) {
        break missingId;
      }

      id = R.id.btnMyGameDetail;
      Button btnMyGameDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnMyGameDetail == null) {
        break missingId;
      }

      id = R.id.btnPermission;
      Button btnPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnPermission == null) {
        break missingId;
      }

      id = R.id.btnPlayer;
      Button btnPlayer = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayer == null) {
        break missingId;
      }

      id = R.id.btnRealNameDialog;
      Button btnRealNameDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnRealNameDialog == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnShowDallaVel;
      Button btnShowDallaVel = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDallaVel == null) {
        break missingId;
      }

      id = R.id.btnSimpleDialog;
      Button btnSimpleDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnSimpleDialog == null) {
        break missingId;
      }

      id = R.id.btnWeb;
      Button btnWeb = ViewBindings.findChildViewById(rootView, id);
      if (btnWeb == null) {
        break missingId;
      }

      // The ScrollView cast comes after the lookups, so a root of another type with all buttons
      // present fails here rather than with a missing-view message.
      return new FragmentDemoBinding((ScrollView) rootView, btnBuildConfig, btnClearReliveConfig,
          btnConversation, btnDialog, btnGameDetail, btnHideDallaVel, btnLogin, btnLoginDialog,
          btnMyGameDetail, btnPermission, btnPlayer, btnRealNameDialog, btnSearch,
          btnShowDallaVel, btnSimpleDialog, btnWeb);
    }
    // Turns the numeric id into its resource name, such as a name ending in id/btnWeb, so the
    // message says which button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout lacking a required button is caught when binding, not later when
    // code touches the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
