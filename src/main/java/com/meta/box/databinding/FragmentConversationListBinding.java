/*
 * Binds the conversation list layout, whose root is a WrapNestedScrollableHost, to typed fields
 * for its refresh container, list, connection status bar, and empty and error views. inflate
 * builds the tree from R.layout.fragment_conversation_list and optionally adds it to a parent,
 * then bind resolves each of the ten child views by id. A missing view stops bind with an
 * exception naming its id, so any binding that is returned has all of its fields filled.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.WrapNestedScrollableHost;

public final class FragmentConversationListBinding implements ViewBinding {
  /**
   * Root passed to bind after a cast to WrapNestedScrollableHost; returned unchanged by getRoot.
   */
  @NonNull
  private final WrapNestedScrollableHost rootView;

  @NonNull
  public final ImageView ivEmptyTipImg;

  @NonNull
  public final ImageView ivErrorTipImg;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvConversationList;

  @NonNull
  public final AppCompatTextView tvConnectionStatus;

  @NonNull
  public final TextView tvEmptyTipText;

  @NonNull
  public final TextView tvErrorTipText;

  @NonNull
  public final ConstraintLayout vConnectionStatusLayout;

  @NonNull
  public final ConstraintLayout vEmptyLayout;

  @NonNull
  public final ConstraintLayout vErrorLayout;

  /**
   * Only bind calls this, and only once all ten lookups have succeeded.
   */
  private FragmentConversationListBinding(@NonNull WrapNestedScrollableHost rootView,
      @NonNull ImageView ivEmptyTipImg, @NonNull ImageView ivErrorTipImg,
      @NonNull SwipeRefreshLayout refresh, @NonNull RecyclerView rvConversationList,
      @NonNull AppCompatTextView tvConnectionStatus, @NonNull TextView tvEmptyTipText,
      @NonNull TextView tvErrorTipText, @NonNull ConstraintLayout vConnectionStatusLayout,
      @NonNull ConstraintLayout vEmptyLayout, @NonNull ConstraintLayout vErrorLayout) {
    this.rootView = rootView;
    this.ivEmptyTipImg = ivEmptyTipImg;
    this.ivErrorTipImg = ivErrorTipImg;
    this.refresh = refresh;
    this.rvConversationList = rvConversationList;
    this.tvConnectionStatus = tvConnectionStatus;
    this.tvEmptyTipText = tvEmptyTipText;
    this.tvErrorTipText = tvErrorTipText;
    this.vConnectionStatusLayout = vConnectionStatusLayout;
    this.vEmptyLayout = vEmptyLayout;
    this.vErrorLayout = vErrorLayout;
  }

  /**
   * Returns the root with its concrete type, so no cast is needed to reach
   * WrapNestedScrollableHost methods.
   */
  @Override
  @NonNull
  public WrapNestedScrollableHost getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it directly.
   */
  @NonNull
  public static FragmentConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout root itself rather than
    // the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.fragment_conversation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups in a fixed order, from iv_empty_tip_img to v_error_layout, and reports only
   * the first id it fails to find.
   */
  @NonNull
  public static FragmentConversationListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the first missing view.
    int id;
    // A break leaves this block with id set to the failed lookup, skipping the return below.
    missingId: {
      id = R.id.iv_empty_tip_img;
      ImageView ivEmptyTipImg = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyTipImg == null) {
        break missingId;
      }

      id = R.id.iv_error_tip_img;
      ImageView ivErrorTipImg = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorTipImg == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_conversation_list;
      RecyclerView rvConversationList = ViewBindings.findChildViewById(rootView, id);
      if (rvConversationList == null) {
        break missingId;
      }

      id = R.id.tv_connection_status;
      AppCompatTextView tvConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionStatus == null) {
        break missingId;
      }

      id = R.id.tv_empty_tip_text;
      TextView tvEmptyTipText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTipText == null) {
        break missingId;
      }

      id = R.id.tv_error_tip_text;
      TextView tvErrorTipText = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTipText == null) {
        break missingId;
      }

      id = R.id.v_connection_status_layout;
      ConstraintLayout vConnectionStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (vConnectionStatusLayout == null) {
        break missingId;
      }

      id = R.id.v_empty_layout;
      ConstraintLayout vEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (vEmptyLayout == null) {
        break missingId;
      }

      id = R.id.v_error_layout;
      ConstraintLayout vErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (vErrorLayout == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a root of the wrong type fails here
      // with a ClassCastException.
      return new FragmentConversationListBinding((WrapNestedScrollableHost) rootView, ivEmptyTipImg,
          ivErrorTipImg, refresh, rvConversationList, tvConnectionStatus, tvEmptyTipText,
          tvErrorTipText, vConnectionStatusLayout, vEmptyLayout, vErrorLayout);
    }
    // For example, if both v_empty_layout and v_error_layout are missing, the message names
    // v_empty_layout, because its lookup comes first and breaks before the other runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
