package com.meta.box.ui.virtualspace

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import apiserver.AppServices
import apiserver.rootGraphAt
import apiserver.startAppKoin
import app.data2.PageParams
import app.di.NetworkModule2
import app.di.ViewModelModules
import app.interactor.VirtualSpaceInteractor
import com.meta.box.data.base.LoadType
import com.meta.box.data.interactor.GameDownloaderInteractor
import com.meta.box.data.local.AppDatabase
import com.meta.box.data.model.MyGameInfoEntity
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.party.R
import com.meta.box.ui.virtualspace.mygame.VirtualSpaceMyGameFragment
import com.meta.box.ui.virtualspace.mygame.installed.VirtualGameAdapter
import com.meta.box.ui.virtualspace.mygame.installed.VirtualMyGameListFragment
import com.meta.box.ui.virtualspace.mygame.update.VirtualUpdateFragment
import core.client.InstallManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J33: a game in the virtual space that the server has a newer version of: the home's update check finds it, and the virtual space (opened as the home opens it for a game with an update) shows it on its update tab, counted on the tab, and on its installed tab. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.meta.box.ui.virtualspace"]) // own sandbox: other tests leave games in the shared store
class VirtualSpaceHomeFragmentTest {
    @get:Rule
    val api = AppServices.Server()

    /** The rows the screen has laid out (await idles the main looper first). */
    private fun names(list: RecyclerView): List<String> {
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_game_name)?.text?.toString() }
    }

    private inline fun <reified T : Fragment> page(parent: Fragment, tag: String): T =
        AppServices.await { (parent.childFragmentManager.findFragmentByTag(tag) as T?)?.takeIf { it.view != null } }

    @Test
    fun showsTheInstalledGameAndItsUpdate() {
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app, module {
            includes(ViewModelModules.viewModelModule, NetworkModule2.module)
            single { GameDownloaderInteractor(app, get(), get()) }
            single { VirtualSpaceInteractor(get(), get()) }
        })
        // game 3 (server version 1.3) was imported into the virtual space at version 1.0
        InstallManager.get().accept("com.example.game3", null)
        val db = GlobalContext.get().get<AppDatabase>()
        runBlocking {
            db.metaAppDao().insertAppInfo(MetaAppInfoEntity(id = -3, packageName = "com.example.game3", appName = "游戏3", displayName = "游戏3", appVersionName = "1.0", appVersionCode = 1))
            db.metaMyGameDao().insertGame(MyGameInfoEntity(gameId = -3, name = "游戏3", packageName = "com.example.game3", updateTime = 1))
            // the home's played-games list asks the virtual space for updates (GameDownloadViewModelDelegate)
            GlobalContext.get().get<VirtualSpaceInteractor>().getCanUpdateGames(app)
        }

        val host = rootGraphAt(R.id.virtualSpace, VirtualSpaceHomeFragmentArgs(1, 1).toBundle())
        val home = host.childFragmentManager.primaryNavigationFragment as VirtualSpaceHomeFragment
        val myGames = page<VirtualSpaceMyGameFragment>(home, "f0")
        val updates = page<VirtualUpdateFragment>(myGames, "f1")
        val updateList = updates.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        assertEquals(listOf("游戏3"), AppServices.await { names(updateList).takeIf { it.isNotEmpty() } })
        val badge = myGames.binding.tabLayout.getTabAt(1)!!.customView!!
        assertEquals("1", badge.findViewById<TextView>(R.id.tv_update_count)!!.text.toString())

        myGames.binding.viewPager.currentItem = 0
        val installed = page<VirtualMyGameListFragment>(myGames, "f0")
        val installedList = installed.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        assertEquals(listOf("添加游戏", "游戏3"), AppServices.await { names(installedList).takeIf { it.size == 2 } })
        // a load percent pushed for the game shows its loading bar on its row
        (installedList.adapter as VirtualGameAdapter).updateProgress(-3, 0.5f)
        AppServices.await { installedList.getChildAt(1)?.findViewById<View>(R.id.loading)?.takeIf { it.visibility == View.VISIBLE } }
        // the game leaves my games but stays listed: its row's more button goes
        val more = installedList.getChildAt(1)!!.findViewById<View>(R.id.iv_more)!!
        assertEquals(View.VISIBLE, more.visibility)
        val rows = (installedList.adapter as VirtualGameAdapter).data.map { if (it.gameId == -3L) it.copy(inMyGame = false) else it }
        installed.onGameListChanged(Pair(PageParams(loadMoreType = LoadType.Update), rows.toMutableList()))
        AppServices.await { more.takeIf { it.visibility != View.VISIBLE } }
    }
}
