package com.meta.box.biz.friend

import android.os.Looper
import com.meta.box.biz.friend.internal.model.ApiResult
import com.meta.box.biz.friend.model.DataResult
import com.meta.box.biz.friend.model.FriendInfo
import com.meta.box.biz.friend.model.PagingDataResult
import com.tencent.mmkv.MMKV
import friend.FriendApi
import friend.FriendMmkvStore
import friend.FriendRequestCountRepo
import friend.sync.RefreshFriendCacheCoroutine
import friend.sync.RefreshFriendListCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** J46: the friend list is fetched page by page, cached per user, and read back from the cache. */
@RunWith(RobolectricTestRunner::class)
class FriendListRefreshTest {

    private fun <T> run(block: suspend () -> T): T {
        val job = GlobalScope.async(Dispatchers.Unconfined) { block() }
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return job.getCompleted()
    }

    /** A friend server answering each query-friend-list page from [pages]; other calls fail. */
    private fun api(pages: List<ApiResult<PagingDataResult<FriendInfo>>>) =
        Proxy.newProxyInstance(FriendApi::class.java.classLoader, arrayOf(FriendApi::class.java)) { _, method, args ->
            if (method.name == "queryFriendList") pages[(args[0] as Int) - 1] else ApiResult<Any>(500, "no", null)
        } as FriendApi

    private fun setUp(pages: List<ApiResult<PagingDataResult<FriendInfo>>>) {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        FriendBiz.repository = FriendRequestCountRepo(api(pages), FriendMmkvStore())
        FriendBiz.uuidGetter = { "me" }
        run { FriendBiz.notifyFriendListChanged(emptyList()) }
    }

    @Test
    fun pagesAreJoinedUntilTheLastAndTheListIsCachedForTheUser() {
        setUp(listOf(
            ApiResult(200, "", PagingDataResult(listOf(FriendInfo("a"), FriendInfo("b")), true, false, 1, 2, 3)),
            ApiResult(200, "", PagingDataResult(listOf(FriendInfo("c")), false, true, 2, 2, 3)),
        ))
        val result = run { RefreshFriendListCoroutine(5, 2)() }
        assertEquals(listOf("a", "b", "c"), result.data!!.map { it.uuid })
        assertEquals(DataResult.Status.SUCCESS, FriendBiz.statusFlow.value)

        run { FriendBiz.notifyFriendListChanged(emptyList()) }
        run { RefreshFriendCacheCoroutine(true)() }
        assertEquals(listOf("a", "b", "c"), FriendBiz.friendsState.value.keys.toList())
    }

    @Test
    fun aFailedPageDropsTheRefreshAndReportsError() {
        setUp(listOf(
            ApiResult(200, "", PagingDataResult(listOf(FriendInfo("a")), true, false, 1, 1, 2)),
            ApiResult(500, "busy", null),
        ))
        val result = run { RefreshFriendListCoroutine(5, 1)() }
        assertEquals(DataResult.Status.ERROR, result.status)
        assertEquals(DataResult.Status.ERROR, FriendBiz.statusFlow.value)
        assertEquals(emptyMap<String, FriendInfo>(), FriendBiz.friendsState.value)
    }
}
