package com.meta.box.ui.editorschoice

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiserver.AppServices
import app.interactor.AccountInteractor
import com.meta.box.data.model.MyGameInfoEntity
import com.meta.box.party.R
import com.meta.box.ui.main.MainActivity
import com.meta.box.ui.main.MainActivityStartTest
import com.meta.box.ui.mine.MineStartTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.meta.box.StartProgram
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.robolectric.annotation.Config

/** J19-J22, J32: 首页 and 精选 (a tab the server's toggle adds) from a later start, and the pages they open, showing what the server serves. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityStartTest.AgreedEarlier::class, instrumentedPackages = ["com.meta.box.ui.editorschoice"]) // a later start, in its own sandbox
class DiscoverStartTest {
    companion object {
        @JvmField
        @ClassRule
        val api = AppServices.ServerBeforeStart { pandoraToggles["party_bottom_tab_toggle"] = "1,4,9,3,2" }

        /** The texts shown in [view] (its laid-out rows), in order. */
        fun texts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() })
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        private fun all(view: View): Sequence<View> =
            sequenceOf(view) + if (view is ViewGroup) (0 until view.childCount).asSequence().flatMap { all(view.getChildAt(it)) } else emptySequence()

        /** The shown view [id] of the activity's screen that [has]. */
        @Suppress("UNCHECKED_CAST")
        fun <T : View> shown(activity: MainActivity, id: Int, has: (T) -> Boolean = { true }): T =
            AppServices.await { all(activity.window.decorView).firstOrNull { it.id == id && it.isShown && has(it as T) } as T? }

        /** The texts of the shown list [id], once it has laid out rows. */
        fun rows(activity: MainActivity, id: Int): List<String> = texts(shown<RecyclerView>(activity, id) { it.childCount > 0 })

        /** Taps what shows [text] (its clickable view). */
        fun tap(text: String) {
            var view: View = AppServices.await { StartProgram.find(StartProgram.windows(), text) }
            while (!view.isClickable) view = view.parent as View
            view.performClick()
        }
    }

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun homeShowsTheFeedThePlayedRowAndMyGames() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        // J19: the feed's rows, the served games in order
        assertEquals(listOf("游戏1", "游戏2"), rows(first.get(), R.id.rv).filter { it.startsWith("游戏") }.take(2))
        // the server has a game as the signed-in player's played one; the app is opened again
        val user = AppServices.await { GlobalContext.get().get<AccountInteractor>().userInfo.value }
        val played = api.server.state.games[4]
        api.server.state.playedGames[user.uuid!!] = mutableListOf(MyGameInfoEntity(played.id, name = played.displayName, packageName = played.packageName, iconUrl = played.iconUrl))
        first.pause().stop().destroy()
        val activity = start()
        // the recently played row shows it
        assertEquals(listOf(played.displayName), rows(activity, R.id.rv_recently_played))

        // J32: the download button opens my games, its played tab listing it
        shown<View>(activity, R.id.iv_home_download).performClick()
        tap(activity.getString(R.string.history_played))
        assertEquals(played.displayName, rows(activity, R.id.recycler_view).first())
    }

    @Test
    fun choiceShowsItsCardsMoreRanksAndSearch() {
        val activity = start()
        MineStartTest.tapTab(activity, R.string.main_bottom_navigation_editors_choice)
        // J20: the served cards, each its name and games; a card's more lists its games
        assertTrue(rows(activity, R.id.recycler_view).containsAll(listOf("游戏1", "第1款游戏的简介", "热门推荐")))
        tap(activity.getString(R.string.choice_card_more))
        shown<View>(activity, R.id.title_bar_layout)
        assertEquals("游戏1", rows(activity, R.id.recycler_view).first())
        activity.onBackPressedDispatcher.onBackPressed()

        // J21: the rankings tab: its lists, the first the most downloaded games first
        tap(activity.getString(R.string.editors_choice_tab_top))
        assertEquals(listOf("01", "游戏30"), rows(activity, R.id.listview).take(2))

        // J22: search: the hot words, the related words of what is typed, its results
        shown<View>(activity, R.id.iv_game_search).performClick()
        assertEquals(listOf("1", "游戏30"), rows(activity, R.id.hot_search_listview).take(2))
        shown<EditText>(activity, R.id.edit_query).setText("游戏2")
        assertEquals("游戏2", rows(activity, R.id.related_word_listview).first())
        shown<View>(activity, R.id.tv_search).performClick()
        assertEquals("游戏2", rows(activity, R.id.result_listview).first())
        // a search without results, a second later (the button takes one tap a second), shows the recommended games: the served feed
        shown<EditText>(activity, R.id.edit_query).setText("无此游戏")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        shown<View>(activity, R.id.tv_search).performClick()
        shown<View>(activity, R.id.ll_recommend)
        assertEquals("游戏1", rows(activity, R.id.result_listview).first())
    }
}
