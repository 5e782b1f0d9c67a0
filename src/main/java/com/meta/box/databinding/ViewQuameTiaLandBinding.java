/*
 * Binds the view_internal_purchase_land layout to eleven typed fields under a LinearLayout root.
 * Callers inflate through either overload or pass an existing root to bind. Every path ends in
 * bind, which looks the ids up one by one and only then builds the object. The lookup order and
 * error path match ViewQuameTiaBinding, so the same absent view yields a message naming the same
 * id in either orientation.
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

/**
 * Landscape counterpart of ViewQuameTiaBinding, with the same ids, field names and view
 * types; only the layout resource differs. All fields are non-null because only bind constructs
 * it.
 */
public final class ViewQuameTiaLandBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the root to that class; getRoot returns this exact
     * view.
     */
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
     * Arguments come in the same order bind passes them. With six TextView and two ImageView
     * parameters, a reordering still compiles but binds views to the wrong fields.
     */
    private ViewQuameTiaLandBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView cancelButton, @NonNull ImageView imgPayCoupon,
            @NonNull LinearLayout llButton, @NonNull LinearLayout llCoupon,
            @NonNull RelativeLayout rlPayTop, @NonNull TextView tvDiscount,
            @NonNull TextView tvPay, @NonNull TextView tvPayCoupon,
            @NonNull TextView tvProductName, @NonNull TextView tvProductOriginPrice,
            @NonNull TextView tvProductPrice) {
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
    public static ViewQuameTiaLandBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the root is neither attached nor given
        // LayoutParams by a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewQuameTiaLandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly, so the returned View is this layout's root and not
        // the parent. Attaching, when attachToParent is true, goes through addView, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.view_internal_purchase_land, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewQuameTiaLandBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.cancel_button;
            // A null here means no descendant of the root has cancel_button. The block is left at
            // once, with id still set to that id.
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
            // rl_pay_top must be a RelativeLayout. The inferred generic type adds a cast, so any
            // other view class fails with ClassCastException rather than the missing-view message.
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

            // Built only when all eleven lookups succeeded. The root is cast last, so a missing
            // child is reported even if the root type is also wrong.
            return new ViewQuameTiaLandBinding((LinearLayout) rootView, cancelButton,
                    imgPayCoupon, llButton, llCoupon, rlPayTop, tvDiscount, tvPay, tvPayCoupon,
                    tvProductName, tvProductOriginPrice, tvProductPrice);
        }
        // Worked case: if the landscape layout has cancel_button but lacks img_pay_coupon, the
        // first lookup passes and the second breaks. The message then names img_pay_coupon through
        // getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
