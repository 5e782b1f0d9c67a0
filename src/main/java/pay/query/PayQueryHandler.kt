/*
 * Drives payment polling from messages whose what is 901 and whose obj is a pay code. While the
 * PollingTimer is not stopped and its loopCount is below currentLoop, each message launches a
 * PayQueryRequest on IO and counts one round.
 */
package pay.query

import android.os.Handler
import android.os.Message
import android.text.TextUtils
import app.pay.PayController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 支付状态查询处理
 */
class PayQueryHandler(private val task: PollingTimer) : Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        if (msg.what != 901) {
            return false
        }
        val result = msg.obj as String
        // 轮循次数小于定义最大轮询数,且定时器没有停止
        if (task.loopCount < task.currentLoop && !task.stopped) {
            timber.log.Timber.Forest.d("MGS_MOD_PAY_CODE_PAY  requestApi")
            // 支付码为空且 isPaying() 为真时跳过本次查询
            val needQueryPayResult = !(TextUtils.isEmpty(result) && PayController.isPaying())
            if (needQueryPayResult) {
                GlobalScope.launch(Dispatchers.IO) {
                    // 主动向服务端请求查询支付状态
                    PayQueryRequest(task, result)()
                }
            }
            // The count rises even when the query is skipped, so a skipped round still uses up the
            // budget.
            task.loopCount++
        }
        return false
    }
}
