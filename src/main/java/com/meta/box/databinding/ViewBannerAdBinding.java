/*
 * Wraps the view_banner_ad layout, exposing its FrameLayout root, an inner FrameLayout and two
 * ImageViews. inflate creates the tree and passes it to bind. bind finds the three children in the
 * order flAdContainer, tvClose, tvCloseLeft and throws naming the first one absent.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class ViewBannerAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child found by id, distinct from rootView even though both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout flAdContainer;

  /**
   * If the view with this id is not an ImageView, the typed lookup in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final ImageView tvCloseLeft;

  private ViewBannerAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAdContainer,
      @NonNull ImageView tvClose, @NonNull ImageView tvCloseLeft) {
    this.rootView = rootView;
    this.flAdContainer = flAdContainer;
    this.tvClose = tvClose;
    this.tvCloseLeft = tvCloseLeft;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root is returned; attaching is done below only when
    // asked.
    View root = inflater.inflate(R.layout.view_banner_ad, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBannerAdBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Example: if tvClose is missing, flAdContainer passes, id holds R.id.tvClose, tvCloseLeft is
    // never searched, and the message carries tvClose's resource name.
    missingId: {
      id = R.id.flAdContainer;
      FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.tvClose;
      ImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvCloseLeft;
      ImageView tvCloseLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseLeft == null) {
        break missingId;
      }

      // Reached only once all three children are found; casting the root throws ClassCastException
      // if it is not a FrameLayout.
      return new ViewBannerAdBinding((FrameLayout) rootView, flAdContainer, tvClose, tvCloseLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
