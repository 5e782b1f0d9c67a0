package raldeno

import app.pay.PayController
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.privilege.UserPrivilegeInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * PrivilegeResultCollector是一个泛型类，用于收集数据并处理特权结果
 * @param manager AdFreePrivilegeManager的实例，用于管理广告特权
 * @param tag 标识请求的唯一标签
 * @param index 用于标识请求的索引
 */
class PrivilegeResultCollector<T>(
    private val manager: AdFreePrivilegeManager,
    private val tag: String,
    private val index: Int
) :
    FlowCollector<T> {
    /**
     * 暂停函数，用于处理接收到的数据
     * @param value 接收到的数据，类型为T
     */
    override suspend fun emit(value: T) {
        // Values that are not DataResult fail this cast.
        handlePrivilegeResult(value as DataResult<UserPrivilegeInfo>)
    }

    /**
     * 处理特权结果的函数
     * @param result 包含特权信息的数据结果
     */
    suspend fun handlePrivilegeResult(result: DataResult<UserPrivilegeInfo>) {
        // 获取最后一次同步时间
        val lastSyncTime = manager.privilegeRepository.metaKV.getAdFreeStore().getAdPrivilegeTime()
        // 记录轮询特权结果的日志信息
        timber.log.Timber.Forest.d(" ad_free_轮询特权结果  requestApi %s", PayController.isPaying())
        // 获取结果数据中的结束时间，如果不存在则默认为0
        val endTime = result.data?.endTime ?: 0L
        // 判断是否满足更新条件
        if (lastSyncTime < endTime && PayController.isPaying()) {
            // 更新用户特权信息
            manager.privilegeRepository.getUserAllPrivilege()
            // Reached only when the server end time is newer than the last sync and a payment is
            // in progress. Missing data gives endTime 0, which counts as no update.
            manager.privilegeRepository.loadUserPrivilege()
            // 保存特权信息到用户信息存储
            manager.privilegeRepository.saveAdPrivilege(result.data)
            // 通知监听器特权结果已获取，并调用支付成功回调
            val listener = manager.listener
            // The listener runs before stopPolling so it still receives payParams.
            listener?.onResult(
                tag,
                manager.payParams
            )
            // 标记支付结束
            PayController.paying.set(false)
            // 停止SDK准备状态标识
            PayController.sdkReady.set(false)
            // 停止轮询
            manager.stopPolling()
        } else {
            // 未能满足更新条件
            if (PayController.isPaying() && !manager.stopped) {
                // 获取下一次轮询的延迟时间
                val delayTime = manager.loopIntervals?.get(index) ?: 5
                // Intervals are in seconds, so an entry of 3 schedules the next poll 3000 ms
                // later. The 5 s fallback applies only when loopIntervals is null. The handler
                // dispatched this index only while it was below the list size.
                timber.log.Timber.Forest.d("ad_free_轮询结果_loopPrivilegeNext_delayTime%s", delayTime * 1000L)
                // 发送延迟消息以进行下一次轮询
                manager.handler.sendMessageDelayed(
                    manager.handler.obtainMessage(
                        AdFreePrivilegeManager.Companion.PRIVILEGE_REQUEST_WHAT,
                        tag
                    ),
                    delayTime * 1000L
                )
            }
        }
    }
}
