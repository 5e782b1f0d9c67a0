/*
 * Handles a tap on a video item's big title: a game that needs an update opens game details, and
 * any other game goes through the helper's start-game flow with tracking data.
 */
package com.meta.box.ui.videofeed

import androidx.lifecycle.lifecycleScope
import com.meta.box.function.analytics.resid.ResIdBean

class BigTitleClickLambda(private val holder: VideoItemPresenter) {
    suspend operator fun invoke() {
        val game = holder.videoItem.game ?: return
        val downloader = holder.gameVisitHelper

        // Without a helper the update check counts as false, and the later safe call then skips
        // starting the game as well.
        val isNeedUpdate = if (downloader != null) {
            val context = holder.fragment.requireContext()
            downloader.isNeedUpdate(context, game.toMetaAppInfoEntity())
        } else {
            false
        }
        // 需要更新时跳转游戏详情
        if (isNeedUpdate) {
            holder.fragment.toGameDetail(1)
            return
        }

        val resIdBean = ResIdBean(holder.viewModel.getVideoFeedResIdBean(holder.videoItem, holder.position))
        resIdBean.extra = mapOf("click_source" to 1, "pkgName" to game.pkg)
        holder.gameVisitHelper?.handleStartGameClicked(resIdBean)
    }

    /** Runs the click on the page's view lifecycle, once it is at least created. */
    fun launch() {
        holder.fragment.viewLifecycleOwner.lifecycleScope.launchWhenCreated { invoke() }
    }
}
