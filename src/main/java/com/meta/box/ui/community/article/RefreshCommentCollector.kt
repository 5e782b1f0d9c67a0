/*
 * Forwards each emitted comment-list result, whatever its outcome, unchanged to updateCommentList
 * on the given view model, keeping no state of its own.
 */
package com.meta.box.ui.community.article

import com.meta.box.data.base.DataResult
import com.meta.box.data.model.community.ArticleCommentData
import kotlinx.coroutines.flow.FlowCollector

class RefreshCommentCollector(val model: ArticleDetailViewModel) : FlowCollector<DataResult<ArticleCommentData>> {
    override suspend fun emit(value: DataResult<ArticleCommentData>) {
        model.updateCommentList(value)
    }
}
