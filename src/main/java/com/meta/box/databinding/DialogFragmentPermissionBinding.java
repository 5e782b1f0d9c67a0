/*
 * Binds the permission dialog layout, whose FrameLayout root also serves as the
 * location-permissions container, with one required description text view. Inflating funnels into
 * bind, which fails fast if tv_des is absent.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class DialogFragmentPermissionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flLocationPermissions;

  @NonNull
  public final TextView tvDes;

  private DialogFragmentPermissionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flLocationPermissions, @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.flLocationPermissions = flLocationPermissions;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root, not the parent, is returned; attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPermissionBinding bind(@NonNull View rootView) {
    // The root itself is the location-permissions container.
    FrameLayout flLocationPermissions = (FrameLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException even when tv_des exists.
    int id;
    missingId: {
      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // rootView and flLocationPermissions are the same object, so changes made through either
      // field affect one view.
      return new DialogFragmentPermissionBinding((FrameLayout) rootView, flLocationPermissions,
          tvDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
