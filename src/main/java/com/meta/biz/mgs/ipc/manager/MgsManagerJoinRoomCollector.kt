/*
 * Answers a join-room request from a flow of data results and, whatever the outcome, broadcasts a
 * roomParams event on HermesEventBus. Each emission first replies through the callback, using
 * sendFailure or sendSuccess. It then posts the DataResult converted by toMgsResult and tagged
 * with the request's package name, so listeners receive failed joins as well as successful ones.
 */
package com.meta.biz.mgs.ipc.manager

import app.util2.GsonHolder as GsonUtil
import com.meta.biz.mgs.data.model.DataResult
import com.meta.biz.mgs.data.model.MgsGameNoticeEvent
import com.meta.biz.mgs.data.model.MgsRoomInfo
import com.meta.biz.mgs.data.model.createCpRoomInfo
import com.meta.biz.mgs.data.model.getData
import com.meta.biz.mgs.data.model.getSucceeded
import com.meta.biz.mgs.data.model.request.MgsJoinRoomRequest
import com.meta.biz.mgs.data.model.toMgsResult
import kotlinx.coroutines.flow.FlowCollector
import xiaofei.library.hermes.eventbus.HermesEventBus
import reply.sendFailure
import reply.sendSuccess

class MgsManagerJoinRoomCollector(
    private val manager: MgsManager,
    private val callback: (String) -> Unit,
    private val request: MgsJoinRoomRequest,
) : FlowCollector<DataResult<*>> {

    override suspend fun emit(value: DataResult<*>) {
        when {
            value.getSucceeded().not() -> {
                manager.sendFailure(value.toMgsResult(), callback)
                // The event payload is rebuilt from the same DataResult as the reply, with the
                // package name added.
                val result = value
                    .toMgsResult<Any>()
                    .apply { packageName = request.packageName }
                HermesEventBus.getDefault()
                    .post(
                        MgsGameNoticeEvent(
                            "roomParams",
                            GsonUtil.gson.toJson(result)
                        )
                    )
            }

            else -> {
                // The room info is turned into its CP form before replying. Through the safe call,
                // a null payload sends null to sendSuccess, and the event is still posted.
                manager.sendSuccess(value.getData<MgsRoomInfo>()?.createCpRoomInfo(), callback)
                val result = value
                    .toMgsResult<Any>()
                    .apply { packageName = request.packageName }
                HermesEventBus.getDefault()
                    .post(
                        MgsGameNoticeEvent(
                            "roomParams",
                            GsonUtil.gson.toJson(result)
                        )
                    )
            }
        }
    }
}
