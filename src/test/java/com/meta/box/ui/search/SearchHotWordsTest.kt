package com.meta.box.ui.search

import apiserver.AppServices
import apiserver.AppServices.await
import app.di.CommonParams
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J22: the search page's history page shows the server's hot words, hottest first. */
@RunWith(RobolectricTestRunner::class)
class SearchHotWordsTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun historyPageShowsTheHotWords() {
        val koin = AppServices.start()
        val viewModel = SearchViewModel(koin.get(), CommonParams(RuntimeEnvironment.getApplication(), koin.get(), koin.get()))

        viewModel.getHistoryPageData()
        val hot = await { viewModel.searchHot.value }.hotSearch!!
        val hottest = api.server.state.games.maxByOrNull { it.appDownCount }!!
        assertEquals(10, hot.size)
        assertEquals(1, hot[0].id)
        assertEquals(hottest.displayName, hot[0].keyword)
    }
}
