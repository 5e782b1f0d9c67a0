package com.meta.box.ui.search

import apiserver.AppServices
import apiserver.AppServices.await
import apiserver.rootGraphAt
import apiserver.startAppKoin
import androidx.recyclerview.widget.RecyclerView
import app.di.CommonParams
import app.di.ViewModelModules
import com.meta.box.data.model.search.SearchAdInfo
import com.meta.box.party.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J22: the search page's history page shows the server's hot words, hottest first. */
@RunWith(RobolectricTestRunner::class)
class SearchHotWordsTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun historyPageShowsTheHotWords() {
        startAppKoin(RuntimeEnvironment.getApplication(), module { includes(ViewModelModules.viewModelModule) })
        val koin = GlobalContext.get()
        val viewModel = SearchViewModel(koin.get(), CommonParams(RuntimeEnvironment.getApplication(), koin.get(), koin.get()))

        viewModel.getHistoryPageData()
        val hot = await { viewModel.searchHot.value }.hotSearch!!
        val hottest = api.server.state.games.maxByOrNull { it.appDownCount }!!
        assertEquals(10, hot.size)
        assertEquals(1, hot[0].id)
        assertEquals(hottest.displayName, hot[0].keyword)

        // the search page (as the home's search bar opens it) lays the hot words out as rows
        val host = rootGraphAt(R.id.search, SearchFragmentArgs(SearchAdInfo()).toBundle())
        await { host.requireView().findViewById<RecyclerView>(R.id.hot_search_listview)?.childCount?.takeIf { it > 0 } }
    }
}
