package com.meta.box.ui.community.article

import com.meta.box.data.base.DataResult
import kotlinx.coroutines.flow.FlowCollector

internal class AddCommentCollector(
    private val model: ArticleDetailViewModel,
) : FlowCollector<DataResult<GameItemTopCommentInfo>> {
    /**
     * Every emission, success or failure, goes to updateCommentList without filtering.
     */
    override suspend fun emit(value: DataResult<GameItemTopCommentInfo>) {
        model.updateCommentList(value)
    }
}
