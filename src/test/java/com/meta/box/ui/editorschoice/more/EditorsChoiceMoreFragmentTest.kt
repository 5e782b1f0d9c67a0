package com.meta.box.ui.editorschoice.more

import apiserver.AppServices
import apiserver.rootGraphAt
import apiserver.startAppKoin
import app.di.ViewModelModules
import com.meta.box.party.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EditorsChoiceMoreFragmentTest {

    @get:Rule
    val api = AppServices.Server()

    /** J20: a card's "more" page, opened through the nav graph, shows the card's name and its first page of games; tapping a game opens its detail. */
    @Test
    fun morePageListsTheCardsGamesAndOpensOne() {
        startAppKoin(RuntimeEnvironment.getApplication(), module { includes(ViewModelModules.viewModelModule) })
        val host = rootGraphAt(R.id.editors_choice_more, EditorsChoiceMoreFragmentArgs("12", "新游推荐", "1", 1).toBundle())
        val screen = host.childFragmentManager.fragments.filterIsInstance<EditorsChoiceMoreFragment>().single()

        val adapter = screen.binding.recyclerView.adapter as EditorsChoiceGameAdapter
        AppServices.await { adapter.data.takeIf { it.isNotEmpty() } }

        assertEquals("新游推荐", screen.binding.titleBarLayout.titleView.text.toString())
        assertEquals((1..20).map { "游戏$it" }, adapter.data.map { it.displayName })
        AppServices.await { screen.binding.recyclerView.childCount.takeIf { it > 0 } } // rows laid out on the page
        screen.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(R.id.gameDetail, host.navController.currentDestination!!.id)
        assertEquals(1001L, host.navController.currentBackStackEntry!!.arguments!!.getLong("gId"))
    }
}
