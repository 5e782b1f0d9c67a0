// Stand-in for the app's HTTP API (see ApiServer): real-name (ID) verification of the signed-in user.
package apiserver

import com.meta.box.data.model.realname.IdentifyParentHelp
import com.meta.box.data.model.realname.RealNameAutoInfo
import com.meta.box.data.model.realname.RealNameCheckResult
import com.meta.box.data.model.realname.RealNameSurplusGameTime
import com.meta.box.data.model.game.ComplianceGameInfo
import java.util.concurrent.ConcurrentHashMap

object RealNameRoutes : ApiArea {
    /** uuid -> the verification saved; name and ID number as the app's key decrypts them. */
    private val saved = ConcurrentHashMap<String, RealNameAutoInfo>()

    /** A mainland ID number's form: 17 digits whose first 6-14th give a past birth date, then the ISO 7064 MOD 11-2 check character. */
    private fun isIdNumber(cardNo: String): Boolean {
        if (!Regex("\\d{17}[0-9X]").matches(cardNo)) return false
        val birth = runCatching { java.time.LocalDate.parse(cardNo.substring(6, 14), java.time.format.DateTimeFormatter.BASIC_ISO_DATE) }.getOrNull()
        if (birth == null || birth.isAfter(java.time.LocalDate.now())) return false
        val sum = (0 until 17).sumOf { (cardNo[it] - '0') * ((1 shl (17 - it)) % 11) }
        return cardNo[17] == "10X98765432"[sum % 11]
    }

    /** The channels of the share cards asked for, in order. */
    val shareCards = java.util.concurrent.CopyOnWriteArrayList<String>()

    override fun register(server: ApiServer) = with(server) {
        // 实名认证提交: an encrypted name and ID number are required; the user counts as verified.
        route("POST", "realname/v1/auth/save") { call ->
            val user = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            val name = with(AuthRoutes) { call.secret("realName") }
            val cardNo = with(AuthRoutes) { call.secret("cardNo") }
            if (name.isNullOrEmpty() || cardNo.isNullOrEmpty()) return@route fail(400, "姓名或身份证号不能为空")
            if (!isIdNumber(cardNo)) return@route fail(400, "身份证号格式不正确")
            // the age from the ID number's birth year (its 7th to 10th digits)
            val age = cardNo.drop(6).take(4).toInt().let { java.time.Year.now().value - it }
            saved[user.uuid!!] = RealNameAutoInfo(uuid = user.uuid, packageName = call.param("packageName"), verifyStatus = 1, cardNo = cardNo, realName = name, age = age)
            user.bindIdCard = true
            ok(true)
        }
        route("GET", "realname/v1/auth/detail") { call ->
            val user = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            saved[user.uuid]?.let { ok(it) } ?: fail(400, "未实名认证")
        }
        // 清除实名: the name and ID number must match the saved verification.
        route("POST", "realname/v1/auth/delete") { call ->
            val user = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            val name = with(AuthRoutes) { call.secret("realName") }
            val cardNo = with(AuthRoutes) { call.secret("cardNo") }
            if (name.isNullOrEmpty() || cardNo.isNullOrEmpty()) return@route fail(400, "姓名或身份证号不能为空")
            val info = saved[user.uuid] ?: return@route fail(400, "未实名认证")
            if (info.realName != name || info.cardNo != cardNo) return@route fail(400, "姓名或身份证号与实名信息不一致")
            saved.remove(user.uuid)
            user.bindIdCard = false
            ok(true)
        }
        // The pre-check: no use-count limit here.
        route("POST", "realname/v1/auth/check") { call ->
            state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            ok(RealNameCheckResult(null))
        }
        // 防沉迷: a catalogue game's compliance info (all of them single-player); an unknown game is a 404.
        route("GET", "game/v1/info/simple") { call ->
            val game = state.games.firstOrNull { it.id == call.param("gameId")?.toLongOrNull() } ?: return@route fail(404, "游戏不存在")
            ok(ComplianceGameInfo(game.displayName.orEmpty(), game.iconUrl.orEmpty(), game.id, false, game.packageName.orEmpty(), game.rating, emptyList()))
        }
        // The play time left in a limited game: none without real-name (its dialog at once), otherwise no popup and no limit.
        route("GET", "realname/v3/game/time/surplus/query") { call ->
            val user = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            if (user.bindIdCard) ok(RealNameSurplusGameTime("no_popup", "adult", Long.MAX_VALUE, null))
            else ok(RealNameSurplusGameTime("realname_popup", "no_realname", 0, "根据国家防沉迷规定，请先完成实名认证后再进入游戏"))
        }
        // 家长帮助实名的分享卡片: a card for the channel asked ("WX" or "QQ"); the last request is kept.
        route("GET", "realname/v2/game/award/query") { call ->
            state.realNameAwards[call.param("gameId")?.toLongOrNull()]?.let { ok(it) } ?: fail(404, "暂无实名奖励")
        }
        route("POST", "help/v1/share/card/create") { call ->
            val channel = call.param("shareChannel") ?: return@route fail(400, "分享渠道不能为空")
            shareCards += channel
            ok(IdentifyParentHelp("帮我完成实名认证", "http://localhost/help/$channel", "http://localhost/icon.png", "家长帮助实名"))
        }
    }
}
