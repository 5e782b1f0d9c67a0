/*
 * Places a game order directly with the server, built from params with the current time in
 * milliseconds as nonce. The result goes to handleTakeOrderResult unless nothing is left to pay.
 * The channel read in startPay is both sent with the order and used to pick the platform, so the
 * two always match for one order. The request runs in a GlobalScope coroutine, and startPay
 * returns before any result.
 */
package app.fennovio;

import com.meta.box.data.base.DataResult;
import com.meta.box.data.model.pay.RenraRelVersion;
import com.meta.box.data.model.pay.PayParams;
import com.meta.box.data.model.pay.PayResultEntity;
import com.meta.box.data.model.pay.TakeOrderInfo;
import app.interactor.JoinV2TakeOrderKt;
import app.interactor.PayInteractor;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class JoinV2PayClient extends BasePayClient {
    @Override
    public RenraRelVersion getVersion() {
        return RenraRelVersion.VERSION_V2;
    }

    @Override // app.fennovio.BasePayClient
    public void startPay(PayParams params) {
        // Stored so that listener calls carry these params; the order itself is built from the
        // values copied below.
        this.params = params;
        PayInteractor service = getService();
        TakeOrderInfo takeOrderInfo = new TakeOrderInfo();
        takeOrderInfo.setAmount(params.getPPrice());
        takeOrderInfo.setProductCode(params.getPCode());
        takeOrderInfo.setProductName(params.getPName());
        takeOrderInfo.setCount(params.getPCount());
        takeOrderInfo.setCpOrderId(params.getCpOrderId());
        takeOrderInfo.setPayAmount(params.getRealPrice());
        // The nonce is the raw millisecond count, so 1234 becomes "1234", and two calls in the
        // same millisecond get the same nonce.
        takeOrderInfo.setNonce(String.valueOf(System.currentTimeMillis()));
        takeOrderInfo.setAppKey(params.getAppkey());
        takeOrderInfo.setCpExtra(params.getCpExtra());
        takeOrderInfo.setCouponCode(params.getVoucherId());
        takeOrderInfo.setProductPrice(params.getPPrice());
        takeOrderInfo.setSdkVersion(params.getSdkVersion());
        takeOrderInfo.setSceneCode(params.getSceneCode());
        // This channel is read when the order is sent. The response handler uses this same value,
        // so a later startPay that replaces params does not change it.
        int payChannel = params.getPayChannel();
        final class TakeOrderHandler extends Lambda<Unit> implements Function1<DataResult<PayResultEntity>, Unit> {
            TakeOrderHandler() {
                super(1);
            }

            @Override
            public Unit invoke(DataResult<PayResultEntity> result) {
                timber.log.Timber.Forest.d("JoinPayV2Client下单结果%s", result);
                if (result.isSuccess()) {
                    PayResultEntity data = result.getData();
                    String orderCode = data != null ? data.getOrderCode() : null;
                    // An empty order code skips the zero-amount check, so even a zero amount goes
                    // on to platform selection.
                    if (orderCode != null && orderCode.length() != 0) {
                        PayResultEntity data2 = result.getData();
                        Integer payAmount = data2 != null ? data2.getPayAmount() : null;
                        // Nothing left to pay: the order is complete without a payment platform.
                        if (payAmount != null && payAmount.intValue() == 0) {
                            timber.log.Timber.Forest.d("no_money逻辑了");
                            JoinV2PayClient.this.notifySuccess();
                            return Unit.INSTANCE;
                        }
                    }
                }
                BasePayClient client = JoinV2PayClient.this;
                // Failures and non-zero amounts end up here. The pay type passed on is the channel
                // read when this order was sent.
                client.handleTakeOrderResult(result, payChannel);
                return Unit.INSTANCE;
            }
        }
        TakeOrderHandler takeOrderHandler = new TakeOrderHandler();
        // payChannel is passed to joinV2TakeOder as well as being captured by the handler.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> JoinV2TakeOrderKt.joinV2TakeOder(service, takeOrderInfo, payChannel, takeOrderHandler, continuation));
    }
}
