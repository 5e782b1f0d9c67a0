/*
 * Applies a coupon picked in the coupon panel to the owning dialog's payment state. The selected
 * coupon's type decides the preferential price written into the presenter's PayParams. The coupon
 * ids, the coupon list and the unused flag are then stored, and finally the dialog is told to
 * restyle its coupon row and redraw prices. The price must be written first, because the dialog's
 * onCouponSelected reads it back to pick colours.
 */
package app.quametia;

import app.coupon.CouponSelectListener;

import com.meta.box.data.model.pay.CouponInfo;
import com.meta.box.data.model.pay.PayParams;

import java.util.ArrayList;

public final class CouponCallback implements CouponSelectListener {
    public final QuameTiaDialog dialog;

    public CouponCallback(QuameTiaDialog quameTiaDialog) {
        this.dialog = quameTiaDialog;
    }

    @Override
    public void onCouponSelected(boolean isUnUse, CouponInfo selectedCoupon, ArrayList<CouponInfo> couponsList, String name) {
        PayParams params;
        PayParams params2;
        PayParams params3;
        PayParams params4;
        PayParams params6;
        // A null coupon gives a null type and falls through to the zero-price branch, as does any
        // type other than 1 or 2.
        Integer couponType = selectedCoupon != null ? selectedCoupon.getCouponType() : null;
        if (couponType != null && couponType.intValue() == 1) {
            PayController payController = this.dialog.presenter;
            if (payController != null && (params6 = payController.getParams()) != null) {
                params6.setPreferentialPrice(selectedCoupon.getDeductionAmount());
            }
        } else if (couponType != null && couponType.intValue() == 2) {
            if (!(selectedCoupon.getDiscount() == 0.0f)) {
                PayController payController2 = this.dialog.presenter;
                if (payController2 != null && (params3 = payController2.getParams()) != null) {
                    // Example: a discount of 8 gives (10 - 8) * 0.1, about 0.2, and with a pPrice
                    // of 100 the preferential price becomes about 20.
                    float discount = (10 - selectedCoupon.getDiscount()) * 0.1f;
                    PayController payController3 = this.dialog.presenter;
                    params3.setPreferentialPrice(discount * (payController3 != null ? payController3.getParams().getPPrice() : 0));
                }
            } else {
                PayController payController4 = this.dialog.presenter;
                if (payController4 != null && (params = payController4.getParams()) != null) {
                    params.setPreferentialPrice(0.0f);
                }
            }
        } else {
            PayController payController5 = this.dialog.presenter;
            if (payController5 != null && (params2 = payController5.getParams()) != null) {
                params2.setPreferentialPrice(0.0f);
            }
        }
        PayController payController6 = this.dialog.presenter;
        if (payController6 != null && (params4 = payController6.getParams()) != null) {
            // With no coupon, both ids below are cleared to null rather than keeping the previous
            // selection's values.
            params4.setBaseCouponId(selectedCoupon != null ? selectedCoupon.getBaseCouponId() : null);
        }
        PayController payController7 = this.dialog.presenter;
        PayParams params7 = payController7 != null ? payController7.getParams() : null;
        if (params7 != null) {
            params7.setVoucherId(selectedCoupon != null ? selectedCoupon.getCouponId() : null);
        }
        QuameTiaDialog quameTiaDialog = this.dialog;
        PayController payController8 = quameTiaDialog.presenter;
        if (payController8 != null) {
            payController8.coupons = couponsList;
        }
        quameTiaDialog.isUnUse = isUnUse;
        // Runs after all params writes so the dialog sees the new preferential price;
        // updatePriceViews then redraws from the same params object.
        quameTiaDialog.onCouponSelected(selectedCoupon, name);
        PayController payController9 = this.dialog.presenter;
        if (payController9 != null) {
            PayParams params8 = payController9.getParams();
            this.dialog.updatePriceViews(params8);
        }
    }
}
