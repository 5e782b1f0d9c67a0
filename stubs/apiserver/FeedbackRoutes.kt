// Stand-in for the app's HTTP API (see ApiServer): user feedback (the QQ group shown, feedback submitted).
package apiserver

import com.google.gson.JsonObject
import java.util.concurrent.CopyOnWriteArrayList

object FeedbackRoutes : ApiArea {
    /** Every feedback submitted, as sent. */
    val submitted = CopyOnWriteArrayList<JsonObject>()

    override fun register(server: ApiServer) = with(server) {
        route("GET", "feedback/v1/group") { ok(mapOf("promptInfo" to "反馈交流群", "groupNumber" to "100000")) }
        // A feedback needs its problem type and the app version it was sent from.
        route("POST", "feedback/v1/game/submit") { call ->
            val type = call.body.get("problemType")
            if (type == null || !type.isJsonArray || type.asJsonArray.size() == 0) return@route fail(400, "请选择问题类型")
            if (call.body.get("appVersionCode") == null) return@route fail(400, "缺少版本号")
            submitted += call.body
            ok(null)
        }
    }
}
