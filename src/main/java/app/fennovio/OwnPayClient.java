/*
 * Places an order through placeOrder with the channel from params, but chooses the payment
 * platform from the channel the server returns, not the one requested. The server's channel string
 * is parsed as an int pay type for handleTakeOrderResult. A missing channel fails with code -1,
 * and a failed request goes to reportError. Unlike the two Join clients, there is no zero-amount
 * shortcut here.
 */
package app.fennovio;

import app.interactor.PayInteractor;
import app.interactor.PlaceOrderCoroutineKt;
import app.pay.PayResultCallback;
import com.meta.box.data.base.DataResult;
import com.meta.box.data.model.pay.RenraRelVersion;
import com.meta.box.data.model.pay.PayParams;
import com.meta.box.data.model.pay.PayResultEntity;
import com.meta.box.data.model.pay.TakeOrderInfo;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OwnPayClient extends BasePayClient {
    @Override
    public RenraRelVersion getVersion() {
        return RenraRelVersion.VERSION_OWN;
    }

    @Override // app.fennovio.BasePayClient
    public void startPay(PayParams params) {
        this.params = params;
        PayInteractor service = getService();
        // Read before the order is built and sent with it; it does not choose the platform.
        int payChannel = params.getPayChannel();
        TakeOrderInfo takeOrderInfo = new TakeOrderInfo();
        takeOrderInfo.setAmount(params.getPPrice());
        takeOrderInfo.setProductCode(params.getPCode());
        takeOrderInfo.setProductName(params.getPName());
        takeOrderInfo.setCount(params.getPCount());
        takeOrderInfo.setCpOrderId(params.getCpOrderId());
        takeOrderInfo.setPayAmount(params.getRealPrice());
        String pCode = params.getPCode();
        // The nonce is the product code followed by milliseconds, so code "A" at 123 gives "A123";
        // a null code gives a nonce starting with "null".
        takeOrderInfo.setNonce(pCode + System.currentTimeMillis());
        takeOrderInfo.setAppKey(params.getAppkey());
        // cpExtra is sent here as attachJson, while JoinV2PayClient sends it as cpExtra.
        takeOrderInfo.setAttachJson(params.getCpExtra());
        takeOrderInfo.setExtendJson(params.getExtendJson());
        takeOrderInfo.setCouponCode(params.getVoucherId());
        takeOrderInfo.setProductPrice(params.getPPrice());
        takeOrderInfo.setSdkVersion(params.getSdkVersion());
        takeOrderInfo.setSceneCode(params.getSceneCode());
        final class PlaceOrderHandler extends Lambda<Unit> implements Function1<DataResult<PayResultEntity>, Unit> {
            PlaceOrderHandler() {
                super(1);
            }

            @Override
            public Unit invoke(DataResult<PayResultEntity> result) {
                if (result.isSuccess()) {
                    PayResultEntity data = result.getData();
                    String channel = data != null ? data.getChannel() : null;
                    // Without a channel no platform can be chosen, so the order is reported with
                    // code -1.
                    if (channel == null) {
                        BasePayClient client = OwnPayClient.this;
                        Integer errorCode = -1;
                        PayResultCallback payResultListener = client.listener;
                        if (payResultListener != null) {
                            payResultListener.onFailed(client.params, errorCode, "暂不支付的支付方式");
                        }
                    } else {
                        BasePayClient client = OwnPayClient.this;
                        // Any error here, including a channel that is not a number, is swallowed.
                        try {
                            // A channel such as "2" becomes pay type 2, which must match a
                            // registered platform's getPayType.
                            client.handleTakeOrderResult(result, Integer.parseInt(channel));
                        } catch (Throwable e) {
                            kotlin.ResultKt.createFailure(e);
                        }
                    }
                } else {
                    OwnPayClient.this.reportError(result.getMessage(), result.getCode());
                }
                return Unit.INSTANCE;
            }
        }
        PlaceOrderHandler placeOrderHandler = new PlaceOrderHandler();
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PlaceOrderCoroutineKt.placeOrder(service, payChannel, takeOrderInfo, placeOrderHandler, continuation));
    }
}
