/*
 * Loads one comment by id in module type BBS and hands each result emitted by getPlayerComment to
 * an AddCommentCollector bound to the same view model.
 */
package com.meta.box.ui.community.article

import kotlinx.coroutines.CoroutineScope

class QueryCommentByIdAction(
    private val commentId: String,
    private val resourceId: String,
    private val viewModel: ArticleDetailViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val params = hashMapOf<String, String>().apply {
            put("commentId", commentId)
            put("moduleType", "BBS")
            put("resourceId", resourceId)
        }
        // collect suspends until the flow completes, so invoke returns only after the last result
        // is handled.
        viewModel.metaRepository.getPlayerComment(params).collect(AddCommentCollector(viewModel))
    }
}
