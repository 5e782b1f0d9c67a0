package com.meta.box.ui.social

import android.view.View
import android.widget.EditText
import apiserver.ApiServer
import apiserver.AppServices
import apiserver.FriendRoutes
import app.interactor.AccountInteractor
import app.mainscene.MainBottomNavigationItem
import com.google.android.material.tabs.TabLayout
import com.meta.box.StartProgram
import com.meta.box.data.model.MyGameInfoEntity
import com.meta.box.party.R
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

/** J48, J46, J54 from the app's start: the guest the start signs in agrees to a friend request on the 好友 tab, finds the new friend listed, and asks another user, found by number, from their homepage. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityStartTest.AgreedEarlier::class, instrumentedPackages = ["com.meta.box.ui.social"]) // a later start, in its own sandbox
class FriendsStartTest {
    private val api = ApiServer().start()

    @After
    fun stopApi() {
        api.stop()
    }

    /** The view on screen that shows [text]. */
    private fun onScreen(text: String): View = AppServices.await { StartProgram.find(StartProgram.windows(), text) }

    /** A tap on the row of a list that shows [view]. */
    private fun tap(view: View) = generateSequence(view) { it.parent as? View }.first { it.parent is androidx.recyclerview.widget.RecyclerView }.performClick()

    @Test
    fun aRequestAgreedToListsTheFriendAndAnotherUsersHomepageAsksThem() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val me = AppServices.await { GlobalContext.get().get<AccountInteractor>().userInfo.value?.uuid }
        val asker = api.state.newUser(guest = false)
        api.state.friendRequests[me] = mutableListOf(FriendRoutes.Request(asker.uuid!!, null, "一起玩吧"))
        val tabs = AppServices.await { activity.findViewById<TabLayout?>(R.id.tab_layout)?.takeIf { it.tabCount > 0 } }
        tabs.getTabAt(MainViewModel.loadMainItems().indexOf(MainBottomNavigationItem.FRIEND))!!.view.performClick()
        AppServices.await { activity.findViewById<View?>(R.id.ivAddFriend)?.takeIf { it.isShown } }
        activity.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.view.performClick()
        AppServices.await { activity.findViewById<View?>(R.id.rv_friend_list)?.takeIf { it.isShown } }

        // J48: the requests page lists the request; 同意 makes them friends
        generateSequence(onScreen(activity.getString(R.string.friend_list_new_friends))) { it.parent as? View }.first { it.id == R.id.cardView }.performClick()
        onScreen("一起玩吧")
        onScreen("同意").performClick()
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
}
