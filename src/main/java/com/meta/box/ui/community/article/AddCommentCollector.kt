/*
 * Handles the result of posting a comment: on a success carrying data, the new comment is put at
 * the top of the shown list and the article's comment count rises by one.
 */
package com.meta.box.ui.community.article

import com.meta.box.data.base.DataResult
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.community.PlayerComment
import kotlinx.coroutines.flow.FlowCollector
import app.data2.PageParams

class AddCommentCollector(
    private val viewModel: ArticleDetailViewModel
) : FlowCollector<DataResult<*>> {

    override suspend fun emit(value: DataResult<*>) {
        if (value.isSuccess && value.data != null) {
            val comments = viewModel._articleCommentListLiveData.value?.second ?: ArrayList()
            comments.add(0, value.data as PlayerComment)
            // The status records the insert at index 0 for the list observer.
            val status = PageParams("addComment", 0, LoadType.Update)
            val detail = viewModel._articleDetailLiveData.value
            if (detail != null) {
                detail.commentCount = (viewModel._articleDetailLiveData.value?.commentCount ?: 0L) + 1L
            }
            viewModel._articleCommentListLiveData.value = Pair(status, comments)
        }
    }
}
