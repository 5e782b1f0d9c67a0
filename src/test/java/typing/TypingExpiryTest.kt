package typing

import android.os.Looper
import com.ly123.tes.mgs.quavonia.ITypingStatusListener
import com.ly123.tes.mgs.quavonia.model.Conversation
import com.ly123.tes.mgs.quavonia.model.TypingStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J49: six seconds after a typing notice the chat is told the peer stopped typing (no message type). */
@RunWith(RobolectricTestRunner::class)
class TypingExpiryTest {

    @Test
    fun typingEndsSixSecondsLater() {
        val told = mutableListOf<TypingStatus>()
        val listener = object : ITypingStatusListener {
            override fun onTypingStatusChanged(
                type: Conversation.ConversationType?, targetId: String?, typingStatusSet: MutableCollection<TypingStatus>?
            ) {
                told.addAll(typingStatusSet!!)
            }
        }
        MetaTypingListeners.listeners.add(listener)
        GlobalScope.launch(Dispatchers.Main) {
            typingNotifyCoroutine(Conversation.ConversationType.PRIVATE, "peer", "peer", 42L)
        }
        val start = System.currentTimeMillis()
        while (told.isEmpty() && System.currentTimeMillis() - start < 10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            Thread.sleep(5)
        }
        MetaTypingListeners.listeners.remove(listener)
        assertEquals(1, told.size)
        assertEquals("peer", told[0].userId)
        assertNull(told[0].messageType)
        assertEquals(42L, told[0].sentTime)
    }
}
