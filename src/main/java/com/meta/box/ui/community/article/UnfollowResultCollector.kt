/*
 * Writes an unfollow result into the view model: failure sets isFollow back to 1, and
 * _followLiveData then mirrors whether isFollow equals 1.
 */
package com.meta.box.ui.community.article

import com.meta.box.data.base.DataResult
import kotlinx.coroutines.flow.FlowCollector

class UnfollowResultCollector(
    private val model: ArticleDetailViewModel
) : FlowCollector<DataResult<*>> {
    // A successful unfollow request clears the article's follow state
    override suspend fun emit(value: DataResult<*>) {
        model._articleDetailLiveData.value?.isFollow = if (value.isSuccess) 0 else 1
        // With no article detail loaded, false is set whatever the result.
        model._followLiveData.value =
            model._articleDetailLiveData.value?.isFollow == 1
    }
}
