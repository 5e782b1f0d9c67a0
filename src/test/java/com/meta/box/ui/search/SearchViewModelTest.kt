package com.meta.box.ui.search

import android.os.Looper
import android.text.Spanned
import api.MetaApiService
import apiserver.ApiServer
import app.data.local.SimpleDiskLruCache
import app.di.AppModuleHolderTwo
import app.di.CommonParams
import app.di.DataModule2
import app.di.DeviceInfo2Definition
import app.di.ServiceModule
import com.meta.box.BuildConfig
import com.meta.box.data.base.LoadType
import com.tencent.mmkv.MMKV
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** J22: a search through the app's MetaApiService against the API stand-in; history keeps each word once, newest last. */
@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {
    private val server = ApiServer().start()

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    private fun <T> await(read: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    @Test
    fun searchShowsMatchesThenKeepsThemWhenMoreFails() {
        val app = RuntimeEnvironment.getApplication()
        val koin = apiserver.startKoinOverApiServer(app)
        val viewModel = SearchViewModel(koin.get<MetaApiService>(), CommonParams(app, koin.get(), koin.get()))

        viewModel.willGoResultPage("游戏2", SearchViewModel.SEARCH_TYPE_INPUT, 0)
        val found = await { viewModel.searchData.value?.takeIf { it.first.loadType != LoadType.Loading } }
        // 游戏2 and 游戏20..29: fewer than a page, so there is no more to load
        assertEquals(LoadType.End, found.first.loadType)
        assertEquals(11, found.second!!.size)
        assertTrue(found.second!![0].displayName is Spanned)
        assertEquals(SearchViewModel.RESULT_PAGE, viewModel.pageType.value)

        server.stop()
        viewModel.search(false)
        val failed = await { viewModel.searchData.value?.takeIf { it.first.loadType == LoadType.Fail } }
        assertEquals(11, failed.second!!.size)

        viewModel.addWord("a")
        viewModel.addWord("b")
        viewModel.addWord("a")
        assertEquals(listOf("b", "a"), viewModel.observeHistory())
    }

    private fun SearchViewModel.observeHistory(): List<String> {
        getHistoryPageData()
        return await { searchHistory.value }.reversed()
    }
}
