/*
 * Binds a LinearLayout-rooted coupon panel: quit, refresh and unselect image views, an empty-state
 * LinearLayout, a selection RelativeLayout and the coupon RecyclerView. bind finds these six
 * children in a nested chain, where each lookup runs only after the previous one succeeded. The
 * first absence ends in an exception naming that id. Both inflate overloads end in bind, so a
 * returned binding never holds a null field.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class ViewCouponBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView imgCouponQuit;
    @NonNull
    public final ImageView imgCouponRefresh;
    @NonNull
    public final ImageView imgCouponUnsel;
    @NonNull
    public final LinearLayout llCouponEmpty;
    @NonNull
    public final RelativeLayout rlCouponSel;
    @NonNull
    public final RecyclerView ryCoupon;

    private ViewCouponBinding(@NonNull LinearLayout root, @NonNull ImageView quit, @NonNull ImageView refresh, @NonNull ImageView unsel, @NonNull LinearLayout empty, @NonNull RelativeLayout sel, @NonNull RecyclerView ry) {
        this.rootView = root;
        this.imgCouponQuit = quit;
        this.imgCouponRefresh = refresh;
        this.imgCouponUnsel = unsel;
        this.llCouponEmpty = empty;
        this.rlCouponSel = sel;
        this.ryCoupon = ry;
    }

    @NonNull
    public static ViewCouponBinding bind(@NonNull View root) {
        // id always holds the id about to be searched. If img_coupon_quit, img_coupon_refresh and
        // img_coupon_unsel resolve but ll_coupon_empty does not, the nested checks fall through to
        // the throw with id set to ll_coupon_empty.
        int id = R.id.img_coupon_quit;
        ImageView quit = (ImageView) ViewBindings.findChildViewById(root, R.id.img_coupon_quit);
        if (quit != null) {
            id = R.id.img_coupon_refresh;
            ImageView refresh = (ImageView) ViewBindings.findChildViewById(root, R.id.img_coupon_refresh);
            if (refresh != null) {
                id = R.id.img_coupon_unsel;
                ImageView unsel = (ImageView) ViewBindings.findChildViewById(root, R.id.img_coupon_unsel);
                if (unsel != null) {
                    id = R.id.ll_coupon_empty;
                    LinearLayout empty = (LinearLayout) ViewBindings.findChildViewById(root, R.id.ll_coupon_empty);
                    if (empty != null) {
                        id = R.id.rl_coupon_sel;
                        // The cast requires a RelativeLayout under rl_coupon_sel. A view of
                        // another type throws ClassCastException instead of the missing-view
                        // exception.
                        RelativeLayout sel = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.rl_coupon_sel);
                        if (sel != null) {
                            id = R.id.ry_coupon;
                            RecyclerView ry = (RecyclerView) ViewBindings.findChildViewById(root, R.id.ry_coupon);
                            if (ry != null) {
                                // The root is cast only here, after all six children are found,
                                // and it must be a LinearLayout.
                                return new ViewCouponBinding((LinearLayout) root, quit, refresh, unsel, empty, sel, ry);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // Inflating against parent without attaching gives the root layout params based on parent.
        // If attach is true, root is then added to parent, so parent must be non-null in that
        // case.
        View root = inflater.inflate(R.layout.view_coupon, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
