package com.meta.box.ui.community.homepage.recentplay

import android.os.Looper
import api.MetaApiService
import com.meta.box.data.base.DataResult
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.MyGameListApiResult
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class HomepageRecentPlayViewModelTest {

    /** A user's recent plays: a failed refresh still reports a refresh with the error, and its page is asked again. */
    @Test
    fun aFailedRefreshIsReportedAsRefreshAndAskedAgain() {
        val calls = mutableListOf<Pair<String, Int>>()
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MetaApiService::class.java)) { _, method, args ->
            check(method.name == "getMyGameList") { method.name }
            calls.add(args[0] as String to args[1] as Int)
            flowOf(if (calls.size == 1) DataResult.error<MyGameListApiResult>("网络错误") else DataResult.success(MyGameListApiResult(end = true)))
        } as MetaApiService
        val viewModel = HomepageRecentPlayViewModel(api)

        viewModel.loadData("u1", true)
        shadowOf(Looper.getMainLooper()).idle()
        val failed = viewModel.gameList.value!!.first
        viewModel.loadData("u1", false)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(LoadType.Refresh to "网络错误", failed.loadType to failed.keyword)
        assertEquals(listOf("u1" to 1, "u1" to 1), calls)
        assertEquals(LoadType.End, viewModel.gameList.value!!.first.loadType)
    }
}
