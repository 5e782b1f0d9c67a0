/*
 * Handles one order-result poll: success stops polling and posts 901 with the order id; failure,
 * unless stopped, schedules another 900 poll.
 */
package raldeno

import timber.log.Timber

/**
 * 请求订单结果
 */
suspend fun AdFreePrivilegeManager.requestOrderApi(orderId: String, loopIndex: Int) {
    payRepository.rechargeLoop(orderId) { result ->
        if (result.isSuccess) { // 支付成功
            Timber.d("ad_free_订单结果_支付成功")
            Timber.d("ad_free_轮询订单结果_结束")
            // Dropping any queued 900 prevents a retry poll from running after success.
            handler.removeMessages(900) // 900: 轮询下一次订单结果的消息
            finished = true
            privilegeLoopIndex = -1
            handler.sendMessage(
                handler.obtainMessage(
                    901, // 901: 订单支付成功的消息
                    orderId
                )
            )
        } else if (!stopped) { // 支付失败，轮询请求下一次结果
            // Seconds come from loopIntervals at loopIndex, or 5 if that is null; e.g. 3 becomes
            // 3000 ms.
            val time = loopIntervals?.get(loopIndex) ?: 5 // 轮询时间，单位S
            val delay = time * 1000L
            Timber.d("ad_free_轮询结果_loopOrderNext_delayTime%s", delay)
            handler.sendMessageDelayed(
                handler.obtainMessage(
                    900,
                    orderId
                ),
                delay
            )
        }
    }
}
