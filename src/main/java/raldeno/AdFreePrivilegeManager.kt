package raldeno

import android.os.Handler
import android.os.Looper
import app.interactor.PayInteractor
import app.interactor.UserPrivilegeInteractor
import com.meta.box.data.model.pay.PayParams
import kotlinx.coroutines.delay
import org.koin.core.context.GlobalContext

/**
 * 关闭广告特权管理器
 * 主要用于管理用户的关闭广告特权，包括特权的轮询查询、状态监听等功能
 */
class AdFreePrivilegeManager {
    // 单例实例
    companion object {
        var instance: AdFreePrivilegeManager? = null

        /**
         * 延迟加载特权信息
         * 该函数在延迟1200毫秒后执行，用于加载用户的关闭广告特权信息。
         * 它从仓库中获取dressUpFlow的Flow并收集更新，
         * 然后获取用户的所有特权信息和余额信息。
         */
        suspend fun loadPrivilegeAfterDelay(
            manager: AdFreePrivilegeManager, tag: String
        ) {
            // collect suspends until dressUpFlow completes, so the privilege and balance calls
            // below run only after that.
            delay(1200)
            manager.privilegeRepository.repository.getUserPrivilege().collect(
                PrivilegeInfoCollector<Any>(manager)
            )
            manager.privilegeRepository.getUserAllPrivilege()
            manager.privilegeRepository.getUserBalance { PayBalanceUpdate(manager, tag).invoke(it) }
        }

        /**
         * 轮询特权结果
         *
         * @param tag 标签
         * @param index 轮询索引
         */
        suspend fun pollNextPrivilege(
            manager: AdFreePrivilegeManager, tag: String, index: Int
        ) {
            manager.privilegeRepository.repository.getUserPrivilege().collect(
                PrivilegeResultCollector(
                    manager, tag, index
                )
            )
        }

        // 请求Mod状态的消息标识
        const val PRIVILEGE_REQUEST_WHAT = 901
        // 请求Mod订单状态的消息标识
        const val PAY_ORDER_REQUEST_WHAT = 900

        /**
         * 检查支付状态的方法
         *
         * @param realOrderCode 真实订单号，用于查询具体的支付订单
         */
        suspend fun checkPaymentStatus(
            manager: AdFreePrivilegeManager, realOrderCode: String, index: Int
        ) {
            // 请求订单结果，使用协程来处理异步操作
            manager.requestOrderApi(realOrderCode, index)
        }
    }

    // 私有常量和变量定义
    var privilegeLoopIndex = 0  // 请求特权的循环索引
    /**
     * Both indices are advanced by TorriTorHandler on the main looper. A value of -1 means
     * nothing has been dispatched yet.
     */
    var payLoopIndex = 0        // 请求支付的循环索引
    /**
     * Resolved from Koin on first use, not at construction.
     */
    val privilegeRepository: UserPrivilegeInteractor by lazy {
        GlobalContext.get().get<UserPrivilegeInteractor>()
    }
    val payRepository: PayInteractor by lazy {
        GlobalContext.get().get<PayInteractor>()
    }
    /**
     * Seconds between polls, where entry i sets the delay after poll i. Null or empty means
     * polling never continues.
     */
    var loopIntervals: ArrayList<Int>? = null  // 轮询间隔列表
    var stopped = false  // 是否停止轮询标志
    var finished = false  // 是否完成轮询标志
    /**
     * The value 0 tells TorriTorHandler that its owner is this manager.
     */
    val handler = Handler(Looper.getMainLooper(), TorriTorHandler(this, 0))  // 主线程Handler
    @JvmField var listener: Listener2? = null  // 监听器接口
    @JvmField var payParams: PayParams? = null  // 支付参数

    // Mod关闭特权监听器接口
    interface Listener2 {
        /**
         * 结果回调
         * @param tag 标签
         * @param message 支付参数
         */
        fun onResult(
            tag: String, message: PayParams?
        )
    }

    /**
     * 停止轮询操作
     * 清除所有未完成的消息回调，并重置相关标志位
     */
    fun stopPolling() {
        timber.log.Timber.Forest.d("ad_free_轮询特权结果_结束")
        // Drops every pending poll message. The flags are also set, so a message already being
        // handled stops at the handler's check.
        handler.removeCallbacksAndMessages(null)
        stopped = true
        finished = true
        // Listener calls made after this receive null params.
        payParams = null
    }

    /**
     * Mod初始化
     *
     * @param payParams 支付参数
     */
    fun startPolling(
        payParams: PayParams
    ) {
        // Flags are reset first so an earlier stopPolling does not block the new run.
        stopped = false
        finished = false
        this.payParams = payParams
        // 获取关闭特权配置信息
        privilegeRepository.fetchPrivilegeConfig { result ->
            // 获取轮询间隔列表
            val loopIntervals = result.data?.pullPayResultIntevals
            // Stored even when null, so the handler sees length 0 and stops.
            this.loopIntervals = loopIntervals
            // Only the pay order poll starts here, using the argument's orderCode. Nothing is sent
            // when the list is null or empty.
            if (loopIntervals != null && loopIntervals.isNotEmpty()) {
                // Set to -1 because the handler increments the index before using it.
                privilegeLoopIndex = -1
                payLoopIndex = -1
                // 请求订单状态
                handler.sendMessage(
                    handler.obtainMessage(
                        PAY_ORDER_REQUEST_WHAT, payParams.orderCode
                    )
                )
            }
            timber.log.Timber.Forest.d("MGS_MOD_PAY_CODE_PAY startWithTime ")
        }
    }
}
