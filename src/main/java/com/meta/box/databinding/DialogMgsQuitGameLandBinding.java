/*
 * Binds the dialog_mgs_quit_game_land layout, rooted in a RelativeLayout, to the same three text
 * view ids that DialogMgsQuitGameBinding uses. inflate builds the tree and passes its root to
 * bind. bind looks each id up in order and constructs the binding only when all three exist.
 * Otherwise it throws a NullPointerException naming the first missing one.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class DialogMgsQuitGameLandBinding implements ViewBinding {
  /**
   * Its RelativeLayout type follows from the cast in bind. A differently rooted layout passes the
   * lookups and then fails that cast with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvConfirmToDoSomething;

  @NonNull
  public final TextView tvQuitGameCancel;

  @NonNull
  public final TextView tvQuitGameConfirm;

  private DialogMgsQuitGameLandBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvConfirmToDoSomething, @NonNull TextView tvQuitGameCancel,
      @NonNull TextView tvQuitGameConfirm) {
    this.rootView = rootView;
    this.tvConfirmToDoSomething = tvConfirmToDoSomething;
    this.tvQuitGameCancel = tvQuitGameCancel;
    this.tvQuitGameConfirm = tvQuitGameConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMgsQuitGameLandBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root's layout_ attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMgsQuitGameLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than the parent. The
    // root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_mgs_quit_game_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMgsQuitGameLandBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.tv_confirm_to_do_something;
      TextView tvConfirmToDoSomething = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmToDoSomething == null) {
        break missingId;
      }

      id = R.id.tv_quit_game_cancel;
      TextView tvQuitGameCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvQuitGameCancel == null) {
        break missingId;
      }

      id = R.id.tv_quit_game_confirm;
      TextView tvQuitGameConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvQuitGameConfirm == null) {
        break missingId;
      }

      return new DialogMgsQuitGameLandBinding((RelativeLayout) rootView, tvConfirmToDoSomething,
          tvQuitGameCancel, tvQuitGameConfirm);
    }
    // If the first view, tv_confirm_to_do_something, is missing, the other two lookups never run
    // and that id's package:id/name form is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
