/*
 * Binds the view_internal_purchase_result layout: a LinearLayout root with a cancel ImageView, a
 * RelativeLayout and three TextViews. Both inflate overloads end in bind, which checks the five
 * ids in order and constructs the binding only when all are found. It shares cancel_button,
 * rl_pay_top and tv_product_name with ViewQuameTiaBinding. In place of the price and coupon views,
 * it has tv_internal_result and tv_pay_result.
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

public final class ViewQuameTiaResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView cancelButton;
    @NonNull
    public final RelativeLayout rlPayTop;
    @NonNull
    public final TextView tvInternalResult;
    @NonNull
    public final TextView tvPayResult;
    @NonNull
    public final TextView tvProductName;

    private ViewQuameTiaResultBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView cancelButton, @NonNull RelativeLayout rlPayTop,
            @NonNull TextView tvInternalResult, @NonNull TextView tvPayResult,
            @NonNull TextView tvProductName) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.rlPayTop = rlPayTop;
        this.tvInternalResult = tvInternalResult;
        this.tvPayResult = tvPayResult;
        this.tvProductName = tvProductName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewQuameTiaResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attachment, so the root comes back detached. The layout_ attributes
        // on the layout's root are not applied until the root is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewQuameTiaResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so bind receives the layout's root. A true attachToParent with a
        // null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.view_internal_purchase_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewQuameTiaResultBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.cancel_button;
            ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.rl_pay_top;
            RelativeLayout rlPayTop = ViewBindings.findChildViewById(rootView, id);
            if (rlPayTop == null) {
                break missingId;
            }

            id = R.id.tv_internal_result;
            // tv_internal_result is looked up before tv_pay_result, so if both are absent the
            // message names tv_internal_result.
            TextView tvInternalResult = ViewBindings.findChildViewById(rootView, id);
            if (tvInternalResult == null) {
                break missingId;
            }

            id = R.id.tv_pay_result;
            TextView tvPayResult = ViewBindings.findChildViewById(rootView, id);
            if (tvPayResult == null) {
                break missingId;
            }

            id = R.id.tv_product_name;
            TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            // The LinearLayout cast of the root comes only after all five children were found.
            return new ViewQuameTiaResultBinding((LinearLayout) rootView, cancelButton,
                    rlPayTop, tvInternalResult, tvPayResult, tvProductName);
        }
        // Reached only through a break, and getResourceName turns the failed int id into its
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
