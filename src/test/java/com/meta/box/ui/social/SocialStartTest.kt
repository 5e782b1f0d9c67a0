package com.meta.box.ui.social

import android.view.View
import android.widget.EditText
import apiserver.ApiServer
import apiserver.AppServices
import apiserver.FriendRoutes
import androidx.recyclerview.widget.RecyclerView
import apiserver.CommunityRoutes
import com.meta.box.data.model.community.Block
import com.meta.box.data.model.community.GameCircleMainResult
import com.meta.box.data.model.game.GameDetailTabInfo
import app.interactor.AccountInteractor
import app.mainscene.MainBottomNavigationItem
import com.google.android.material.tabs.TabLayout
import com.meta.box.StartProgram
import com.meta.box.data.model.MyGameInfoEntity
import com.meta.box.party.R
import com.meta.box.ui.community.block.CircleBlockFragment
import com.meta.box.ui.community.main.GameCircleMainFragment
import com.meta.box.ui.login.LoginFragment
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
import org.robolectric.Shadows.shadowOf
import android.os.Looper.getMainLooper
import java.time.Duration

/** The social jobs from the app's start: friends, homepages, game circles and their posts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityStartTest.AgreedEarlier::class) // a later start; each case in a sandbox of its own (instrumentedPackages): the start-up runs once a process
class SocialStartTest {
    private val api = ApiServer().start()

    @After
    fun stopApi() {
        api.stop()
    }

    /** The view on screen that shows [text]. */
    private fun onScreen(text: String): View = AppServices.await { StartProgram.find(StartProgram.windows(), text) }

    /** The row of a list that shows [view]. */
    private fun rowOf(view: View): View = generateSequence(view) { it.parent as? View }.first { it.parent is RecyclerView }

    /** A tap on the row of a list that shows [view]. */
    private fun tap(view: View) = rowOf(view).performClick()

    /** Lets the app's click interval pass, so that the next tap is not taken for a repeat of the last. */
    private fun pause() = shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** J48, J46, J54: the guest the start signs in refuses one friend request and agrees to another on the 好友 tab, finds the new friend listed, and asks another user, found by number, from their homepage. */
    @Test
    @Config(instrumentedPackages = ["com.meta.box.ui.social"])
    fun aRequestAgreedToListsTheFriendAndAnotherUsersHomepageAsksThem() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val me = AppServices.await { GlobalContext.get().get<AccountInteractor>().userInfo.value?.uuid }
        val asker = api.state.newUser(guest = false)
        api.state.friendRequests[me] = mutableListOf(FriendRoutes.Request(asker.uuid!!, null, "一起玩吧"), FriendRoutes.Request(api.state.newUser(guest = false).uuid!!, null, "加个好友"))
        val tabs = AppServices.await { activity.findViewById<TabLayout?>(R.id.tab_layout)?.takeIf { it.tabCount > 0 } }
        tabs.getTabAt(MainViewModel.loadMainItems().indexOf(MainBottomNavigationItem.FRIEND))!!.view.performClick()
        AppServices.await { activity.findViewById<View?>(R.id.ivAddFriend)?.takeIf { it.isShown } }
        activity.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.view.performClick()
        AppServices.await { activity.findViewById<View?>(R.id.rv_friend_list)?.takeIf { it.isShown } }

        // J48: the requests page lists the requests; 拒绝 drops one on the server, 同意 makes the other friends
        generateSequence(onScreen(activity.getString(R.string.friend_list_new_friends))) { it.parent as? View }.first { it.id == R.id.cardView }.performClick()
        onScreen("一起玩吧")
        rowOf(onScreen("加个好友")).findViewById<View>(R.id.tvDisAgree)!!.performClick()
        onScreen("已拒绝")
        assertEquals(listOf(asker.uuid), api.state.friendRequests[me]!!.map { it.from })
        pause()
        rowOf(onScreen("一起玩吧")).findViewById<View>(R.id.tvAgree)!!.performClick()
        onScreen("已同意")
        assertEquals(true, (me to asker.uuid) in api.state.friendships)

        // J46: back on the friends page, the new friend is listed
        activity.onBackPressed()
        onScreen(asker.nickname!!)

        // J54: another user, found by number: their homepage shows their name, signature and the games they played; J48: 加好友 there sends a request with a note
        val other = api.state.newUser(guest = false).apply { signature = "爱玩像素游戏" }
        api.state.playedGames[other.uuid!!] = mutableListOf(MyGameInfoEntity(gameId = 1001, name = "游戏1", duration = 600))
        api.state.follows += asker.uuid!! to other.uuid!!
        activity.findViewById<View>(R.id.ivAddFriend)!!.performClick()
        AppServices.await { activity.findViewById<View?>(R.id.viewSearchBg)?.takeIf { it.isShown } }.performClick()
        AppServices.await { activity.findViewById<EditText?>(R.id.eTSearch)?.takeIf { it.isShown } }.setText(other.metaNumber)
        activity.findViewById<View>(R.id.tvSearch)!!.performClick()
        tap(onScreen(other.nickname!!))
        onScreen("爱玩像素游戏")
        onScreen("游戏1")
        onScreen("加好友").performClick()
        AppServices.await { activity.findViewById<EditText?>(R.id.etApply)?.takeIf { it.isShown } }.setText("我是你的队友")
        onScreen("发送").performClick()
        AppServices.await { api.state.friendRequests[other.uuid]?.singleOrNull() }.let { assertEquals(me to "我是你的队友", it.from to it.reason) }

        // back on the homepage, its fans count opens the list of their fans
        AppServices.await { activity.findViewById<View?>(R.id.ll_element_follower)?.takeIf { it.isShown } }.performClick()
        onScreen(asker.nickname!!)
    }

    /** J51, J52: a game of the home feed opens its circle from its detail page's 游戏圈 tab, whose block lists its own posts; a post of the circle opens with its comments, is liked and, once signed in, commented, and its comment liked. */
    @Test
    @Config(instrumentedPackages = ["com.meta.box.ui.social.circle"])
    fun aGamesCircleShowsItsPostsAndAPostItsComments() {
        // game 1001, the feed's first row, has a circle with a block and a post that has a comment
        api.state.games[0] = api.state.games[0].copy(tabs = listOf(GameDetailTabInfo("圈子", 10)))
        api.state.circles["c1"] = GameCircleMainResult.GameCircleMainInfo(1001L, null, "像素圈", null, "c1", 0, null, null, 0)
        api.state.plates["c1"] = listOf(Block("b1", "攻略"))
        CommunityRoutes.articles["a1"] = mapOf("resId" to "a1", "title" to "新版本攻略", "uid" to "u1", "uname" to "阿像", "gameCircleId" to "c1", "gameCircleName" to "像素圈",
            "description" to "先做主线", "content" to """[{"blockType":"block_normal_text","text":"先做主线"}]""", "likeCount" to 0, "isLike" to 0, "commentCount" to 1)
        CommunityRoutes.articles["a2"] = mapOf("resId" to "a2", "title" to "装备搭配", "uid" to "u2", "uname" to "小攻", "gameCircleId" to "c1", "blockIds" to "b1", "content" to "[]")
        CommunityRoutes.comments["a1"] = listOf(mapOf("commentId" to "c1", "content" to "说得好", "username" to "玩家1", "uuid" to "p1", "ups" to 0, "replyCount" to 0))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(onScreen("游戏1"))
        val tabs = AppServices.await { activity.findViewById<TabLayout?>(R.id.game_detail_tab_layout)?.takeIf { it.tabCount == 2 } }
        tabs.getTabAt(1)!!.view.performClick()

        // J51: the circle's name, its blocks and its newest post; the block 攻略 lists only its own post
        onScreen("像素圈")
        onScreen("攻略")
        val circle = AppServices.await { activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment as? GameCircleMainFragment }
        circle.binding.circleTabLayout.getTabAt(1)!!.select()
        val block = AppServices.await { circle.childFragmentManager.fragments.filterIsInstance<CircleBlockFragment>().firstOrNull { it.blockId == "b1" } }
        assertEquals(listOf("装备搭配"), AppServices.await { block.adapter.data.map { it.title }.takeIf { it.isNotEmpty() } })
        circle.binding.circleTabLayout.getTabAt(0)!!.select()
        tap(onScreen("阿像"))

        // J52: the post with its comment; a like reaches the server
        onScreen("新版本攻略")
        onScreen("先做主线")
        onScreen("说得好")
        assertEquals(R.id.tv_author_unconcern, onScreen(activity.getString(R.string.article_follow)).id) // the author, not followed, offers 关注
        activity.findViewById<View>(R.id.ll_article_like)!!.performClick()
        assertEquals("1", AppServices.await { CommunityRoutes.likes["a1"] })

        // J52: 评论 asks the guest to sign in; signed in by phone, a comment sent shows under the post at once
        api.state.newUser(guest = false, phone = "13800000052").bindIdCard = true // verified: back to the post once signed in
        activity.findViewById<View>(R.id.tv_comment)!!.performClick()
        val login = AppServices.await { activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment as? LoginFragment }
        login.binding.inputPhone.setText("13800000052")
        login.binding.tvSendSmsCodeOrAccountLogin.performClick()
        login.binding.inputCode.setText(AppServices.await { api.state.smsCode("13800000052") })
        AppServices.await { activity.findViewById<View?>(R.id.tv_comment)?.takeIf { it.isShown } }
        pause()
        activity.findViewById<View>(R.id.tv_comment)!!.performClick()
        val input = AppServices.await { StartProgram.windows().firstNotNullOfOrNull { it.findViewById<EditText?>(R.id.et_inputMessage)?.takeIf { it.isShown } } }
        input.setText("写得真好")
        input.rootView.findViewById<View>(R.id.tv_send)!!.performClick()
        onScreen("写得真好")
        // J52: a comment's like reaches the server
        rowOf(onScreen("说得好")).findViewById<View>(R.id.ll_comment_like)!!.performClick()
        AppServices.await { CommunityRoutes.starredComments.values.firstOrNull { "c1" in it } }
    }
}
