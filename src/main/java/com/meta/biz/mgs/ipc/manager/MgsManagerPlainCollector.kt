/*
 * Forwards each emitted data result to the manager with the caller's callback: a failed result is
 * converted by toMgsResult for sendFailure, and a successful one passes its data to sendSuccess.
 */
package com.meta.biz.mgs.ipc.manager

import com.meta.biz.mgs.data.model.DataResult
import com.meta.biz.mgs.data.model.getData
import com.meta.biz.mgs.data.model.getSucceeded
import com.meta.biz.mgs.data.model.toMgsResult
import kotlinx.coroutines.flow.FlowCollector
import reply.sendFailure
import reply.sendSuccess

class MgsManagerPlainCollector(
    private val manager: MgsManager,
    private val callback: (String) -> Unit
) : FlowCollector<DataResult<*>> {

    override suspend fun emit(value: DataResult<*>) {
        when {
            // Nothing beyond the reply happens here, and getData's result is passed on even when
            // it is null.
            value.getSucceeded().not() -> manager.sendFailure(value.toMgsResult(), callback)
            else -> manager.sendSuccess(value.getData(), callback)
        }
    }
}
