/*
 * Forwards every comment-list result, success or failure, unchanged to updateCommentList, so all
 * handling of the list lives in the view model.
 */
package com.meta.box.ui.community.article

import com.meta.box.data.base.DataResult
import com.meta.box.data.model.community.ArticleCommentData
import kotlinx.coroutines.flow.FlowCollector

class UpdateCommentListCollector(
    private val viewModel: ArticleDetailViewModel
) : FlowCollector<DataResult<ArticleCommentData>> {

    override suspend fun emit(value: DataResult<ArticleCommentData>) {
        viewModel.updateCommentList(value)
    }
}
