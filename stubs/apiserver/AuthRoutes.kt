// Stand-in for the app's HTTP API (see ApiServer): sign-in and the signed-in user.
package apiserver

import com.meta.box.data.model.LastLoginInfo
import com.meta.box.data.model.LoginType
import com.meta.box.data.model.MetaNumberBindPhoneResult
import com.meta.box.data.model.MetaUserInfo
import com.meta.box.data.model.VisitorInfoApiResult
import com.meta.box.data.model.auth.OauthLoginInfo
import okhttp3.mockwebserver.MockResponse

object AuthRoutes : ApiArea {
    /** The private half of BuildConfig.API_RSA_PUBLIC_KEY, with which the app encrypts passwords. */
    private const val PRIVATE_KEY = "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgEAAoGBALHuhNbIqhm5xnIWUHKTv7CHnBztMbQ/uXSniwWMMJQ0E8s9mQQWvL70QX9UFPIVH0yvXiR29H3ajFu/hAJaihungkeb66tDUMiM5MchVTppt0JeLBueJL/GG3/78U1gSJ175SapdJRMRYahBxEAKxZCJN4vnWjw/uqWX0yM9aOzAgMBAAECgYATjEDL1//YE7DZl9n+vHyyyDM+elCbnOSjDEUZtu0fWxlRmtLUwCq8T9liQ7qJXgiyRBHzr53stbX13nSCTbAeaqT7CxJehF+SCdTl7cTJTNckXTke3TCzWYwYLuJ5LlJgB1UcE9/ZntFilAMSqvvn3EIX3NWfKBrsSBZmQBtPAQJBAOU3f6ku5di4UuMwG2Hunv42lSO9sqVE0QNOr9S2P1MVa3KgBlZpR64bh+LUYv8u0cLsJWiZiquRfYfuLbMGxOcCQQDGuPF5p/NBtBtxtT+QXvXQv8fPkdH+Ap2dRezGtaXqp+BXBm1ftFkuRUCKzArNRGpSfoxxM8wlx7kuNE75vEVVAkEAshRgFizdXXY2z1K8s2UUGSSG0fG7LTM9v3gOmw/MOtxVUgSJZ/D7Q4UYGV4wW1kglnOozI8dcRXjlQuybXhA2QJAdhJOz2S9wO0dXUs+kC4LydMZCjhu14iAU4DHdS1afnjub2aPN8z1K+vTtGQViu66aXdtRJltE4l+enhz8Cgv3QJAeiF2Z0NUq59ojPnZQG4hDOquxu6kJc/qVaMjnJ7HgQZbtrFrtRK7/icUq2IotWujD5ihqDphEe9PA9gn0iBtWg=="

    /** A password field as sent in plain ([name]) or RSA-encrypted ([name]Encrypt); an undecryptable one is null. */
    internal fun ApiCall.secret(name: String): String? = param(name) ?: param("${name}Encrypt")?.let { text ->
        runCatching {
            val key = java.security.KeyFactory.getInstance("RSA").generatePrivate(java.security.spec.PKCS8EncodedKeySpec(java.util.Base64.getDecoder().decode(PRIVATE_KEY)))
            val cipher = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(javax.crypto.Cipher.DECRYPT_MODE, key) }
            String(cipher.doFinal(java.util.Base64.getDecoder().decode(text)), Charsets.UTF_8)
        }.getOrNull()
    }

    private fun ApiServer.signedIn(call: ApiCall, answer: (MetaUserInfo) -> MockResponse): MockResponse =
        state.userOf(call.token)?.let(answer) ?: fail(401, "登录已失效，请重新登录")

    /** Keeps a sign-in as the last one on the caller's device (onlyId). */
    private fun ApiServer.rememberLogin(call: ApiCall, content: String, type: LoginType) {
        call.request.getHeader("onlyId")?.let { state.lastLogins[it] = LastLoginInfo(content, type.value) }
    }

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
                rememberLogin(call, phone, LoginType.Phone)
                loginOf(user, firstBinding = known == null)
            }
        }
        route("POST", "auth/v1/account/login") { call ->
            val user = state.userByAccount(call.param("account").orEmpty())
            val password = call.secret("password")
            if (user == null || password == null || state.passwords[user.uuid] != password) fail(400, "账号或密码错误")
            else loginOf(user.apply { newUser = 0 }).also { rememberLogin(call, call.param("account").orEmpty(), LoginType.Account) }
        }
        route("GET", "user/v1/last/login/query") { call -> ok(call.request.getHeader("onlyId")?.let { state.lastLogins[it] }) }
        route("POST", "auth/v1/account/pwd/set") { call ->
            signedIn(call) { user ->
                val password = call.secret("password") ?: call.secret("newPassword")
                if (password.isNullOrEmpty()) fail(400, "密码不能为空")
                else loginOf(user.also { state.passwords[user.uuid!!] = password; user.bindAccount = true })
            }
        }
        route("POST", "auth/v1/account/pwd/change") { call ->
            signedIn(call) { user ->
                val kept = state.passwords[user.uuid]
                val old = call.secret("originPassword")
                val new = call.secret("newPassword")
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
