package com.ly123.tes.mgs.quavonia

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.ly123.tes.mgs.quavonia.message.TextMessage
import com.ly123.tes.mgs.quavonia.model.Conversation.ConversationType
import com.ly123.tes.mgs.quavonia.model.Message
import com.ly123.tes.mgs.quavonia.model.UserInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J49: a text sent by one user reaches the other's conversation list and history, unread until read; a send while signed out fails and waits for a resend. */
@RunWith(RobolectricTestRunner::class)
class QuavoNiaChatTest {

    private fun <T> await(get: () -> T?): T {
        val deadline = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(5)
        }
        throw AssertionError("no answer")
    }

    private fun sendText(to: String, from: String, text: String): Pair<Message, Int> {
        var result: Pair<Message, Int>? = null
        QuavoNia.sendTextMessage(to, from, ConversationType.PRIVATE, text, "", UserInfo(from, "爱丽丝", null),
            object : ISendTextMessageListener {
                override fun onSuccess(imMessage: Message) { result = imMessage to 0 }
                override fun onError(imMessage: Message, errorCode: Int, desc: String?) { result = imMessage to errorCode }
            })
        return await { result }
    }

    @Test
    fun aTextReachesTheFriendUnreadUntilReadAndASignedOutSendFails() {
        QuavoNia.initSdk(RuntimeEnvironment.getApplication(), "1400000001")
        QuavoNia.registerMessageType(listOf(TextMessage::class.java))

        QuavoNia.logout()
        val (failed, code) = sendText("bob", "alice", "在吗")
        assertTrue(code != 0)
        assertEquals(Message.SentStatus.FAILED, failed.sentStatus)
        assertTrue(QuavoNia.needResend(failed.messageId))

        QuavoNia.login("app-key", "sig-alice", "alice")
        assertTrue(QuavoNia.isConnected())
        val (sent, ok) = sendText("bob", "alice", "你好")
        assertEquals(0, ok)
        assertEquals(Message.SentStatus.SENT, sent.sentStatus)

        QuavoNia.logout()
        QuavoNia.login("app-key", "sig-bob", "bob")
        val conversation = runBlocking { QuavoNia.getConversationList(ConversationType.PRIVATE) }.single()
        assertEquals("alice", conversation.targetId)
        assertEquals(1, conversation.unReadMessageCount)
        assertEquals("你好", (conversation.messageContent as TextMessage).content)

        var history: List<Message>? = null
        QuavoNia.getHistoryMessages("alice", ConversationType.PRIVATE, null, 10, object : IResultListener<List<Message>?> {
            override fun onSuccess(data: List<Message>?) { history = data }
            override fun onError(message: String?) { history = emptyList() }
        })
        val received = await { history }.single()
        assertEquals(Message.MessageDirection.RECEIVE, received.messageDirection)
        assertEquals("爱丽丝", received.userInfo.name)
        assertEquals(sent.messageId, received.messageId)

        var read: Boolean? = null
        QuavoNia.clearMessageUnReadStatus(ConversationType.PRIVATE, "alice") { read = it }
        assertTrue(await { read })
        var unread: Int? = null
        QuavoNia.getUnReadCount { unread = it }
        assertEquals(0, await { unread })
        assertFalse(QuavoNia.needResend(sent.messageId))
    }
}
