package com.meta.box.ui.community.homepage

import android.widget.TextView
import apiserver.AppServices
import apiserver.openScreen
import apiserver.startAppKoin
import app.di.GameRepositoryDefinition
import app.di.GameStateDefinition
import app.di.ViewModelModules
import app.interactor.GameCircleInteractor
import app.interactor.TTaiInteractor
import com.meta.box.data.model.MyGameInfoEntity
import com.meta.box.data.model.MyGameListApiResult
import com.meta.box.data.model.community.CircleHomepageInfo
import com.meta.box.party.R
import com.meta.box.ui.community.fans.UserFansTabFragmentArgs
import com.meta.box.ui.community.homepage.recentplay.HomepageRecentPlayFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CircleHomepageFragmentTest {

    @get:Rule
    val api = AppServices.Server()

    /** J54: another user's homepage, opened through the nav graph, shows their name and signature over the recent-play, post and comment tabs, the first listing the games they played; their fans count opens their fans list. */
    @Test
    fun otherUsersHomepageShowsProfileRecentGamesAndFans() {
        api.server.route("GET", "user/v1/homepage") {
            api.server.ok(CircleHomepageInfo(nickname = "阿像", signature = "爱玩像素游戏", attentionCount = 3, fansCount = 12))
        }
        api.server.route("GET", "player/v1/my/games") {
            api.server.ok(MyGameListApiResult(1, true, listOf(MyGameInfoEntity(gameId = 1001, name = "游戏1", duration = 600))))
        }
        startAppKoin(RuntimeEnvironment.getApplication(), module {
            includes(ViewModelModules.viewModelModule)
            single { GameRepositoryDefinition.instance.invoke(this, it) as TTaiInteractor }
            single { GameStateDefinition.INSTANCE.invoke(this, it) as GameCircleInteractor }
        })
        val host = openScreen(R.id.circleHomepageFragment, CircleHomepageFragmentArgs("u-other").toBundle())
        val screen = host.childFragmentManager.fragments.filterIsInstance<CircleHomepageFragment>().single()

        AppServices.await { screen.binding.includeHeader.tvUserNameHomePage.text.takeIf { it.isNotEmpty() } }
        assertEquals("阿像", screen.binding.includeHeader.tvUserNameHomePage.text.toString())
        assertEquals("爱玩像素游戏", screen.binding.includeHeader.tvUserSignHomePage.text.toString())
        val tabs = screen.binding.tabLayoutCommHomePage
        assertEquals(listOf("最近在玩", "帖子", "评论"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tabTextView)!!.text.toString() })
        val recent = AppServices.await {
            screen.childFragmentManager.fragments.filterIsInstance<HomepageRecentPlayFragment>().firstOrNull()
                ?.binding?.rvCircleBlock?.findViewHolderForAdapterPosition(0)?.itemView
        }
        assertEquals("游戏1", recent.findViewById<TextView>(R.id.tvHomePageRecentGameName)!!.text.toString())

        screen.binding.includeHeader.llElementFollower.performClick()
        assertEquals(R.id.userFansTabFragment, host.navController.currentDestination!!.id)
        val fans = UserFansTabFragmentArgs.fromBundle(host.navController.currentBackStackEntry!!.arguments!!)
        assertEquals(listOf("u-other", "阿像", "true", "12"), listOf(fans.uuidOther, fans.userName, fans.jump2Fans.toString(), fans.fansCount.toString()))
    }
}
