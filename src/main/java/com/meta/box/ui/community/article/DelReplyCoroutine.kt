/*
 * Sends a reply deletion request through setPrivacy and feeds each result to DelReplyCollector;
 * DelReplyCoroutine wraps this as a suspend block over a CoroutineScope.
 */
package com.meta.box.ui.community.article

internal suspend fun delReplyCoroutine(
    replyId: String,
    resourceId: String,
    viewModel: ArticleDetailViewModel,
    commentId: String
) {
    val params = HashMap<String, String>()
    params["replyId"] = replyId
    params["moduleType"] = "BBS"
    params["resourceId"] = resourceId
    viewModel.metaRepository.setPrivacy(params)
        .collect(DelReplyCollector(viewModel, commentId, replyId, resourceId))
}

/** ArticleDetailViewModel.delReply's coroutine body. */
class DelReplyCoroutine(
    private val replyId: String,
    private val resourceId: String,
    private val viewModel: ArticleDetailViewModel,
    private val commentId: String
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; each invocation sends one request and suspends until its flow
     * completes.
     */
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) =
        delReplyCoroutine(replyId, resourceId, viewModel, commentId)
}
