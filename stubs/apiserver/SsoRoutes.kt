// Stand-in for the app's HTTP API (see ApiServer): another device's sign-in confirmed by this signed-in account (QR "qrLogin").
package apiserver

import com.meta.box.BuildConfig
import java.util.concurrent.ConcurrentHashMap

object SsoRoutes : ApiArea {
    /** code of a pending sign-in request -> the uuid that confirmed it ("" while waiting). */
    val requests = ConcurrentHashMap<String, String>()

    override fun register(server: ApiServer) = with(server) {
        // The QR's own address (what the other device shows): a pending code is a "qrLogin" whose data names the confirm address.
        route("GET", "auth/v1/sso/qrcode") { call ->
            val code = call.param("code").orEmpty()
            if (requests[code] != "") fail(400, "二维码已失效，请刷新后重试")
            else ok(mapOf("action" to "qrLogin", "data" to mapOf("url" to BuildConfig.BASE_URL.trimEnd('/') + "/auth/v1/sso/confirm?code=$code", "tips" to "电脑端登录确认")))
        }
        // The QR's confirm address: once per code, by a signed-in user.
        route("GET", "auth/v1/sso/confirm") { call ->
            val user = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            val code = call.param("code").orEmpty()
            if (!requests.replace(code, "", user.uuid!!)) fail(400, "二维码已失效，请刷新后重试")
            else ok(true)
        }
    }
}
