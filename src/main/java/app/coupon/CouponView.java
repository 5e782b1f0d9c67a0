/*
 * Display side that receives the coupon list, which may be null.
 */
package app.coupon;

import com.meta.box.data.model.pay.CouponInfo;

import java.util.ArrayList;

public interface CouponView {
    void showCoupons(ArrayList<CouponInfo> coupons);
}
