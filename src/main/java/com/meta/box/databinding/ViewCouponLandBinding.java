/*
 * Binds the view_coupon_land layout to typed, final view fields. bind looks up six views under a
 * LinearLayout root in a fixed order and stops at the first one that is absent. Both inflate
 * overloads build the view tree from the layout resource and then pass its root through bind, so
 * every instance comes out of bind. The fields are set once in the private constructor and never
 * reassigned.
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

public final class ViewCouponLandBinding implements ViewBinding {
    /**
     * Kept private and reachable only through getRoot, which returns it as a LinearLayout so
     * callers need no cast.
     */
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

    /**
     * Private, so the only way to get an instance is through bind. The arguments follow the same
     * order in which bind looks the views up.
     */
    private ViewCouponLandBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull LinearLayout linearLayout2, @NonNull RelativeLayout relativeLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.imgCouponQuit = imageView;
        this.imgCouponRefresh = imageView2;
        this.imgCouponUnsel = imageView3;
        this.llCouponEmpty = linearLayout2;
        this.rlCouponSel = relativeLayout;
        this.ryCoupon = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewCouponLandBinding bind(@NonNull View view) {
        // i always holds the ID being looked up, so the exception at the end names exactly the
        // view that failed. For example, if both quit and refresh images are found but
        // img_coupon_unsel is not, i still equals R.id.img_coupon_unsel when control falls out of
        // the nested ifs.
        int i = R.id.img_coupon_quit;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.img_coupon_refresh;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = R.id.img_coupon_unsel;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView3 != null) {
                    i = R.id.ll_coupon_empty;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (linearLayout != null) {
                        i = R.id.rl_coupon_sel;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                        if (relativeLayout != null) {
                            i = R.id.ry_coupon;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                            if (recyclerView != null) {
                                // The root is cast without a check, so a view that is not a
                                // LinearLayout raises ClassCastException here instead of the
                                // missing-view error.
                                return new ViewCouponLandBinding((LinearLayout) view, imageView, imageView2, imageView3, linearLayout, relativeLayout, recyclerView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric ID left
        // in i into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewCouponLandBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent the inflater has no parent to build layout params from, so layout_
        // attributes on the root element are not applied.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewCouponLandBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed only so the inflater can create matching layout params. Because
        // attachToRoot is false, the returned view is the layout's own root, not the parent.
        View inflate = layoutInflater.inflate(R.layout.view_coupon_land, viewGroup, false);
        // Attaching is done by hand here, appending the view as the parent's last child, so bind
        // still receives the layout root.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
