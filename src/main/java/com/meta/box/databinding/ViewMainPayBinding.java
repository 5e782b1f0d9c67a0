/*
 * Binds the view_main_pay layout, keeping eleven required children plus the LinearLayout root in
 * final fields. The children are image and text views, a coupon LinearLayout, a RelativeLayout, a
 * MaxHeightRecyclerView and a plain View. Both inflate overloads inflate the layout detached,
 * optionally add it to a parent, and hand the layout root to bind. bind searches for each child in
 * a fixed order and stops at the first missing one with a NullPointerException naming its ID; only
 * a complete set yields an instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.MaxHeightRecyclerView;

public final class ViewMainPayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView cancelButton;

    @NonNull
    public final ImageView imgPayCoupon;

    @NonNull
    public final LinearLayout llCoupon;

    @NonNull
    public final MaxHeightRecyclerView ryChannel;

    /**
     * Filled from the ID tv_game_pay, not an ID matching this field's name, and typed
     * RelativeLayout. Changing either the ID or the view type in the layout means changing the
     * lookup in bind too.
     */
    @NonNull
    public final RelativeLayout tvFennoVio;

    @NonNull
    public final TextView tvPay;

    @NonNull
    public final TextView tvPayCoupon;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvProductOriginPrice;

    @NonNull
    public final TextView tvProductPrice;

    /**
     * Typed as a plain View, so any view class placed under view_pay_diver satisfies the lookup.
     */
    @NonNull
    public final View viewPayDiver;

    private ViewMainPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelButton,
            @NonNull ImageView imgPayCoupon, @NonNull LinearLayout llCoupon,
            @NonNull MaxHeightRecyclerView ryChannel, @NonNull RelativeLayout tvFennoVio,
            @NonNull TextView tvPay, @NonNull TextView tvPayCoupon,
            @NonNull TextView tvProductName, @NonNull TextView tvProductOriginPrice,
            @NonNull TextView tvProductPrice, @NonNull View viewPayDiver) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.imgPayCoupon = imgPayCoupon;
        this.llCoupon = llCoupon;
        this.ryChannel = ryChannel;
        this.tvFennoVio = tvFennoVio;
        this.tvPay = tvPay;
        this.tvPayCoupon = tvPayCoupon;
        this.tvProductName = tvProductName;
        this.tvProductOriginPrice = tvProductOriginPrice;
        this.tvProductPrice = tvProductPrice;
        this.viewPayDiver = viewPayDiver;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMainPayBinding bind(@NonNull View view) {
        // Tracks the current lookup. Once control leaves the block early, it holds the ID whose
        // view is absent.
        int id;
        // Any null result breaks out here. With eleven checks in sequence, a layout missing only
        // view_pay_diver still runs the first ten lookups before failing on the last.
        missingId: {
            id = R.id.cancel_button;
            ImageView cancelButton = ViewBindings.findChildViewById(view, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.img_pay_coupon;
            ImageView imgPayCoupon = ViewBindings.findChildViewById(view, id);
            if (imgPayCoupon == null) {
                break missingId;
            }

            id = R.id.ll_coupon;
            LinearLayout llCoupon = ViewBindings.findChildViewById(view, id);
            if (llCoupon == null) {
                break missingId;
            }

            id = R.id.ry_channel;
            MaxHeightRecyclerView ryChannel = ViewBindings.findChildViewById(view, id);
            if (ryChannel == null) {
                break missingId;
            }

            id = R.id.tv_game_pay;
            RelativeLayout tvFennoVio = ViewBindings.findChildViewById(view, id);
            if (tvFennoVio == null) {
                break missingId;
            }

            id = R.id.tv_pay;
            TextView tvPay = ViewBindings.findChildViewById(view, id);
            if (tvPay == null) {
                break missingId;
            }

            id = R.id.tv_pay_coupon;
            TextView tvPayCoupon = ViewBindings.findChildViewById(view, id);
            if (tvPayCoupon == null) {
                break missingId;
            }

            id = R.id.tv_product_name;
            TextView tvProductName = ViewBindings.findChildViewById(view, id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tv_product_origin_price;
            TextView tvProductOriginPrice = ViewBindings.findChildViewById(view, id);
            if (tvProductOriginPrice == null) {
                break missingId;
            }

            id = R.id.tv_product_price;
            TextView tvProductPrice = ViewBindings.findChildViewById(view, id);
            if (tvProductPrice == null) {
                break missingId;
            }

            id = R.id.view_pay_diver;
            View viewPayDiver = ViewBindings.findChildViewById(view, id);
            if (viewPayDiver == null) {
                break missingId;
            }

            // All eleven children exist, but the view must also be a LinearLayout for this cast to
            // succeed.
            return new ViewMainPayBinding((LinearLayout) view, cancelButton, imgPayCoupon, llCoupon,
                    ryChannel, tvFennoVio, tvPay, tvPayCoupon, tvProductName, tvProductOriginPrice,
                    tvProductPrice, viewPayDiver);
        }
        // On the missing-view path, the resource name replaces the bare integer ID in the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewMainPayBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMainPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout's own root because attachToRoot is false; with true it would return
        // parent instead, and bind would be handed the wrong view. The parent still supplies
        // layout params.
        View root = inflater.inflate(R.layout.view_main_pay, parent, false);
        if (attachToParent) {
            // Attaching happens here, so parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
