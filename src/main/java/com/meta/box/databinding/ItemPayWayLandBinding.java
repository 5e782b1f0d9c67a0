/*
 * Binds the item_pay_way_land row: a RelativeLayout root with a channel icon, an inner
 * RelativeLayout, and text views for the channel name and discount text. It looks up the same ids
 * in the same order as ItemPayWayBinding but inflates its own layout. Because bind checks only ids
 * and the root type, it accepts any RelativeLayout root carrying those four ids. bind is the only
 * path to the private constructor for both inflate overloads.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class ItemPayWayLandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPayChannel;

  @NonNull
  public final RelativeLayout rlPayChannel;

  @NonNull
  public final TextView tvPayChannelName;

  @NonNull
  public final TextView tvPayDiscountText;

  private ItemPayWayLandBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgPayChannel,
      @NonNull RelativeLayout rlPayChannel, @NonNull TextView tvPayChannelName,
      @NonNull TextView tvPayDiscountText) {
    this.rootView = rootView;
    this.imgPayChannel = imgPayChannel;
    this.rlPayChannel = rlPayChannel;
    this.tvPayChannelName = tvPayChannelName;
    this.tvPayDiscountText = tvPayDiscountText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayWayLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and its
    // layout_ attributes go unresolved until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayWayLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pay_way_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayWayLandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_pay_channel;
      ImageView imgPayChannel = ViewBindings.findChildViewById(rootView, id);
      if (imgPayChannel == null) {
        break missingId;
      }

      id = R.id.rl_pay_channel;
      RelativeLayout rlPayChannel = ViewBindings.findChildViewById(rootView, id);
      if (rlPayChannel == null) {
        break missingId;
      }

      id = R.id.tv_pay_channel_name;
      TextView tvPayChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayChannelName == null) {
        break missingId;
      }

      id = R.id.tv_pay_discount_text;
      TextView tvPayDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDiscountText == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null. A root that is not a RelativeLayout
      // fails at this cast with a ClassCastException.
      return new ItemPayWayLandBinding((RelativeLayout) rootView, imgPayChannel, rlPayChannel,
          tvPayChannelName, tvPayDiscountText);
    }
    // Only the break reaches here, with id naming the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
