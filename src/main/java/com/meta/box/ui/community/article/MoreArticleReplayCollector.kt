/*
 * Merges a page of fetched replies into one comment's reply list, skipping ids already shown, then
 * posts that comment's position to the add-more-reply LiveData.
 */
package com.meta.box.ui.community.article

import com.meta.box.data.base.DataResult
import com.meta.box.data.model.community.Reply
import kotlinx.coroutines.flow.FlowCollector

class MoreArticleReplayCollector(
    private val viewModel: ArticleDetailViewModel,
    private val position: Int
) : FlowCollector<DataResult<*>> {

    override suspend fun emit(value: DataResult<*>) {
        if (value.isSuccess) {
            val data = value.data as Collection<*>?
            if (!data.isNullOrEmpty()) {
                // position must index the current list; a comment without replies gets a new list.
                val reply = viewModel._articleCommentListLiveData.value?.second?.get(position)?.reply
                    ?: ArrayList()
                @Suppress("UNCHECKED_CAST")
                val loaded = value.data as ArrayList<Reply>? ?: return
                val existingIds = reply.map { it.replyId }
                val newIds = loaded.map { it.replyId }.toMutableList()
                // Example: shown ids a, b and fetched b, c leave only c to append.
                newIds.removeAll(existingIds)
                // append only the replies that are not shown yet
                reply.addAll(loaded.filter { newIds.contains(it.replyId) })
                // The write-back keeps a newly created list.
                viewModel._articleCommentListLiveData.value?.second?.get(position)?.reply = reply
                viewModel._addMoreReply.value = position
            }
        }
    }
}
