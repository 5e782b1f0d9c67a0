// Stand-in for the app's HTTP API (see ApiServer): sign-in and the signed-in user.
package apiserver

import com.meta.box.data.model.MetaNumberBindPhoneResult
import com.meta.box.data.model.MetaUserInfo
import com.meta.box.data.model.VisitorInfoApiResult
import com.meta.box.data.model.auth.OauthLoginInfo
import okhttp3.mockwebserver.MockResponse

object AuthRoutes : ApiArea {
    private fun ApiServer.signedIn(call: ApiCall, answer: (MetaUserInfo) -> MockResponse): MockResponse =
        state.userOf(call.token)?.let(answer) ?: fail(401, "登录已失效，请重新登录")

    private fun ApiServer.loginOf(user: MetaUserInfo, firstBinding: Boolean = false) =
        ok(OauthLoginInfo(firstBinding = firstBinding, token = state.issueToken(user), uuid = user.uuid, myInfo = user))

    override fun register(server: ApiServer) = with(server) {
        route("POST", "auth/v1/visitor/login") {
            val user = state.newUser(guest = true)
            ok(VisitorInfoApiResult(state.issueToken(user), user.uuid, user))
        }
        route("POST", "auth/v1/sms/phone/login") { call ->
            val phone = call.param("phoneNumber")
            if (phone == null || !phone.matches(Regex("1\\d{10}"))) fail(400, "手机号格式不正确")
            else ok(true.also { state.sendSmsCode(phone) })
        }
        route("POST", "auth/v1/phone/login") { call ->
            val phone = call.param("phone").orEmpty()
            if (!state.useSmsCode(phone, call.param("phoneCode").orEmpty())) fail(400, "验证码错误或已过期")
            else {
                val known = state.userByPhone(phone)
                val user = known?.apply { newUser = 0 } ?: state.newUser(guest = false, phone = phone)
                loginOf(user, firstBinding = known == null)
            }
        }
        route("POST", "auth/v1/account/login") { call ->
            val user = state.userByAccount(call.param("account").orEmpty())
            // an RSA-encrypted password (the app's key is the real service's) can't be read here: it stands for the kept one
            val password = call.param("password") ?: call.param("passwordEncrypt")?.let { user?.let { u -> state.passwords[u.uuid] } }
            if (user == null || password == null || state.passwords[user.uuid] != password) fail(400, "账号或密码错误")
            else loginOf(user.apply { newUser = 0 })
        }
        route("POST", "auth/v1/account/pwd/set") { call ->
            signedIn(call) { user ->
                val password = call.param("password") ?: call.param("newPassword") ?: call.param("passwordEncrypt")
                if (password.isNullOrEmpty()) fail(400, "密码不能为空")
                else loginOf(user.also { state.passwords[user.uuid!!] = password; user.bindAccount = true })
            }
        }
        route("POST", "auth/v1/account/pwd/change") { call ->
            signedIn(call) { user ->
                // an encrypted old password can't be read here (see account/login): it stands for the kept one
                val kept = state.passwords[user.uuid]
                val old = call.param("originPassword") ?: call.param("originPasswordEncrypt")?.let { kept }
                val new = call.param("newPassword") ?: call.param("newPasswordEncrypt")
                when {
                    kept == null || old != kept -> fail(400, "原密码错误")
                    new.isNullOrEmpty() -> fail(400, "密码不能为空")
                    else -> loginOf(user.also { state.passwords[user.uuid!!] = new })
                }
            }
        }
        // 找回密码: the account's bound phone, an SMS code to it, then the code's check.
        route("POST", "auth/v1/account/phone/check") { call ->
            val user = state.userByAccount(call.param("metaNumber").orEmpty()) ?: return@route fail(400, "账号不存在")
            ok(MetaNumberBindPhoneResult(user.bindPhone, user.phoneNumber))
        }
        route("POST", "auth/v1/sms/pwd/forget") { call ->
            val phone = call.param("phoneNumber").orEmpty()
            if (state.userByPhone(phone) == null) fail(400, "该手机号未绑定账号") else ok(true.also { state.sendSmsCode(phone) })
        }
        route("POST", "auth/v1/pwd/forget/phone/check") { call ->
            if (!state.useSmsCode(call.param("phone").orEmpty(), call.param("phoneCode").orEmpty())) fail(400, "验证码错误或已过期")
            else ok(true)
        }
        route("POST", "auth/v1/logout") { call ->
            state.revoke(call.token)
            val guest = state.newUser(guest = true)
            ok(VisitorInfoApiResult(state.issueToken(guest), guest.uuid, guest))
        }
        route("GET", "user/v1/token/refresh") { call ->
            signedIn(call) { user -> ok(state.issueToken(user)) }
        }
        route("GET", "user/v1/myinfo") { call -> signedIn(call) { ok(it) } }
        route("POST", "auth/v1/wechat/unbind") { call ->
            signedIn(call) { user -> if (!user.bindWeChat) fail(400, "未绑定微信") else ok(true.also { user.bindWeChat = false }) }
        }
        route("POST", "user/v1/profile/edit") { call ->
            signedIn(call) { user ->
                call.param("nickname")?.let { user.nickname = it }
                call.param("signature")?.let { user.signature = it }
                call.param("birth")?.let { user.birth = it }
                call.param("gender")?.toIntOrNull()?.let { user.gender = it }
                ok(true)
            }
        }
    }
}
