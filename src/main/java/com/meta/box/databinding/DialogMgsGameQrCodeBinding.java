/*
 * Binds the dialog_mgs_game_qr_code layout, whose root is a LinearLayout, to ten typed child
 * references. inflate builds the view tree and passes its root to bind. bind looks the ids up one
 * after another in a fixed order and constructs the binding only when every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first id not found. Each reference is
 * final and non-null, so it stays valid for as long as the binding is held.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class DialogMgsGameQrCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed LinearLayout because bind casts the passed view to it, which
   * throws ClassCastException for any other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardInviteQrCode;

  @NonNull
  public final ConstraintLayout clQrCard;

  @NonNull
  public final View gameMgsInviteViewLine;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final ImageView ivInviteQrCode;

  @NonNull
  public final ImageView ivStroke;

  @NonNull
  public final RelativeLayout rlInviteScan;

  @NonNull
  public final TextView tvInviteScan;

  @NonNull
  public final TextView tvInviteText;

  @NonNull
  public final TextView tvRoomNumber;

  /**
   * Only bind calls this, so every argument has already passed its null check.
   */
  private DialogMgsGameQrCodeBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardInviteQrCode, @NonNull ConstraintLayout clQrCard,
      @NonNull View gameMgsInviteViewLine, @NonNull ImageView ivCloseDialog,
      @NonNull ImageView ivInviteQrCode, @NonNull ImageView ivStroke,
      @NonNull RelativeLayout rlInviteScan, @NonNull TextView tvInviteScan,
      @NonNull TextView tvInviteText, @NonNull TextView tvRoomNumber) {
    this.rootView = rootView;
    this.cardInviteQrCode = cardInviteQrCode;
    this.clQrCard = clQrCard;
    this.gameMgsInviteViewLine = gameMgsInviteViewLine;
    this.ivCloseDialog = ivCloseDialog;
    this.ivInviteQrCode = ivInviteQrCode;
    this.ivStroke = ivStroke;
    this.rlInviteScan = rlInviteScan;
    this.tvInviteScan = tvInviteScan;
    this.tvInviteText = tvInviteText;
    this.tvRoomNumber = tvRoomNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMgsGameQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone inflate: there is no parent, nothing is attached, and the root's
    // layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMgsGameQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent, which bind
    // needs. When a parent is given it still supplies layout params, and it must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_mgs_game_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMgsGameQrCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor call to the
    // error path, with no flag variable.
    missingId: {
      // Lookup order decides which id is reported. With both ivStroke and tvRoomNumber absent, the
      // checks break at ivStroke first, so only that name appears in the message.
      id = R.id.cardInviteQrCode;
      CardView cardInviteQrCode = ViewBindings.findChildViewById(rootView, id);
      if (cardInviteQrCode == null) {
        break missingId;
      }

      id = R.id.clQrCard;
      ConstraintLayout clQrCard = ViewBindings.findChildViewById(rootView, id);
      if (clQrCard == null) {
        break missingId;
      }

      id = R.id.gameMgsInviteViewLine;
      View gameMgsInviteViewLine = ViewBindings.findChildViewById(rootView, id);
      if (gameMgsInviteViewLine == null) {
        break missingId;
      }

      id = R.id.ivCloseDialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.ivInviteQrCode;
      ImageView ivInviteQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteQrCode == null) {
        break missingId;
      }

      id = R.id.ivStroke;
      ImageView ivStroke = ViewBindings.findChildViewById(rootView, id);
      if (ivStroke == null) {
        break missingId;
      }

      id = R.id.rlInviteScan;
      RelativeLayout rlInviteScan = ViewBindings.findChildViewById(rootView, id);
      if (rlInviteScan == null) {
        break missingId;
      }

      id = R.id.tvInviteScan;
      TextView tvInviteScan = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteScan == null) {
        break missingId;
      }

      id = R.id.tvInviteText;
      TextView tvInviteText = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteText == null) {
        break missingId;
      }

      id = R.id.tvRoomNumber;
      TextView tvRoomNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomNumber == null) {
        break missingId;
      }

      return new DialogMgsGameQrCodeBinding((LinearLayout) rootView, cardInviteQrCode, clQrCard,
          gameMgsInviteViewLine, ivCloseDialog, ivInviteQrCode, ivStroke, rlInviteScan,
          tvInviteScan, tvInviteText, tvRoomNumber);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message. It
    // throws Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
