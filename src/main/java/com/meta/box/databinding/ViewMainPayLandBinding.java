/*
 * Binds the landscape payment layout's views to typed fields, so callers reach them without
 * repeated lookups. Both inflate overloads build the tree from view_main_pay_land and pass its
 * root to bind. bind finds each required child in a fixed order and either returns a fully
 * populated binding or throws, naming the first id it could not find. Every field is final and set
 * once, so a binding stays tied to the one tree it was built from.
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

/**
 * Instances come only from bind, through the private constructor, so every public field is
 * non-null once an object exists.
 */
public final class ViewMainPayLandBinding implements ViewBinding {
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
     * Holds the RelativeLayout whose id is tv_game_pay; the field name and the id differ, so
     * search the layout by that id when editing it.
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

    @NonNull
    public final View viewPayDiver;

    private ViewMainPayLandBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelButton,
            @NonNull ImageView imgPayCoupon, @NonNull LinearLayout llCoupon,
            @NonNull MaxHeightRecyclerView ryChannel, @NonNull RelativeLayout tvFennoVio,
            @NonNull TextView tvPay, @NonNull TextView tvPayCoupon, @NonNull TextView tvProductName,
            @NonNull TextView tvProductOriginPrice, @NonNull TextView tvProductPrice,
            @NonNull View viewPayDiver) {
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

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMainPayLandBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is left unattached,
        // so the caller must place it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMainPayLandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for that container type,
        // but attaching is left to the step below.
        View root = inflater.inflate(R.layout.view_main_pay_land, parent, false);
        // When attachToParent is true, the root joins the parent as its last child before binding;
        // a true flag with a null parent would reach addView on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMainPayLandBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Any failed lookup breaks out of this labeled block to the error path below and skips the
        // constructor, so reaching the return means all eleven children were found.
        missingId: {
            id = R.id.cancel_button;
            // findChildViewById searches the root's descendants and returns null when no view has
            // the id; the result is cast to the variable's type, so a view of another class throws
            // ClassCastException.
            ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.img_pay_coupon;
            ImageView imgPayCoupon = ViewBindings.findChildViewById(rootView, id);
            if (imgPayCoupon == null) {
                break missingId;
            }

            id = R.id.ll_coupon;
            LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
            if (llCoupon == null) {
                break missingId;
            }

            id = R.id.ry_channel;
            MaxHeightRecyclerView ryChannel = ViewBindings.findChildViewById(rootView, id);
            if (ryChannel == null) {
                break missingId;
            }

            id = R.id.tv_game_pay;
            RelativeLayout tvFennoVio = ViewBindings.findChildViewById(rootView, id);
            if (tvFennoVio == null) {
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

            id = R.id.view_pay_diver;
            View viewPayDiver = ViewBindings.findChildViewById(rootView, id);
            if (viewPayDiver == null) {
                break missingId;
            }

            // Casting rootView to LinearLayout throws ClassCastException if the layout's top
            // element is of another type.
            return new ViewMainPayLandBinding((LinearLayout) rootView, cancelButton, imgPayCoupon,
                    llCoupon, ryChannel, tvFennoVio, tvPay, tvPayCoupon, tvProductName,
                    tvProductOriginPrice, tvProductPrice, viewPayDiver);
        }
        // Only the first missing id is reported: if cancel_button is found but img_pay_coupon is
        // not, id still holds img_pay_coupon and the later lookups never run. getResourceName
        // turns the id into a package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
