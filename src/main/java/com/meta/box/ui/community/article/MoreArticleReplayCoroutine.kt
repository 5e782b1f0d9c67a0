/*
 * Fetches further replies to one comment and merges them via MoreArticleReplayCollector at the
 * given list position; MoreArticleReplayCoroutine wraps this as a suspend block whose scope is
 * unused.
 */
package com.meta.box.ui.community.article

internal suspend fun moreArticleReplayCoroutine(
    commentId: String,
    resourceId: String,
    replyId: String,
    viewModel: ArticleDetailViewModel,
    position: Int
) {
    // replyNum asks for "10" replies and replyId passes on the id given, which DelReplyCollector
    // sets to the deleted reply's id.
    val params = mapOf(
        "commentId" to commentId,
        "resourceId" to resourceId,
        "replyNum" to "10",
        "moduleType" to "BBS",
        "replyId" to replyId
    )
    viewModel.metaRepository.getReplies(params)
        .collect(MoreArticleReplayCollector(viewModel, position))
}

/** ArticleDetailViewModel.getMoreArticleReplay's coroutine body. */
class MoreArticleReplayCoroutine(
    private val commentId: String,
    private val resourceId: String,
    private val replyId: String,
    private val viewModel: ArticleDetailViewModel,
    private val position: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) =
        moreArticleReplayCoroutine(commentId, resourceId, replyId, viewModel, position)
}
