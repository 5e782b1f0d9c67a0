/*
 * Passes every refresh result straight to onCallback; since refresh resets the cursor to -1 before
 * requesting, onCallback treats the result as a first page.
 */
package com.meta.box.ui.archived.all

import com.meta.box.data.base.DataResult
import com.meta.box.data.model.archived.ArchivedMainInfo
import kotlinx.coroutines.flow.FlowCollector

class RefreshEmitter(
    private val model: ArchivedMyBuildAllViewModel,
): FlowCollector<DataResult<ArchivedMainInfo>> {
    
    override suspend fun emit(result: DataResult<ArchivedMainInfo>) {
        model.onCallback(result)
    }
    
}
