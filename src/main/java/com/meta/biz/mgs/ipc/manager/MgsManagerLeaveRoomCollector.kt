/*
 * Answers a leave-room request from a flow of data results. Only a successful leave is broadcast:
 * after sendSuccess replies, a leaveRoom event is posted on HermesEventBus.
 */
package com.meta.biz.mgs.ipc.manager

import app.util2.GsonHolder as GsonUtil
import com.meta.biz.mgs.data.model.DataResult
import com.meta.biz.mgs.data.model.MgsGameNoticeEvent
import com.meta.biz.mgs.data.model.MgsResult
import com.meta.biz.mgs.data.model.getData
import com.meta.biz.mgs.data.model.getSucceeded
import com.meta.biz.mgs.data.model.request.MgsLeaveRoomRequest
import com.meta.biz.mgs.data.model.toMgsResult
import kotlinx.coroutines.flow.FlowCollector
import xiaofei.library.hermes.eventbus.HermesEventBus
import reply.sendFailure
import reply.sendSuccess

class MgsManagerLeaveRoomCollector(
    private val manager: MgsManager,
    private val callback: (String) -> Unit,
    private val request: MgsLeaveRoomRequest
) : FlowCollector<DataResult<*>> {

    override suspend fun emit(value: DataResult<*>) {
        when {
            // Failures get only the reply; no leaveRoom event is posted for them.
            value.getSucceeded().not() -> manager.sendFailure(value.toMgsResult(), callback)
            else -> {
                manager.sendSuccess(value.getData(), callback)
                // The event's MgsResult carries just the package name; the data returned by the
                // leave call is left out.
                val data = MgsResult<Any>().apply { packageName = request.packageName }
                HermesEventBus.getDefault()
                    .post(MgsGameNoticeEvent("leaveRoom", GsonUtil.gson.toJson(data)))
            }
        }
    }
}
