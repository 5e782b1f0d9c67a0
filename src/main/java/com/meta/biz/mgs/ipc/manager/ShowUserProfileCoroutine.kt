/*
 * Asks the host to show a user's profile card. It posts a "showUserCard" notice on the Hermes
 * event bus, with a Gson-serialized MgsResult carrying the openId as data plus the package name,
 * and then replies success.
 */
package com.meta.biz.mgs.ipc.manager

import com.meta.biz.mgs.data.model.MgsGameNoticeEvent
import com.meta.biz.mgs.data.model.MgsResult
import com.meta.biz.mgs.data.model.request.MgsUserRequest
import org.json.JSONObject
import app.util2.GsonHolder as GsonUtil
import xiaofei.library.hermes.eventbus.HermesEventBus

class ShowUserProfileCoroutine(
    private val request: MgsUserRequest,
    private val callback: (String) -> Unit,
) {
    suspend operator fun invoke() {
        val openId = request.openId
        val packageName = request.packageName
        val mgsResult = MgsResult<String>()
        mgsResult.data = openId
        mgsResult.packageName = packageName
        val mgrListen = GsonUtil.gson.toJson(mgsResult)
        HermesEventBus.getDefault().post(MgsGameNoticeEvent("showUserCard", mgrListen))
        // Success is reported as soon as the event is posted, with empty jsonData, whatever a
        // subscriber does with it.
        callback(
            JSONObject().apply {
                put("code", 200)
                put("message", "success")
                put("jsonData", "")
            }.toString()
        )
    }
}
