/*
 * Holds typed references to the views of the item_coupon_list layout so callers reach them without
 * their own lookups. Callers either inflate the layout through inflate, which hands the new root
 * to bind, or pass an already inflated root straight to bind. bind resolves each required child by
 * id in a fixed order and builds the binding only when all are found. Otherwise it throws, naming
 * the first id that was absent. The root itself must be a RelativeLayout, and rootView and
 * rlCouponItem end up pointing at that same view.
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

public final class ItemCouponListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView imgCouponSel;
    /**
     * Not looked up by id: bind fills it with the root view cast to RelativeLayout, so it is the
     * same object getRoot returns.
     */
    @NonNull
    public final RelativeLayout rlCouponItem;
    @NonNull
    public final LinearLayout rlCouponNumber;
    @NonNull
    public final TextView tvCouponDes;
    @NonNull
    public final TextView tvCouponMax;
    @NonNull
    public final TextView tvCouponNumber;
    @NonNull
    public final TextView tvCouponTime;

    private ItemCouponListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCouponSel,
                                  @NonNull RelativeLayout rlCouponItem, @NonNull LinearLayout rlCouponNumber,
                                  @NonNull TextView tvCouponDes, @NonNull TextView tvCouponMax,
                                  @NonNull TextView tvCouponNumber, @NonNull TextView tvCouponTime) {
        this.rootView = rootView;
        this.imgCouponSel = imgCouponSel;
        this.rlCouponItem = rlCouponItem;
        this.rlCouponNumber = rlCouponNumber;
        this.tvCouponDes = tvCouponDes;
        this.tvCouponMax = tvCouponMax;
        this.tvCouponNumber = tvCouponNumber;
        this.tvCouponTime = tvCouponTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemCouponListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater build layout params for
        // parent without adding the view. Attaching is done by hand below, and a true
        // attachToParent with a null parent fails in addView.
        View root = inflater.inflate(R.layout.item_coupon_list, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemCouponListBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so that, on the first null, it names the view that was
        // missing. For example, if tv_coupon_des is absent, id holds that id when control falls
        // through to the throw.
        int id = R.id.img_coupon_sel;
        ImageView imgCouponSel = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_coupon_sel);
        if (imgCouponSel != null) {
            RelativeLayout rlCouponItem = (RelativeLayout) rootView;
            id = R.id.rl_coupon_number;
            LinearLayout rlCouponNumber = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.rl_coupon_number);
            if (rlCouponNumber != null) {
                id = R.id.tv_coupon_des;
                TextView tvCouponDes = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_coupon_des);
                if (tvCouponDes != null) {
                    id = R.id.tv_coupon_max;
                    TextView tvCouponMax = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_coupon_max);
                    if (tvCouponMax != null) {
                        id = R.id.tv_coupon_number;
                        TextView tvCouponNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_coupon_number);
                        if (tvCouponNumber != null) {
                            id = R.id.tv_coupon_time;
                            TextView tvCouponTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_coupon_time);
                            if (tvCouponTime != null) {
                                return new ItemCouponListBinding((RelativeLayout) rootView, imgCouponSel, rlCouponItem, rlCouponNumber, tvCouponDes, tvCouponMax, tvCouponNumber, tvCouponTime);
                            }
                        }
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
