package com.meta.box.ui.community.article

import com.meta.box.data.base.DataResult
import kotlinx.coroutines.flow.FlowCollector

class UpdateCommentListCollector(
    private val viewModel: ArticleDetailViewModel
) : FlowCollector<DataResult<*>> {

    /**
     * Forwards every result, success or failure, to updateCommentList.
     */
    override suspend fun emit(value: DataResult<*>) {
        viewModel.updateCommentList(value)
    }
}
