/*
 * Pays for a game that places its own order. startPay registers this client as the result callback
 * of the shared PaymentManager and broadcasts the product details from the activity that
 * PaymentManager holds. The game's reply arrives in onTakeOrderResult, which adds payAmount from
 * params and launches PayTakeOrderJob. JoinV1TakeOrderCallback then chooses between the
 * zero-amount success and handleTakeOrderResult. Because the callback slot is shared, a later
 * startPay on another JoinV1PayClient takes over the replies.
 */
package app.fennovio;

import android.app.Activity;
import android.content.Intent;

import app.interactor.PayInteractor;
import app.interactor.PayTakeOrderJob;
import app.pay.PayResultCallback;
import com.meta.box.data.model.pay.RenraRelVersion;
import com.meta.box.data.model.pay.PayParams;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import meta.intermodal.QuameTiaListener;
import meta.intermodal.MetaSdkBridge;
import meta.intermodal.PaymentManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class JoinV1PayClient extends BasePayClient implements QuameTiaListener<HashMap<String, String>> {
    @Override
    public RenraRelVersion getVersion() {
        return RenraRelVersion.VERSION_V1;
    }

    @Override // app.fennovio.BasePayClient
    public void startPay(PayParams params) {
        Activity activity;
        this.params = params;
        timber.log.Timber.Forest.d("JoinPayV1Client 去游戏的服务器下单 参数:%s", params);
        // The manager is created on first use and shared; setting resultCallback replaces any
        // client registered before.
        if (PaymentManager.instance == null) {
            PaymentManager.instance = new PaymentManager();
        }
        PaymentManager paymentManager2 = PaymentManager.instance;
        paymentManager2.resultCallback = this;
        MetaSdkBridge metaSdkBridge = MetaSdkBridge.INSTANCE;
        Intent intent = new Intent(MetaSdkBridge.payNotifyAction);
        intent.putExtra("extra_name", params.getPName());
        intent.putExtra("extra_code", params.getPCode());
        // Count, price and pay type are sent as strings; name, code and voucher are sent as given.
        intent.putExtra("extra_count", String.valueOf(params.getPCount()));
        intent.putExtra("extra_price", String.valueOf(params.getPPrice()));
        intent.putExtra("extra_type", String.valueOf(params.getPayType()));
        intent.putExtra("extra_voucher", params.getVoucherId());
        // If no live activity is held, no broadcast is sent and the listener is told the order failed.
        WeakReference<Activity> weakReference = paymentManager2.activityRef;
        if (!(weakReference == null || (activity = weakReference.get()) == null)) {
            activity.sendBroadcast(intent);
        } else if (this.listener != null) {
            this.listener.onFailed(params, null, "游戏下单失败");
        }
    }

    @Override // meta.intermodal.QuameTiaListener
    public void onTakeOrderResult(HashMap<String, String> orderResult) {
        Integer realPrice;
        timber.log.Timber.Forest.d("JoinPayV1Client 游戏的服务器下单后返回的 参数:%s", orderResult);
        // A null reply means the game did not place the order; it is reported with a null code.
        if (orderResult == null) {
            String message = "游戏下单失败";
            PayResultCallback payResultListener = this.listener;
            if (payResultListener != null) {
                payResultListener.onFailed(this.params, null, message);
                return;
            }
            return;
        }
        // Copied, so adding payAmount leaves the game's map unchanged.
        HashMap<String, String> orderParams = new HashMap<>(orderResult);
        String key = "payAmount";
        // payAmount is the real price as text, for example 990 becomes "990"; with params null it
        // becomes "null".
        StringBuilder sb = new StringBuilder();
        sb.append("");
        PayParams payParams = this.params;
        if (payParams != null) {
            realPrice = Integer.valueOf(payParams.getRealPrice());
        } else {
            realPrice = null;
        }
        sb.append(realPrice);
        orderParams.put(key, sb.toString());
        PayInteractor service = getService();
        JoinV1TakeOrderCallback joinV1TakeOrderCallback = new JoinV1TakeOrderCallback(this);
        // The job's result goes to JoinV1TakeOrderCallback, which reads params again when it runs.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PayTakeOrderJob(service, orderParams, joinV1TakeOrderCallback).execute(continuation));
    }
}
