/*
 * Deletes one message by its ID: the message object is looked up through QuavoNiaManager and
 * passed to the V2TIM message manager, whose outcome DeleteMessageCallback turns into true or
 * false on the optional callback.
 */
package app.im

import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import timber.log.Timber

object DeleteMessage {

    /**
     * 删除消息
     * @param messageId String 消息 ID
     * @param callback Function1<Boolean, Unit>? 结果回调
     */
    suspend fun deleteMessage(messageId: String, callback: ((Boolean) -> Unit)?) {
        val message = QuavoNiaManager.INSTANCE.findMessage(messageId)
        // An unknown ID reports false at once, and no SDK delete is made.
        if (null == message) {
            Timber.d("Failed to delete message. Message does not exist. :${messageId}")
            callback?.invoke(false)
            return
        }
        V2TIMManager.getMessageManager().deleteMessages(
            listOf(message),
            DeleteMessageCallback(callback)
        )
    }

    /**
     * 删除消息 回调
     */
    class DeleteMessageCallback(private val callback: ((Boolean) -> Unit)?) : V2TIMCallback {
        override fun onSuccess() {
            callback?.invoke(true)
        }

        override fun onError(code: Int, desc: String?) {
            // The error code and text are only logged; the caller sees just false.
            Timber.d("Failed to delete message. code:${code} msg:${desc}")
            callback?.invoke(false)
        }
    }
}
