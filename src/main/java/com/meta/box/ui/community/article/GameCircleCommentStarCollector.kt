package com.meta.box.ui.community.article

import com.meta.box.data.base.DataResult
import com.meta.box.data.base.LoadType
import kotlinx.coroutines.flow.FlowCollector
import app.data2.PageParams

class GameCircleCommentStarCollector(
    private val viewModel: ArticleDetailViewModel,
    private val isStar: Boolean,
    private val commentId: String
) : FlowCollector<DataResult<*>> {

    /**
     * Runs for every emitted result. A success toggles commentId in the starred set and moves ups
     * by one; a failure undoes the tap's toggle of the starred set (the adapter shares it) and
     * keeps ups.
     */
    override suspend fun emit(value: DataResult<*>) {
        val starred = viewModel._articleCommentStarListLiveData.value
        if (isStar == value.isSuccess) {
            starred?.add(commentId)
        } else {
            starred?.remove(commentId)
        }
        viewModel._articleCommentStarListLiveData.value = starred
        if (!value.isSuccess) return
        val comments = viewModel._articleCommentListLiveData.value?.second ?: return
        val comment = comments.firstOrNull { it.commentId == commentId } ?: return
        val indexOf = comments.indexOf(comment)
        // The comment came from comments, so indexOf is never -1 here and the changed count always
        // reaches the list.
        comment.ups = if (isStar) comment.ups + 1L else comment.ups - 1L
        if (indexOf == -1) {
            return
        }
        comments[indexOf] = comment
        viewModel._articleCommentListLiveData.value =
            Pair(PageParams("updateCommentLikeStatus", indexOf, LoadType.Update), comments)
    }
}
