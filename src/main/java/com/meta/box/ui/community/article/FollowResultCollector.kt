/*
 * Writes a follow result into the view model: failure sets isFollow to 0, and _followLiveData then
 * mirrors whether isFollow equals 1.
 */
package com.meta.box.ui.community.article

import com.meta.box.data.base.DataResult
import kotlinx.coroutines.flow.FlowCollector

class FollowResultCollector(
    private val model: ArticleDetailViewModel
) : FlowCollector<DataResult<*>> {
    // A successful follow request marks the article as followed
    override suspend fun emit(value: DataResult<*>) {
        model._articleDetailLiveData.value?.isFollow = if (value.isSuccess) 1 else 0
        // With no article detail loaded, the comparison is false, so false is set.
        model._followLiveData.value =
            model._articleDetailLiveData.value?.isFollow == 1
    }
}
