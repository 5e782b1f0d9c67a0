package com.meta.box.function.im

import android.os.Looper
import apiserver.AppServices
import apiserver.rootGraphAt
import apiserver.startAppKoin
import app.di.ChatSettingViewModelDefinition
import app.interactor.ImInteractor
import com.ly123.tes.mgs.quavonia.IResultListener
import com.ly123.tes.mgs.quavonia.QuavoNia
import com.ly123.tes.mgs.quavonia.message.TextMessage
import com.ly123.tes.mgs.quavonia.model.Conversation
import com.ly123.tes.mgs.quavonia.model.Message
import com.meta.box.party.R
import com.meta.box.ui.friend.conversation.ConversationFragment
import com.meta.box.ui.friend.conversation.ConversationFragmentArgs
import com.meta.box.ui.friend.conversation.ConversationViewModel
import com.meta.box.ui.im.chatsetting.ChatSettingFragment
import com.meta.box.ui.im.chatsetting.ChatSettingFragmentArgs
import com.meta.box.ui.im.chatsetting.ChatSettingViewModel
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J49, J50: signing in connects the IM (its token from the server), so a chat and its settings work. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["org.greenrobot.eventbus"])
class ImSignInConnectTest {
    @get:Rule
    val api = AppServices.Server()

    /** Signs in as the IM start-up leaves the app and gives a friend's id, once the IM is connected as the user. */
    private fun signedInWithFriend(phone: String): Pair<String, String> {
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app, module {
            single { ImInteractor(get(), get()) }
            viewModel { ConversationViewModel(get()) }
            viewModel { ChatSettingViewModelDefinition.instance.invoke(this, it) as ChatSettingViewModel }
        })
        RongImHelper.application = app
        QuavoNia.logout()
        val me = AppServices.signedIn(api.server, phone).userInfo.value!!.uuid!!
        val friend = api.server.state.newUser(guest = false).uuid!!
        api.server.state.friendships += me to friend
        AppServices.await { V2TIMManager.getInstance().loginUser.takeIf { it == me && QuavoNia.isConnected() } }
        return me to friend
    }

    @Test
    fun aTextSentAfterSignInReachesTheFriend() {
        QuavoNia.registerMessageType(listOf(TextMessage::class.java))
        val (me, friend) = signedInWithFriend("13800000149")
        val host = rootGraphAt(R.id.conversation_fragment, ConversationFragmentArgs(friend, null).toBundle())
        val page = host.childFragmentManager.fragments.filterIsInstance<ConversationFragment>().single()
        AppServices.await { page.binding.tvChatTitle.text.toString().takeIf { it.isNotEmpty() } }
        page.binding.rcExtension.editText.setText("你好")
        page.binding.rcExtension.sendButton.performClick()
        AppServices.await { page.messageAdapter!!.items.singleOrNull()?.takeIf { it.sentStatus == Message.SentStatus.SENT } }

        QuavoNia.logout()
        QuavoNia.login("app-key", "sig", friend)
        var received: List<Message>? = null
        QuavoNia.getHistoryMessages(me, Conversation.ConversationType.PRIVATE, null, 20, object : IResultListener<List<Message>?> {
            override fun onSuccess(result: List<Message>?) { received = result }
            override fun onError(message: String) { received = emptyList() }
        })
        assertEquals(listOf("你好"), AppServices.await { received }.map { (it.content as TextMessage).content })
    }

    @Test
    fun thePinSwitchPinsTheChatAfterSignIn() {
        val (_, friend) = signedInWithFriend("13800000150")
        val host = rootGraphAt(R.id.chatSetting, ChatSettingFragmentArgs(friend, "chat.result").toBundle())
        host.childFragmentManager.fragments.filterIsInstance<ChatSettingFragment>().single().binding.slMessageTop.getSwitch().performClick()
        var pinned: Boolean? = null
        AppServices.await {
            shadowOf(Looper.getMainLooper()).idle()
            QuavoNia.getConversationTop(Conversation.ConversationType.PRIVATE, friend) { pinned = it }
            pinned?.takeIf { it }
        }
    }
}
