/*
 * Binds view_internal_purchase_result_land to five typed fields under a LinearLayout root. Either
 * inflate overload inflates the layout and passes its root to bind, and callers that already hold
 * an inflated root call bind directly. bind resolves cancel_button, rl_pay_top,
 * tv_internal_result, tv_pay_result and tv_product_name in that order, and only then calls the
 * private constructor. Every field is final and set once there.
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
 * Landscape form of ViewQuameTiaResultBinding, with identical ids, names and types; it
 * inflates view_internal_purchase_result_land instead. Fields are non-null because bind alone
 * constructs it.
 */
public final class ViewQuameTiaResultLandBinding implements ViewBinding {
    /**
     * Kept private; callers reach it through getRoot, which returns the same LinearLayout that
     * bind cast.
     */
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

    /**
     * Only bind calls this, and parameter order follows the lookup order. The three TextView
     * parameters can be swapped without a compile error.
     */
    private ViewQuameTiaResultLandBinding(@NonNull LinearLayout rootView,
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
    public static ViewQuameTiaResultLandBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root with no LayoutParams from a parent. It stays outside any
        // hierarchy until the caller adds getRoot() somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewQuameTiaResultLandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation itself never attaches. When attachToParent is true the root is added by
        // addView, so parent must then be non-null.
        View root = inflater.inflate(R.layout.view_internal_purchase_result_land, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewQuameTiaResultLandBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.cancel_button;
            ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.rl_pay_top;
            // The RelativeLayout type comes from the variable. A view with this id of another
            // class throws ClassCastException instead of the missing-view message.
            RelativeLayout rlPayTop = ViewBindings.findChildViewById(rootView, id);
            if (rlPayTop == null) {
                break missingId;
            }

            id = R.id.tv_internal_result;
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

            // Reached only when all five lookups returned views. A root that is not a LinearLayout
            // fails here with ClassCastException.
            return new ViewQuameTiaResultLandBinding((LinearLayout) rootView, cancelButton,
                    rlPayTop, tvInternalResult, tvPayResult, tvProductName);
        }
        // id holds the first failed lookup. With both tv_pay_result and tv_product_name absent,
        // the message names tv_pay_result.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
