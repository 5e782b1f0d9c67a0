/*
 * Passes payment results to the PayListener held by a PayController and reports exchange outcomes
 * to analytics. Each callback reads controller.listener at call time, so a listener set or cleared
 * after construction takes effect. With no listener, a callback does nothing, not even the
 * analytics event. The failure and page callbacks both send eventGameItemsExchangeResult with the
 * same parameters, and the failure one adds the reason text.
 */
package app.quametia;

import com.meta.box.data.model.pay.PayParams;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventBuilder;
import app.event.EventDescriptor;
import app.pay.PayResultCallback;

import java.util.Map;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

public final class PayCallbackAdapter implements PayResultCallback {
    /**
     * Shared, not owned: its listener and leCoinAmount are read on every callback, so they reflect
     * whatever bindParams last stored.
     */
    public final PayController controller;

    public PayCallbackAdapter(PayController payController) {
        this.controller = payController;
    }

    @Override // app.pay.PayResultCallback
    public void onFailed(PayParams params, Integer code, String s) {
        String gamePackageName;
        String voucherId;
        String baseCouponId;
        PayListener listener = this.controller.listener;
        if (listener != null) {
            listener.onPayFailure(params, s, code);
            // Every optional field falls back to an empty string when params or the value is null,
            // so the map never holds null. voucherquota is either "" or the boxed preferential
            // price, so its value type varies. For example, null params and a null message yield
            // game_pkg, coupon_id, instantiation_id and failure_reason all equal to "".
            Map eventParams = MapsKt.mapOf(new kotlin.Pair("result", "failure"), new kotlin.Pair("button_price", this.controller.leCoinAmount), new kotlin.Pair("game_pkg", (params == null || (gamePackageName = params.getGamePackageName()) == null) ? "" : gamePackageName), new kotlin.Pair("voucherquota", params == null ? "" : Float.valueOf(params.getPreferentialPrice())), new kotlin.Pair("coupon_id", (params == null || (baseCouponId = params.getBaseCouponId()) == null) ? "" : baseCouponId), new kotlin.Pair("instantiation_id", (params == null || (voucherId = params.getVoucherId()) == null) ? "" : voucherId), new kotlin.Pair("failure_reason", s == null ? "" : s));
            EventDescriptor eventDescriptor = EventNames.eventGameItemsExchangeResult;
            Intrinsics.checkNotNullParameter(eventDescriptor, "event");
            EventBuilder eventBuilder = Pandora.instance.newEvent(eventDescriptor);
            eventBuilder.putParams(eventParams);
            eventBuilder.send();
        }
    }

    @Override // app.pay.PayResultCallback
    public void onPayPage(PayParams params) {
        String gamePackageName;
        String voucherId;
        PayListener listener = this.controller.listener;
        if (listener == null) {
            return;
        }
        listener.onPaySuccess(params);
        // Declared with a default only so it can be the target of the in-line assignment below;
        // the ternary decides the value actually logged.
        String baseCouponId = "";
        Map eventParams = MapsKt.mapOf(new kotlin.Pair("result", "success"), new kotlin.Pair("button_price", this.controller.leCoinAmount), new kotlin.Pair("game_pkg", (params == null || (gamePackageName = params.getGamePackageName()) == null) ? "" : gamePackageName), new kotlin.Pair("voucherquota", params == null ? "" : Float.valueOf(params.getPreferentialPrice())), new kotlin.Pair("coupon_id", (params == null || (baseCouponId = params.getBaseCouponId()) == null) ? "" : baseCouponId), new kotlin.Pair("instantiation_id", (params == null || (voucherId = params.getVoucherId()) == null) ? "" : voucherId));
        EventDescriptor eventDescriptor = EventNames.eventGameItemsExchangeResult;
        Intrinsics.checkNotNullParameter(eventDescriptor, "event");
        EventBuilder eventBuilder = Pandora.instance.newEvent(eventDescriptor);
        eventBuilder.putParams(eventParams);
        eventBuilder.send();
    }

    @Override // app.pay.PayResultCallback
    public void onSuccess(PayParams params) {
        PayListener listener = this.controller.listener;
        if (listener == null) {
            return;
        }
        listener.onPayCancel(params);
    }
}
