package com.meta.box.ui.im

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import apiserver.AppServices
import apiserver.startAppKoin
import app.interactor.ImInteractor
import app.interactor.ImUpdateHandler
import app.im.ui.InformationNotificationProvider
import app.usercache.MessageProviderRegistry
import com.ly123.tes.mgs.quavonia.ISendSystemMessageListener
import com.ly123.tes.mgs.quavonia.ISendTextMessageListener
import com.ly123.tes.mgs.quavonia.QuavoNia
import com.ly123.tes.mgs.quavonia.message.InformationNotificationMessage
import com.ly123.tes.mgs.quavonia.message.TextMessage
import com.ly123.tes.mgs.quavonia.model.Conversation.ConversationType
import com.ly123.tes.mgs.quavonia.model.Message
import com.ly123.tes.mgs.quavonia.model.UserInfo
import com.meta.box.party.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J49 chat list: the chat tab shows each conversation with its preview (by the content's renderer) and unread badge; opening the chat elsewhere clears that badge; a chat that begins meanwhile joins the list. */
@RunWith(RobolectricTestRunner::class)
// a fresh EventBus (an earlier test's may hold a main-thread delivery that never ran) and message renderer registry
@Config(instrumentedPackages = ["org.greenrobot.eventbus", "app.usercache"])
class ConversationListFragmentTest {

    @After
    fun tearDown() = stopKoin()

    private fun receive(from: String, to: String, text: String) {
        QuavoNia.logout()
        QuavoNia.login("app-key", "sig-$from", from)
        var sent: Boolean? = null
        QuavoNia.sendTextMessage(to, from, ConversationType.PRIVATE, text, "", UserInfo(from, from, null), object : ISendTextMessageListener {
            override fun onSuccess(imMessage: Message) { sent = true }
            override fun onError(imMessage: Message, errorCode: Int, desc: String?) { sent = false }
        })
        assertEquals(true, AppServices.await { sent })
    }

    @Test
    fun conversationsShowUnreadBadgesAndAChatReadElsewhereLosesIt() {
        val app = RuntimeEnvironment.getApplication()
        QuavoNia.initSdk(app, "1400000001")
        QuavoNia.registerMessageType(listOf(TextMessage::class.java, InformationNotificationMessage::class.java))
        receive("dora", "finn", "在吗")
        receive("erin", "finn", "来玩")
        QuavoNia.logout()
        QuavoNia.login("app-key", "sig-finn", "finn")
        MessageProviderRegistry.getInstance().register(InformationNotificationProvider())
        var noticed: Boolean? = null
        QuavoNia.insertIncomingMessage("gail", "gail", ConversationType.PRIVATE, "你们已经是好友了", object : ISendSystemMessageListener {
            override fun onSuccess(imMessage: Message) { noticed = true }
            override fun onError(errorCode: Int, desc: String?) { noticed = false }
        })
        assertEquals(true, AppServices.await { noticed })
        startAppKoin(app, module {
            single { ImInteractor(get(), get()) }
            viewModel { ConversationListViewModel(get(), get(), get()) }
        })

        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val fragment = ConversationListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_conversation_list)!!
        val adapter = list.adapter as ConversationAdapter
        AppServices.await { adapter.data.takeIf { it.size == 3 } }
        fun relayout() {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
        }
        relayout()
        fun badge(target: String): TextView =
            list.findViewHolderForAdapterPosition(adapter.data.indexOfFirst { it.targetId == target })!!.itemView.findViewById<TextView>(R.id.tv_un_read)!!
        fun preview(target: String): String =
            list.findViewHolderForAdapterPosition(adapter.data.indexOfFirst { it.targetId == target })!!.itemView.findViewById<TextView>(R.id.tv_message_content)!!.text.toString()
        assertEquals(setOf("dora", "erin", "gail"), adapter.data.map { it.targetId }.toSet())
        // a notice has a renderer and shows its text; a text message has none registered here
        assertEquals(listOf("你们已经是好友了", "[暂不支持的消息]"), listOf(preview("gail"), preview("dora")))
        assertEquals("1", badge("dora").text.toString())
        assertEquals(View.VISIBLE, badge("dora").visibility)

        // the chat screen clears the unread status when it opens
        val imInteractor = GlobalContext.get().get<ImInteractor>()
        runBlocking { imInteractor.metaRepository.clearUnreadStatus(ConversationType.PRIVATE, "dora", ImUpdateHandler(imInteractor, null)) }
        // a changed row is bound again on the next layout pass
        AppServices.await { relayout(); badge("dora").takeIf { it.visibility != View.VISIBLE } }
        assertEquals(View.VISIBLE, badge("erin").visibility)

        // a chat that begins while the list shows joins it
        QuavoNia.insertIncomingMessage("hank", "hank", ConversationType.PRIVATE, "加个好友吧", null)
        AppServices.await { adapter.data.takeIf { rows -> rows.any { it.targetId == "hank" } } }
    }

    @Test
    fun aNoticeRowBoundAgainToAnEmptyNoticeKeepsNoEarlierText() {
        val provider = InformationNotificationProvider()
        val row = provider.createView(RuntimeEnvironment.getApplication(), null)
        provider.handleClick(row, 0, InformationNotificationMessage.obtain("你们已经是好友了"), null, null)
        provider.handleClick(row, 1, InformationNotificationMessage.obtain(""), null, null)
        assertEquals("", row.findViewById<TextView>(com.ly123.tes.mgs.im.R.id.rc_msg)!!.text.toString())
    }
}
