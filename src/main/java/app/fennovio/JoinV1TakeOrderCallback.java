/*
 * Handles the server's order result for JoinV1PayClient. A successful order with a non-empty code
 * and a pay amount of exactly zero is reported through notifySuccess without any platform. Every
 * other result, failures included, goes to handleTakeOrderResult.
 */
package app.fennovio;

import com.meta.box.data.base.DataResult;
import com.meta.box.data.model.pay.PayResultEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class JoinV1TakeOrderCallback extends Lambda<Unit> implements Function1<DataResult<PayResultEntity>, Unit> {
    public final JoinV1PayClient payClient;

    public JoinV1TakeOrderCallback(JoinV1PayClient joinV1PayClient) {
        super(1);
        this.payClient = joinV1PayClient;
    }

    @Override
    public Unit invoke(DataResult<PayResultEntity> it) {
        timber.log.Timber.Forest.d("joinV1takeOrder 下单后返回的 参数:%s", it.getData());
        if (it.isSuccess()) {
            PayResultEntity data = it.getData();
            String orderCode = data != null ? data.getOrderCode() : null;
            if (orderCode != null && orderCode.length() != 0) {
                PayResultEntity data2 = it.getData();
                Integer payAmount = data2 != null ? data2.getPayAmount() : null;
                // Nothing left to pay: the order is complete without a payment platform.
                if (payAmount != null && payAmount.intValue() == 0) {
                    timber.log.Timber.Forest.d("no_money逻辑了");
                    this.payClient.notifySuccess();
                    return Unit.INSTANCE;
                }
            }
        }
        // The pay type is read from params when the result arrives, and is 0 if params is null;
        // that fails unless some platform is registered for type 0.
        JoinV1PayClient joinV1PayClient2 = this.payClient;
        int payChannel = 0;
        if (joinV1PayClient2.params != null) {
            payChannel = joinV1PayClient2.params.getPayChannel();
        }
        joinV1PayClient2.handleTakeOrderResult(it, payChannel);
        return Unit.INSTANCE;
    }
}
