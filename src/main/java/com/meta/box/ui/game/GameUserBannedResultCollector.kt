/*
 * Logs the code and message of each emitted DataResult. On success it hands the message text to
 * the Handler as a Message obj. Failures are only logged.
 */
package com.meta.box.ui.game

import android.os.Handler
import android.os.Message
import com.meta.box.data.base.DataResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集用户封禁查询结果，成功时通过 Handler 发送消息
 */
class GameUserBannedResultCollector<T>(
    private val handler: Handler
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value that is not a DataResult throws ClassCastException.
        val result = value as DataResult<*>
        timber.log.Timber.Forest.d(
            "queryUserBannedInGame: code=%d, message=%s",
            result.code,
            result.message
        )

        if (result.isSuccess) {
            val msg = Message().apply {
                obj = result.message
            }
            handler.sendMessage(msg)
        }
    }
}
