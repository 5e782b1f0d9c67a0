package com.meta.box.ui.community.post

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.media.MediaMetadataRetriever
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import apiserver.AppServices
import apiserver.CommunityRoutes
import com.google.android.material.tabs.TabLayout
import com.luck.picture.lib.entity.LocalMedia
import com.ly123.tes.mgs.quavonia.IResultListener
import com.ly123.tes.mgs.quavonia.QuavoNia
import com.ly123.tes.mgs.quavonia.message.GameCardMessage
import com.ly123.tes.mgs.quavonia.model.Conversation
import com.ly123.tes.mgs.quavonia.model.Message
import com.meta.box.StartProgram
import com.meta.box.data.model.community.Block
import com.meta.box.data.model.community.GameCircleMainResult
import com.meta.box.data.model.game.GameDetailTabInfo
import com.meta.box.data.model.game.share.ShareCircleInfo
import com.meta.box.party.R
import com.meta.box.ui.community.article.ArticleDetailFragment
import com.meta.box.ui.community.game.AddGameFragment
import com.meta.box.ui.community.main.GameCircleMainFragment
import com.meta.box.ui.detail.origin.GameDetailFragment
import com.meta.box.ui.login.LoginFragment
import com.meta.box.ui.main.MainActivity
import com.meta.box.ui.main.MainActivityStartTest
import com.meta.box.ui.view.richeditor.span.CenterImageSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import android.os.Looper.getMainLooper
import java.time.Duration

/** J53, J29 from the app's start: a post published in a game's circle by the account signed in at 发帖, then the game shared from its detail page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityStartTest.AgreedEarlier::class, instrumentedPackages = ["com.meta.box.ui.community.post"]) // a later start, in its own sandbox
class PostStartTest {
    companion object {
        /** Game 1001 (the feed's first) has a circle with a block; a phone account, verified, has a friend; the detail page offers 分享; a guest may not post. */
        @JvmField
        @ClassRule
        val api = AppServices.ServerBeforeStart {
            pandoraToggles["control_is_open_game_detail_share"] = "true"
            pandoraToggles["account_guest_show"] = "false" // a guest is asked to sign in before posting
            games[0] = games[0].copy(tabs = listOf(GameDetailTabInfo("圈子", 10)))
            circles["c1"] = GameCircleMainResult.GameCircleMainInfo(1001L, null, "像素圈", null, "c1", 0, null, null, 0)
            plates["c1"] = listOf(Block("b1", "攻略"))
            shareCircles += ShareCircleInfo(null, "c1", "像素玩家的家", false, "", "像素圈", true)
            val me = newUser(guest = false, phone = "13800000053").apply { bindIdCard = true }
            friendships += me.uuid!! to newUser(guest = false).apply { nickname = "小明" }.uuid!!
        }
    }

    private lateinit var activity: MainActivity

    private inline fun <reified T> page(): T = AppServices.await { activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as? T }

    private fun onScreen(text: String): View = AppServices.await { StartProgram.find(StartProgram.windows(), text) }

    /** A tap on the row of a list that shows [view]. */
    private fun tap(view: View) = generateSequence(view) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()

    @Test
    fun aPostIsPublishedInTheCircleAndTheGameSharedToAFriendAndTheCircle() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(onScreen("游戏1"))
        val detail = page<GameDetailFragment>()
        AppServices.await { activity.findViewById<TabLayout?>(R.id.game_detail_tab_layout)?.takeIf { it.tabCount == 2 } }.getTabAt(1)!!.view.performClick()
        val circle = page<GameCircleMainFragment>()
        onScreen("攻略")

        // J53: the guest's 发帖 asks for a sign-in: the phone and the code the server texted to it
        circle.binding.btCommunityPublish.performClick()
        val login = page<LoginFragment>()
        login.binding.inputPhone.setText("13800000053")
        login.binding.tvSendSmsCodeOrAccountLogin.performClick()
        login.binding.inputCode.setText(AppServices.await { api.server.state.smsCode("13800000053") })
        // back on the circle, signed in: 发帖 shows the posting rules first, then the publish page
        AppServices.await { circle.takeIf { it.isResumed } }.binding.btCommunityPublish.performClick()
        page<RuleFragment>().binding.tvRuleSure.performClick()
        var publish = page<PublishPostFragment>()
        // a title left behind is kept as a draft, and back when the page opens again
        publish.binding.etTitle.setText("通关心得")
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(activity.getString(R.string.publish_save_draft), AppServices.await { ShadowToast.getTextOfLatestToast() })
        AppServices.await { circle.takeIf { it.isResumed } }.binding.btCommunityPublish.performClick()
        publish = AppServices.await { page<PublishPostFragment>().takeIf { it !== publish } }
        AppServices.await { publish.binding.etTitle.text.toString().takeIf { it == "通关心得" } }
        publish.binding.richEditText.setText("先做主线再刷副本")
        // 添加游戏: a game found by search goes into the post as its card
        publish.binding.llAddGame.performClick()
        val addGame = page<AddGameFragment>()
        addGame.binding.etSearchContent.setText("游戏2")
        addGame.binding.etSearchContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppServices.await { addGame.binding.rvResult.findViewHolderForAdapterPosition(0)?.itemView }.performClick()
        AppServices.await { publish.binding.richEditText.content.singleOrNull { it.blockType == "game" } }
        publish.binding.publishTvSend.performClick()
        // the server has the post, and the circle shows it
        val post = AppServices.await { CommunityRoutes.posts.lastOrNull() }
        assertEquals("通关心得" to "c1", post.get("title").asString to post.get("gameCircleId").asString)
        assertTrue(post.get("content").asString.contains("先做主线再刷副本"))
        assertEquals("已发布", AppServices.await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "已发布" } })
        onScreen("通关心得")
        // editing it (its page's edit icon, 编辑), back asks whether to leave: the dialog, a card, holds its words on its own panel; 放弃编辑 leaves
        tap(onScreen("通关心得"))
        val article = page<ArticleDetailFragment>()
        AppServices.await { article.viewModel.articleDetailLiveData.value }
        article.binding.imgEditEdit.performClick()
        AppServices.await { StartProgram.windows().firstNotNullOfOrNull { it.findViewById<View>(R.id.tv_article_edit) } }.performClick()
        val editing = AppServices.await { page<PublishPostFragment>().takeIf { it !== publish } }
        // a landscape video picked into it shows wider than high
        AppServices.await { editing.binding.richEditText.content.singleOrNull { it.blockType == "game" } }
        val blocks = editing.binding.richEditText.text!!.let { it.getSpans(0, it.length, CenterImageSpan::class.java).toSet() }
        ShadowMediaMetadataRetriever.addMetadata("/sdcard/DCIM/trip.mp4", MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280")
        ShadowMediaMetadataRetriever.addMetadata("/sdcard/DCIM/trip.mp4", MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720")
        MediaPickCallback(2, editing).onResult(listOf(LocalMedia().apply { path = "/sdcard/DCIM/trip.mp4" }))
        val video = AppServices.await { editing.binding.richEditText.text!!.let { it.getSpans(0, it.length, CenterImageSpan::class.java).firstOrNull { span -> span !in blocks } } }
        assertTrue(video.drawable.bounds.let { it.width() > it.height() })
        activity.onBackPressedDispatcher.onBackPressed()
        val leave = AppServices.await { StartProgram.windows().firstNotNullOfOrNull { it.findViewById<View>(R.id.tv_delete)?.takeIf { v -> v.isLaidOut } } }
        val panel = leave.parent as View
        assertEquals(0xFF, (panel.background as? GradientDrawable)?.color?.defaultColor?.ushr(24))
        val onPanel = Rect().also { panel.getGlobalVisibleRect(it) }
        assertTrue(onPanel.height() < activity.window.decorView.height / 2 && listOf(leave, panel.findViewById<View>(R.id.tv_editCancel)!!).all { Rect().let { r -> it.getGlobalVisibleRect(r) && onPanel.contains(r) } })
        leave.performClick()
        AppServices.await { article.takeIf { it.isResumed } }
        activity.onBackPressedDispatcher.onBackPressed()
        AppServices.await { circle.takeIf { it.isResumed } }

        // J29: back on the detail page, 分享 lists the platforms; 好友 sends the game's card to the friend chosen
        activity.onBackPressedDispatcher.onBackPressed()
        AppServices.await { detail.takeIf { it.isResumed } }.binding.tvShare.performClick()
        onScreen(activity.getString(R.string.game_detail_share_wechat))
        onScreen(activity.getString(R.string.game_detail_share_qq))
        tap(onScreen(activity.getString(R.string.game_detail_share_metafriends)))
        tap(onScreen("小明"))
        AppServices.await { detail.takeIf { it.isResumed } }
        // 分享 again, a moment later: the game's circle opens the publish page with the game's card; published, the server has it
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        detail.binding.tvShare.performClick()
        tap(onScreen("像素圈"))
        publish = AppServices.await { page<PublishPostFragment>().takeIf { it !== publish } }
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)) // the card goes in a moment after the page opens
        AppServices.await { publish.binding.richEditText.content.singleOrNull { it.blockType == "game" } }
        publish.binding.etTitle.setText("推荐一个游戏")
        publish.binding.publishTvSend.performClick()
        AppServices.await { CommunityRoutes.posts.lastOrNull()?.takeIf { it.get("title").asString == "推荐一个游戏" } }

        // the friend, signed in to the IM, finds the card in their chat with me
        val me = api.server.state.userByPhone("13800000053")!!.uuid!!
        val friend = api.server.state.users.values.first { it.nickname == "小明" }.uuid
        QuavoNia.logout()
        QuavoNia.login("app-key", "sig", friend)
        var received: List<Message>? = null
        QuavoNia.getHistoryMessages(me, Conversation.ConversationType.PRIVATE, null, 20, object : IResultListener<List<Message>?> {
            override fun onSuccess(result: List<Message>?) { received = result }
            override fun onError(message: String) { received = emptyList() }
        })
        assertEquals("游戏1", (AppServices.await { received }.single().content as GameCardMessage).getGameCardInfo()!!.gameName)
    }
}
