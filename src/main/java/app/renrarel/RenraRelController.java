/*
 * Drives the V1 payment flow and reports its outcome back to the game. startPay fills the shared
 * payParams field, then a chain of callbacks runs: pay channels are fetched, checkLeCoinBalance
 * refreshes discount and balance figures on those params, and PayInitCallback opens or refreshes
 * the payWindow panel. Failures go through notifyPayFailed, which may close the order before
 * notifyPayResult sends analytics, clears the PayController flags and answers the game by
 * broadcast or reflective modCall. Callbacks read payParams at call time, so a later startPay
 * replaces what pending callbacks see.
 */
package app.renrarel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.meta.box.data.model.pay.RenraRelV1Params;
import com.meta.box.data.model.pay.RenraRelVersion;
import com.meta.box.data.model.pay.PayParams;
import com.meta.box.data.model.pay.PaymentDiscountInfo;
import com.meta.box.data.model.pay.PaymentDiscountResult;
import com.meta.box.data.model.privilege.UserBalance;
import com.meta.box.function.pandora.PandoraToggle;

import java.lang.reflect.Method;
import java.util.Map;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventDescriptor;
import app.interactor.PayInteractor;
import app.pay.PayChannelPanel;
import app.pay.PayController;
import app.util2.GuestPayUtil;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RenraRelController extends BaseRenraRel {
    public static RenraRelController instance;
    /**
     * Channel panel shared with PayInitCallback, which creates it when it is absent or not showing
     * and reuses it while it is shown.
     */
    public PayChannelPanel payWindow;

    public RenraRelController(Application application) {
        super(application);
    }

    /**
     * Static failure path used by startPay's result callback. The order is closed only when params
     * carry an order code and PayController still reports a payment in progress; the result is
     * then reported as failed in every case, even with null params.
     */
    public static final void notifyPayFailed(RenraRelController controller, PayParams params, String reason) {
        if ((params != null ? params.getOrderCode() : null) != null) {
            if (PayController.isPaying()) {
                PayInteractor payService = controller.getPayService();
                String orderCode = params.getOrderCode();
                Intrinsics.checkNotNull(orderCode);
                payService.closeOrder(orderCode);
            }
        }
        controller.notifyPayResult(false, params, reason);
    }

    /**
     * Reports one payment outcome. The passed params supply package, price, channel and discount
     * for analytics, while coupon and voucher ids and all le-coin figures come from the
     * controller's own payParams, which may differ from the argument. Null values become empty
     * strings, or 0 for the le-coin longs.
     */
    public final void notifyPayResult(boolean paySuccess, PayParams params, String reason) {
        Object[] objArr = new Object[2];
        objArr[0] = paySuccess;
        objArr[1] = PayController.isPaying();
        timber.log.Timber.Forest.d("JoinV1AgentPay通知游戏支付结果paySuccess:%sayController.getPay()%s", objArr);
        String gamePackageName;
        if (params == null || (gamePackageName = params.getGamePackageName()) == null) {
            gamePackageName = "";
        }
        PayParams current = this.payParams;
        String couponId;
        if (current == null || (couponId = current.getBaseCouponId()) == null) {
            couponId = "";
        }
        current = this.payParams;
        String voucherId;
        if (current == null || (voucherId = current.getVoucherId()) == null) {
            voucherId = "";
        }
        // Example: null params give pkgName, rechargeQuota, channel and voucherquota all as empty
        // strings, and a null reason becomes an empty string too.
        Map kv2 = MapsKt.mapOf(new Pair[]{
                new Pair<>("pkgName", gamePackageName),
                new Pair<>("rechargeQuota", params != null ? Integer.valueOf(params.getPPrice()) : ""),
                new Pair<>("channel", params != null ? Integer.valueOf(params.getPayChannel()) : ""),
                new Pair<>("voucherquota", params != null ? Float.valueOf(params.getPreferentialPrice()) : ""),
                new Pair<>("coupon_id", couponId),
                new Pair<>("instantiation_id", voucherId),
                new Pair<>("reason", reason == null ? "" : reason)});
        if (paySuccess) {
            EventDescriptor event = EventNames.eventTheThirdPaySuccess;
            Pandora.instance.newEvent(event).putParams(kv2).send();
        } else {
            EventDescriptor event2 = EventNames.eventPayFail;
            Pandora.instance.newEvent(event2).putParams(kv2).send();
        }
        // Channel 32 also gets a le-coin event carrying balances and price; voucherquota here
        // reads the argument, which this branch guarantees is non-null.
        if (params != null && params.getPayChannel() == 32) {
            PayParams payParams2 = this.payParams;
            String pkgName;
            if (payParams2 == null || (pkgName = payParams2.getGamePackageName()) == null) {
                pkgName = "";
            }
            payParams2 = this.payParams;
            Object price = payParams2 != null ? Integer.valueOf(payParams2.getPPrice()) : "";
            payParams2 = this.payParams;
            String orderId;
            if (payParams2 == null || (orderId = payParams2.getOrderCode()) == null) {
                orderId = "";
            }
            payParams2 = this.payParams;
            String couponId2;
            if (payParams2 == null || (couponId2 = payParams2.getBaseCouponId()) == null) {
                couponId2 = "";
            }
            payParams2 = this.payParams;
            String voucherId2;
            if (payParams2 == null || (voucherId2 = payParams2.getVoucherId()) == null) {
                voucherId2 = "";
            }
            payParams2 = this.payParams;
            Long leCoinBalance = payParams2 != null ? payParams2.getLeCoinBalance() : 0L;
            payParams2 = this.payParams;
            Long leCoinBalanceAccount = payParams2 != null ? payParams2.getLeCoinBalanceAccount() : 0L;
            payParams2 = this.payParams;
            Long leCoinGiftAccount = payParams2 != null ? payParams2.getLeCoinGiftAccount() : 0L;
            payParams2 = this.payParams;
            Long lePrice = payParams2 != null ? payParams2.getLeCoinAmount(payParams2.getLeCoinRate()) : 0L;
            Map kv3 = MapsKt.mapOf(new Pair[]{
                    new Pair<>("pkgName", pkgName),
                    new Pair<>("price", price),
                    new Pair<>("orderid", orderId),
                    new Pair<>("voucherquota", Float.valueOf(params.getPreferentialPrice())),
                    new Pair<>("coupon_id", couponId2),
                    new Pair<>("instantiation_id", voucherId2),
                    new Pair<>("remaining_le_coins_new", leCoinBalance),
                    new Pair<>("remaining_le_coin_account_new", leCoinBalanceAccount),
                    new Pair<>("remaining_gift_account_new", leCoinGiftAccount),
                    new Pair<>("leprice", lePrice),
                    new Pair<>("reason", reason != null ? reason : "")});
            if (paySuccess) {
                EventDescriptor event3 = EventNames.eventLeCoinPaymentSucceeded;
                Pandora.instance.newEvent(event3).putParams(kv3).send();
            } else {
                EventDescriptor event4 = EventNames.eventLeCoinPaymentFailed;
                Pandora.instance.newEvent(event4).putParams(kv3).send();
            }
        }
        // Both PayController flags are cleared before the game is answered, so the game is only
        // notified once they show no payment in progress.
        PayController.paying.set(false);
        PayController.sdkReady.set(false);
        if (!TextUtils.isEmpty(params != null ? params.getOrderCode() : null)) {
            String orderCode;
            // 31-character order codes are answered by broadcast, all others through MetaApi.modCall
            if (params != null && (orderCode = params.getOrderCode()) != null && orderCode.length() == 31) {
                // Without a top activity the broadcast is skipped, and nothing else answers the
                // game for a 31-character order code.
                if (PayController.getTopActivity() != null) {
                    Intent intent = new Intent("com.meta.mpg.PAY_RETURN");
                    // payStatus is 0 on success and -1 on failure; payOrderId carries the params'
                    // cpOrderId rather than the order code.
                    intent.putExtra("payStatus", paySuccess ? 0 : -1);
                    intent.putExtra("payOrderId", params.getCpOrderId());
                    Activity topActivity = PayController.getTopActivity();
                    if (topActivity != null) {
                        topActivity.sendBroadcast(intent);
                    }
                }
            } else {
                payResultCallBackToGame(paySuccess, false, reason);
            }
        } else {
            payResultCallBackToGame(paySuccess, false, reason);
        }
        if (paySuccess) {
            // Only success marks the guest account as having paid; a failure leaves that state as
            // it was.
            GuestPayUtil.markGuestAccountPayed();
        }
    }

    /**
     * Starts a V1 payment by copying name, code, count, price and package from the game's
     * parameters into a fresh PayParams. That object becomes the controller's payParams and
     * replaces any earlier one. The channel request's answer then carries the flow onward through
     * PayChannelCallback.
     */
    public final void startPay(Activity activity, Application application, RenraRelV1Params renraRelV1Params) {
        PayParams payParams = new PayParams();
        payParams.setRenraRelVersion(RenraRelVersion.VERSION_V1);
        payParams.setPName(renraRelV1Params.getPName());
        payParams.setPCode(renraRelV1Params.getPCode());
        payParams.setPCount(renraRelV1Params.getPCount());
        payParams.setPPrice(renraRelV1Params.getPPrice());
        payParams.setGamePackageName(renraRelV1Params.getGamePackageName());
        payParams.setRenraRelV1Params(renraRelV1Params);
        this.payParams = payParams;
        loadPayRate();
        // Reports a failed payment back to the game
        final class PayFailedCallback extends Lambda implements Function3 {
            @Override
            public Object invoke(Object successArg, Object paramsArg, Object messageArg) {
                boolean success = (Boolean) successArg;
                PayParams resultParams = (PayParams) paramsArg;
                String errorMessage = (String) messageArg;
                // A true result, sent once PayInitCallback has opened the panel, is ignored here;
                // only failures reach notifyPayFailed, carrying the params and message the chain
                // passed.
                if (!success) {
                    RenraRelController.notifyPayFailed(RenraRelController.this, resultParams, errorMessage);
                }
                return Unit.INSTANCE;
            }

            public PayFailedCallback() {
                super(3);
            }
        }
        PayFailedCallback payFailedCallback = new PayFailedCallback();
        // The channel answer is handled by PayChannelCallback, which fails with its own message
        // when the list is empty.
        getPayService().getPayChanel("100",
                new PayChannelCallback(this, application, activity, payFailedCallback));
    }

    /**
     * Answers the game through a static modCall(boolean, boolean, String), found reflectively on a
     * class loaded with the top activity's class loader. With no top activity nothing is sent. Any
     * failure, such as a missing class or method, is printed and swallowed, so callers never see
     * an exception.
     */
    public final void payResultCallBackToGame(boolean paySuccess, boolean modFlag, String message) {
        try {
            timber.log.Timber.Forest.d("JoinV1AgentPay通知游戏支付结果payResultCallBackToGame", new Object[0]);
            if (PayController.getTopActivity() != null) {
                Activity topActivity = PayController.getTopActivity();
                Intrinsics.checkNotNull(topActivity);
                ClassLoader classLoader = topActivity.getClassLoader();
                // Passing false loads the class without running its static initializer here;
                // invoking the static method below still triggers it.
                Class<?> cls = Class.forName("com.meta.android.mpg.common.MetaApi", false, classLoader);
                Class<?> type = Boolean.TYPE;
                Class<?> type2 = Boolean.TYPE;
                Method declaredMethod = cls.getDeclaredMethod("modCall", type, type2, String.class);
                declaredMethod.setAccessible(true);
                // A null receiver works because modCall is invoked as a static method; the
                // booleans are autoboxed for Method.invoke.
                declaredMethod.invoke(null, paySuccess, modFlag, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes le-coin discount and balance on payParams, then calls back with true when anything
     * changed, or false when all four figures already matched. If payParams is null the callback
     * is never called, so the flow started by startPay stops silently at this step.
     */
    public final void checkLeCoinBalance(final Function1<? super Boolean, Unit> callback) {
        PayParams params = this.payParams;
        if (params != null) {
            // Stores the new discount and balance; passes false when nothing changed
            final class BalanceCheckCallback extends Lambda implements Function1 {
                @Override
                public Object invoke(Object arg) {
                    Pair pair = (Pair) arg;
                    PayParams current = RenraRelController.this.payParams;
                    Long amount = current != null ? Long.valueOf(current.getLeCoinAmount(current.getLeCoinRate())) : null;
                    PaymentDiscountResult discountResult = (PaymentDiscountResult) pair.getFirst();
                    // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals, so
                    // boxed Longs compare by value. All four checks must pass for the early false:
                    // pay amount, total balance, base account and gift account.
                    if (Intrinsics.areEqual(amount, discountResult != null ? discountResult.getPayAmount() : null)) {
                        PayParams balanceParams = RenraRelController.this.payParams;
                        Long balance = balanceParams != null ? Long.valueOf(balanceParams.getLeCoinBalance()) : null;
                        UserBalance userBalance = (UserBalance) pair.getSecond();
                        if (Intrinsics.areEqual(balance, userBalance != null ? userBalance.getLeCoinNum() : null)) {
                            PayParams accountParams = RenraRelController.this.payParams;
                            Long balanceAccount = accountParams != null ? Long.valueOf(accountParams.getLeCoinBalanceAccount()) : null;
                            UserBalance userBalance2 = (UserBalance) pair.getSecond();
                            if (Intrinsics.areEqual(balanceAccount, userBalance2 != null ? userBalance2.getLeCoinBaseNum() : null)) {
                                PayParams giftParams = RenraRelController.this.payParams;
                                Long giftAccount = giftParams != null ? Long.valueOf(giftParams.getLeCoinGiftAccount()) : null;
                                UserBalance userBalance3 = (UserBalance) pair.getSecond();
                                if (Intrinsics.areEqual(giftAccount, userBalance3 != null ? userBalance3.getLeCoinAwardNum() : null)) {
                                    // Nothing is written when every figure is unchanged, so
                                    // payParams keeps its current values.
                                    callback.invoke(Boolean.FALSE);
                                    return Unit.INSTANCE;
                                }
                            }
                        }
                    }
                    // Any mismatch writes both the discount result and the balance, even if only
                    // one of them differed.
                    PayParams amountTarget = RenraRelController.this.payParams;
                    if (amountTarget != null) {
                        amountTarget.setLeCoinAmount((PaymentDiscountResult) pair.getFirst());
                    }
                    PayParams balanceTarget = RenraRelController.this.payParams;
                    if (balanceTarget != null) {
                        balanceTarget.setLeCoinBalance((UserBalance) pair.getSecond());
                    }
                    callback.invoke(Boolean.TRUE);
                    return Unit.INSTANCE;
                }

                public BalanceCheckCallback() {
                    super(1);
                }
            }
            Function1 balanceCheck = new BalanceCheckCallback();
            // With the toggle at 1 the service call is skipped and the check gets a pair of nulls.
            // Traced: a non-null payParams yields a non-null amount, so areEqual(amount, null) is
            // false, both setters receive null, and the callback gets true.
            if (PandoraToggle.INSTANCE.getLeCoinPayment() == 1) {
                balanceCheck.invoke(new Pair<>(null, null));
            } else {
                String packageName = params.getGamePackageName();
                String str = packageName == null ? "" : packageName;
                RenraRelV1Params renraRelV1Params = params.getRenraRelV1Params();
                String pCode;
                if (renraRelV1Params == null || (pCode = renraRelV1Params.getPCode()) == null) {
                    pCode = "";
                }
                RenraRelV1Params renraRelV1Params2 = params.getRenraRelV1Params();
                String pName;
                if (renraRelV1Params2 == null || (pName = renraRelV1Params2.getPName()) == null) {
                    pName = "";
                }
                RenraRelV1Params renraRelV1Params3 = params.getRenraRelV1Params();
                // Missing V1 params make price, original price and pay price all 0; otherwise all
                // three take the same V1 price, so a price of 600 fills all three slots with 600.
                int price = renraRelV1Params3 != null ? renraRelV1Params3.getPPrice() : 0;
                RenraRelV1Params renraRelV1Params4 = params.getRenraRelV1Params();
                Integer originalPrice = renraRelV1Params4 != null ? renraRelV1Params4.getPPrice() : 0;
                RenraRelV1Params renraRelV1Params5 = params.getRenraRelV1Params();
                Integer payPrice = renraRelV1Params5 != null ? renraRelV1Params5.getPPrice() : 0;
                PaymentDiscountInfo info = new PaymentDiscountInfo(str, pCode, pName, price, 1, originalPrice, payPrice);
                // The service's answer reaches balanceCheck through DiscountCallbackAdapter, which
                // wraps the same Function1 that the toggle path calls directly.
                getPayService().getLeCoinDiscount(info, new DiscountCallbackAdapter(balanceCheck));
            }
        }
    }
}
