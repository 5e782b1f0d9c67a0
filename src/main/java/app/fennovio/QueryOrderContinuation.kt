/*
 * Runs as a coroutine block that asks the repository whether an order is paid and hands the answer
 * to an OrderQueryCallback, which notifies the client.
 */
package app.fennovio

import com.meta.box.data.base.DataResult
import com.meta.box.data.model.pay.TakeOrderResult
import kotlinx.coroutines.CoroutineScope

class QueryOrderContinuation(
    private val client: InternalPayClient,
    private val takeOrderResult: DataResult<TakeOrderResult>?,
    private val orderId: String,
    private val payType: Int?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If takeOrderResult or its data is null, orderCode is null and toString() passes the text
        // "null" as the code.
        val orderCode = takeOrderResult?.data?.orderCode
        client.service.rechargeLoop(orderCode.toString(), OrderQueryCallback(client, orderId, payType))
    }

}
