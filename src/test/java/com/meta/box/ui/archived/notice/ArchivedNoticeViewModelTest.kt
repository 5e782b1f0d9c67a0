package com.meta.box.ui.archived.notice

import android.os.Looper
import api.MetaApiService
import com.meta.box.data.base.DataResult
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.archived.ArchivedNotice
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ArchivedNoticeViewModelTest {

    /** The archived tab's notices: a refresh starts at page 1, a failed page is asked again and keeps the list, the next page appends. */
    @Test
    fun aFailedPageIsAskedAgainAndPagesAppend() {
        val pages = mutableListOf<Int>()
        val answers = ArrayDeque(listOf(
            DataResult.success(ArchivedNotice(listOf(notice("a")), false)),
            DataResult.error("网络错误"),
            DataResult.success(ArchivedNotice(listOf(notice("b")), true)),
        ))
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MetaApiService::class.java)) { _, method, args ->
            check(method.name == "getArchivedNotice") { method.name }
            pages.add(args[0] as Int)
            flowOf(answers.removeFirst())
        } as MetaApiService
        val viewModel = ArchivedNoticeViewModel(api)
        val states = mutableListOf<Pair<LoadType, List<String?>>>()
        viewModel.noticeLiveData.observeForever { states.add(it.first.loadType to it.second.map { n -> n.archiveId }) }

        viewModel.loadData(true)
        viewModel.loadData(false)
        viewModel.loadData(false)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(1, 2, 2), pages)
        assertEquals(listOf(
            LoadType.Refresh to listOf("a"),
            LoadType.Fail to listOf("a"),
            LoadType.End to listOf("a", "b"),
        ), states.filter { it.first != LoadType.Loading })
    }

    /** A refresh after a second page shows the first page alone, not added to the notices already listed. */
    @Test
    fun aRefreshReplacesTheListedNotices() {
        val answers = ArrayDeque(listOf(
            DataResult.success(ArchivedNotice(listOf(notice("a")), false)),
            DataResult.success(ArchivedNotice(listOf(notice("b")), false)),
            DataResult.success(ArchivedNotice(listOf(notice("a")), false)),
        ))
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MetaApiService::class.java)) { _, _, _ -> flowOf(answers.removeFirst()) } as MetaApiService
        val viewModel = ArchivedNoticeViewModel(api)

        viewModel.loadData(true)
        viewModel.loadData(false)
        viewModel.loadData(true)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(LoadType.Refresh to listOf("a"), viewModel.noticeLiveData.value!!.let { it.first.loadType to it.second.map { n -> n.archiveId } })
    }

    private fun notice(id: String) = ArchivedNotice.Notice("内容$id", "2024-01-01", ArchivedNotice.Notice.LIKE, id)
}
