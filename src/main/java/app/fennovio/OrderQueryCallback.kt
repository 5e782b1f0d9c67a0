/*
 * Turns an order-paid check into a client notification: success only when the result succeeded and
 * its data is true.
 */
package app.fennovio

import com.meta.box.data.base.DataResult

class OrderQueryCallback(
    private val client: InternalPayClient,
    private val orderId: String,
    private val payType: Int?,
) : (DataResult<Boolean>) -> Unit {

    override fun invoke(result: DataResult<Boolean>) {
        // A failed result, false, or null data all count as failure.
        if (result.isSuccess && result.data == true) {
            client.notifySuccess()
        } else {
            client.reportError(orderId, payType)
        }
    }
}
