/*
 * Binds a payment channel row whose RelativeLayout root contains a channel icon, an inner
 * RelativeLayout and two text views for the channel name and discount text. Inflation and binding
 * are split, so an item_pay_way view can be bound whether it came from inflate or was created
 * elsewhere. bind checks every child and either returns a complete binding or throws. The lookups
 * use the same ids as ItemPayWayLandBinding, so both bindings resolve the same names from their
 * own layouts.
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

public final class ItemPayWayBinding implements ViewBinding {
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

  private ItemPayWayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgPayChannel,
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
  public static ItemPayWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pay_way, parent, false);
    // A parent must be given when attachToParent is true. The root was inflated without attaching,
    // so this addView is the only step that places it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayWayBinding bind(@NonNull View rootView) {
    // id follows each lookup. If tv_pay_discount_text is the only missing child, three lookups
    // succeed and the break leaves id at that id for the message.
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

      return new ItemPayWayBinding((RelativeLayout) rootView, imgPayChannel, rlPayChannel,
          tvPayChannelName, tvPayDiscountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
