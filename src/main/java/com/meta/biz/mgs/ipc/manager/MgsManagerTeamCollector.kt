/*
 * Answers a team request from a flow of data results. It replies through the callback first:
 * sendFailure with the converted result on failure, sendSuccess with the raw data on success. It
 * then posts a roomParams event on HermesEventBus in either case, carrying the result from
 * toMgsResult with the request's package name set.
 */
package com.meta.biz.mgs.ipc.manager

import app.util2.GsonHolder as GsonUtil
import com.meta.biz.mgs.data.model.DataResult
import com.meta.biz.mgs.data.model.MgsGameNoticeEvent
import com.meta.biz.mgs.data.model.getData
import com.meta.biz.mgs.data.model.getSucceeded
import com.meta.biz.mgs.data.model.request.MgsTeamRequest
import com.meta.biz.mgs.data.model.toMgsResult
import kotlinx.coroutines.flow.FlowCollector
import xiaofei.library.hermes.eventbus.HermesEventBus
import reply.sendFailure
import reply.sendSuccess

class MgsManagerTeamCollector(
    private val manager: MgsManager,
    private val callback: (String) -> Unit,
    private val request: MgsTeamRequest
) : FlowCollector<DataResult<*>> {

    override suspend fun emit(value: DataResult<*>) {
        when {
            value.getSucceeded().not() -> {
                // The reply always precedes the broadcast, so the caller hears the outcome before
                // any event listener.
                manager.sendFailure(value.toMgsResult(), callback)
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
                // No conversion or null check is applied to the data before it is sent.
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
