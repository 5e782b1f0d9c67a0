/*
 * Binds the view_mgs_expand_room layout: it inflates the layout or takes an already inflated root,
 * finds three required children by id and keeps them, with the RelativeLayout root, in final
 * fields. Both inflate overloads end in bind, so the lookups and the missing-view error live in
 * one place.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class ViewMgsExpandRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlMgsRoomPlayerNum;

  @NonNull
  public final RecyclerView rvMgsRoomUser;

  @NonNull
  public final TextView tvMgsRoomPlayerNum;

  /**
   * Private, so an instance exists only after bind has found every child.
   */
  private ViewMgsExpandRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlMgsRoomPlayerNum, @NonNull RecyclerView rvMgsRoomUser,
      @NonNull TextView tvMgsRoomPlayerNum) {
    this.rootView = rootView;
    this.rlMgsRoomPlayerNum = rlMgsRoomPlayerNum;
    this.rvMgsRoomUser = rvMgsRoomUser;
    this.tvMgsRoomPlayerNum = tvMgsRoomPlayerNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMgsExpandRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root unattached; the caller must add it to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMgsExpandRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false and calling addView by hand lets parent supply layout params
    // while the returned root stays the inflated view rather than parent. attachToParent true
    // requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.view_mgs_expand_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMgsExpandRoomBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.rlMgsRoomPlayerNum;
      RelativeLayout rlMgsRoomPlayerNum = ViewBindings.findChildViewById(rootView, id);
      if (rlMgsRoomPlayerNum == null) {
        break missingId;
      }

      id = R.id.rvMgsRoomUser;
      RecyclerView rvMgsRoomUser = ViewBindings.findChildViewById(rootView, id);
      if (rvMgsRoomUser == null) {
        break missingId;
      }

      id = R.id.tvMgsRoomPlayerNum;
      TextView tvMgsRoomPlayerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMgsRoomPlayerNum == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a root that is not a RelativeLayout
      // fails with ClassCastException instead of the missing-view message.
      return new ViewMgsExpandRoomBinding((RelativeLayout) rootView, rlMgsRoomPlayerNum,
          rvMgsRoomUser, tvMgsRoomPlayerNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
