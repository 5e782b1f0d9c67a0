/*
 * Binds the dialog_mgs_quit_game layout, rooted in a ConstraintLayout, to its three text views.
 * inflate builds the tree and hands the root to bind, which looks up each id in turn and returns a
 * binding only when all three are found. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class DialogMgsQuitGameBinding implements ViewBinding {
  /**
   * ConstraintLayout because bind casts to it. A layout with any other root type fails with
   * ClassCastException after the three lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvConfirmToDoSomething;

  @NonNull
  public final TextView tvQuitGameCancel;

  @NonNull
  public final TextView tvQuitGameConfirm;

  private DialogMgsQuitGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvConfirmToDoSomething, @NonNull TextView tvQuitGameCancel,
      @NonNull TextView tvQuitGameConfirm) {
    this.rootView = rootView;
    this.tvConfirmToDoSomething = tvConfirmToDoSomething;
    this.tvQuitGameCancel = tvQuitGameCancel;
    this.tvQuitGameConfirm = tvQuitGameConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMgsQuitGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMgsQuitGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root bind expects.
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_mgs_quit_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMgsQuitGameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // The same three ids are also looked up by DialogMgsQuitGameLandBinding, which differs in
      // casting the root to RelativeLayout.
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

      return new DialogMgsQuitGameBinding((ConstraintLayout) rootView, tvConfirmToDoSomething,
          tvQuitGameCancel, tvQuitGameConfirm);
    }
    // For example, with tv_quit_game_cancel missing, id is R.id.tv_quit_game_cancel here and the
    // confirm view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
