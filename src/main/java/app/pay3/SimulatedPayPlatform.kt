package app.pay3

import com.meta.box.data.model.pay.PayParams
import com.meta.box.data.model.pay.PayResultEntity
import com.meta.box.data.model.pay.RenraRelType

/**
 * 模拟支付: no pay app is involved; the order is paid (or not) on the server, so the payment
 * only waits on it and its client learns the outcome by querying the order.
 */
class SimulatedPayPlatform : PayPlatform<PayParams>() {

    override fun getPayType(): Int = RenraRelType.PAY_TYPE_SIMULATE

    override fun startPay(payResultEntity: PayResultEntity) {
        notifyPreparing()
    }
}
