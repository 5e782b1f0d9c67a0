package com.meta.box.ui.editorschoice.top

import apiserver.AppServices
import apiserver.AppServices.await
import apiserver.startAppKoin
import app.di.ViewModelModules
import com.meta.box.data.base.LoadType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J21: the rankings load as tabs, a tab's games come in rank order and end with the last page; a failed page keeps the list. */
@RunWith(RobolectricTestRunner::class)
class RankViewModelTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun tabsThenRankedGamesThenFailureKeepsList() {
        startAppKoin(RuntimeEnvironment.getApplication(), module { includes(ViewModelModules.viewModelModule) })
        val repository = GlobalContext.get().get<api.MetaApiService>()
        val tabs = RankViewModel(repository).apply { getData() }
        val ranks = await { tabs.tableListLiveData.value }
        assertEquals(LoadType.Refresh, ranks.first)
        assertEquals(listOf("热门榜", "新游榜"), ranks.second.map { it.rankName })

        val list = RankListViewModel(repository)
        list.getData(ranks.second[0].rankId, true)
        val games = await { list.data.value }
        // the catalogue's 31 games (the app's own 77793 among them) fit in one page of 100: the list ends there, most downloaded first
        assertEquals(LoadType.End, games.first)
        assertEquals(31, games.second!!.size)
        assertEquals(1030L, games.second!!.first().id)
        assertEquals(1L, games.second!!.first().rank)

        api.server.stop()
        list.getData(ranks.second[0].rankId, false)
        val failed = await { list.data.value?.takeIf { it.first == LoadType.Fail } }
        assertEquals(31, failed.second!!.size)
    }
}
