package com.meta.box.ui.archived.all

import apiserver.AppServices
import com.meta.box.data.model.archived.ArchivedMainInfo
import com.meta.box.data.repository.MetaRepository
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ArchivedMyBuildAllViewModelTest {
    @get:Rule
    val api = AppServices.Server()

    private fun build(id: Long, status: Int) = ArchivedMainInfo.Games(id, id, "存档$id", null, null, null, 0, null, "com.ugc.a$id", false, auditId = 100 + id, auditStatus = status)

    /** J58, my builds: an unpublished build can be published (it then shows as under review); a published one is refused. */
    @Test
    fun publishingPutsAnUnpublishedBuildUnderReview() {
        api.server.state.archives += listOf(build(1, ArchivedMainInfo.Games.STATUS_UNPUBLISHED), build(2, ArchivedMainInfo.Games.STATUS_CHECK_OK))
        val viewModel = ArchivedMyBuildAllViewModel(AppServices.start().get<MetaRepository>())
        fun statuses() = viewModel.gamesLiveData.value?.second?.map { it.id to it.auditStatus }

        viewModel.refresh()
        AppServices.await { statuses()?.takeIf { it.size == 2 } }
        viewModel.publish(102)
        assertEquals(false to 102L, AppServices.await { viewModel.publishLiveData.value })
        viewModel.publish(101)
        assertEquals(true to 101L, AppServices.await { viewModel.publishLiveData.value?.takeIf { it.second == 101L } })

        assertEquals(listOf(2L to 3, 1L to 2), AppServices.await { statuses()?.takeIf { it.contains(1L to 2) } })
    }
}
