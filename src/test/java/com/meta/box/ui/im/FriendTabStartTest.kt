package com.meta.box.ui.im

import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import apiserver.ApiServer
import apiserver.AppServices
import app.interactor.AccountInteractor
import app.mainscene.MainBottomNavigationItem
import com.google.android.material.tabs.TabLayout
import com.ly123.tes.mgs.quavonia.IResultListener
import com.ly123.tes.mgs.quavonia.ISendTextMessageListener
import com.ly123.tes.mgs.quavonia.QuavoNia
import com.ly123.tes.mgs.quavonia.message.GameCardMessage
import com.ly123.tes.mgs.quavonia.message.ImageMessage
import com.ly123.tes.mgs.quavonia.message.TextMessage
import com.ly123.tes.mgs.quavonia.model.Conversation
import com.ly123.tes.mgs.quavonia.model.Message
import com.ly123.tes.mgs.quavonia.model.MessageContent
import com.meta.box.data.model.MetaUserInfo
import com.meta.box.data.model.community.CircleNoticeWrapper
import com.meta.box.party.R
import com.meta.box.ui.community.homepage.CircleHomepageFragment
import com.meta.box.ui.community.notice.CircleNoticeFragment
import com.meta.box.ui.detail.origin.GameDetailFragment
import com.meta.box.ui.detail.preview.ImgPreDialogFragment
import com.meta.box.ui.detail.preview.ImgPreDialogFragmentArgs
import com.meta.box.ui.friend.conversation.ConversationFragment
import com.meta.box.ui.im.chatsetting.ChatSettingFragment
import com.meta.box.ui.im.friendadd.AddFriendFragment
import com.meta.box.ui.im.friendsearch.FriendSearchFragment
import com.meta.box.ui.main.MainActivity
import com.meta.box.ui.main.MainActivityStartTest
import com.meta.box.ui.main.MainViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J47, J49, J50, J55 from the app's start: the guest the start signs in opens the 好友 tab (which connects the IM) and goes on from there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityStartTest.AgreedEarlier::class) // a later start; each case in a sandbox of its own (instrumentedPackages): the start-up runs once a process
class FriendTabStartTest {
    private val api = ApiServer().start()
    private lateinit var activity: MainActivity

    @After
    fun stopApi() {
        api.stop()
    }

    /** A later start, its guest signed in; [before] sets the server up for them; then the 好友 tab is tapped and shows its pages. The guest's uuid. */
    private fun friendTab(before: (String) -> Unit = {}): String {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val me = AppServices.await { GlobalContext.get().get<AccountInteractor>().userInfo.value?.uuid }
        before(me)
        val tabs = AppServices.await { activity.findViewById<TabLayout?>(R.id.tab_layout)?.takeIf { it.tabCount > 0 } }
        tabs.getTabAt(MainViewModel.loadMainItems().indexOf(MainBottomNavigationItem.FRIEND))!!.view.performClick()
        AppServices.await { activity.findViewById<View?>(R.id.ivAddFriend)?.takeIf { it.isShown } }
        return me
    }

    /** The page on top of the app's navigation. */
    private inline fun <reified F : Fragment> shown(): F =
        AppServices.await { activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment as? F }

    private fun RecyclerView.row(at: Int): View = AppServices.await { findViewHolderForAdapterPosition(at)?.itemView }

    /**
     * On the tab's friends page, loaded (none yet), a tap reloads it once [me] and a new user are friends on the server;
     * the friend's row tapped opens the chat with them ([friendSends] to me, signed in to the IM as them, before). The friend and the chat.
     */
    private fun chatWithANewFriend(me: String, friendSends: List<MessageContent> = emptyList()): Pair<MetaUserInfo, ConversationFragment> {
        activity.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.view.performClick()
        val page = AppServices.await { activity.findViewById<SwipeRefreshLayout?>(R.id.sl_refresh_layout)?.takeIf { it.isShown && !it.isRefreshing } }
        val friend = api.state.newUser(guest = false).also { api.state.friendships += me to it.uuid!! }
        if (friendSends.isNotEmpty()) {
            QuavoNia.login("app-key", "sig", friend.uuid)
            friendSends.forEach { QuavoNia.sendMessage(Message.obtain(me, Conversation.ConversationType.PRIVATE, it), object : ISendTextMessageListener {
                override fun onSuccess(imMessage: Message) {}
                override fun onError(imMessage: Message, errorCode: Int, desc: String?) = throw AssertionError(desc)
            }) }
            QuavoNia.login("app-key", "sig", me)
        }
        (AppServices.await { page.findViewById<View?>(R.id.tv_no_friend_tip_text)?.takeIf { it.isShown } }.parent as View).performClick()
        val list = page.findViewById<RecyclerView>(R.id.rv_friend_list)!!
        AppServices.await { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tv_friend_name)?.text?.toString() == friend.nickname } }.performClick()
        return friend to shown()
    }

    /** J49: a text typed in the chat with a friend is sent (not failed) and reaches the friend's IM. */
    @Test
    @Config(instrumentedPackages = ["com.meta.box.ui.friend"])
    fun aTextSentToAFriendReachesThem() {
        val me = friendTab()
        val (friend, chat) = chatWithANewFriend(me)
        chat.binding.rcExtension.editText.setText("你好")
        chat.binding.rcExtension.sendButton.performClick()
        val sent = AppServices.await { chat.messageAdapter!!.items.singleOrNull()?.takeIf { it.sentStatus != Message.SentStatus.SENDING } }
        assertEquals(Message.SentStatus.SENT, sent.sentStatus)

        // the friend, signed in to the IM, finds it in their chat with me
        QuavoNia.logout()
        QuavoNia.login("app-key", "sig", friend.uuid)
        var received: List<Message>? = null
        QuavoNia.getHistoryMessages(me, Conversation.ConversationType.PRIVATE, null, 20, object : IResultListener<List<Message>?> {
            override fun onSuccess(result: List<Message>?) { received = result }
            override fun onError(message: String) { received = emptyList() }
        })
        assertEquals(listOf("你好"), AppServices.await { received }.map { (it.content as TextMessage).content })
    }

    /** J49: in the chat, the friend's picture opens its preview, their avatar their homepage, their game card the game's detail page. */
    @Test
    @Config(instrumentedPackages = ["com.meta.box.ui.detail.preview"])
    fun theFriendsPictureAvatarAndGameCardOpenTheirPages() {
        val game = api.state.games.first()
        val picture = ImageMessage().apply { remoteUri = Uri.parse(game.iconUrl) }
        val (friend, chat) = chatWithANewFriend(friendTab(), listOf(picture, GameCardMessage.obtain(GameCardMessage.GameCardInfo(game.id.toString(), game.displayName))))
        AppServices.await { chat.binding.rcList.findViewById<View?>(R.id.rc_chat_img) }.performClick()
        val preview = AppServices.await { activity.supportFragmentManager.findFragmentByTag("img_pre") as? ImgPreDialogFragment }
        assertEquals(listOf(game.iconUrl), ImgPreDialogFragmentArgs.fromBundle(preview.requireArguments()).imgUrls.toList())
        preview.dismissAllowingStateLoss()
        (AppServices.await { chat.binding.rcList.findViewById<View?>(R.id.tvGameName) }.parent.parent as View).performClick()
        assertEquals(game.id, shown<GameDetailFragment>().requireArguments().getLong("gId"))
        activity.onBackPressedDispatcher.onBackPressed()
        AppServices.await { shown<ConversationFragment>().binding.rcList.findViewById<View?>(R.id.rc_rl_left_head)?.takeIf { it.isShown } }.performClick()
        assertEquals(friend.uuid, shown<CircleHomepageFragment>().requireArguments().getString("uuidOther"))
    }

    /** J50: the chat's settings pin the chat; the no-disturb switch turns on and its click is reported; opened again, they show the chat pinned. */
    @Test
    @Config(instrumentedPackages = ["com.meta.box.ui.im.chatsetting"])
    fun theChatSettingsPinAndMuteTheChat() {
        val (friend, chat) = chatWithANewFriend(friendTab())
        chat.binding.imgChatMore.performClick()
        val settings = shown<ChatSettingFragment>()
        settings.binding.slMessageTop.getSwitch().performClick()
        var pinned: Boolean? = null
        AppServices.await {
            QuavoNia.getConversationTop(Conversation.ConversationType.PRIVATE, friend.uuid!!) { pinned = it }
            pinned?.takeIf { it }
        }
        settings.binding.slNoDisturb.getSwitch().performClick()
        assertEquals(true, settings.binding.slNoDisturb.getSwitch().isChecked)
        AppServices.await { api.state.events.firstOrNull { it.toString().contains("event_chat_setting_no_disturb_click") } }
        activity.onBackPressedDispatcher.onBackPressed()
        shown<ConversationFragment>().binding.imgChatMore.performClick()
        AppServices.await { shown<ChatSettingFragment>().takeIf { it !== settings }?.binding?.slMessageTop?.getSwitch()?.takeIf { it.isChecked } }
    }

    /** J47: searching a number that no user has shows the no-result tip. */
    @Test
    @Config(instrumentedPackages = ["com.meta.box.ui.im.friendsearch"])
    fun aNumberNoUserHasShowsTheNoResultTip() {
        friendTab()
        activity.findViewById<View>(R.id.ivAddFriend)!!.performClick()
        shown<AddFriendFragment>().binding.viewSearchBg.performClick()
        val search = shown<FriendSearchFragment>()
        search.binding.eTSearch.setText("99999999")
        search.binding.tvSearch.performClick()
        val tip = search.getString(R.string.friend_search_retry_other)
        AppServices.await { search.binding.recyclerView.row(0).findViewById<TextView>(R.id.tv_no_friend_tip_text)?.text?.toString()?.takeIf { it == tip } }
        assertEquals(false, search.binding.lv.isShown)
    }

    /** J55: a like on my post, just now, counts on the tab's bell and shows under its notices with a sane time. */
    @Test
    @Config(instrumentedPackages = ["com.meta.box.ui.community.notice"])
    fun aLikeNoticeShowsWhenItCame() {
        val like = """{"type":"forum_like","commentDoc":{"username":"小红","commentTime":0,"uuid":"u3"}}"""
        friendTab { api.state.notices[it] = mutableListOf(CircleNoticeWrapper(6, it, "FORUM", 0, like, null, System.currentTimeMillis() / 1000, null)) }
        AppServices.await { activity.findViewById<TextView?>(R.id.tv_notice_count)?.takeIf { it.isShown && it.text.toString() == "1" } }
        activity.findViewById<View>(R.id.ivNotice)!!.performClick()
        val row = shown<CircleNoticeFragment>().binding.rvCircleNotice.row(0)
        assertEquals("小红", row.findViewById<TextView>(R.id.tvCircleNoticeUserName)!!.text.toString())
        assertEquals("刚刚", row.findViewById<TextView>(R.id.tvCircleNoticeTime)!!.text.toString())
    }
}
