/*
 * Applies a coupon picked in the coupon list to the panel's pay manager. It sets the preferential
 * price by coupon type, records the coupon ids and the list, and copies the flag into
 * couponUnused. It then tells the panel about the selection and the new params.
 */
package app.pay;

import com.meta.box.data.model.pay.CouponInfo;
import com.meta.box.data.model.pay.PayParams;

import app.coupon.CouponSelectListener;

import java.util.ArrayList;

/** 优惠券选择回调 */
public final class CouponApplyCallback implements CouponSelectListener {
    public CouponApplyCallback(PayChannelPanel panel) { owner = panel; }

    @Override
    public void onCouponSelected(boolean b,
                                 CouponInfo bean,
                                 ArrayList<CouponInfo> coupons,
                                 String tip) {
        // A null coupon has no type and falls to the last branch, which sets the price to 0; the
        // two ids below are then set to null.
        Integer type = bean != null ? bean.getCouponType() : null;
        if (type != null && type == 1) {
            PayManager m = owner.model;
            PayParams p = m != null ? m.payParams : null;
            if (p != null) { p.setPreferentialPrice(bean.getDeductionAmount()); }
        } else if (type != null && type == 2) {
            // Type 2 takes (10 - discount) tenths of the price: a discount of 8 on a price of 100
            // gives 2 * 0.1 * 100 = 20, and a discount of 0 gives 0.
            boolean zero = bean.getDiscount() == 0;
            PayManager m = owner.model;
            PayParams p = m != null ? m.payParams : null;
            if (p != null) {
                p.setPreferentialPrice(
                        zero ? 0.0f : (10 - bean.getDiscount()) * 0.1f * (owner.model != null && owner.model.payParams != null ? owner.model.payParams.getPPrice() : 0));
            }
        } else {
            PayManager m = owner.model;
            PayParams p = m != null ? m.payParams : null;
            if (p != null) { p.setPreferentialPrice(0.0f); }
        }
        PayManager m = owner.model;
        PayParams p = m != null ? m.payParams : null;
        if (p != null) { p.setBaseCouponId(bean != null ? bean.getBaseCouponId() : null); }
        m = owner.model;
        p = m != null ? m.payParams : null;
        if (p != null) { p.setVoucherId(bean != null ? bean.getCouponId() : null); }
        if (owner.model != null) { owner.model.coupons = coupons; }
        owner.couponUnused = b;
        // The panel is told only after every params write, so it sees the new price and ids; with
        // no manager it is still told, and onPayParamsUpdated gets null.
        owner.onCouponSelected(bean, tip);
        m = owner.model;
        p = m != null ? m.payParams : null;
        owner.onPayParamsUpdated(p);
    }

    public final PayChannelPanel owner;
}
