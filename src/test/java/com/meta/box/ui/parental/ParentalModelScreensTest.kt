package com.meta.box.ui.parental

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import apiserver.AppServices
import apiserver.ParentalRoutes
import app.di.ViewModelModules
import app.kv.DataStores
import com.meta.box.party.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import java.time.Duration
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J62 through the app's own screens: the parental home (opened as the settings open it) sends a signed-in
 * parent to set a password twice; parental mode opens on the server and the settings home shows; its game
 * manager searches a game and locks it.
 */
@RunWith(RobolectricTestRunner::class)
class ParentalModelScreensTest {
    @get:Rule
    val api = AppServices.Server()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private inline fun <reified F : Fragment> NavHostFragment.shown(): F = shown(F::class.java)

    private fun <F : Fragment> NavHostFragment.shown(type: Class<F>): F =
        AppServices.await { type.cast(childFragmentManager.primaryNavigationFragment?.takeIf { type.isInstance(it) }) }

    /** Types a password and taps next; the button drops taps within half a second of the last one, so time passes first. */
    private fun typePassword(fragment: ParentalModelPasswordFragment, password: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        fragment.requireView().findViewById<EditText>(R.id.et_password)!!.setText(password)
        fragment.requireView().findViewById<View>(R.id.btnNextStep)!!.performClick()
        idle()
    }

    @Test
    fun parentSetsPasswordAndLocksAGame() {
        val account = AppServices.signedIn(api.server, "13900000262")
        GlobalContext.get().loadModules(listOf(ViewModelModules.viewModelModule))
        val uuid = account.userInfo.value!!.uuid!!
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.root)
        graph.startDestination = R.id.parentalModelHome
        host.navController.setGraph(graph, ParentalModelFragmentArgs("").toBundle())
        idle()

        host.shown<ParentalModelFragment>().requireView().findViewById<View>(R.id.btnGo)!!.performClick()
        idle()
        val password = host.shown<ParentalModelPasswordFragment>()
        typePassword(password, "1234")
        typePassword(password, "1234")
        host.shown<ParentalModelSettingHomeFragment>()
        assertEquals("1234", ParentalRoutes.modes[uuid]?.password)
        assertTrue(GlobalContext.get().get<DataStores>().getParentalModelPrefs().isParentalModelOpen)

        host.shown<ParentalModelSettingHomeFragment>().requireView().findViewById<View>(R.id.tvGameManage)!!.performClick()
        idle()
        val manager = host.shown<GameManagerFragment>()
        manager.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager)!!.setCurrentItem(2, false)
        idle()
        val search = AppServices.await { manager.childFragmentManager.fragments.filterIsInstance<GameCategorySearchListFragment>().firstOrNull() }
        search.requireView().findViewById<EditText>(R.id.edit_query)!!.setText("游戏1")
        search.requireView().findViewById<View>(R.id.tv_search)!!.performClick()
        val result = AppServices.await { search.childFragmentManager.fragments.filterIsInstance<GameCategorySearchResultListFragment>().firstOrNull() }
        val list = result.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        val row = AppServices.await { list.measure(0, 0); list.layout(0, 0, 1080, 1920); list.getChildAt(0) }
        val game = (list.adapter as GameCategorySearchListAdapter).data[0].gameInfo.id
        row.findViewById<View>(R.id.tv_lock)!!.performClick()
        AppServices.await { ParentalRoutes.lockedGames[uuid]?.takeIf { it.isNotEmpty() } }
        assertEquals(setOf(game), ParentalRoutes.lockedGames[uuid]?.toSet())
    }
}
