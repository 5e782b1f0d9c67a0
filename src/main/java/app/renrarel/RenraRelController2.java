/*
 * Holds the state that the v2 pay chain shares: the inherited payParams, the payHelper panel, and
 * PayController's paying and sdkReady flags. startRenraRel hands a failure-reporting callback to
 * PayChannelCallback2, which calls checkLeCoinPayment; its answer reaches PayInitCallback2, which
 * opens or refreshes payHelper and gives the panel a JoinV2PayCallback bound to this controller.
 * Failures pass through notifyPayResult, which may close the server order before
 * notifyFennoVioResult logs analytics, resets both flags and calls sendPayResultToGame. That last
 * step chooses between a broadcast to an SDK activity and a notify event keyed by the game's
 * package name.
 */
package app.renrarel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.meta.box.data.model.pay.RenraRelV2Params;
import com.meta.box.data.model.pay.RenraRelVersion;
import com.meta.box.data.model.pay.JsonDataBean;
import com.meta.box.data.model.pay.NotificationGameResult;
import com.meta.box.data.model.pay.PayParams;
import com.meta.box.data.model.pay.PaymentDiscountInfo;
import com.meta.box.data.model.pay.PaymentDiscountResult;
import com.meta.box.data.model.privilege.UserBalance;
import com.meta.box.function.analytics.resid.ResIdBean;
import com.meta.box.function.pandora.PandoraToggle;

import java.lang.ref.WeakReference;
import java.util.Map;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventDescriptor;
import app.interactor.PayInteractor;
import meta.intermodal.MetaSdkBridge;
import meta.intermodal.PaymentManager;
import app.ipc2.NotifyEventManager;
import app.kv.DataStores;
import app.pay.PayChannelPanel;
import app.pay.PayController;
import app.util2.GsonHolder;
import app.util2.GuestPayUtil;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Drives the v2 agent pay flow. startRenraRel stores the order in the shared
 * BaseRenraRel.payParams, fetches pay channels, checks le coin pricing and then opens the pay
 * panel. The outcome reaches the game through notifyFennoVioResult.
 */
public final class RenraRelController2 extends BaseRenraRel {

    public static RenraRelController2 instance;

    /**
     * Panel opened by PayInitCallback2; it stays null until the first open, and PayInitCallback2
     * reuses it while isShowing() returns true.
     */
    public PayChannelPanel payHelper;

    /** The app's stores, for the game's resource id in the result log. */
    public final kotlin.Lazy dataStores = app.util2.PackageUtils.createLazy(PaymentManager.AccountServiceProvider.INSTANCE);

    public RenraRelController2(Application application) {
        super(application);
    }

    /**
     * Failure path. The server order is cancelled only when an order code exists and
     * PayController.isPaying() is true. With null params nothing is cancelled and the game is never
     * told.
     */
    public static final void notifyPayResult(RenraRelController2 controller, PayParams params, Integer code,
            String message) {
        // Example: an orderCode "A1" while paying closes order A1 and then notifies; a null
        // orderCode skips straight to the notification.
        if ((params != null ? params.getOrderCode() : null) != null) {
            PayController payController = PayController.INSTANCE;
            if (PayController.isPaying()) {
                PayInteractor payInteractor = controller.getPayService();
                String orderCode = params.getOrderCode();
                Intrinsics.checkNotNull(orderCode);
                payInteractor.closeOrder(orderCode);
            }
        }
        if (params != null) {
            // The code passed on may be null, as it is when this is reached from startRenraRel's
            // failure callback.
            controller.notifyFennoVioResult(false, params, code, message);
        }
    }

    /**
     * Logs agent pay analytics, clears the pay flags and forwards the result to the game. Coupon
     * and voucher ids, and every le coin field, come from the shared BaseRenraRel.payParams, not
     * from the params argument, so the two can describe different orders.
     */
    public final void notifyFennoVioResult(boolean paySuccess, PayParams params, Integer code, String message) {
        Object[] logArgs = new Object[2];
        logArgs[0] = paySuccess;
        PayController payController = PayController.INSTANCE;
        // Read before the reset further down, so the log shows the flag as it stood during the
        // payment.
        logArgs[1] = PayController.isPaying();
        timber.log.Timber.Forest.d("JoinV2AgentPay通知游戏支付结果paySuccess:%sayController.getPay()%s", logArgs);
        // Seven analytics fields; a missing value becomes an empty string, so the numeric fields
        // hold either a boxed number or "".
        Pair[] pairs = new Pair[7];
        String gamePackageName;
        if (params == null || (gamePackageName = params.getGamePackageName()) == null) {
            gamePackageName = "";
        }
        pairs[0] = new Pair<>("pkgName", gamePackageName);
        Object rechargeQuota = params != null ? Integer.valueOf(params.getPPrice()) : "";
        pairs[1] = new Pair<>("rechargeQuota", rechargeQuota);
        Object channel = params != null ? Integer.valueOf(params.getPayChannel()) : "";
        pairs[2] = new Pair<>("channel", channel);
        String reason = message == null ? "" : message;
        pairs[3] = new Pair<>("reason", reason);
        Object voucherQuota = params != null ? Float.valueOf(params.getPreferentialPrice()) : "";
        pairs[4] = new Pair<>("voucherquota", voucherQuota);
        PayParams current = payParams;
        String baseCouponId;
        if (current == null || (baseCouponId = current.getBaseCouponId()) == null) {
            baseCouponId = "";
        }
        pairs[5] = new Pair<>("coupon_id", baseCouponId);
        PayParams current2 = payParams;
        String voucherId;
        if (current2 == null || (voucherId = current2.getVoucherId()) == null) {
            voucherId = "";
        }
        pairs[6] = new Pair<>("instantiation_id", voucherId);
        Map map = kotlin.collections.MapsKt.mapOf(pairs);
        // The same map goes either to the third-party success event or to the generic pay failure
        // event.
        if (paySuccess) {
            EventNames eventNames = EventNames.INSTANCE;
            EventDescriptor event = EventNames.eventTheThirdPaySuccess;
            Intrinsics.checkNotNullParameter(event, "event");
            Pandora.INSTANCE.newEvent(event).putParams(map).send();
        } else {
            EventNames eventNames = EventNames.INSTANCE;
            EventDescriptor event = EventNames.eventPayFail;
            Intrinsics.checkNotNullParameter(event, "event");
            Pandora.INSTANCE.newEvent(event).putParams(map).send();
        }
        // pay channel 32 is the le coin payment
        if ((params != null && params.getPayChannel() == 32 ? 1 : 0) != 0) {
            // Ten fields; unlike the map above, missing balances and le price fall back to 0L
            // here, while a missing price still falls back to "".
            Pair[] leCoinPairs = new Pair[10];
            PayParams p1 = payParams;
            String leCoinPackageName;
            if (p1 == null || (leCoinPackageName = p1.getGamePackageName()) == null) {
                leCoinPackageName = "";
            }
            leCoinPairs[0] = new Pair<>("pkgName", leCoinPackageName);
            PayParams p2 = payParams;
            Object price = p2 != null ? Integer.valueOf(p2.getPPrice()) : "";
            leCoinPairs[1] = new Pair<>("price", price);
            PayParams p3 = payParams;
            String orderCode;
            if (p3 == null || (orderCode = p3.getOrderCode()) == null) {
                orderCode = "";
            }
            leCoinPairs[2] = new Pair<>("orderid", orderCode);
            PayParams p4 = payParams;
            Long leCoinBalance = p4 != null ? p4.getLeCoinBalance() : 0L;
            leCoinPairs[3] = new Pair<>("remaining_le_coins_new", leCoinBalance);
            PayParams p5 = payParams;
            Long leCoinBalanceAccount = p5 != null ? p5.getLeCoinBalanceAccount() : 0L;
            leCoinPairs[4] = new Pair<>("remaining_le_coin_account_new", leCoinBalanceAccount);
            PayParams p6 = payParams;
            Long leCoinGiftAccount = p6 != null ? p6.getLeCoinGiftAccount() : 0L;
            leCoinPairs[5] = new Pair<>("remaining_gift_account_new", leCoinGiftAccount);
            PayParams p7 = payParams;
            // The le coin price is computed by getLeCoinAmount from the rate stored on the same
            // payParams.
            Long lePrice = p7 != null ? p7.getLeCoinAmount(p7.getLeCoinRate()) : 0L;
            leCoinPairs[6] = new Pair<>("leprice", lePrice);
            PayParams p8 = payParams;
            String leCoinCouponId;
            if (p8 == null || (leCoinCouponId = p8.getBaseCouponId()) == null) {
                leCoinCouponId = "";
            }
            leCoinPairs[7] = new Pair<>("coupon_id", leCoinCouponId);
            PayParams p9 = payParams;
            String leCoinVoucherId;
            if (p9 == null || (leCoinVoucherId = p9.getVoucherId()) == null) {
                leCoinVoucherId = "";
            }
            leCoinPairs[8] = new Pair<>("instantiation_id", leCoinVoucherId);
            String leCoinReason = message != null ? message : "";
            leCoinPairs[9] = new Pair<>("reason", leCoinReason);
            Map leCoinMap = kotlin.collections.MapsKt.mapOf(leCoinPairs);
            if (paySuccess) {
                EventNames eventNames = EventNames.INSTANCE;
                EventDescriptor event = EventNames.eventLeCoinPaymentSucceeded;
                Intrinsics.checkNotNullParameter(event, "event");
                Pandora.INSTANCE.newEvent(event).putParams(leCoinMap).send();
            } else {
                EventNames eventNames = EventNames.INSTANCE;
                EventDescriptor event = EventNames.eventLeCoinPaymentFailed;
                Intrinsics.checkNotNullParameter(event, "event");
                Pandora.INSTANCE.newEvent(event).putParams(leCoinMap).send();
            }
        }
        // Cleared after the analytics and before the game is told, so both flags read false by the
        // time sendPayResultToGame runs. notifyPayResult checks isPaying before calling here, so
        // its order-closing decision sees the value from before this reset.
        PayController.paying.set(false);
        PayController.sdkReady.set(false);
        // Package, source and cpOrderId come from the params argument, so the game addressed is
        // the one named in that order.
        sendPayResultToGame(params.getGamePackageName(), params.getSource(), params.getCpOrderId(), paySuccess, code,
                message);
        // Only a successful result marks the guest account as having paid.
        if (paySuccess) {
            GuestPayUtil guestPayUtil = GuestPayUtil.INSTANCE;
            GuestPayUtil.markGuestAccountPayed();
        }
    }

    /**
     * Packs code, message, cpOrderId and the success flag into a NotificationGameResult. It
     * serializes the result once with the shared Gson and sends it by one of two routes, chosen by
     * source.
     */
    public final void sendPayResultToGame(String packageName, String source, String cpOrderId, boolean paySuccess,
            Integer code, String message) {
        NotificationGameResult result = new NotificationGameResult();
        JsonDataBean bean = new JsonDataBean();
        bean.setCpOrderId(cpOrderId);
        bean.setResult(paySuccess);
        result.setCode(code);
        result.setMessage(message);
        result.setJsonData(bean);
        String resultLog = "支付结果：" + result;
        Object[] logArgs = new Object[0];
        timber.log.Timber.Forest.d(resultLog, logArgs);
        GsonHolder gsonHolder = GsonHolder.INSTANCE;
        String payResultJsonString = GsonHolder.gson.toJson(result);
        // Source "MPG_PAY_SDK" means a broadcast through the SDK's activity; any other source,
        // including null, uses a notify event keyed by package name.
        if (Intrinsics.areEqual(source, "MPG_PAY_SDK")) {
            // The PaymentManager singleton is created on first use if none exists, so the
            // checkNotNull below holds.
            if (PaymentManager.instance == null) {
                PaymentManager.instance = new PaymentManager();
            }
            PaymentManager bridge = PaymentManager.instance;
            Intrinsics.checkNotNull(bridge);
            Intrinsics.checkNotNullExpressionValue(payResultJsonString, "payResultJsonString");
            MetaSdkBridge metaSdkBridge = MetaSdkBridge.INSTANCE;
            String action = MetaSdkBridge.payFinishNotifyAction;
            Intent intent = new Intent(action);
            intent.putExtra("extra_pay_result", payResultJsonString);
            // If there is no activity reference, or its activity has already been collected, the
            // broadcast is not sent and nothing is retried.
            WeakReference<Activity> activityRef = bridge.activityRef;
            if (activityRef != null) {
                Activity activity = activityRef.get();
                if (activity != null) {
                    activity.sendBroadcast(intent);
                }
            }
        } else {
            // A null package name becomes "", which is used both for the resource id lookup and as
            // the event target.
            if (packageName == null) {
                packageName = "";
            }
            ResIdBean resIdBean = ((DataStores) dataStores.getValue()).getAnalyticKV().getDownloadResIdBean(packageName);
            String gameId = (resIdBean == null ? new ResIdBean() : resIdBean).gameId;
            // gameId feeds only the log line; a missing bean or a missing id shows as "0".
            String gameIdText = gameId == null ? "0" : gameId;
            Intrinsics.checkNotNullExpressionValue(payResultJsonString, "payResultJsonString");
            NotifyEventManager notifyEventManager = NotifyEventManager.instance;
            timber.log.Timber.tag("LeoWnNotifyEvent")
                    .d("payResultEvent --> packageName: " + packageName +
                    ", gameId: " + gameIdText + ", resultData: " + payResultJsonString, new Object[0]);
            notifyEventManager.notifyEvent(packageName, "payResultEvent", payResultJsonString);
        }
    }

    public final void startRenraRel(Activity activity, Application application, RenraRelV2Params params) {
        // Builds the order from the v2 request; the count is fixed at 1 and the price is taken as
        // given.
        PayParams payParams = new PayParams();
        payParams.setRenraRelVersion(RenraRelVersion.VERSION_V2);
        payParams.setGamePackageName(params.getPackageName());
        payParams.setPName(params.getProductName());
        payParams.setPCode(params.getProductCode());
        payParams.setPCount(1);
        payParams.setPPrice(params.getPrice());
        payParams.setCpOrderId(params.getCpOrderId());
        payParams.setCpExtra(params.getCpExtra());
        payParams.setAppkey(params.getApiKey());
        payParams.setSdkVersion(params.getSdkVersion());
        payParams.setSource(params.getSource());
        // The original request is kept so that checkLeCoinPayment can read cpOrderId, product name
        // and price from it.
        payParams.setRenraRelV2Params(params);
        // Must be set before loadPayRate and the channel request, because every later callback
        // reads BaseRenraRel.payParams and not a local copy.
        this.payParams = payParams;

        loadPayRate();
        // Only a false result acts: it goes to notifyPayResult with a null code and the given
        // message, which may cancel the server order and then tells the game.
        Function3<Boolean, PayParams, String, Unit> payCallback = (result, payParams1, message) -> {
            Intrinsics.checkNotNullParameter(payParams1, "params");
            Intrinsics.checkNotNullParameter(message, "errorMessage");
            if (!result) {
                notifyPayResult(this, payParams1, null, message);
            }
            return Unit.INSTANCE;
        };
        // payments not started from the SDK use pay platform 101
        String payPlatform = payParams != null &&
                !Intrinsics.areEqual(payParams.getSource(), "MPG_PAY_SDK") ? "101" : "100";
        // Example: source "MPG_PAY_SDK" gives "100"; any other source, null included, gives "101".
        // The reply goes to PayChannelCallback2, which continues the chain.
        getPayService().getPayChanel(
                payPlatform, new PayChannelCallback2(this, application, activity, payCallback));
    }

    /**
     * Answers function1 with true, after storing the new values, when the le coin amount or any of
     * the three balances differs from what payParams holds; it answers false when all four match.
     * With no payParams, function1 is never called, so PayInitCallback2 never runs and no panel
     * opens.
     */
    public final void checkLeCoinPayment(Function1<? super Boolean, Unit> function1) {
        PayParams payParams = this.payParams;
        if (payParams != null) {
            // Reads this.payParams afresh at each step, so it compares against the order that is
            // current when the server answers, not one captured at call time.
            Function1<Pair<PaymentDiscountResult, UserBalance>, Unit> discountCallback = (pair -> {
                Intrinsics.checkNotNullParameter(pair, "it");
                PayParams current = this.payParams;
                // Computed at the stored rate, then compared with the server's pay amount; a null
                // on one side only makes the values differ.
                Long leCoinAmount = current != null ? Long.valueOf(current.getLeCoinAmount(current.getLeCoinRate())) : null;
                PaymentDiscountResult paymentDiscountResult = (PaymentDiscountResult) pair.getFirst();
                // nothing changed: report false, otherwise store the new amount and balance
                if (Intrinsics.areEqual(leCoinAmount, paymentDiscountResult != null ? paymentDiscountResult.getPayAmount() : null)) {
                    PayParams current2 = this.payParams;
                    Long leCoinBalance = current2 != null ? Long.valueOf(current2.getLeCoinBalance()) : null;
                    UserBalance userBalance = (UserBalance) pair.getSecond();
                    // Example: a stored balance of 100 against a server leCoinNum of 100 passes
                    // on; 100 against 90 drops to storing the new values and answering true.
                    if (Intrinsics.areEqual(leCoinBalance, userBalance != null ? userBalance.getLeCoinNum() : null)) {
                        PayParams current3 = this.payParams;
                        Long leCoinBalanceAccount = current3 != null ? Long.valueOf(current3.getLeCoinBalanceAccount()) : null;
                        UserBalance userBalance2 = (UserBalance) pair.getSecond();
                        if (Intrinsics.areEqual(leCoinBalanceAccount, userBalance2 != null ? userBalance2.getLeCoinBaseNum() : null)) {
                            PayParams current4 = this.payParams;
                            Long leCoinGiftAccount = current4 != null ? Long.valueOf(current4.getLeCoinGiftAccount()) : null;
                            UserBalance userBalance3 = (UserBalance) pair.getSecond();
                            // function1 gets false only once all four comparisons have matched;
                            // the first difference decides the outcome.
                            if (Intrinsics.areEqual(leCoinGiftAccount, userBalance3 != null ? userBalance3.getLeCoinAwardNum() : null)) {
                                function1.invoke(false);
                                return Unit.INSTANCE;
                            }
                        }
                    }
                }
                // Both setters receive the server objects as they are, null included.
                PayParams current5 = this.payParams;
                if (current5 != null) {
                    current5.setLeCoinAmount((PaymentDiscountResult) pair.getFirst());
                }
                PayParams current6 = this.payParams;
                if (current6 != null) {
                    current6.setLeCoinBalance((UserBalance) pair.getSecond());
                }
                function1.invoke(true);
                return Unit.INSTANCE;
            });
            // A toggle value of 1 skips the server and feeds (null, null) straight in. Because
            // payParams is non-null here, the first comparison is a Long against null, so the
            // nulls are stored and function1 gets true.
            if (PandoraToggle.INSTANCE.getLeCoinPayment() == 1) {
                discountCallback.invoke(new Pair<>(null, null));
                return;
            }
            String gamePackageName = payParams.getGamePackageName();
            if (gamePackageName == null) {
                gamePackageName = "";
            }
            RenraRelV2Params renraRelV2Params = payParams.getRenraRelV2Params();
            String cpOrderId;
            if (renraRelV2Params == null || (cpOrderId = renraRelV2Params.getCpOrderId()) == null) {
                cpOrderId = "";
            }
            RenraRelV2Params renraRelV2Params2 = payParams.getRenraRelV2Params();
            String productName;
            if (renraRelV2Params2 == null || (productName = renraRelV2Params2.getProductName()) == null) {
                productName = "";
            }
            RenraRelV2Params renraRelV2Params3 = payParams.getRenraRelV2Params();
            // With no v2 params, all three price values are 0; otherwise the same price is read
            // three times.
            int i = 0;
            Integer price = renraRelV2Params3 != null ? Integer.valueOf(renraRelV2Params3.getPrice()) : 0;
            RenraRelV2Params renraRelV2Params4 = payParams.getRenraRelV2Params();
            Integer price2 = renraRelV2Params4 != null ? Integer.valueOf(renraRelV2Params4.getPrice()) : 0;
            RenraRelV2Params renraRelV2Params5 = payParams.getRenraRelV2Params();
            if (renraRelV2Params5 != null) {
                i = renraRelV2Params5.getPrice();
            }
            Integer num = i;
            // The price fills three argument positions, with a count of 1 between them.
            PaymentDiscountInfo paymentDiscountInfo = new PaymentDiscountInfo(
                    gamePackageName, cpOrderId, productName, price, 1, price2, num);
            // DiscountResultCallback is handed discountCallback, which expects the server's
            // (discount, balance) pair.
            getPayService().getLeCoinDiscount(paymentDiscountInfo, new DiscountResultCallback(discountCallback));
        }
    }
}
