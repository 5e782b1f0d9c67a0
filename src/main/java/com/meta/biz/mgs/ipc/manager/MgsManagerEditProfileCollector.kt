/*
 * Answers a profile-edit request from a flow of data results. A failure is converted and sent to
 * sendFailure. A success carrying MgsEditUserInfo is returned through sendSuccess and then
 * announced as an updateProfile event on HermesEventBus.
 */
package com.meta.biz.mgs.ipc.manager

import app.util2.GsonHolder as GsonUtil
import com.meta.biz.mgs.data.model.DataResult
import com.meta.biz.mgs.data.model.MgsEditUserInfo
import com.meta.biz.mgs.data.model.MgsError
import com.meta.biz.mgs.data.model.MgsGameNoticeEvent
import com.meta.biz.mgs.data.model.MgsResult
import com.meta.biz.mgs.data.model.getData
import com.meta.biz.mgs.data.model.getSucceeded
import com.meta.biz.mgs.data.model.request.MgsEditProfileRequest
import com.meta.biz.mgs.data.model.toMgsResult
import kotlinx.coroutines.flow.FlowCollector
import xiaofei.library.hermes.eventbus.HermesEventBus
import reply.sendError
import reply.sendFailure
import reply.sendSuccess

class MgsManagerEditProfileCollector(
    private val manager: MgsManager,
    private val callback: (String) -> Unit,
    private val request: MgsEditProfileRequest,
) : FlowCollector<DataResult<*>> {

    override suspend fun emit(value: DataResult<*>) {
        when {
            // Failures post no event; a success whose data is null skips apply and replies with
            // MgsError.UNKNOWN instead.
            value.getSucceeded().not() -> manager.sendFailure(value.toMgsResult(), callback)
            else -> value.getData<MgsEditUserInfo>()?.apply {
                manager.sendSuccess(this, callback)
                // The event payload holds only the request's package name, not the edited profile.
                val data = MgsResult<Any>().apply { packageName = request.packageName }
                HermesEventBus.getDefault()
                    .post(MgsGameNoticeEvent("updateProfile", GsonUtil.gson.toJson(data)))

            } ?: manager.sendError(MgsError.UNKNOWN, callback = callback)
        }
    }
}
