package com.meta.box.ui.editorschoice.more

import apiserver.AppServices
import apiserver.AppServices.await
import com.meta.box.data.base.LoadType
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J20: a card's "more" list pages through the card's games; a short page ends it, a failed page keeps the list. */
@RunWith(RobolectricTestRunner::class)
class EditorsChoiceMoreViewModelTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun pagesUntilShortPageThenKeepsListOnFailure() {
        val viewModel = EditorsChoiceMoreViewModel(AppServices.repository()).apply { cardId = "card-1" }
        viewModel.refreshData()
        val first = await { viewModel.listGameAndStatus.value }
        assertEquals(LoadType.Refresh, first.first.loadType)
        assertEquals(20, first.second.size)

        viewModel.loadMore()
        val second = await { viewModel.listGameAndStatus.value?.takeIf { it !== first } }
        // 31 games (the app's own 77793 among them): the second page has 11, fewer than a page
        assertEquals(LoadType.End, second.first.loadType)
        assertEquals(11, second.first.page)
        assertEquals(31, second.second.size)

        api.server.stop()
        viewModel.loadMore()
        val failed = await { viewModel.listGameAndStatus.value?.takeIf { it.first.loadType == LoadType.Fail } }
        assertEquals(31, failed.second.size)
    }
}
