package com.meta.box.ui.detail.sharev2

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import apiserver.AppServices
import apiserver.AppServices.await
import app.di.CommonParams
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.game.share.ShareCircleInfo
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J29 (share to a game circle): a search pages through the circles named by the word, marking it; a short page ends it, a failed page keeps what was found. */
@RunWith(RobolectricTestRunner::class)
class GameDetailShareCircleSearchViewModelTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun searchPagesMatchesAndFailureKeepsThem() {
        repeat(20) { api.server.state.shareCircles += ShareCircleInfo(null, "c$it", null, false, "", "王者圈$it", true) }
        api.server.state.shareCircles += ShareCircleInfo(null, "x", null, false, "", "其他", true)
        val koin = AppServices.start()
        val model = GameDetailShareCircleSearchViewModel(koin.get(), CommonParams(RuntimeEnvironment.getApplication(), koin.get(), koin.get()))
        model.setKeyWord("王者")

        model.search(isRefresh = true)
        val first = await { model.searchData.value?.takeIf { it.first.loadType == LoadType.Refresh } }
        assertEquals(15, first.second!!.size)
        val name = first.second!![0].displayName as Spanned
        val mark = name.getSpans(0, name.length, ForegroundColorSpan::class.java).single()
        assertEquals(0 to 2, name.getSpanStart(mark) to name.getSpanEnd(mark))

        model.search(isRefresh = false)
        val end = await { model.searchData.value?.takeIf { it.first.loadType == LoadType.End } }
        assertEquals(20, end.second!!.size)

        api.server.stop()
        model.search(isRefresh = false)
        val failed = await { model.searchData.value?.takeIf { it.first.loadType == LoadType.Fail } }
        assertEquals(20, failed.second!!.size)
    }
}
