/*
 * Holds a coupon list for a view: setCoupons marks each coupon whose id equals selectedCouponId as
 * selected, stores the list and, if a view is attached, passes it to showCoupons. The pay
 * interactor is obtained lazily through CouponServiceLookup.
 */
package app.coupon;

import com.meta.box.data.model.pay.CouponInfo;

import kotlin.collections.CollectionsKt;

import app.util2.PackageUtils;

import java.util.ArrayList;
import java.util.List;

public final class CouponPresenter {

    public final kotlin.Lazy<app.interactor.PayInteractor> service = PackageUtils.createLazy(CouponServiceLookup.INSTANCE);

    public String selectedCouponId = "";

    public int selectedIndex = 0;

    public ArrayList<CouponInfo> coupons;

    public CouponView view;

    public final void setCoupons(List<CouponInfo> couponList) {
        ArrayList<CouponInfo> coupons = null;
        if (couponList != null) {
            coupons = new ArrayList(CollectionsKt.collectionSizeOrDefault(couponList, 10));
            for (CouponInfo it : couponList) {
                // Flags are set on the caller's own CouponInfo objects, so selectedCouponId must
                // be set before this call.
                it.setSel(kotlin.jvm.internal.Intrinsics.areEqual(it.getCouponId(), this.selectedCouponId));
                coupons.add(it);
            }
        }
        // A null input clears the list, and an attached view then receives null.
        this.coupons = coupons;
        CouponView userViewClass = this.view;
        CouponView userViewHolder = userViewClass;
        if (userViewClass != null) {
            userViewHolder.showCoupons(this.coupons);
        }
    }
}
