/*
 * Shared order-to-payment flow for the pay clients. A subclass's startPay stores params and places
 * an order, and the order result is passed to handleTakeOrderResult together with a pay type. That
 * method copies the order code into params and picks the platform registered for that pay type. It
 * then gives the platform params and a PayResultCallback bound to this client, and starts it.
 * Outcomes reach the caller only through listener: onFailed for errors and onPayPage through
 * notifySuccess. The PayInteractor that places orders is fetched lazily from Koin through
 * ServiceLookup.
 */
package app.fennovio;

import app.interactor.PayInteractor;
import app.pay.PayController;
import app.pay3.AliPayPlatform;
import app.pay3.LeCoinPlatform;
import app.pay3.PayPlatform;
import app.pay3.QqPayPlatform;
import app.pay3.SimulatedPayPlatform;
import app.pay3.WxPayPlatform;
import com.meta.box.data.base.DataResult;
import com.meta.box.data.model.pay.RenraRelVersion;
import com.meta.box.data.model.pay.PayParams;
import com.meta.box.data.model.pay.PayResultEntity;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;
import java.util.Map;

public abstract class BasePayClient {
    /**
     * Resolved on the first getService call; if Koin has not been started, that call throws
     * IllegalStateException from ServiceLookup.
     */
    public final Lazy service$delegate = kotlin.LazyKt.lazy(ServiceLookup.INSTANCE);
    /**
     * Platforms keyed by their pay type; null until the first registerHandler call, which the
     * constructor makes.
     */
    public Map<Integer, PayPlatform<PayParams>> handlers;
    /**
     * Order being paid; set by each subclass's startPay and passed back in every listener call, so
     * a second startPay replaces it for callbacks still pending.
     */
    public PayParams params;
    /**
     * Receives every result; each notify path checks it for null, so with no listener all results
     * are dropped.
     */
    public app.pay.PayResultCallback listener;

    public abstract RenraRelVersion getVersion();

    public abstract void startPay(PayParams payParams);

    /**
     * Registers five platforms; if two report the same pay type, the one registered first is kept.
     */
    public BasePayClient() {
        registerHandler(new WxPayPlatform());
        registerHandler(new AliPayPlatform());
        registerHandler(new QqPayPlatform());
        registerHandler(new SimulatedPayPlatform());
        registerHandler(new LeCoinPlatform());
    }

    public final PayInteractor getService() {
        return (PayInteractor) this.service$delegate.getValue();
    }

    /**
     * Forwards the message and code unchanged; the message may be null when it is taken from a
     * DataResult.
     */
    public final void reportError(String errorMessage, Integer errorCode) {
        app.pay.PayResultCallback payResultListener = this.listener;
        if (payResultListener != null && payResultListener != null) {
            payResultListener.onFailed(this.params, errorCode, errorMessage);
        }
    }

    /**
     * Success is reported through onPayPage, not onSuccess; onSuccess is sent from
     * PayResultCallback.onPreparing.
     */
    public final void notifySuccess() {
        app.pay.PayResultCallback payResultListener = this.listener;
        if (payResultListener != null && payResultListener != null) {
            payResultListener.onPayPage(this.params);
        }
    }

    /**
     * Reports through onFailed with the given message; the code sent to onFailed is null whatever
     * errorCode holds.
     */
    public static void notifyFailure$default(BasePayClient basePayClient, String errorMessage, Integer errorCode, int mask, Object marker) {
        app.pay.PayResultCallback payResultListener = basePayClient.listener;
        if (payResultListener != null) {
            payResultListener.onFailed(basePayClient.params, null, errorMessage);
        }
    }

    /**
     * Keeps the first platform for each pay type: a later one whose type is already in the map is
     * ignored rather than replacing it.
     */
    public final void registerHandler(PayPlatform<PayParams> payPlatform) {
        if (this.handlers == null) {
            this.handlers = new HashMap<>();
        }
        Map<Integer, PayPlatform<PayParams>> map = this.handlers;
        boolean registered = false;
        if (map != null && map.containsKey(Integer.valueOf(payPlatform.getPayType()))) {
            registered = true;
        }
        if (!registered) {
            Map<Integer, PayPlatform<PayParams>> map2 = this.handlers;
            if (map2 != null) {
                PayPlatform<PayParams> put = map2.put(Integer.valueOf(payPlatform.getPayType()), payPlatform);
            }
        }
    }

    /**
     * payType picks the platform. On a failed result or missing data, the listener gets the
     * result's code and message, with a default message when none is given.
     */
    public final void handleTakeOrderResult(DataResult<PayResultEntity> takeOrderResult, int payType) {
        Object[] logArgs;
        PayPlatform<PayParams> payPlatform;
        if (!takeOrderResult.isSuccess() || takeOrderResult.getData() == null) {
            Object[] errorArgs = new Object[2];
            errorArgs[0] = takeOrderResult.getMessage();
            PayController payController = PayController.INSTANCE;
            errorArgs[1] = PayController.getTopActivity();
            timber.log.Timber.Forest.d("下单出错原因%s   %s", errorArgs);
            String errorMessage = takeOrderResult.getMessage();
            if (errorMessage == null) {
                errorMessage = "下单失败,无信息";
            }
            Integer errorCode = takeOrderResult.getCode();
            app.pay.PayResultCallback payResultListener = this.listener;
            if (payResultListener != null) {
                payResultListener.onFailed(this.params, errorCode, errorMessage);
                return;
            }
            return;
        }
        logArgs = new Object[]{Integer.valueOf(payType)};
        timber.log.Timber.Forest.d("开始第三方支付payType%s", logArgs);
        PayParams payParams = this.params;
        if (payParams != null) {
            // The order code must be on params before the platform is given params below, since
            // the platform receives this same params object.
            payParams.setOrderCode(takeOrderResult.getData().getOrderCode());
        }
        Map<Integer, PayPlatform<PayParams>> map = this.handlers;
        if (map != null) {
            payPlatform = map.get(Integer.valueOf(payType));
        } else {
            payPlatform = null;
        }
        // A pay type with no registered platform fails with code -1.
        if (payPlatform == null) {
            Integer errorCode2 = -1;
            String errorMessage2 = "支付方式不支持";
            app.pay.PayResultCallback payResultListener2 = this.listener;
            if (payResultListener2 != null) {
                payResultListener2.onFailed(this.params, errorCode2, errorMessage2);
                return;
            }
            return;
        }
        PayParams payParams2 = this.params;
        if (payParams2 != null) {
            // If params is null, the platform keeps whatever payParams it was given for an earlier
            // order.
            payPlatform.payParams = payParams2;
        }
        // A new callback for each order routes the platform's outcome back to this client's
        // listener.
        payPlatform.listener = new PayResultCallback(this);
        // The platform gets the order entity here, with params already set on its payParams field.
        payPlatform.startPay(takeOrderResult.getData());
    }

    /** Resolves the PayInteractor from the global Koin container. */
    public static final class ServiceLookup extends Lambda<PayInteractor> implements kotlin.jvm.functions.Function0<PayInteractor> {
        public static final ServiceLookup INSTANCE = new ServiceLookup();

        public ServiceLookup() {
            super(0);
        }

        @Override
        public final PayInteractor invoke() {
            // Resolves from the root scope with no qualifier and no parameters.
            if (org.koin.core.context.GlobalContext.INSTANCE.getOrNull() != null) {
                return (PayInteractor) org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PayInteractor.class), null, null);
            }
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
    }
}
