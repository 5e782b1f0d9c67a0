// Stand-in for the app's HTTP API (see ApiServer): parental mode of the signed-in account (its password and limits).
package apiserver

import com.meta.box.data.model.parental.GameCategoryInfo
import com.meta.box.data.model.parental.GameManagerSearchHistoryInfo
import com.meta.box.data.model.parental.GameManagerSearchHistoryListInfo
import com.meta.box.data.model.parental.ParentalModelQueryEntity
import com.meta.box.data.model.parental.ParentalModelUserProfile
import java.util.concurrent.ConcurrentHashMap

object ParentalRoutes : ApiArea {
    /** One account's parental mode: the parent's password and today's limits. */
    class Mode(val password: String, var payLimit: Int = -1, var playTimeLimit: Int = -1)

    /** uuid -> parental mode while it is on. */
    val modes = ConcurrentHashMap<String, Mode>()

    /** uuid -> ids of the games, and of the categories, the parent locked. */
    val lockedGames = ConcurrentHashMap<String, MutableSet<Long>>()
    val lockedTags = ConcurrentHashMap<String, MutableSet<Long>>()

    /** The categories a parent can lock. */
    val categories = listOf(GameCategoryInfo(1, "休闲"), GameCategoryInfo(2, "动作"), GameCategoryInfo(3, "角色扮演"))

    override fun register(server: ApiServer) = with(server) {
        // Game manager: locks of games and categories; a lock query answers the locked ids of those asked, as strings.
        route("GET", "parental/v1/game/tag/list") { ok(categories) }
        for ((kind, locks) in listOf("game" to lockedGames, "tag" to lockedTags)) {
            route("POST", "parental/v1/$kind/lock/query") { call ->
                val user = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
                val locked = locks[user.uuid].orEmpty()
                ok(call.body.getAsJsonArray("${kind}IdList").map { it.asLong }.filter { it in locked }.map { it.toString() })
            }
            for (lock in listOf(true, false)) route("POST", "parental/v1/$kind/${if (lock) "lock" else "unlock"}") { call ->
                val user = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
                val id = call.param("${kind}Id")?.toLongOrNull() ?: return@route fail(400, "参数错误")
                val set = locks.getOrPut(user.uuid!!) { ConcurrentHashMap.newKeySet() }
                if (lock) set.add(id) else set.remove(id)
                ok("true")
            }
        }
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
        // The games the signed-in child's searches found, latest first, a page at a time, each with its lock.
        route("POST", "parental/v1/game/search/history") { call ->
            val user = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            val games = state.searched[user.uuid].orEmpty().mapNotNull { id -> state.games.firstOrNull { it.id == id } }
            val page = with(ShellRoutes) { call.pageOf(games) }
            ok(GameManagerSearchHistoryListInfo(page.map { GameManagerSearchHistoryInfo(it.id, it.displayName, it.packageName, it.iconUrl, it.id in lockedGames[user.uuid].orEmpty()) },
                with(ShellRoutes) { call.isLastPage(games) }))
        }
    }
}
