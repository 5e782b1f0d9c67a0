/*
 * Handles a PollingTimer result for a V2 order. If the SDK is ready it reports success with status
 * 200 and the stored params, then dismisses and clears payHelper. It always detaches the timer's
 * callback afterwards.
 */
package app.renrarel

import app.pay.PayController
import com.meta.box.data.model.pay.PayParams
import pay.query.PollingTimer

/**
 * 轮询回调
 */
class JoinV2PayQueryCallback(
    private val renraRel: RenraRelController2,
    private val payParams: PayParams,
) : PollingTimer.ResultCallback {
    override fun onResult(orderId: String) {
        if (PayController.isSdkReady()) {
            renraRel.notifyFennoVioResult(true, payParams, 200, null)
            renraRel.payHelper?.dismiss()
            renraRel.payHelper = null
        }
        if (PollingTimer.instance == null) {
            PollingTimer.instance = PollingTimer()
        }
        (PollingTimer.instance as PollingTimer).callback = null
    }
}
