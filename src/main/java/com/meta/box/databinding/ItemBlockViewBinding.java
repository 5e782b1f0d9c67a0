/*
 * Binds the item_block_view layout: a LinearLayout root holding an image view and a text view
 * found by id. Both inflate overloads pass through bind, so any returned binding has both
 * children. A missing child makes bind throw a NullPointerException with its resource name.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class ItemBlockViewBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot and set from the view bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBlockGameCircle;

  @NonNull
  public final TextView tvBlockName;

  private ItemBlockViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBlockGameCircle, @NonNull TextView tvBlockName) {
    this.rootView = rootView;
    this.imgBlockGameCircle = imgBlockGameCircle;
    this.tvBlockName = tvBlockName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: a null parent gives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout root; adding to parent is done below only when asked,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_block_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run img_block_game_circle then tv_block_name, so if both are missing the error names
    // img_block_game_circle.
    missingId: {
      id = R.id.img_block_game_circle;
      ImageView imgBlockGameCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgBlockGameCircle == null) {
        break missingId;
      }

      id = R.id.tv_block_name;
      TextView tvBlockName = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new ItemBlockViewBinding((LinearLayout) rootView, imgBlockGameCircle, tvBlockName);
    }
    // The numeric id left by the break becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
