/*
 * Stores the loaded article, the first item of the result list, and derives the follow flag from
 * it; no success check is made, so an empty or failed result posts null and unfollowed.
 */
package com.meta.box.ui.community.article

import com.meta.box.data.base.DataResult
import com.meta.box.data.model.community.ArticleDetailBean
import kotlinx.coroutines.flow.FlowCollector

class ArticleDetailCollector(
    private val viewModel: ArticleDetailViewModel
) : FlowCollector<DataResult<*>> {

    override suspend fun emit(value: DataResult<*>) {
        val data = value.data as List<*>?
        val bean = data?.firstOrNull() as ArticleDetailBean?
        if (bean != null) {
            viewModel.parseArticleContentBean(bean.content)
        }
        viewModel._articleDetailLiveData.value = bean
        val detail = viewModel._articleDetailLiveData.value
        viewModel._followLiveData.value = detail != null && detail.isFollow == 1
    }
}
