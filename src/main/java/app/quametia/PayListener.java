/*
 * Callbacks a host gives PayController to follow one exchange: its start, outcome, coupon choice
 * and dismissal.
 */
package app.quametia;

import com.meta.box.data.model.pay.CouponInfo;
import com.meta.box.data.model.pay.PayParams;

public interface PayListener {
    void onCouponSelected(CouponInfo couponInfo, String s);

    void onDismiss();

    void onPayCancel(PayParams payParams);

    void onPayFailure(PayParams payParams, String s, Integer code);

    void onPayStart(PayParams payParams);

    void onPaySuccess(PayParams payParams);
}
