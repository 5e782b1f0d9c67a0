package app.fennovio;

import com.meta.box.data.base.DataResult;
import com.meta.box.data.model.pay.RenraRelVersion;
import com.meta.box.data.model.pay.PayParams;
import com.meta.box.data.model.pay.PayResultEntity;
import com.meta.box.data.model.pay.TakeOrderInfo;
import app.interactor.JoinV2TakeOrder;
import app.interactor.PayInteractor;
import ho.b1_2;
import ho.f_2;
import mn.n_2;
import xn.l_2;
import yn.j_2;

public final class JoinV2PayClient extends BasePayClient {
    @Override
    public RenraRelVersion getVersion() {
        return RenraRelVersion.VERSION_V2;
    }

    @Override // app.fennovio.BasePayClient
    public void startPay(PayParams params) {
        this.params = params;
        PayInteractor service = getService();
        TakeOrderInfo takeOrderInfo = new TakeOrderInfo(0, 0, null, null, 0, null, null, null, null, null, 0, null, null, null, null, null, 65535, null);
        takeOrderInfo.setAmount(params.getPPrice());
        takeOrderInfo.setProductCode(params.getPCode());
        takeOrderInfo.setProductName(params.getPName());
        takeOrderInfo.setCount(params.getPCount());
        // cpExtra is sent as cpExtra here, while OwnPayClient sends it as attachJson.
        takeOrderInfo.setCpOrderId(params.getCpOrderId());
        takeOrderInfo.setPayAmount(params.getRealPrice());
        // The nonce is the plain millisecond time, not hashed as in InternalPayClient.
        takeOrderInfo.setNonce(String.valueOf(System.currentTimeMillis()));
        takeOrderInfo.setAppKey(params.getAppkey());
        takeOrderInfo.setCpExtra(params.getCpExtra());
        takeOrderInfo.setCouponCode(params.getVoucherId());
        takeOrderInfo.setProductPrice(params.getPPrice());
        takeOrderInfo.setSdkVersion(params.getSdkVersion());
        takeOrderInfo.setSceneCode(params.getSceneCode());
        // This channel is read when the order is sent. The response handler reads it from params
        // again, and a later startPay may have replaced those params by then.
        int payChannel = params.getPayChannel();
        final class TakeOrderHandler extends j_2 implements l_2<DataResult<PayResultEntity>, n_2> {
            TakeOrderHandler() {
                super(1);
            }

            @Override
            public n_2 invoke(DataResult<PayResultEntity> result) {
                xp.a.d.a("JoinPayV2Client下单结果%s", result);
                if (result.isSuccess()) {
                    PayResultEntity data = result.getData();
                    String orderCode = data != null ? data.getOrderCode() : null;
                    if (orderCode != null && orderCode.length() != 0) {
                        PayResultEntity data2 = result.getData();
                        Integer payAmount = data2 != null ? data2.getPayAmount() : null;
                        // Nothing left to pay: the order is complete without a payment platform.
                        if (payAmount != null && payAmount.intValue() == 0) {
                            xp.a.d.a("no_money逻辑了");
                            JoinV2PayClient.this.notifySuccess();
                            return n_2.a;
                        }
                    }
                }
                BasePayClient client = JoinV2PayClient.this;
                PayParams clientParams = client.params;
                // Failures and non-zero amounts end up here. With null params the pay type passed
                // on is 0.
                client.handleTakeOrderResult(result, clientParams != null ? clientParams.getPayChannel() : 0);
                return n_2.a;
            }
        }
        TakeOrderHandler takeOrderHandler = new TakeOrderHandler();
        f_2.f(b1_2.a, null, 0, new JoinV2TakeOrder(service, takeOrderInfo, payChannel, takeOrderHandler, null), 3, null);
    }
}
