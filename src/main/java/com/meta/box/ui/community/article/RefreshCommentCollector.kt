package com.meta.box.ui.community.article

import com.meta.box.data.base.DataResult
import kotlinx.coroutines.flow.FlowCollector

class RefreshCommentCollector(val model: ArticleDetailViewModel) : FlowCollector<DataResult<PagingResult<*>>> {
    /**
     * Each page result, including failures, is handed to updateCommentList unchanged.
     */
    override suspend fun emit(value: DataResult<PagingResult<*>>) {
        model.updateCommentList(value)
    }
}
