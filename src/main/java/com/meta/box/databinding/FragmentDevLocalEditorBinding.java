/*
 * Binds the views of the fragment_dev_local_editor layout to typed fields, so callers reach six
 * text inputs, a loading view and a button without their own lookups. Either inflate the layout
 * with an inflate overload or pass an already inflated root to bind; both paths end in bind, which
 * resolves each view by id and builds the binding through the private constructor. A missing view
 * makes bind throw instead of yielding a partly filled binding, so every public field is non-null
 * once an instance exists.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.EditorLoadingView;

public final class FragmentDevLocalEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etFileUrl;

  @NonNull
  public final AppCompatEditText etGameIdentity;

  @NonNull
  public final AppCompatEditText etGid;

  @NonNull
  public final AppCompatEditText etIcon;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etVersion;

  @NonNull
  public final EditorLoadingView loadingView;

  @NonNull
  public final Button tvGo;

  /**
   * Private, so bind is the only way to create a binding and its null checks always run first.
   */
  private FragmentDevLocalEditorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etFileUrl, @NonNull AppCompatEditText etGameIdentity,
      @NonNull AppCompatEditText etGid, @NonNull AppCompatEditText etIcon,
      @NonNull AppCompatEditText etName, @NonNull AppCompatEditText etVersion,
      @NonNull EditorLoadingView loadingView, @NonNull Button tvGo) {
    this.rootView = rootView;
    this.etFileUrl = etFileUrl;
    this.etGameIdentity = etGameIdentity;
    this.etGid = etGid;
    this.etIcon = etIcon;
    this.etName = etName;
    this.etVersion = etVersion;
    this.loadingView = loadingView;
    this.tvGo = tvGo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevLocalEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevLocalEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true, so the parent only supplies
    // layout parameters and the view is added by hand below; attachToParent true therefore needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_dev_local_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevLocalEditorBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.etFileUrl;
      // Views are checked in field order, so if both etGid and etIcon were missing the error would
      // name etGid.
      AppCompatEditText etFileUrl = ViewBindings.findChildViewById(rootView, id);
      if (etFileUrl == null) {
        break missingId;
      }

      id = R.id.etGameIdentity;
      AppCompatEditText etGameIdentity = ViewBindings.findChildViewById(rootView, id);
      if (etGameIdentity == null) {
        break missingId;
      }

      id = R.id.etGid;
      AppCompatEditText etGid = ViewBindings.findChildViewById(rootView, id);
      if (etGid == null) {
        break missingId;
      }

      id = R.id.etIcon;
      AppCompatEditText etIcon = ViewBindings.findChildViewById(rootView, id);
      if (etIcon == null) {
        break missingId;
      }

      id = R.id.etName;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etVersion;
      AppCompatEditText etVersion = ViewBindings.findChildViewById(rootView, id);
      if (etVersion == null) {
        break missingId;
      }

      id = R.id.loadingView;
      EditorLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tvGo;
      Button tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentDevLocalEditorBinding((LinearLayout) rootView, etFileUrl, etGameIdentity,
          etGid, etIcon, etName, etVersion, loadingView, tvGo);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, such as one
    // ending in id/etName, which can be matched against the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
