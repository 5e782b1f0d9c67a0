// Stand-in for the app's HTTP API (see ApiServer): parental mode of the signed-in account (its password and limits).
package apiserver

import com.meta.box.data.model.parental.ParentalModelQueryEntity
import com.meta.box.data.model.parental.ParentalModelUserProfile
import java.util.concurrent.ConcurrentHashMap

object ParentalRoutes : ApiArea {
    /** One account's parental mode: the parent's password and today's limits. */
    class Mode(val password: String, var payLimit: Int = -1, var playTimeLimit: Int = -1)

    /** uuid -> parental mode while it is on. */
    val modes = ConcurrentHashMap<String, Mode>()

    override fun register(server: ApiServer) = with(server) {
        route("GET", "parental/v1/query") { call ->
            val user = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            val mode = modes[user.uuid] ?: return@route ok(ParentalModelQueryEntity())
            ok(ParentalModelQueryEntity(ParentalModelUserProfile(user.uuid, user.nickname), mode.payLimit, mode.playTimeLimit))
        }
        route("POST", "parental/v1/open") { call ->
            val user = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            val password = call.param("password")
            if (password.isNullOrEmpty()) return@route fail(400, "密码不能为空")
            if (modes.putIfAbsent(user.uuid!!, Mode(password)) != null) return@route fail(400, "家长模式已开启")
            ok(true)
        }
        // verify and close refuse a wrong password with the API's own message.
        route("POST", "parental/v1/verify") { call ->
            val mode = state.userOf(call.token)?.let { modes[it.uuid] } ?: return@route fail(400, "家长模式未开启")
            if (mode.password != call.param("password")) fail(400, "密码错误") else ok(true)
        }
        route("POST", "parental/v1/close") { call ->
            val user = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            val mode = modes[user.uuid] ?: return@route fail(400, "家长模式未开启")
            if (mode.password != call.param("password")) return@route fail(400, "密码错误")
            modes.remove(user.uuid)
            ok(true)
        }
        route("POST", "parental/v1/update") { call ->
            val mode = state.userOf(call.token)?.let { modes[it.uuid] } ?: return@route fail(400, "家长模式未开启")
            call.param("payLimit")?.let { mode.payLimit = it.toInt() }
            call.param("playTimeLimit")?.let { mode.playTimeLimit = it.toInt() }
            ok(true)
        }
    }
}
