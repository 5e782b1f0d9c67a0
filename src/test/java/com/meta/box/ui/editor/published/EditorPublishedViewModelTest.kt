package com.meta.box.ui.editor.published

import android.os.Looper
import apiserver.ApiServer
import apiserver.AppServices
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.editor.UgcGameInfo
import com.meta.box.data.repository.MetaRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditorPublishedViewModelTest {
    private val server = ApiServer().start()

    @After
    fun stop() { server.stop(); stopKoin() }

    /** J57, published works: the list comes from the API, and a deleted work is gone on the reload that follows. */
    @Test
    fun aDeletedWorkIsGoneOnTheReload() {
        (1L..3L).forEach { server.state.ugcPublished += UgcGameInfo.Games(it, "com.ugc.w$it", "作品$it", null, null, null) }
        val viewModel = EditorPublishedViewModel(AppServices.start().get<MetaRepository>())
        val pages = mutableListOf<Pair<LoadType, List<Long>>>()
        viewModel.gamesLiveData.observeForever { pages += it.first.loadType to it.second.orEmpty().map { g -> g.id } }

        viewModel.refresh(); awaitPages(pages, 1)
        viewModel.delete(2); awaitPages(pages, 2)

        assertEquals(listOf(LoadType.Refresh to listOf(3L, 2L, 1L), LoadType.Refresh to listOf(3L, 1L)), pages)
    }

    private fun awaitPages(pages: List<*>, n: Int) {
        val until = System.currentTimeMillis() + 10_000
        while (pages.size < n && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }
}
