/*
 * Builds a cold flow that creates an order and emits exactly one result. If creation fails, the
 * flow emits an error and stops. Otherwise the returned order code and given channel are sent to
 * prepay, unless the amount is zero and a code is present, in which case a success is built
 * locally.
 */
package app.repository.async

import com.meta.box.data.base.DataResult
import com.meta.box.data.model.pay.PayOrderInfo
import com.meta.box.data.model.pay.PayResultEntity
import com.meta.box.data.model.pay.TakeOrderInfo
import app.data2.DataSource2
import kotlinx.coroutines.flow.flow

class IntermodalOrderCreator(
    private val payChannel: Int,
    private val repository: PayRepository,
    private val orderInfo: TakeOrderInfo,
) {
    fun create() = flow<DataResult<PayResultEntity>> {
        val orderResult =
            DataSource2.getDataResult { repository.api.createOrder(orderInfo) }
        if (!orderResult.isSuccess) {
            // The error is rebuilt with a null payload so its type matches the flow's
            // PayResultEntity element type.
            emit(
                DataResult(DataResult.Status.ERROR, null, orderResult.message, orderResult.code)
            )
            return@flow
        }
        val payOrderInfo = PayOrderInfo().also {
            it.orderCode = orderResult.data?.orderCode
            it.payChannel = payChannel
            it.payTunnel = "1"
        }
        // A missing amount becomes -1, so a null amount takes the prepay branch instead of the
        // zero-amount shortcut.
        val payAmount = orderResult.data?.payAmount ?: -1
        val dataResult = if (payOrderInfo.orderCode.isNullOrEmpty() || payAmount != 0) {
            // 订单号为空或支付金额不为0，走正常流程预下单
            DataSource2.getDataResult { repository.api.prepayOrder(payOrderInfo) }
        } else {
            // 支付金额为0，代表优惠券抵扣成功，构造此分支
            DataResult.success(PayResultEntity().also {
                it.payAmount = 0
                it.orderCode = orderResult.data?.orderCode
            }, message = "优惠券抵扣成功")
        }
        emit(dataResult)

    }
}
