package com.meta.box.ui.search

import android.text.Spanned
import apiserver.AppServices
import apiserver.AppServices.await
import apiserver.startAppKoin
import app.di.DataModule
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import app.di.CommonParams
import com.meta.box.data.base.LoadType
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J22: a search through the app's MetaApiService against the API stand-in; history keeps each word once, newest last. */
@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun searchShowsMatchesThenKeepsThemWhenMoreFails() {
        val koin = AppServices.start()
        val viewModel = SearchViewModel(koin.get(), CommonParams(RuntimeEnvironment.getApplication(), koin.get(), koin.get()))

        viewModel.willGoResultPage("游戏2", SearchViewModel.SEARCH_TYPE_INPUT, 0)
        val found = await { viewModel.searchData.value?.takeIf { it.first.loadType != LoadType.Loading } }
        // 游戏2 and 游戏20..29: fewer than a page, so there is no more to load
        assertEquals(LoadType.End, found.first.loadType)
        assertEquals(11, found.second!!.size)
        assertTrue(found.second!![0].displayName is Spanned)
        assertEquals(SearchViewModel.RESULT_PAGE, viewModel.pageType.value)

        api.server.stop()
        viewModel.search(false)
        val failed = await { viewModel.searchData.value?.takeIf { it.first.loadType == LoadType.Fail } }
        assertEquals(11, failed.second!!.size)

        viewModel.addWord("a")
        viewModel.addWord("b")
        viewModel.addWord("a")
        viewModel.getHistoryPageData()
        // shown newest first
        assertEquals(listOf("a", "b"), await { viewModel.searchHistory.value })
    }

    /** An empty result's recommend list comes from the feed's search-page request (category 5501) and shows its games. */
    @Test
    fun recommendListShowsTheSearchPagesFeed() {
        // the whole data module, as the app starts it: the request reads the edge-recommendation and privilege state
        startAppKoin(RuntimeEnvironment.getApplication(), module { includes(DataModule.dataModule) })
        val koin = GlobalContext.get()
        val asked = mutableListOf<String?>()
        api.server.route("GET", "rec/v2/feed/list") { call ->
            asked += call.query("gameId")
            api.server.ok(mapOf("items" to listOf(mapOf("id" to 7, "displayName" to "游戏7")), "reqId" to "rec-1"))
        }
        val viewModel = SearchViewModel(koin.get(), CommonParams(RuntimeEnvironment.getApplication(), koin.get(), koin.get()))

        viewModel.requestRecommend()
        val shown = await { viewModel.recommendData.value?.second }
        assertEquals(listOf("游戏7"), shown.map { it.displayName.toString() })
        assertEquals(listOf("5501"), asked)
    }

    /** A recommended game whose tag list is empty still shows. */
    @Test
    fun recommendedGameWithNoTagsShows() {
        startAppKoin(RuntimeEnvironment.getApplication(), module { includes(DataModule.dataModule) })
        val koin = GlobalContext.get()
        api.server.route("GET", "rec/v2/feed/list") { _ ->
            api.server.ok(mapOf("items" to listOf(mapOf("id" to 7, "displayName" to "游戏7", "tags" to emptyList<String>())), "reqId" to "rec-1"))
        }
        val viewModel = SearchViewModel(koin.get(), CommonParams(RuntimeEnvironment.getApplication(), koin.get(), koin.get()))

        viewModel.requestRecommend()
        assertEquals(listOf("游戏7"), await { viewModel.recommendData.value?.second }.map { it.displayName.toString() })
    }
}
