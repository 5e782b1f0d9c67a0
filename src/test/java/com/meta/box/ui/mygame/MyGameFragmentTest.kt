package com.meta.box.ui.mygame

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import apiserver.AppServices
import apiserver.startAppKoin
import app.di.NetworkModule2
import app.di.ViewModelModules
import app.interactor.ArchiveInteractor
import com.meta.box.data.interactor.GameDownloaderInteractor
import com.meta.box.data.local.AppDatabase
import com.meta.box.data.model.MyGameInfoEntity
import com.meta.box.party.R
import com.meta.box.ui.dialog.SimpleDialogFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J32 my games: the screen the home and choice tabs open (root.xml's my_game) lists the games played, newest first; edit, select all and a confirmed delete empty the list. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.meta.box.ui.mygame"]) // own sandbox: other tests leave games in the shared store
class MyGameFragmentTest {
    @get:Rule
    val api = AppServices.Server()

    /** The rows the screen has laid out (await idles the main looper first). */
    private fun rows(list: RecyclerView): List<String> {
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_name)?.text?.toString() }
    }

    @Test
    fun listsThePlayedGamesAndDeletesTheSelected() {
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app, module {
            includes(ViewModelModules.viewModelModule, NetworkModule2.module)
            single { GameDownloaderInteractor(app, get(), get()) }
            single { ArchiveInteractor(get(), get()) }
        })
        val dao = GlobalContext.get().get<AppDatabase>().metaMyGameDao()
        runBlocking {
            dao.insertGame(MyGameInfoEntity(gameId = 11, name = "跑酷", packageName = "com.example.run", updateTime = 1))
            dao.insertGame(MyGameInfoEntity(gameId = 12, name = "王者", packageName = "com.example.king", updateTime = 2))
        }
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        host.navController.setGraph(host.navController.navInflater.inflate(R.navigation.root).apply { setStartDestination(R.id.my_game) })
        shadowOf(Looper.getMainLooper()).idle()

        val screen = host.childFragmentManager.primaryNavigationFragment as MyGameFragment
        val page = AppServices.await { (screen.childFragmentManager.findFragmentByTag("f0") as MyGamePageFragment?)?.takeIf { it.view != null } }
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        assertEquals(listOf("王者", "跑酷"), AppServices.await { rows(list).takeIf { it.size == 2 } })

        screen.binding.tvEdit.performClick()
        screen.binding.tvSelectAll.performClick()
        screen.binding.tvDelete.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = AppServices.await { host.childFragmentManager.fragments.filterIsInstance<SimpleDialogFragment>().firstOrNull() }
        dialog.binding.btnRight.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), AppServices.await { rows(list).takeIf { it.isEmpty() } })
        assertEquals(View.VISIBLE, page.requireView().findViewById<View>(R.id.tv_empty)!!.visibility)
    }
}
