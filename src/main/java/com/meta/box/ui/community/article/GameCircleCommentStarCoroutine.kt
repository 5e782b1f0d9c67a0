/*
 * Sends a like or unlike for one comment through updateUserSetting, after first sending a
 * click-like analytics event, and lets GameCircleCommentStarCollector apply each result to the
 * starred set and the like count.
 */
package com.meta.box.ui.community.article

import app.analytics2.EventNames
import app.analytics.Pandora

internal suspend fun gameCircleCommentStarCoroutine(
    commentId: String,
    resourceId: String,
    isStar: Boolean,
    viewModel: ArticleDetailViewModel
) {
    // isStar goes as the text "true" or "false".
    val params = mapOf(
        "commentId" to commentId,
        "moduleType" to "BBS",
        "resourceId" to resourceId,
        "isStar" to isStar.toString()
    )
    // Before the article detail loads, both names fall back to empty strings.
    val trackParams = hashMapOf(
        "resId" to (viewModel._articleDetailLiveData.value?.resId ?: ""),
        "gamecirclename" to (viewModel._articleDetailLiveData.value?.gameCircleName ?: ""),
        "type" to 2
    )
    val event = Pandora.instance.newEvent(EventNames.eventClickCommunityMainLike)
    event.putParams(trackParams)
    // The event is sent before the request, so failed requests are tracked too.
    event.send()
    viewModel.metaRepository.updateUserSetting(params)
        .collect(GameCircleCommentStarCollector(viewModel, isStar, commentId))
}

/** ArticleDetailViewModel.gameCircleCommentStar's coroutine body. */
class GameCircleCommentStarCoroutine(
    private val commentId: String,
    private val resourceId: String,
    private val isStar: Boolean,
    private val viewModel: ArticleDetailViewModel
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) =
        gameCircleCommentStarCoroutine(commentId, resourceId, isStar, viewModel)
}
