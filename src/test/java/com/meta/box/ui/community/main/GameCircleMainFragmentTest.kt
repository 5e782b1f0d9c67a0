package com.meta.box.ui.community.main

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import apiserver.AppServices
import apiserver.startAppKoin
import app.di.ApplicationServiceDefinition2
import app.di.GameRepositoryDefinition
import app.di.GameStateDefinition
import app.di.UploadFileInteractorDefinition
import app.di.VideoCacheInteractorDefinition
import app.di.ViewModelModules
import app.interactor.GameCircleInteractor
import app.interactor.PostPublisher
import app.interactor.TTaiInteractor
import com.meta.box.data.model.community.Block
import com.meta.box.data.model.community.GameCircleMainResult
import com.meta.box.party.R
import com.meta.box.ui.community.block.CircleBlockFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GameCircleMainFragmentTest {

    @get:Rule
    val api = AppServices.Server()

    /** J51: the game-circle page, opened through the nav graph, shows the circle's name, "最新" and its blocks as tabs, and the newest tab's feed from the API. */
    @Test
    fun circlePageShowsItsBlocksAndTheNewestFeed() {
        api.server.route("GET", "community/v1/circle/detail") {
            api.server.ok(GameCircleMainResult(GameCircleMainResult.GameCircleMainInfo(7L, null, "像素圈", null, "c1", 0, null, null, 0), null))
        }
        api.server.route("POST", "community/v1/plate/list") { api.server.ok(listOf(Block("b1", "攻略"), Block("b2", "讨论"))) }
        api.server.route("GET", "community/v1/message/unread/count/query") { api.server.ok(0) }
        api.server.route("POST", "community/v1/feed/list") { call ->
            // one post on the first page; the page after it (asked once the list is laid out) is empty
            api.server.ok(if (call.body.get("pageIndex")?.asInt == 1) listOf(mapOf("resId" to "r1", "uname" to "阿像", "description" to "第一帖", "content" to "[]")) else emptyList<Any>())
        }
        startAppKoin(RuntimeEnvironment.getApplication(), module {
            includes(ViewModelModules.viewModelModule)
            single { GameRepositoryDefinition.instance.invoke(this, it) as TTaiInteractor }
            single { GameStateDefinition.INSTANCE.invoke(this, it) as GameCircleInteractor }
            single { UploadFileInteractorDefinition(this, it) }
            single { ApplicationServiceDefinition2.INSTANCE.invoke(this, it) as PostPublisher }
            single { VideoCacheInteractorDefinition.INSTANCE.invoke(this, it) }
        })
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.root)
        graph.startDestination = R.id.gameCircleMainFragment
        host.navController.setGraph(graph, GameCircleMainFragmentArgs(7L, "c1", null).toBundle())
        shadowOf(Looper.getMainLooper()).idle()
        val screen = host.childFragmentManager.fragments.filterIsInstance<GameCircleMainFragment>().single()

        val tabs = AppServices.await { screen.binding.circleTabLayout.takeIf { it.tabCount == 3 } }
        val block = AppServices.await {
            screen.childFragmentManager.fragments.filterIsInstance<CircleBlockFragment>().firstOrNull()?.takeIf { it.adapter.data.isNotEmpty() }
        }
        val newest = block.adapter.data
        // the post is laid out as a row of the list, not only held by its adapter
        AppServices.await { block.rvArticle.let { rv -> (0 until rv.childCount).firstOrNull { rv.getChildAt(it).findViewById<android.widget.TextView>(R.id.tv_uname)?.text?.toString() == "阿像" } } }

        assertEquals("像素圈", screen.binding.tvTitle.text.toString())
        assertEquals(listOf("最新", "攻略", "讨论"), (0 until tabs.tabCount).map { (tabs.getTabAt(it)!!.tag as com.meta.box.data.model.CircleBlockTab).title })
        assertEquals(listOf("阿像"), newest.map { it.uname })
    }
}
