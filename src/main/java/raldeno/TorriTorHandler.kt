package raldeno

import android.os.Handler
import android.os.Message
import android.text.TextUtils
import com.meta.box.ui.mgs.message.MgsFloatMessageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import torritor.FocusInputTask

/**
 * 定义MgsMessageHandler类，实现Handler.Callback接口
 * 参数：owner - 持有AdFreePrivilegeManager或MgsFloatMessageView实例的对象
 * what - 用于区分持有者类型的整数值
 */
class TorriTorHandler(private val owner: Any, private val what: Int) : Handler.Callback {
    /**
     * 重写handleMessage方法，处理接收到的消息
     * 参数：msg - 接收到的消息对象
     * 返回值：表示消息是否已被处理的布尔值
     */
    override fun handleMessage(msg: Message): Boolean {
        // what selects the owner type: 0 means AdFreePrivilegeManager and any other value means
        // MgsFloatMessageView. A mismatch fails the cast.
        when (what) {
            0 -> {
                val manager = owner as AdFreePrivilegeManager
                when (msg.what) {
                    AdFreePrivilegeManager.PRIVILEGE_REQUEST_WHAT -> {
                        val code = msg.obj as String
                        // The index is bumped before the check, and startPolling sets it to -1 so
                        // the first message uses 0. With 3 intervals, indices 0 to 2 poll and the
                        // fourth message ends polling.
                        manager.privilegeLoopIndex = manager.privilegeLoopIndex.plus(1)
                        val length = manager.loopIntervals?.size ?: 0
                        if (manager.privilegeLoopIndex < length && !manager.stopped) {
                            // The value is captured now because the field can change before the
                            // coroutine runs.
                            val loopIndexFinal: Int = manager.privilegeLoopIndex
                            // An empty code still uses up an index but schedules nothing, so no
                            // further poll follows.
                            if (!TextUtils.isEmpty(code)) {
                                GlobalScope.launch(Dispatchers.IO) {
                                    manager.requestPrivilegeApi(code, loopIndexFinal)
                                }
                            }
                        }
                    }

                    AdFreePrivilegeManager.PAY_ORDER_REQUEST_WHAT -> {
                        val realOrderCode = msg.obj as String
                        // This follows the same scheme as the privilege branch, but the finished
                        // flag ends pay polling.
                        manager.payLoopIndex = manager.payLoopIndex.plus(1)
                        val length = manager.loopIntervals?.size ?: 0
                        if (manager.payLoopIndex < length && !manager.finished) {
                            val loopIndexFinal: Int = manager.payLoopIndex
                            // 如果订单号非空，则启动协程进行订单请求
                            if (!TextUtils.isEmpty(realOrderCode)) {
                                GlobalScope.launch(Dispatchers.IO) {
                                    AdFreePrivilegeManager.checkPaymentStatus(
                                        manager,
                                        realOrderCode,
                                        loopIndexFinal
                                    )
                                }
                            }
                        }
                    }
                }
                // Returning false lets the Handler also run its own handleMessage. The view branch
                // returns true.
                return false
            }

            else -> {
                val floatMessageView = owner as MgsFloatMessageView
                when (msg.what) {
                    -233 -> {
                        // Message -233 only triggers input focus on the main thread.
                        GlobalScope.launch(Dispatchers.Main) {
                            FocusInputTask(floatMessageView, null).invokeSuspend(Unit)
                        }

                    }
                }
            }
        }
        return true
    }
}
