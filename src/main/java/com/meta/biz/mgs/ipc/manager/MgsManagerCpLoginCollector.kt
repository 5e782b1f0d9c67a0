/*
 * Answers a CP login request from a flow of data results. A failure is converted with toMgsResult
 * and passed to sendFailure. A success carrying user info is trimmed to a CP user record, answered
 * through the callback, and then announced on HermesEventBus as a cpLoginResult event.
 */
package com.meta.biz.mgs.ipc.manager

import app.util2.GsonHolder as GsonUtil
import com.meta.biz.mgs.data.model.DataResult
import com.meta.biz.mgs.data.model.MgsCpUserInfo
import com.meta.biz.mgs.data.model.MgsError
import com.meta.biz.mgs.data.model.MgsGameNoticeEvent
import com.meta.biz.mgs.data.model.MgsResult
import com.meta.biz.mgs.data.model.MgsUserInfo
import com.meta.biz.mgs.data.model.getData
import com.meta.biz.mgs.data.model.getSucceeded
import com.meta.box.data.model.mgs.request.MgsCommonRequest
import com.meta.biz.mgs.data.model.toMgsResult
import kotlinx.coroutines.flow.FlowCollector
import xiaofei.library.hermes.eventbus.HermesEventBus
import reply.sendError
import reply.sendFailure
import reply.sendSuccess

/**
 * The manager and callback are used for every reply; the request only supplies the package name
 * stamped on the event.
 */
class MgsManagerCpLoginCollector(
    private val manager: MgsManager,
    private val callback: (String) -> Unit,
    private val request: MgsCommonRequest
) : FlowCollector<DataResult<*>> {

    override suspend fun emit(value: DataResult<*>) {
        when {
            // A failed result gets only the failure reply, with no event posted.
            value.getSucceeded().not() -> manager.sendFailure(value.toMgsResult(), callback)
            else -> value.getData<MgsUserInfo>()?.apply {
                // Copies just five fields of MgsUserInfo into the record the caller receives.
                val user = MgsCpUserInfo(openCode, openId, avatar, nickname, gender)
                manager.sendSuccess(user, callback)
                val data = MgsResult<Any>().apply {
                    this.data = openId
                    packageName = request.packageName
                }
                // Posted after the reply, with openId as data plus the package name; if getData
                // yields null, apply is skipped and the elvis branch replies MgsError.UNKNOWN with
                // no event.
                HermesEventBus.getDefault()
                    .post(
                        MgsGameNoticeEvent(
                            "cpLoginResult",
                            GsonUtil.gson.toJson(data)
                        )
                    )
            } ?: manager.sendError(MgsError.UNKNOWN, callback = callback)
        }
    }
}
