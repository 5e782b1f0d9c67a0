/*
 * Answers a join-team request from a flow of data results. Every emission replies through the
 * callback first: sendFailure for a failure, sendSuccess with the raw data for a success. Then, in
 * both cases, it posts a roomParams event on HermesEventBus. That event carries the converted
 * result tagged with the request's package name.
 */
package com.meta.biz.mgs.ipc.manager

import app.util2.GsonHolder as GsonUtil
import com.meta.biz.mgs.data.model.DataResult
import com.meta.biz.mgs.data.model.MgsGameNoticeEvent
import com.meta.biz.mgs.data.model.getData
import com.meta.biz.mgs.data.model.getSucceeded
import com.meta.biz.mgs.data.model.request.MgsJoinTeamRequest
import com.meta.biz.mgs.data.model.toMgsResult
import kotlinx.coroutines.flow.FlowCollector
import xiaofei.library.hermes.eventbus.HermesEventBus
import reply.sendFailure
import reply.sendSuccess

class MgsManagerJoinTeamCollector(
    private val manager: MgsManager,
    private val callback: (String) -> Unit,
    private val request: MgsJoinTeamRequest,
) : FlowCollector<DataResult<*>> {

    override suspend fun emit(value: DataResult<*>) {
        when {
            value.getSucceeded().not() -> {
                manager.sendFailure(value.toMgsResult(), callback)
                // The failure is still broadcast, so event listeners learn of a rejected join, not
                // only the caller.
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
                // The data is handed over unconverted, and a null payload is not treated as an
                // error.
                manager.sendSuccess(value.getData(), callback)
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
