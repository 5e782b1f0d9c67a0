/*
 * Sends one request that deletes the audit record for ugid. Each collection of asFlow reruns it
 * and emits one getDataResult value.
 */
package app.repository.async

import app.data2.DataSource2
import kotlinx.coroutines.flow.flow

internal class DeleteEditorPublishedFlow(
    private val repository: EditorRepository,
    private val ugid: Long,
) {
    fun asFlow() = flow {
        emit(
            DataSource2.instance.getDataResult {
                repository.api.deleteUgcAuditRecord(hashMapOf("ugid" to ugid))
            }
        )
    }
}
