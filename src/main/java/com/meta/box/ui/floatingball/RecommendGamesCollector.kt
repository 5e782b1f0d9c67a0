/*
 * Rebuilds the recommendation buffer when a page of related games arrives. Unread items are
 * carried over, new items are appended, and the read cursor and loading flag are reset.
 */
package com.meta.box.ui.floatingball

import com.meta.box.BuildConfig
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.recommend.RecommendGameInfo
import com.meta.box.data.model.recommend.RecommendGamesApiResult
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2

class RecommendGamesCollector(
    private val viewModel: FloatingBallViewModel,
) : FlowCollector<DataResult<RecommendGamesApiResult?>> {
    override suspend fun emit(value: DataResult<RecommendGamesApiResult?>) {
        val tmpList = ArrayList<RecommendGameInfo>()
        val recommendGames = viewModel._recommendGamesLiveData.value
        // Carries over the items after curRelatedIndex: with 10 buffered items and the cursor at
        // 5, items 6..9 stay and the new page is added after them.
        if (viewModel.curRelatedIndex > 0 && !recommendGames.isNullOrEmpty() && viewModel.curRelatedIndex < recommendGames.lastIndex) {
            tmpList.addAll(recommendGames.subList(viewModel.curRelatedIndex + 1, recommendGames.size))
        }
        val items = value.data?.items
        if (value.isSuccess) {
            val nextIndex = value.data?.nextIndex
            // The offset moves only on a successful result with a non-negative nextIndex;
            // otherwise the next request repeats the same offset.
            if (nextIndex != null && nextIndex >= 0) {
                viewModel.offset = nextIndex
            }
        }
        if (!items.isNullOrEmpty()) {
            tmpList.addAll(items)
        }
        if (BuildConfig.LOG_DEBUG) {
            val message =
                "code:${value.code}, message:${value.message}, size:${tmpList.size}"
            Logger2.AppLog.debug(message)
        }

        // Cursor 0 makes getNextRelatedPage start at the first buffered item, which after the
        // carry-over is the first unread one.
        viewModel.curRelatedIndex = 0

        viewModel._recommendGamesLiveData.value = tmpList

        viewModel.isLoadingRelatedGame = false

    }
}
