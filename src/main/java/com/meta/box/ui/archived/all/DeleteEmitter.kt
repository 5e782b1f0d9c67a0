/*
 * Handles a delete result: on success it reloads the list from the first page and sends an
 * analytics event with the file id, then in every case posts the success flag with that id to
 * deleteLiveData.
 */
package com.meta.box.ui.archived.all

import app.analytics.Pandora
import app.analytics2.EventNames
import com.meta.box.data.base.DataResult
import kotlinx.coroutines.flow.FlowCollector

class DeleteEmitter(
    private val model: ArchivedMyBuildAllViewModel,
    private val fileId: Long
) : FlowCollector<DataResult<*>> {

    override suspend fun emit(result: DataResult<*>) {
        if (result.isSuccess) {
            //刷新
            model.refresh()
            //埋点
            val builder = Pandora.INSTANCE.newEvent(EventNames.yhAllFileDeleteSuccess)
            builder.putParam("file_id", fileId)
            builder.send()
        }
        model._deleteLiveData.value = Pair(result.isSuccess, fileId)
    }

}
