package com.meta.box.ui.parental

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import apiserver.AppServices
import apiserver.ParentalRoutes
import app.interactor.AccountInteractor
import app.kv.DataStores
import com.meta.box.party.R
import com.meta.box.ui.main.MainActivity
import com.meta.box.ui.main.MainActivityStartTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * J62 from the app's later start: with parental mode offered, 首页's feedback button leads to the parental page; the guest
 * the start signed in sets the parent's password twice; parental mode opens on the server and the settings home shows; its
 * game manager searches a game and locks it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityStartTest.AgreedEarlier::class, instrumentedPackages = ["com.meta.box.ui.parental"]) // a later start, in its own sandbox
class ParentalStartTest {
    companion object {
        @JvmField
        @ClassRule
        val api = AppServices.ServerBeforeStart { pandoraToggles["control_parental_model_game"] = "true" }
    }

    /** The page shown now, once it is a [type]; a moment passes first, as the pages drop taps close to the last one. */
    private fun <F : Fragment> MainActivity.shown(type: Class<F>): F {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return AppServices.await { supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment?.takeIf(type::isInstance)?.let(type::cast) }
    }

    private fun typePassword(activity: MainActivity, password: String) {
        val page = activity.shown(ParentalModelPasswordFragment::class.java).requireView()
        page.findViewById<EditText>(R.id.et_password)!!.setText(password)
        page.findViewById<View>(R.id.btnNextStep)!!.performClick()
    }

    @Test
    fun theHomeFeedbackLeadsAParentToSetAPasswordAndLockAGame() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppServices.await { activity.findViewById<View?>(R.id.ll_home_feedback) }.performClick()
        activity.shown(ParentalModelFragment::class.java).requireView().findViewById<View>(R.id.btnGo)!!.performClick()
        val uuid = GlobalContext.get().get<AccountInteractor>().userInfo.value!!.uuid!! // the guest the start signed in
        typePassword(activity, "1234")
        typePassword(activity, "1234")
        val settings = activity.shown(ParentalModelSettingHomeFragment::class.java)
        assertEquals("1234", ParentalRoutes.modes[uuid]?.password)
        assertTrue(GlobalContext.get().get<DataStores>().getParentalModelPrefs().isParentalModelOpen)

        settings.requireView().findViewById<View>(R.id.tvGameManage)!!.performClick()
        val manager = activity.shown(GameManagerFragment::class.java)
        manager.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager)!!.setCurrentItem(2, false)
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
