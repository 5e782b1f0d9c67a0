package com.meta.box.ui.friend.conversation

import apiserver.AppServices
import apiserver.rootGraphAt
import apiserver.startAppKoin
import app.im.QuavoNiaManager
import app.im.ui.TextMessageItemProvider
import app.interactor.ImInteractor
import app.usercache.MessageProviderRegistry
import cf.ImMessageReceiver
import com.ly123.tes.mgs.quavonia.ISendTextMessageListener
import com.ly123.tes.mgs.quavonia.QuavoNia
import com.ly123.tes.mgs.quavonia.message.TextMessage
import com.ly123.tes.mgs.quavonia.model.Conversation.ConversationType
import com.ly123.tes.mgs.quavonia.model.Message
import com.ly123.tes.mgs.quavonia.model.UserInfo
import com.meta.box.function.im.RongImHelper
import com.meta.box.party.R
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J49: a message the friend sends while the chat is open arrives through the IM and shows at the end of the chat. */
@RunWith(RobolectricTestRunner::class)
// a fresh EventBus, and RongImHelper (which the receiver calls) bound to this test's Koin
@Config(instrumentedPackages = ["org.greenrobot.eventbus", "com.meta.box.function.im"])
class ConversationIncomingMessageTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun aReceivedTextJoinsTheOpenChat() {
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app, module {
            single { ImInteractor(get(), get()) }
            viewModel { ConversationViewModel(get()) }
        })
        val me = AppServices.signedIn(api.server, "13800000149").userInfo.value!!.uuid!!
        val friend = api.server.state.newUser(guest = false).uuid!!
        api.server.state.friendships += me to friend
        // as the IM start-up step does
        QuavoNia.initSdk(app, "1400000001")
        QuavoNia.registerMessageType(listOf(TextMessage::class.java))
        MessageProviderRegistry.getInstance().register(TextMessageItemProvider())
        RongImHelper.application = app
        val receiver = ImMessageReceiver()
        QuavoNia.registerImMessageListener(receiver)
        QuavoNia.logout()
        QuavoNia.login("app-key", "sig", me)

        val host = rootGraphAt(R.id.conversation_fragment, ConversationFragmentArgs(friend, null).toBundle())
        val page = host.childFragmentManager.fragments.filterIsInstance<ConversationFragment>().single()
        AppServices.await { page.binding.tvChatTitle.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals(0, page.messageAdapter!!.count)

        // the friend sends a text to me...
        QuavoNia.logout()
        QuavoNia.login("app-key", "sig", friend)
        var sent: Boolean? = null
        QuavoNia.sendTextMessage(me, friend, ConversationType.PRIVATE, "来玩吗", "", UserInfo(friend, null, null), object : ISendTextMessageListener {
            override fun onSuccess(imMessage: Message) { sent = true }
            override fun onError(imMessage: Message, errorCode: Int, desc: String?) { sent = false }
        })
        assertEquals(true, AppServices.await { sent })
        QuavoNia.logout()
        QuavoNia.login("app-key", "sig", me)
        // ...and the IM hands it to the message listener that the app registered with it
        var incoming: V2TIMMessage? = null
        V2TIMManager.getMessageManager().getHistoryMessageList(V2TIMMessageListGetOption().apply { userID = friend; count = 1 },
            object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(t: List<V2TIMMessage>) { incoming = t.single() }
                override fun onError(code: Int, desc: String?) {}
            })
        (QuavoNiaManager.conversationListenerHolder.value as V2TIMAdvancedMsgListener).onRecvNewMessage(incoming)

        AppServices.await { page.messageAdapter!!.items.map { (it.content as TextMessage).content }.takeIf { it == listOf("来玩吗") } }
        assertEquals(Message.MessageDirection.RECEIVE, page.messageAdapter!!.items.single().messageDirection)
        QuavoNia.unRegisterImMessageListener(receiver)
    }
}
