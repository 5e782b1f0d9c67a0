/*
 * Callback that reports a coupon's selection change together with the whole list and the selected
 * id.
 */
package app.coupon;

import com.meta.box.data.model.pay.CouponInfo;

import java.util.ArrayList;

public interface CouponSelectListener {
    void onCouponSelected(boolean isSelected, CouponInfo coupons, ArrayList<CouponInfo> couponList, String selectedCouponId);
}
