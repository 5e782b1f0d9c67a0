/*
 * Binds the view_internal_purchase layout: a LinearLayout root whose eleven named descendants are
 * a cancel ImageView, a coupon ImageView, two LinearLayouts, a RelativeLayout and six TextViews.
 * Both inflate overloads, and binding of an existing root, end in bind. bind resolves the ids one
 * after another and builds the binding only when all eleven are present. ViewQuameTiaLandBinding
 * declares the same eleven fields and looks up the same ids against view_internal_purchase_land.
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

public final class ViewQuameTiaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView cancelButton;
    @NonNull
    public final ImageView imgPayCoupon;
    @NonNull
    public final LinearLayout llButton;
    @NonNull
    public final LinearLayout llCoupon;
    @NonNull
    public final RelativeLayout rlPayTop;
    @NonNull
    public final TextView tvDiscount;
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
     * Private, so bind is the only caller, and the argument order must match that call. Six
     * parameters are TextViews, so swapping two of them still compiles while wiring the wrong view
     * to a field.
     */
    private ViewQuameTiaBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelButton,
            @NonNull ImageView imgPayCoupon, @NonNull LinearLayout llButton, @NonNull LinearLayout llCoupon,
            @NonNull RelativeLayout rlPayTop, @NonNull TextView tvDiscount, @NonNull TextView tvPay,
            @NonNull TextView tvPayCoupon, @NonNull TextView tvProductName,
            @NonNull TextView tvProductOriginPrice, @NonNull TextView tvProductPrice) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.imgPayCoupon = imgPayCoupon;
        this.llButton = llButton;
        this.llCoupon = llCoupon;
        this.rlPayTop = rlPayTop;
        this.tvDiscount = tvDiscount;
        this.tvPay = tvPay;
        this.tvPayCoupon = tvPayCoupon;
        this.tvProductName = tvProductName;
        this.tvProductOriginPrice = tvProductOriginPrice;
        this.tvProductPrice = tvProductPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewQuameTiaBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment. The layout_width and
        // layout_height on the layout's root are then not applied until the root is added to some
        // ViewGroup.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewQuameTiaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root, which bind needs. If
        // attachToParent is true, the root is then added to parent, and a null parent throws
        // NullPointerException there.
        View root = inflater.inflate(R.layout.view_internal_purchase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewQuameTiaBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.cancel_button;
            // Lookups run in declaration order, and the first one that returns null ends the
            // block, so later ids are never checked.
            ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.img_pay_coupon;
            ImageView imgPayCoupon = ViewBindings.findChildViewById(rootView, id);
            if (imgPayCoupon == null) {
                break missingId;
            }

            id = R.id.ll_button;
            // The result type is inferred from the variable. A view with id ll_button that is not
            // a LinearLayout throws ClassCastException here rather than producing the missing-view
            // message.
            LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
            if (llButton == null) {
                break missingId;
            }

            id = R.id.ll_coupon;
            LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
            if (llCoupon == null) {
                break missingId;
            }

            id = R.id.rl_pay_top;
            RelativeLayout rlPayTop = ViewBindings.findChildViewById(rootView, id);
            if (rlPayTop == null) {
                break missingId;
            }

            id = R.id.tv_discount;
            TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscount == null) {
                break missingId;
            }

            id = R.id.tv_pay;
            TextView tvPay = ViewBindings.findChildViewById(rootView, id);
            if (tvPay == null) {
                break missingId;
            }

            id = R.id.tv_pay_coupon;
            TextView tvPayCoupon = ViewBindings.findChildViewById(rootView, id);
            if (tvPayCoupon == null) {
                break missingId;
            }

            id = R.id.tv_product_name;
            TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tv_product_origin_price;
            TextView tvProductOriginPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvProductOriginPrice == null) {
                break missingId;
            }

            id = R.id.tv_product_price;
            TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvProductPrice == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded. The LinearLayout cast of the root
            // happens last.
            return new ViewQuameTiaBinding((LinearLayout) rootView, cancelButton,
                    imgPayCoupon, llButton, llCoupon, rlPayTop, tvDiscount, tvPay, tvPayCoupon,
                    tvProductName, tvProductOriginPrice, tvProductPrice);
        }
        // id still holds the failed lookup's resource id, and getResourceName turns it into its
        // package:type/entry name. For example, a layout lacking only tv_discount yields a message
        // ending in id/tv_discount.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
