package com.meta.box.ui.archived.all

import android.os.Looper
import api.MetaApiService
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.archived.ArchivedMainInfo
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ArchivedMyBuildAllViewModelTest {

    /** J58, my builds: a deleted build leaves the list on the refresh that follows; a refused delete keeps it. */
    @Test
    fun aDeletedBuildLeavesTheListARefusedOneStays() {
        val builds = mutableListOf(build(11), build(12))
        val deletes = mutableListOf<Pair<Long, Long>>()
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MetaApiService::class.java)) { _, method, args ->
            when (method.name) {
                "getArchivedDetail" -> flowOf(DataResult.success(ArchivedMainInfo(builds.toList(), true)))
                "setUserBlock" -> {
                    deletes += (args[0] as Long) to (args[1] as Long)
                    flowOf(if (builds.removeIf { it.id == args[0] }) DataResult.success(true) else DataResult.error("不存在"))
                }
                else -> error(method.name)
            }
        } as MetaApiService
        val viewModel = ArchivedMyBuildAllViewModel(api)
        val deleted = mutableListOf<Pair<Boolean, Long>>()
        viewModel.deleteLiveData.observeForever { deleted += it }

        viewModel.refresh()
        viewModel.delete(11)
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.delete(99)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(11L to -1L, 99L to -1L), deletes)
        assertEquals(listOf(true to 11L, false to 99L), deleted)
        assertEquals(listOf(12L), viewModel.gamesLiveData.value!!.second!!.map { it.id })
    }

    private fun build(id: Long) = ArchivedMainInfo.Games(id = id, gid = null, ugcGameName = "作品$id", banner = null, userName = null,
        userIcon = null, loveQuantity = 0, extend = null, packageName = null, likeIt = false, auditStatus = ArchivedMainInfo.Games.STATUS_UNPUBLISHED)
}
