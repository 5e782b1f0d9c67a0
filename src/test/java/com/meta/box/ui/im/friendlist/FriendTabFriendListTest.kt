package com.meta.box.ui.im.friendlist

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import apiserver.AppServices
import apiserver.startAppKoin
import app.cleanup.ProcessKind
import app.di.CacheStoreDefinition
import app.di.GameRepositoryDefinition
import app.di.GameStateDefinition
import app.di.ViewModelModules
import app.interactor.GameCircleInteractor
import app.interactor.ImInteractor
import app.interactor.TTaiInteractor
import app.startup.StartupProject
import app.startup2.FriendsInitTask
import cg.ProjectManager
import com.meta.box.party.R
import com.meta.box.ui.im.FriendTabFragment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J46: the friend tab of a signed-in user, on its friends page, lists the user's friends from the server. */
@RunWith(RobolectricTestRunner::class)
// RongImHelper (which the friend tab connects through) bound to this test's Koin
@Config(instrumentedPackages = ["com.meta.box.function.im", "com.meta.box.ui.im"])
class FriendTabFriendListTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun theFriendsPageListsTheFriends() {
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app, module {
            includes(ViewModelModules.viewModelModule)
            single { CacheStoreDefinition.INSTANCE.invoke(this, it) as ImInteractor }
            single { GameStateDefinition.INSTANCE.invoke(this, it) as GameCircleInteractor }
            single { GameRepositoryDefinition.instance.invoke(this, it) as TTaiInteractor }
        })
        val me = AppServices.signedIn(api.server, "13800000046").userInfo.value!!.uuid!!
        val friend = api.server.state.newUser(guest = false)
        api.server.state.friendships += me to friend.uuid!!
        // the friend module as start-up sets it up
        FriendsInitTask(StartupProject("onAgreeProtocol").apply { startup = ProjectManager().apply { application = app; processName = app.packageName; processType = ProcessKind.hostType } }).invoke()

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val tab = FriendTabFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        tab.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)!!.currentItem = 1
        val page = AppServices.await { tab.childFragmentManager.fragments.filterIsInstance<FriendListFragment>().firstOrNull()?.takeIf { it.view != null } }
        AppServices.await {
            val rv = page.binding.rvFriendList
            (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { row -> row.findViewById<TextView>(R.id.tv_friend_name)?.text?.toString() == friend.nickname }
        }
    }
}
