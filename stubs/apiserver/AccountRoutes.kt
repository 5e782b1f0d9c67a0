// Stand-in for the app's HTTP API (see ApiServer): the signed-in user's account checks.
package apiserver

import com.meta.box.data.model.auth.OauthLoginInfo

object AccountRoutes : ApiArea {
    private const val COOLING_OFF_MS = 7 * 24 * 3600 * 1000L
    override fun register(server: ApiServer) = with(server) {
        // 3009 tells a user banned from the game, with the text the app shows; 200 lets the game start.
        route("GET", "user/v1/game/limit") { call ->
            val user = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            val gameId = call.param("gameId")?.toLongOrNull()
            if (gameId != null && state.bannedInGame[user.uuid]?.contains(gameId) == true) fail(3009, "你已被禁止进入该游戏")
            else ok(null)
        }
        // 绑定手机号: a code to the new phone, then the bind with it; a phone of another user is refused.
        route("POST", "auth/v1/sms/phone/bind") { call ->
            state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            val phone = call.param("phoneNumber")
            if (phone == null || !phone.matches(Regex("1\\d{10}"))) fail(400, "手机号格式不正确")
            else ok(true.also { state.sendSmsCode(phone) })
        }
        // 绑定 and 更换手机号: the phone with the code sent to it (phoneCode); a phone of another user is refused.
        for ((path, changed) in listOf("auth/v1/phone/bind/info" to false, "auth/v1/phone/change" to true)) {
            route("POST", path) { call ->
                val user = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
                val phone = call.param("phone").orEmpty()
                when {
                    state.userByPhone(phone).let { it != null && it.uuid != user.uuid } -> fail(400, "该手机号已被绑定")
                    !state.useSmsCode(phone, call.param("phoneCode").orEmpty()) -> fail(400, "验证码错误或已过期")
                    else -> {
                        user.apply { phoneNumber = phone; bindPhone = true; isGuest = false }
                        if (changed) ok(true) else ok(OauthLoginInfo(token = call.token, uuid = user.uuid, myInfo = user))
                    }
                }
            }
        }
        // 账号注册 (the app posts it to the account bind path): a new account name with its password,
        // signed in at once.
        // A device's info (onlyid) is kept.
        route("POST", "user/v1/device/upload") { call ->
            val device = call.param("onlyid")?.takeIf { it.isNotEmpty() } ?: return@route fail(400, "设备信息不全")
            state.devices[device] = call.body
            ok(true)
        }
        route("POST", "auth/v1/account/bind/info") { call ->
            val account = call.param("account").orEmpty()
            val password = with(AuthRoutes) { call.secret("password") }
            when {
                account.isEmpty() || password.isNullOrEmpty() -> fail(400, "账号或密码不能为空")
                state.userByAccount(account) != null -> fail(400, "该账号已被注册")
                else -> {
                    val user = state.newUser(guest = false).apply { this.account = account; bindAccount = true }
                    state.passwords[user.uuid!!] = password
                    ok(OauthLoginInfo(firstBinding = true, token = state.issueToken(user), uuid = user.uuid, myInfo = user))
                }
            }
        }
        // 注销: an SMS code to the bound phone, its check, then a cooling-off period the user can still cancel.
        route("POST", "auth/v1/sms/dieout") { call ->
            val user = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            val phone = call.param("phoneNumber")
            if (phone == null || phone != user.phoneNumber) fail(400, "请输入账号绑定的手机号")
            else ok(true.also { state.sendSmsCode(phone) })
        }
        route("POST", "auth/v1/dieout/check") { call ->
            val user = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            if (!state.useSmsCode(call.param("phone").orEmpty(), call.param("code").orEmpty())) fail(400, "验证码错误或已过期")
            else ok(true.also { state.logoffVerified += user.uuid!! })
        }
        route("POST", "auth/v1/dieout/apply") { call ->
            val user = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            if (!state.logoffVerified.remove(user.uuid)) fail(400, "请先完成短信验证")
            else ok(true.also { state.logoffUntil[user.uuid!!] = System.currentTimeMillis() + COOLING_OFF_MS })
        }
        route("POST", "auth/v1/dieout/status/get") { call ->
            val user = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            ok(maxOf(0L, ((state.logoffUntil[user.uuid] ?: 0L) - System.currentTimeMillis()) / 1000))
        }
        route("POST", "auth/v1/dieout/cancel") { call ->
            val user = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            ok(state.logoffUntil.remove(user.uuid) != null)
        }
    }
}
