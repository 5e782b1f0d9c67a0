/*
 * Holds typed references to a RelativeLayout root, its RoundImageView and an icon ImageView, built
 * either by inflating the layout or by binding an existing root. bind uses a labeled block in
 * place of nested ifs but keeps the same rule: every child must be present, or it throws with the
 * missing id.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.RoundImageView;

/**
 * Binds item_editor_image: its image and ivVideoIcon views.
 */
public final class ItemEditorImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final ImageView ivVideoIcon;

  private ItemEditorImageBinding(@NonNull RelativeLayout rootView, @NonNull RoundImageView image,
      @NonNull ImageView ivVideoIcon) {
    this.rootView = rootView;
    this.image = image;
    this.ivVideoIcon = ivVideoIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditorImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditorImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields layout params for parent while returning the
    // layout root. A true attachToParent then needs a non-null parent.
    View root = inflater.inflate(com.meta.box.party.R.layout.item_editor_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditorImageBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, skipping the return and landing on the throw with
    // id still set to the view that was not found, for example ivVideoIcon when only the image
    // exists.
    missingId: {
      id = R.id.image;
      RoundImageView image = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = com.meta.box.party.R.id.ivVideoIcon;
      ImageView ivVideoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoIcon == null) {
        break missingId;
      }

      return new ItemEditorImageBinding((RelativeLayout) rootView, image, ivVideoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
