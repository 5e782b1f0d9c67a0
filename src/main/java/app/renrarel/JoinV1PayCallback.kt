/*
 * Turns pay results for a RenraRelController flow into controller notifications, an analytics
 * event and, where it applies, order polling. onPayPage reports success at once when params are
 * present. onSuccess always sends the third-party jump event. When the order is not on channel 1,
 * has a code, and PayController reports both paying and SDK ready, it attaches a
 * JoinV1PayQueryCallback to the shared PollingTimer and starts that timer on the order code.
 * onFailed routes the error first and then notifies failure.
 */
package app.renrarel

import app.analytics.Pandora
import app.analytics2.EventNames
import app.pay.PayController
import app.pay.PayResultCallback
import com.meta.box.data.model.pay.PayParams
import pay.query.PollingTimer
import timber.log.Timber

class JoinV1PayCallback(
    private val renraRel: RenraRelController,
) : PayResultCallback {
    override fun onPayPage(params: PayParams?) {
        Timber.d("JoinV1RenraRel  onPaySuccess")
        params?.let {
            renraRel.notifyPayResult(true, it, null)
        }
    }

    override fun onSuccess(params: PayParams?) {
        Timber.d("JoinV1RenraRel  onStartThirdPay")
        // Each missing field becomes an empty string, so the event map never holds null.
        val pkgName = params?.gamePackageName ?: ""
        val rechargeQuota = params?.pPrice ?: ""
        val channel = params?.payChannel ?: ""
        val voucherquota = params?.preferentialPrice ?: ""
        // The coupon and voucher ids come from the controller's own payParams, not from the params
        // passed to this callback.
        val couponId = renraRel.payParams?.baseCouponId ?: ""
        val instantiationId = renraRel.payParams?.voucherId ?: ""
        val map =
            mapOf(
                "pkgName" to pkgName,
                "rechargeQuota" to rechargeQuota,
                "channel" to channel,
                "voucherquota" to voucherquota,
                "coupon_id" to couponId,
                "instantiation_id" to instantiationId,
            )
        Pandora.INSTANCE.event(EventNames.eventJumpTheThirdPay).apply {
            putParams(map)
        }.send()
        // 开始轮询
        Timber.d("JoinV1RenraRel  rechargeLoop")
        // channel 1 is not polled for the order result
        if (params?.payChannel != 1 && params?.orderCode != null) {
            if (PayController.isPaying()) {
                if (PayController.isSdkReady()) {
                    // The timer singleton is created on demand, and its callback is set before
                    // start so this order's query callback is in place when polling begins.
                    if (PollingTimer.instance == null) {
                        PollingTimer.instance = PollingTimer()
                    }
                    (PollingTimer.instance as PollingTimer).callback = JoinV1PayQueryCallback(renraRel, params)
                    if (PollingTimer.instance == null) {
                        PollingTimer.instance = PollingTimer()
                    }
                    (PollingTimer.instance as PollingTimer).start(params.orderCode!!)
                }
            }
        }
    }

    override fun onFailed(
        params: PayParams?,
        code: Int?,
        message: String?,
    ) {
        // 充值失败
        Timber.d("JoinV1RenraRel  onPayFailed%s", message)
        renraRel.dispatchFailedMessage(
            code,
            message,
            params?.renraRelVersion,
            (params?.realPrice ?: 0).toLong(),
        )
        RenraRelController.notifyPayFailed(renraRel, params, message)
    }
}
