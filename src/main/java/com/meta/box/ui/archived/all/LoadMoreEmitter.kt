/*
 * Passes load-more results to onCallback, dropping any that arrive while the cursor is -1, as
 * after a refresh reset it, so such a page is not taken for a refresh.
 */
package com.meta.box.ui.archived.all

import com.meta.box.data.base.DataResult
import com.meta.box.data.model.archived.ArchivedMainInfo
import kotlinx.coroutines.flow.FlowCollector

class LoadMoreEmitter(
    private val model: ArchivedMyBuildAllViewModel
) : FlowCollector<DataResult<ArchivedMainInfo>> {

    override suspend fun emit(result: DataResult<ArchivedMainInfo>) {
        if (model.nextPage == -1L) {
            return
        }
        model.onCallback(result)
    }

}
