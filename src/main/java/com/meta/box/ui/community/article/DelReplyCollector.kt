/*
 * After the server confirms a reply deletion, removes that reply from its comment in the shown
 * list, lowers the comment's reply count and reposts the list with the comment's index.
 */
package com.meta.box.ui.community.article

import com.meta.box.data.base.DataResult
import com.meta.box.data.base.LoadType
import kotlinx.coroutines.flow.FlowCollector
import app.data2.PageParams

class DelReplyCollector(
    private val viewModel: ArticleDetailViewModel,
    private val commentId: String,
    private val replyId: String,
    private val resourceId: String
) : FlowCollector<DataResult<*>> {

    override suspend fun emit(value: DataResult<*>) {
        if (value.isSuccess && value.data == true) {
            try {
                val comments = viewModel._articleCommentListLiveData.value?.second ?: return
                // first throws when no comment or reply matches; the catch below logs it and
                // leaves the list unposted.
                val comment = comments.first { it.commentId == commentId }
                val indexOf = comments.indexOf(comment)
                if (indexOf == -1) {
                    return
                }
                val reply = comment.reply ?: return
                reply.remove(reply.first { it.replyId == replyId })
                // The count never goes below zero.
                if (comment.replyCount > 0) {
                    comment.replyCount = comment.replyCount - 1
                }
                comment.reply = reply
                comments[indexOf] = comment
                val status = PageParams("removeReplay", indexOf, LoadType.Update)
                viewModel._articleCommentListLiveData.value = Pair(status, comments)
                // every loaded reply is gone but more remain on the server: load the next ones
                if (reply.isEmpty() && comment.replyCount > 0) {
                    // Example: one loaded reply and replyCount 3; after deletion the list is empty
                    // and the count is 2, so more are fetched with the deleted reply's id.
                    viewModel.getMoreArticleReplay(commentId, replyId, resourceId, indexOf)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
