/*
 * Binds the view_mgs_expand_vertical_tab layout, whose root is the parent it is inflated into
 * rather than a view of its own. inflate adds the layout's views straight into the given parent
 * and then calls bind on that parent. bind finds six required children in a fixed order and stops
 * at the first one missing. The binding keeps parent as its root, so getRoot returns the caller's
 * ViewGroup.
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

public final class ViewMgsExpandVerticalTabBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate or the view given to bind; no cast is applied to it, so it
   * is typed plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout mgsExpandTabFriend;

  @NonNull
  public final View mgsExpandTabFriendIndicator;

  @NonNull
  public final RelativeLayout mgsExpandTabRoom;

  @NonNull
  public final View mgsExpandTabRoomIndicator;

  @NonNull
  public final TextView tvMgsExpandTabFriend;

  @NonNull
  public final TextView tvMgsExpandTabRoom;

  private ViewMgsExpandVerticalTabBinding(@NonNull View rootView,
      @NonNull RelativeLayout mgsExpandTabFriend, @NonNull View mgsExpandTabFriendIndicator,
      @NonNull RelativeLayout mgsExpandTabRoom, @NonNull View mgsExpandTabRoomIndicator,
      @NonNull TextView tvMgsExpandTabFriend, @NonNull TextView tvMgsExpandTabRoom) {
    this.rootView = rootView;
    this.mgsExpandTabFriend = mgsExpandTabFriend;
    this.mgsExpandTabFriendIndicator = mgsExpandTabFriendIndicator;
    this.mgsExpandTabRoom = mgsExpandTabRoom;
    this.mgsExpandTabRoomIndicator = mgsExpandTabRoomIndicator;
    this.tvMgsExpandTabFriend = tvMgsExpandTabFriend;
    this.tvMgsExpandTabRoom = tvMgsExpandTabRoom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMgsExpandVerticalTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so a null parent is rejected here with a named
    // exception before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to a non-null parent and returns
    // parent, so its result is not needed and bind searches parent itself.
    inflater.inflate(R.layout.view_mgs_expand_vertical_tab, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMgsExpandVerticalTabBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.mgsExpandTabFriend;
      RelativeLayout mgsExpandTabFriend = ViewBindings.findChildViewById(rootView, id);
      if (mgsExpandTabFriend == null) {
        break missingId;
      }

      id = R.id.mgsExpandTabFriendIndicator;
      View mgsExpandTabFriendIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mgsExpandTabFriendIndicator == null) {
        break missingId;
      }

      id = R.id.mgsExpandTabRoom;
      RelativeLayout mgsExpandTabRoom = ViewBindings.findChildViewById(rootView, id);
      if (mgsExpandTabRoom == null) {
        break missingId;
      }

      id = R.id.mgsExpandTabRoomIndicator;
      View mgsExpandTabRoomIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mgsExpandTabRoomIndicator == null) {
        break missingId;
      }

      id = R.id.tvMgsExpandTabFriend;
      TextView tvMgsExpandTabFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvMgsExpandTabFriend == null) {
        break missingId;
      }

      id = R.id.tvMgsExpandTabRoom;
      TextView tvMgsExpandTabRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvMgsExpandTabRoom == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View whose descendants carry all six ids binds
      // successfully.
      return new ViewMgsExpandVerticalTabBinding(rootView, mgsExpandTabFriend,
          mgsExpandTabFriendIndicator, mgsExpandTabRoom, mgsExpandTabRoomIndicator,
          tvMgsExpandTabFriend, tvMgsExpandTabRoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
