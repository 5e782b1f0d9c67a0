/*
 * Waits six seconds, then on the main thread hands every registered typing listener a one-item
 * list for the conversation holding a TypingStatus for userId.
 */
package typing

import com.ly123.tes.mgs.quavonia.model.Conversation
import com.ly123.tes.mgs.quavonia.model.TypingStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun typingNotifyCoroutine(
    type: Conversation.ConversationType,
    conversationId: String,
    userId: String,
    currentTimeMillis: Long,
) {
    // The status carries the caller's currentTimeMillis, not the time after this delay; cancelling
    // the coroutine here means no listener is told.
    delay(6000L)
    withContext(Dispatchers.Main) {
        for (listener in MetaTypingListeners.listeners) {
            listener.onTypingStatusChanged(
                type,
                conversationId,
                mutableListOf(
                    TypingStatus(
                        userId,
                        null,
                        currentTimeMillis
                    )
                )
            )
        }
    }
}
