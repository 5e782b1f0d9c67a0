/*
 * Gives typed access to the views of the conversation screen layout, whose root is a LinearLayout.
 * Both inflate overloads build the tree from R.layout.fragment_conversation, attach it to a parent
 * only when asked, and pass the root to bind. bind looks up each required child by id, in a fixed
 * order, and throws on the first one it cannot find. The private constructor is only reached after
 * every lookup has succeeded, so every field of a returned binding refers to a real view.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ly123.tes.mgs.im.panel.RongExtension;
import com.meta.box.party.R;
import com.meta.box.ui.view.AutoRefreshListView;
import com.meta.box.ui.view.StatusBarPlaceHolderView;

/**
 * Immutable holder: all fields are final and set once by the constructor, so a binding always
 * refers to the view tree it was bound to.
 */
public final class FragmentConversationBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind casts the incoming root
   * view to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTestGameCard;

  @NonNull
  public final ImageView imgChatBack;

  @NonNull
  public final ImageView imgChatMore;

  /**
   * Declared as a plain View, so bind accepts whatever view type the layout puts under
   * imrongyun_user_status.
   */
  @NonNull
  public final View imrongyunUserStatus;

  @NonNull
  public final StatusBarPlaceHolderView placeHolderView;

  @NonNull
  public final RelativeLayout rcContent;

  @NonNull
  public final RongExtension rcExtension;

  @NonNull
  public final AutoRefreshListView rcList;

  @NonNull
  public final ImageButton rcNewMessageCount;

  @NonNull
  public final TextView rcNewMessageNumber;

  @NonNull
  public final TextView rcUnreadMessageCount;

  @NonNull
  public final LinearLayout rcUnreadMessageLayout;

  @NonNull
  public final RelativeLayout rlChatTitle;

  @NonNull
  public final RelativeLayout rlFriendStatus;

  @NonNull
  public final RelativeLayout rongContent;

  @NonNull
  public final TextView tvChatName;

  @NonNull
  public final TextView tvChatTitle;

  @NonNull
  public final TextView tvFriendActiveStatus;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only after all
   * eighteen child lookups returned non-null.
   */
  private FragmentConversationBinding(@NonNull LinearLayout rootView, @NonNull Button btnTestGameCard,
      @NonNull ImageView imgChatBack, @NonNull ImageView imgChatMore,
      @NonNull View imrongyunUserStatus, @NonNull StatusBarPlaceHolderView placeHolderView,
      @NonNull RelativeLayout rcContent, @NonNull RongExtension rcExtension,
      @NonNull AutoRefreshListView rcList, @NonNull ImageButton rcNewMessageCount,
      @NonNull TextView rcNewMessageNumber, @NonNull TextView rcUnreadMessageCount,
      @NonNull LinearLayout rcUnreadMessageLayout, @NonNull RelativeLayout rlChatTitle,
      @NonNull RelativeLayout rlFriendStatus, @NonNull RelativeLayout rongContent,
      @NonNull TextView tvChatName, @NonNull TextView tvChatTitle,
      @NonNull TextView tvFriendActiveStatus) {
    this.rootView = rootView;
    this.btnTestGameCard = btnTestGameCard;
    this.imgChatBack = imgChatBack;
    this.imgChatMore = imgChatMore;
    this.imrongyunUserStatus = imrongyunUserStatus;
    this.placeHolderView = placeHolderView;
    this.rcContent = rcContent;
    this.rcExtension = rcExtension;
    this.rcList = rcList;
    this.rcNewMessageCount = rcNewMessageCount;
    this.rcNewMessageNumber = rcNewMessageNumber;
    this.rcUnreadMessageCount = rcUnreadMessageCount;
    this.rcUnreadMessageLayout = rcUnreadMessageLayout;
    this.rlChatTitle = rlChatTitle;
    this.rlFriendStatus = rlFriendStatus;
    this.rongContent = rongContent;
    this.tvChatName = tvChatName;
    this.tvChatTitle = tvChatTitle;
    this.tvFriendActiveStatus = tvFriendActiveStatus;
  }

  /**
   * Narrows the return type from View to LinearLayout, so callers can use layout methods on the
   * root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params for the root, so the
   * root's own layout size attributes are not applied until it is added somewhere.
   */
  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attaching is
    // always left false here and done by the explicit addView below. Passing attachToParent as
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, so the result is the same whether or not the root went
    // into the parent.
    return bind(root);
  }

  /**
   * Looks up each id among the descendants of rootView through ViewBindings.findChildViewById, and
   * either returns a complete binding or throws; it never returns a binding with some views left
   * out.
   */
  @NonNull
  public static FragmentConversationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the first missing view.
    int id;
    // A break from this labelled block skips the return and falls through to the exception, with
    // id still holding the id of the lookup that failed.
    missingId: {
      id = R.id.btnTestGameCard;
      Button btnTestGameCard = ViewBindings.findChildViewById(rootView, id);
      if (btnTestGameCard == null) {
        break missingId;
      }

      id = R.id.img_chat_back;
      ImageView imgChatBack = ViewBindings.findChildViewById(rootView, id);
      if (imgChatBack == null) {
        break missingId;
      }

      id = R.id.img_chat_more;
      ImageView imgChatMore = ViewBindings.findChildViewById(rootView, id);
      if (imgChatMore == null) {
        break missingId;
      }

      // From here on the id is assigned inside the call argument; the effect matches the separate
      // assignments above, so id is always current when a break happens.
      View imrongyunUserStatus = ViewBindings.findChildViewById(rootView, id = R.id.imrongyun_user_status);
      if (imrongyunUserStatus == null) {
        break missingId;
      }

      StatusBarPlaceHolderView placeHolderView = ViewBindings.findChildViewById(rootView, id = R.id.placeHolderView);
      if (placeHolderView == null) {
        break missingId;
      }

      RelativeLayout rcContent = ViewBindings.findChildViewById(rootView, id = R.id.rc_content);
      if (rcContent == null) {
        break missingId;
      }

      RongExtension rcExtension = ViewBindings.findChildViewById(rootView, id = R.id.rc_extension);
      if (rcExtension == null) {
        break missingId;
      }

      AutoRefreshListView rcList = ViewBindings.findChildViewById(rootView, id = R.id.rc_list);
      if (rcList == null) {
        break missingId;
      }

      ImageButton rcNewMessageCount = ViewBindings.findChildViewById(rootView, id = R.id.rc_new_message_count);
      if (rcNewMessageCount == null) {
        break missingId;
      }

      TextView rcNewMessageNumber = ViewBindings.findChildViewById(rootView, id = R.id.rc_new_message_number);
      if (rcNewMessageNumber == null) {
        break missingId;
      }

      TextView rcUnreadMessageCount = ViewBindings.findChildViewById(rootView, id = R.id.rc_unread_message_count);
      if (rcUnreadMessageCount == null) {
        break missingId;
      }

      LinearLayout rcUnreadMessageLayout = ViewBindings.findChildViewById(rootView, id = R.id.rc_unread_message_layout);
      if (rcUnreadMessageLayout == null) {
        break missingId;
      }

      RelativeLayout rlChatTitle = ViewBindings.findChildViewById(rootView, id = R.id.rl_chat_title);
      if (rlChatTitle == null) {
        break missingId;
      }

      RelativeLayout rlFriendStatus = ViewBindings.findChildViewById(rootView, id = R.id.rl_friend_status);
      if (rlFriendStatus == null) {
        break missingId;
      }

      RelativeLayout rongContent = ViewBindings.findChildViewById(rootView, id = R.id.rong_content);
      if (rongContent == null) {
        break missingId;
      }

      TextView tvChatName = ViewBindings.findChildViewById(rootView, id = R.id.tv_chat_name);
      if (tvChatName == null) {
        break missingId;
      }

      TextView tvChatTitle = ViewBindings.findChildViewById(rootView, id = R.id.tv_chat_title);
      if (tvChatTitle == null) {
        break missingId;
      }

      TextView tvFriendActiveStatus = ViewBindings.findChildViewById(rootView, id = R.id.tvFriendActiveStatus);
      if (tvFriendActiveStatus == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root that is not a LinearLayout
      // surfaces as a ClassCastException here rather than as a missing-view error.
      return new FragmentConversationBinding((LinearLayout) rootView, btnTestGameCard, imgChatBack,
          imgChatMore, imrongyunUserStatus, placeHolderView, rcContent, rcExtension, rcList,
          rcNewMessageCount, rcNewMessageNumber, rcUnreadMessageCount, rcUnreadMessageLayout,
          rlChatTitle, rlFriendStatus, rongContent, tvChatName, tvChatTitle, tvFriendActiveStatus);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry;
    // for example, if rc_list is absent the message ends with id/rc_list.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException with that name, so a layout that lacks a
    // required view fails at bind time instead of later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
