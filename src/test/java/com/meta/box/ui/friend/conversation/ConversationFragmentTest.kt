package com.meta.box.ui.friend.conversation

import android.widget.TextView
import apiserver.AppServices
import apiserver.rootGraphAt
import apiserver.startAppKoin
import app.im.ui.TextMessageItemProvider
import app.interactor.ImInteractor
import app.usercache.MessageProviderRegistry
import com.ly123.tes.mgs.quavonia.ISendTextMessageListener
import com.ly123.tes.mgs.quavonia.QuavoNia
import com.ly123.tes.mgs.quavonia.message.TextMessage
import com.ly123.tes.mgs.quavonia.model.Conversation.ConversationType
import com.ly123.tes.mgs.quavonia.model.Message
import com.ly123.tes.mgs.quavonia.model.UserInfo
import com.meta.box.party.R
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.meta.box.biz.friend.FriendBiz
import com.meta.box.biz.friend.internal.model.FriendStatus
import com.meta.box.biz.friend.internal.model.GameStatus
import com.meta.box.biz.friend.internal.model.cmd.FriendStatefulInfo
import com.meta.box.biz.friend.model.FriendInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import java.util.Calendar
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J49: opening a chat with a friend (as the chat list does) shows the history (sending: FriendTabStartTest). */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["org.greenrobot.eventbus"]) // a fresh EventBus: an earlier test's may hold a main-thread delivery that never ran
class ConversationFragmentTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun theHistoryShows() {
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app, module {
            single { ImInteractor(get(), get()) }
            viewModel { ConversationViewModel(get()) }
        })
        val me = AppServices.signedIn(api.server, "13800000049").userInfo.value!!.uuid!!
        val friend = api.server.state.newUser(guest = false)
        api.server.state.friendships += me to friend.uuid!!

        QuavoNia.initSdk(app, "1400000001")
        QuavoNia.registerMessageType(listOf(TextMessage::class.java))
        MessageProviderRegistry.getInstance().register(TextMessageItemProvider())
        QuavoNia.logout()
        QuavoNia.login("app-key", "sig", friend.uuid)
        var sent: Boolean? = null
        QuavoNia.sendTextMessage(me, friend.uuid!!, ConversationType.PRIVATE, "在吗", "", UserInfo(friend.uuid, friend.nickname, null), object : ISendTextMessageListener {
            override fun onSuccess(imMessage: Message) { sent = true }
            override fun onError(imMessage: Message, errorCode: Int, desc: String?) { sent = false }
        })
        assertEquals(true, AppServices.await { sent })
        QuavoNia.logout()
        QuavoNia.login("app-key", "sig", me)

        val host = rootGraphAt(R.id.conversation_fragment, ConversationFragmentArgs(friend.uuid, null).toBundle())
        val page = host.childFragmentManager.fragments.filterIsInstance<ConversationFragment>().single()
        fun texts() = page.messageAdapter!!.items.map { (it.content as TextMessage).content }
        AppServices.await { texts().takeIf { it == listOf("在吗") } }
        // the row is drawn by the text renderer
        val row = page.messageAdapter!!.getView(0, null, page.binding.rcList)
        assertEquals("在吗", row.findViewById<TextView>(R.id.tv_message)!!.text.toString())
        // with its time, sent today at 9:05, on a 24-hour clock
        Settings.System.putString(app.contentResolver, Settings.System.TIME_12_24, "24")
        page.messageAdapter!!.items[0].sentTime = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 9); set(Calendar.MINUTE, 5) }.timeInMillis
        fun time() = page.messageAdapter!!.getView(0, null, page.binding.rcList).findViewById<TextView>(R.id.rc_time)!!.text.toString()
        assertEquals("09:05", time())
        // and on a 12-hour clock
        Settings.System.putString(app.contentResolver, Settings.System.TIME_12_24, "12")
        assertEquals("9:05 上午", time())
        // one sent on 1 January last year shows its date too
        val lastYear = Calendar.getInstance().get(Calendar.YEAR) - 1
        page.messageAdapter!!.items[0].sentTime = Calendar.getInstance().apply { set(lastYear, Calendar.JANUARY, 1, 9, 5) }.timeInMillis
        assertEquals("$lastYear/1/1 9:05 上午", time())
        // the friend's card gives the title (so the app knows they are friends and lets the text go)
        AppServices.await { page.binding.tvChatTitle.text.toString().takeIf { it == friend.nickname } }
    }

    /** With text in the input and no keyboard up, the emoji button opens the emoji board, and it stays open through the next layouts. */
    @Test
    fun theEmojiBoardStaysOpenOverTypedText() {
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app, module {
            single { ImInteractor(get(), get()) }
            viewModel { ConversationViewModel(get()) }
        })
        val me = AppServices.signedIn(api.server, "13800000349").userInfo.value!!.uuid!!
        val friend = api.server.state.newUser(guest = false)
        api.server.state.friendships += me to friend.uuid!!
        QuavoNia.initSdk(app, "1400000001")
        QuavoNia.logout()
        QuavoNia.login("app-key", "sig", me)

        val host = rootGraphAt(R.id.conversation_fragment, ConversationFragmentArgs(friend.uuid, null).toBundle())
        val input = host.childFragmentManager.fragments.filterIsInstance<ConversationFragment>().single().binding.rcExtension
        input.editText.setText("你好")
        input.editText.requestFocus()
        input.emoticonToggle.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        input.requestLayout()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, input.emoticonPanel.getTabVisibility())
    }

    /** The friend's status, as the IM's status command brings it, shows under the chat's title. */
    @Test
    fun theFriendsStatusShowsUnderTheTitle() {
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app, module {
            single { ImInteractor(get(), get()) }
            viewModel { ConversationViewModel(get()) }
        })
        val me = AppServices.signedIn(api.server, "13800000249").userInfo.value!!.uuid!!
        val friend = api.server.state.newUser(guest = false)
        api.server.state.friendships += me to friend.uuid!!
        fun friendBiz(block: suspend () -> Unit) {
            val job = GlobalScope.async(Dispatchers.Unconfined) { block() }
            while (!job.isCompleted) shadowOf(Looper.getMainLooper()).idle()
        }
        friendBiz { FriendBiz.notifyFriendListChanged(listOf(FriendInfo(friend.uuid!!, friend.nickname, bothFriend = true))) }
        QuavoNia.initSdk(app, "1400000001")
        QuavoNia.logout()
        QuavoNia.login("app-key", "sig", me)

        val host = rootGraphAt(R.id.conversation_fragment, ConversationFragmentArgs(friend.uuid, null).toBundle())
        val page = host.childFragmentManager.fragments.filterIsInstance<ConversationFragment>().single()
        AppServices.await { page.binding.tvChatTitle.text.toString().takeIf { it == friend.nickname } }

        friendBiz { FriendBiz.updateFriendStatus(FriendStatefulInfo(FriendStatus(2, gameStatus = GameStatus("7", "星球大战", "com.example.star", null, 0)), friend.uuid!!)) }
        AppServices.await { page.binding.tvFriendActiveStatus.text.toString().takeIf { it == "正在玩 星球大战" } }
        assertEquals(View.VISIBLE, page.binding.tvFriendActiveStatus.visibility)
    }
}
