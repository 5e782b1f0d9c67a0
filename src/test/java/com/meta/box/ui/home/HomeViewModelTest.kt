package com.meta.box.ui.home

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import apiserver.AppServices
import apiserver.AppServices.await
import app.interactor.DeviceInfo2
import app.interactor.EdgeRecManager
import app.kv.DataStores
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.MyPlayedGame
import home.PlayedGameSource
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import android.os.Environment
import api.MetaApiService
import apiserver.startAppKoin
import app.di.DataModule
import org.koin.dsl.module
import com.meta.box.data.model.recommend.RecommendGameInfo
import com.meta.box.data.repository.RecommendRepository
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import torravel.DynamicLibraryPluginInteractor

/** J19: the home feed pages through the server's recommendations, ends with the last page, and a failed page keeps the list with the server's word. */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    @get:Rule
    val api = AppServices.Server()

    /** The played-games row is not under test here: it stays empty. */
    private val noPlayedGames = object : PlayedGameSource {
        override fun getGameDownloadLiveData(): LiveData<Pair<Int, Float>> = MutableLiveData()
        override fun getHasCanUpdateData(): LiveData<Boolean> = MutableLiveData()
        override fun getPlayedGameLiveDataEntity(): LiveData<List<MyPlayedGame>> = MutableLiveData()
        override fun getPlayedGames(apk: Int): Job = Job()
        override fun getVirtualSpaceCanUpdate(context: Context): Job = Job()
        override fun onCleared() {}
    }

    @Test
    fun feedPagesToTheEndThenAFailedPageKeepsTheList() {
        val app = RuntimeEnvironment.getApplication()
        val repository = AppServices.repository()
        val koin = org.koin.core.context.GlobalContext.get()
        val viewModel = HomeViewModel(
            koin.get<DataStores>(), repository, koin.get<DeviceInfo2>(),
            EdgeRecManager(app, DynamicLibraryPluginInteractor(app, repository)), noPlayedGames
        )
        val activity = Robolectric.buildActivity(Activity::class.java).get()

        viewModel.refreshData(activity, 0, 0L)
        val first = await { viewModel.gamesLiveData.value }
        // 31 games (the app's own 77793 among them), 20 a page: the first page says more follow
        assertEquals(first.first.errorMsg, LoadType.Refresh, first.first.loadType)
        assertEquals(20, first.second.size)
        assertEquals("feed-0", viewModel.libra)

        viewModel.loadMore(activity)
        val last = await { viewModel.gamesLiveData.value?.takeIf { it.second.size > 20 } }
        assertEquals(LoadType.End, last.first.loadType)
        assertEquals(31, last.second.size)

        api.server.stop()
        viewModel.loadMore(activity)
        val failed = await { viewModel.gamesLiveData.value?.takeIf { it.first.loadType == LoadType.Fail } }
        assertEquals(31, failed.second.size)
        assertNotNull(failed.first.errorMsg)
    }

    /** With personalised recommendation off the feed is the operations' list; a refresh the server fails shows the cached list without its expired ad row. */
    @Test
    fun failedRefreshShowsTheCachedListWithoutExpiredAds() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED) // a phone with room for the feed's cache
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 100_000, 100_000)
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app, module { includes(DataModule.dataModule) }) // the app's data module: the feed's ad-filter list
        val koin = org.koin.core.context.GlobalContext.get()
        val repository = koin.get<MetaApiService>()
        val kv = koin.get<DataStores>()
        kv.getSettingsStore().mmkv.putBoolean("key_setting_recommend_toggle", false) // as the settings' switch writes it
        api.server.route("GET", "repository/gameTtai/id/recList") {
            api.server.ok((1L..3L).map { RecommendGameInfo(hasRec = 1, isCache = false, cacheType = 0).apply { id = it; displayName = "游戏$it"; contentType2 = if (it == 2L) "AD" else "GAME" } })
        }
        try {
            val viewModel = HomeViewModel(kv, repository, koin.get(), EdgeRecManager(app, DynamicLibraryPluginInteractor(app, repository)), noPlayedGames)
            val activity = Robolectric.buildActivity(Activity::class.java).get()
            viewModel.refreshData(activity, 0, 0L)
            assertEquals(3, await { viewModel.gamesLiveData.value }.second.size)
            await { runBlocking { koin.get<RecommendRepository>().getRecommendCache() } }
            // the ad row was asked for an hour ago: past the 30 minutes an ad keeps
            kv.getGameStore().mmkv.putLong("key_recommend_request_adtime_2", System.currentTimeMillis() - 3_600_000)

            api.server.stop()
            viewModel.refreshData(activity, 0, 0L)
            val cached = await { viewModel.gamesLiveData.value?.second?.takeIf { list -> list.isNotEmpty() && list.all { it.isCache } } }
            assertEquals(listOf(1L, 3L), cached.map { it.id })
        } finally {
            kv.getSettingsStore().mmkv.remove("key_setting_recommend_toggle")
            kv.getGameStore().mmkv.remove("key_recommend_request_adtime_2")
        }
    }
}
