/*
 * Handles a PollingTimer result for a V1 order. When the SDK is ready it reports success with the
 * stored params and dismisses and drops payWindow. In every case it then clears the timer's
 * callback.
 */
package app.renrarel

import app.pay.PayController
import com.meta.box.data.model.pay.PayParams
import pay.query.PollingTimer

/**
 * 轮询回调
 */
class JoinV1PayQueryCallback(
    private val renraRel: RenraRelController,
    private val payParams: PayParams,
) : PollingTimer.ResultCallback {
    override fun onResult(orderId: String) {
        if (PayController.isSdkReady()) {
            renraRel.notifyPayResult(true, payParams, null)
            renraRel.payWindow?.dismiss()
            renraRel.payWindow = null
        }
        if (PollingTimer.instance == null) {
            PollingTimer.instance = PollingTimer()
        }
        (PollingTimer.instance as PollingTimer).callback = null
    }
}
