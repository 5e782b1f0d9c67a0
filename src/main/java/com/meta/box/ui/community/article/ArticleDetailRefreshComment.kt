/*
 * Fetches a resource's BBS comments, sized by the shared ArticleDetailViewModel.commentNum, and
 * passes each emitted result to RefreshCommentCollector, which calls updateCommentList.
 */
package com.meta.box.ui.community.article

import kotlinx.coroutines.CoroutineScope

class RefreshCommentAction(
    private val commentId: String?,
    private val resourceId: String,
    private val replyId: String?,
    private val viewModel: ArticleDetailViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Values may be null: a null commentId or replyId is still put under its key.
        val params = hashMapOf<String, String?>().apply {
            put("commentId", commentId)
            put("commentNum", ArticleDetailViewModel.commentNum.toString())
            put("moduleType", "BBS")
            put("replyNum", "3")
            put("resourceId", resourceId)
            put("replyId", replyId)
            put("condition", "ALL")
        }
        viewModel.metaRepository.getArticleComments(params).collect(RefreshCommentCollector(viewModel))
    }
}
