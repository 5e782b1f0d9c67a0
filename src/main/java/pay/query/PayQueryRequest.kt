/*
 * Runs one payment-status query through the timer's service. Success reports the pay code to the
 * timer's callback and stops the timer. Failure re-posts message 901 if the SDK is ready and stops
 * the timer if it is not.
 */
package pay.query

import app.pay.PayController
import com.meta.box.data.base.DataResult

/**
 * 轮询服务端查询支付结果请求
 */
class PayQueryRequest(private val task: PollingTimer, private val payCode: String) {

    suspend operator fun invoke() {
        task.service.value.rechargeLoop(payCode, ResultCallback(task, payCode))
    }

    private class ResultCallback(private val task: PollingTimer, private val payCode: String) :
        Function1<DataResult<*>, Unit> {

        override fun invoke(result: DataResult<*>) {
            if (result.isSuccess) {
                task.callback?.onResult(payCode)
                task.stop()
            } else {
                // 查询失败时，在 isSdkReady() 为真的情况下按递增间隔重新查询，否则停止
                if (PayController.isSdkReady()) {
                    val loopCount = task.loopCount
                    val msg = task.handler.obtainMessage(901, payCode)
                    // The delay in ms is loopCount*(loopCount+1): count 2 waits 6 ms and count 5
                    // waits 30 ms, while count 0 re-posts at once.
                    task.handler.sendMessageDelayed(msg, ((loopCount + 1) * loopCount).toLong())
                } else {
                    task.stop()
                }
            }
        }
    }
}
