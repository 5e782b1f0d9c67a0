package com.meta.box.ui.detail.card

import apiserver.AppServices
import apiserver.startAppKoin
import apiserver.AppServices.await
import app.interactor.EdgeRecManager
import app.welfare.GameWelfareViewModelDelegate
import com.meta.box.data.base.LoadType
import com.meta.box.data.repository.MetaRepository
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import torravel.DynamicLibraryPluginInteractor
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/**
 * J24 (card / in-out detail pages): the feed of game cards loads page by page, shows each game
 * once even when a later page repeats it, and stops paging at the end.
 */
@RunWith(RobolectricTestRunner::class)
class CardGameDetailViewModelTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun feedPagesSkipRepeatedGamesAndStopAtTheEnd() {
        val games = api.server.state.games
        games[12] = games[0].copy() // the second page repeats the first card
        games.removeAll { it.id == 77793L } // a feed of 30 cards: the app's own build game left out
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app)
        val repository = GlobalContext.get().get<MetaRepository>()
        val edgeRec = EdgeRecManager(app, DynamicLibraryPluginInteractor(app, repository))
        val model = CardGameDetailViewModel(repository, edgeRec, GameWelfareViewModelDelegate(repository))

        model.refreshData(1001L, "com.example.game1", 5, 0L)
        assertEquals(10, await { model.gameDetailLiveData.value?.second }.size)

        model.loadMore(1001L, "com.example.game1")
        await { model.gameDetailLiveData.value?.takeIf { it.first.loadType == LoadType.LoadMore } }
        model.loadMore(1001L, "com.example.game1")
        val end = await { model.gameDetailLiveData.value?.takeIf { it.first.loadType == LoadType.End } }
        assertEquals(29, end.second.size)
        assertEquals(29, end.second.map { it.id }.toSet().size)

        model.loadMore(1001L, "com.example.game1")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoadType.End, model.gameDetailLiveData.value?.first?.loadType)
    }
}
