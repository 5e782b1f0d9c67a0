/*
 * Binds the view_mgs_float_message_tab layout by inflating it straight into a required parent and
 * binding against that parent. bind looks up eight required children in a fixed order and stops at
 * the first one missing. The parent becomes the binding's root, so getRoot returns the caller's
 * ViewGroup rather than a new view.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class ViewMgsFloatMessageTabBinding implements ViewBinding {
  /**
   * Either the inflate parent or any view passed to bind; it is never cast, so its class is not
   * constrained.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout mgsFloatTabPrivate;

  @NonNull
  public final View mgsFloatTabPrivateIndicator;

  @NonNull
  public final RelativeLayout mgsFloatTabRoom;

  @NonNull
  public final View mgsFloatTabRoomIndicator;

  @NonNull
  public final TextView tvMgsFloatTabPrivate;

  @NonNull
  public final TextView tvMgsFloatTabRoom;

  /**
   * viewPrivateUnread and viewRoomUnread are plain Views; nothing in this binding changes their
   * state, so callers drive them.
   */
  @NonNull
  public final View viewPrivateUnread;

  @NonNull
  public final View viewRoomUnread;

  private ViewMgsFloatMessageTabBinding(@NonNull View rootView,
      @NonNull RelativeLayout mgsFloatTabPrivate, @NonNull View mgsFloatTabPrivateIndicator,
      @NonNull RelativeLayout mgsFloatTabRoom, @NonNull View mgsFloatTabRoomIndicator,
      @NonNull TextView tvMgsFloatTabPrivate, @NonNull TextView tvMgsFloatTabRoom,
      @NonNull View viewPrivateUnread, @NonNull View viewRoomUnread) {
    this.rootView = rootView;
    this.mgsFloatTabPrivate = mgsFloatTabPrivate;
    this.mgsFloatTabPrivateIndicator = mgsFloatTabPrivateIndicator;
    this.mgsFloatTabRoom = mgsFloatTabRoom;
    this.mgsFloatTabRoomIndicator = mgsFloatTabRoomIndicator;
    this.tvMgsFloatTabPrivate = tvMgsFloatTabPrivate;
    this.tvMgsFloatTabRoom = tvMgsFloatTabRoom;
    this.viewPrivateUnread = viewPrivateUnread;
    this.viewRoomUnread = viewRoomUnread;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMgsFloatMessageTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is caught here with a named exception
    // before the inflater runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the new views to parent and
    // returns parent, so the result is dropped and bind searches parent directly.
    inflater.inflate(R.layout.view_mgs_float_message_tab, parent);
    return bind(parent);
  }

  /**
   * bind can also be called on a view that already contains these children, without inflating
   * again.
   */
  @NonNull
  public static ViewMgsFloatMessageTabBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.mgsFloatTabPrivate;
      RelativeLayout mgsFloatTabPrivate = ViewBindings.findChildViewById(rootView, id);
      if (mgsFloatTabPrivate == null) {
        break missingId;
      }

      id = R.id.mgsFloatTabPrivateIndicator;
      View mgsFloatTabPrivateIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mgsFloatTabPrivateIndicator == null) {
        break missingId;
      }

      id = R.id.mgsFloatTabRoom;
      RelativeLayout mgsFloatTabRoom = ViewBindings.findChildViewById(rootView, id);
      if (mgsFloatTabRoom == null) {
        break missingId;
      }

      id = R.id.mgsFloatTabRoomIndicator;
      View mgsFloatTabRoomIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mgsFloatTabRoomIndicator == null) {
        break missingId;
      }

      id = R.id.tvMgsFloatTabPrivate;
      TextView tvMgsFloatTabPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvMgsFloatTabPrivate == null) {
        break missingId;
      }

      id = R.id.tvMgsFloatTabRoom;
      TextView tvMgsFloatTabRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvMgsFloatTabRoom == null) {
        break missingId;
      }

      id = R.id.viewPrivateUnread;
      View viewPrivateUnread = ViewBindings.findChildViewById(rootView, id);
      if (viewPrivateUnread == null) {
        break missingId;
      }

      id = R.id.viewRoomUnread;
      View viewRoomUnread = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomUnread == null) {
        break missingId;
      }

      return new ViewMgsFloatMessageTabBinding(rootView, mgsFloatTabPrivate,
          mgsFloatTabPrivateIndicator, mgsFloatTabRoom, mgsFloatTabRoomIndicator,
          tvMgsFloatTabPrivate, tvMgsFloatTabRoom, viewPrivateUnread, viewRoomUnread);
    }
    // getResourceName turns the stored id into its package:type/name form for the message; the id
    // must resolve in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
