package com.meta.box.ui.detail.origin

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import animation2.GameDetailNavigation
import apiserver.AppServices
import apiserver.startAppKoin
import app.di.ImageLoaderDefinition
import app.di.VideoCacheInteractorDefinition
import app.di.ViewModelModules
import app.welfare.GameWelfareDataSource
import app.welfare.GameWelfareViewModelDelegate
import braroria.SharedVideoPlayerController
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.party.R
import com.meta.box.ui.view.DownloadProgressButton
import com.meta.box.ui.detail.relevant.RelevantInfoFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J24 classic layout: GameDetailNavigation opens the gameDetail destination, which shows the name
 * the API gives for the game and a start button that offers the download of a game not yet downloaded.
 * Own sandbox: the page counts its visit in the shared store that GameDetailViewModelTest reads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.meta.box.ui.detail.origin"])
class GameDetailFragmentTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun detailPageShowsTheGameFromTheApiAndItsStartButton() {
        api.server.state.games += MetaAppInfoEntity(id = 24, packageName = "com.example.game24", displayName = "详情游戏", fileSize = 5L * 1048576)
        startAppKoin(RuntimeEnvironment.getApplication(), module {
            includes(ViewModelModules.viewModelModule)
            factory<GameWelfareDataSource> { GameWelfareViewModelDelegate(get()) }
            single { VideoCacheInteractorDefinition.INSTANCE.invoke(this, it) }
            single { ImageLoaderDefinition.INSTANCE.invoke(this, it) as SharedVideoPlayerController }
        })
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.root)
        graph.startDestination = R.id.relevantInfoFragment
        host.navController.setGraph(graph, RelevantInfoFragmentArgs("1.0", "工作室", 24L).toBundle())
        shadowOf(Looper.getMainLooper()).idle()

        val from = host.childFragmentManager.fragments.single()
        GameDetailNavigation.INSTANCE.navigateToDetail(from, 24L, ResIdBean(), "com.example.game24", null, null, "列表里的名字", null, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.gameDetail, host.navController.currentDestination?.id)
        val page = host.childFragmentManager.fragments.filterIsInstance<GameDetailFragment>().single()
        AppServices.await { page.binding.rlParentGameInfo.tvGameDetailGameName.text.toString().takeIf { it == "详情游戏" } }
        // not downloaded: the button offers the download with the game's size
        AppServices.await { page.binding.dpnGameDetailStartGame.mCurrentText?.toString()?.takeIf { it == "下载游戏 5.0 M" } }
        assertEquals(DownloadProgressButton.STATE_NORMAL, page.binding.dpnGameDetailStartGame.getState())
    }
}
