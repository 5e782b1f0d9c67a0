/*
 * Binds the dialog_mgs_player_info layout, rooted in a RelativeLayout, to twelve typed child
 * references, including a RecyclerView. Both inflate overloads end in bind, which checks each id
 * in turn and builds the binding only when all twelve are present. The first absent id stops
 * binding with a NullPointerException naming it. After construction the fields never change, so
 * the same view objects are returned for the binding's whole life.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class DialogMgsPlayerInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its RelativeLayout type comes from the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names are camelCase even where the layout id is snake_case: this one is found under
   * R.id.cl_player_card. Renaming an id in the layout means changing the lookup in bind, not the
   * field.
   */
  @NonNull
  public final ConstraintLayout clPlayerCard;

  @NonNull
  public final ImageView ivAddFriend;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final ImageView ivPlayerHead;

  @NonNull
  public final LinearLayout llAddFriend;

  /**
   * Found under R.id.rvPlayerBuilding, which keeps camelCase, unlike most ids in this layout.
   */
  @NonNull
  public final RecyclerView rvPlayerBuilding;

  @NonNull
  public final TextView tvAddFriend;

  @NonNull
  public final TextView tvPlayerBuilding;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvPlayerNameLoginTip;

  @NonNull
  public final TextView tvPlayerPersonalSignature;

  @NonNull
  public final View viewClickBack;

  /**
   * Private. bind is the only caller, and it passes views that have all been checked non-null.
   */
  private DialogMgsPlayerInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clPlayerCard, @NonNull ImageView ivAddFriend,
      @NonNull ImageView ivCloseDialog, @NonNull ImageView ivPlayerHead,
      @NonNull LinearLayout llAddFriend, @NonNull RecyclerView rvPlayerBuilding,
      @NonNull TextView tvAddFriend, @NonNull TextView tvPlayerBuilding,
      @NonNull TextView tvPlayerName, @NonNull TextView tvPlayerNameLoginTip,
      @NonNull TextView tvPlayerPersonalSignature, @NonNull View viewClickBack) {
    this.rootView = rootView;
    this.clPlayerCard = clPlayerCard;
    this.ivAddFriend = ivAddFriend;
    this.ivCloseDialog = ivCloseDialog;
    this.ivPlayerHead = ivPlayerHead;
    this.llAddFriend = llAddFriend;
    this.rvPlayerBuilding = rvPlayerBuilding;
    this.tvAddFriend = tvAddFriend;
    this.tvPlayerBuilding = tvPlayerBuilding;
    this.tvPlayerName = tvPlayerName;
    this.tvPlayerNameLoginTip = tvPlayerNameLoginTip;
    this.tvPlayerPersonalSignature = tvPlayerPersonalSignature;
    this.viewClickBack = viewClickBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMgsPlayerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMgsPlayerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind casts,
    // not the parent. The root is added afterwards, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_mgs_player_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMgsPlayerInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // All twelve lookups sit inside this labeled block. A failed one breaks out past the return,
    // so control reaches the throw only with id set to the id that failed.
    missingId: {
      id = R.id.cl_player_card;
      ConstraintLayout clPlayerCard = ViewBindings.findChildViewById(rootView, id);
      if (clPlayerCard == null) {
        break missingId;
      }

      id = R.id.iv_add_friend;
      ImageView ivAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFriend == null) {
        break missingId;
      }

      id = R.id.iv_close_dialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.iv_player_head;
      ImageView ivPlayerHead = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerHead == null) {
        break missingId;
      }

      id = R.id.ll_add_friend;
      LinearLayout llAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (llAddFriend == null) {
        break missingId;
      }

      id = R.id.rvPlayerBuilding;
      RecyclerView rvPlayerBuilding = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayerBuilding == null) {
        break missingId;
      }

      id = R.id.tv_add_friend;
      TextView tvAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriend == null) {
        break missingId;
      }

      id = R.id.tvPlayerBuilding;
      TextView tvPlayerBuilding = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerBuilding == null) {
        break missingId;
      }

      id = R.id.tv_player_name;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tv_player_name_login_tip;
      TextView tvPlayerNameLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerNameLoginTip == null) {
        break missingId;
      }

      id = R.id.tv_player_personal_signature;
      TextView tvPlayerPersonalSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerPersonalSignature == null) {
        break missingId;
      }

      id = R.id.viewClickBack;
      View viewClickBack = ViewBindings.findChildViewById(rootView, id);
      if (viewClickBack == null) {
        break missingId;
      }

      return new DialogMgsPlayerInfoBinding((RelativeLayout) rootView, clPlayerCard, ivAddFriend,
          ivCloseDialog, ivPlayerHead, llAddFriend, rvPlayerBuilding, tvAddFriend, tvPlayerBuilding,
          tvPlayerName, tvPlayerNameLoginTip, tvPlayerPersonalSignature, viewClickBack);
    }
    // If only viewClickBack is absent, eleven lookups succeed and id ends as R.id.viewClickBack.
    // Its resource name in package:id/name form is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
