/*
 * Handles a publish result: on success it reloads the list from the first page, then in every case
 * posts the success flag with the item id to publishLiveData.
 */
package com.meta.box.ui.archived.all

import com.meta.box.data.base.DataResult
import kotlinx.coroutines.flow.FlowCollector

class PublishEmitter(
    private val model: ArchivedMyBuildAllViewModel,
    private val id: Long,
) : FlowCollector<DataResult<*>> {

    override suspend fun emit(result: DataResult<*>) {
        if (result.isSuccess) {
            //刷新
            model.refresh()
        }
        model._publishLiveData.value = Pair(result.isSuccess, id)
    }

}
