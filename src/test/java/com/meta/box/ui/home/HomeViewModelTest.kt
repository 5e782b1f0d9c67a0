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
        // 30 games, 20 a page: the first page says more follow
        assertEquals(first.first.errorMsg, LoadType.Refresh, first.first.loadType)
        assertEquals(20, first.second.size)
        assertEquals("feed-0", viewModel.libra)

        viewModel.loadMore(activity)
        val last = await { viewModel.gamesLiveData.value?.takeIf { it.second.size > 20 } }
        assertEquals(LoadType.End, last.first.loadType)
        assertEquals(30, last.second.size)

        api.server.stop()
        viewModel.loadMore(activity)
        val failed = await { viewModel.gamesLiveData.value?.takeIf { it.first.loadType == LoadType.Fail } }
        assertEquals(30, failed.second.size)
        assertNotNull(failed.first.errorMsg)
    }
}
