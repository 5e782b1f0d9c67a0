/*
 * Relays each emitted data result through the manager: failures are converted with toMgsResult and
 * go to sendFailure, and successes go to sendSuccess, always with the caller's callback and no
 * event.
 */
package com.meta.biz.mgs.ipc.manager

import com.meta.biz.mgs.data.model.DataResult
import com.meta.biz.mgs.data.model.getData
import com.meta.biz.mgs.data.model.getSucceeded
import com.meta.biz.mgs.data.model.toMgsResult
import kotlinx.coroutines.flow.FlowCollector
import reply.sendFailure
import reply.sendSuccess

class MgsManagerDataCollector(
    private val manager: MgsManager,
    private val callback: (String) -> Unit
) : FlowCollector<DataResult<*>> {

    override suspend fun emit(value: DataResult<*>) {
        when {
            // There is no null check, so whatever getData returns, null included, reaches
            // sendSuccess.
            value.getSucceeded().not() -> manager.sendFailure(value.toMgsResult(), callback)
            else -> manager.sendSuccess(value.getData(), callback)
        }
    }
}
