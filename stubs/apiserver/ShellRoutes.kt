// Stand-in for the app's HTTP API (see ApiServer): what the start and the mine tab ask - the app's
// latest release, the invite campaign's entrance and success pop-ups, operation slots, surveys, the membership, the dress-up, the customer service's cheat and withdrawal status, played
// games; youth mode's games and a game's anti-addiction lists.
package apiserver

import com.meta.box.data.model.MyGameListApiResult
import com.meta.box.data.model.community.OperationList
import com.meta.box.data.model.youths.YouthsResult

object ShellRoutes : ApiArea {
    /** Page pageNum (from 1) of pageSize items. */
    internal fun <T> ApiCall.pageOf(all: List<T>): List<T> {
        val size = param("pageSize")?.toIntOrNull() ?: 20
        return all.drop(((param("pageNum")?.toIntOrNull() ?: 1) - 1) * size).take(size)
    }

    internal fun ApiCall.isLastPage(all: List<*>): Boolean =
        (param("pageNum")?.toIntOrNull() ?: 1) * (param("pageSize")?.toIntOrNull() ?: 20) >= all.size

    override fun register(server: ApiServer) = with(server) {
        route("GET", "version/v1/record/get") { state.appRelease?.let { ok(it) } ?: fail(404, "暂无版本") }
        route("POST", "activity/v1/share/entrance/query") { call ->
            state.inviteActivities[call.param("activityId")]?.let { ok(it) } ?: fail(404, "活动不存在")
        }
        route("POST", "activity/v1/common/popup") { ok(state.invitePopups) }
        // The slots of one page (bizCode), of one game's when resId is given.
        route("GET", "operation/v1/list") { call ->
            val slots = state.operations.filter { it.biz == call.param("bizCode") && (call.param("resId").isNullOrEmpty() || it.bizId == call.param("resId")) }
            ok(OperationList(ArrayList(call.pageOf(slots)), call.isLastPage(slots), slots.size))
        }
        route("GET", "survey/v1/home/list") { ok(state.surveys) }
        // The signed-in user's membership; none held: no data.
        route("GET", "member/v1/info/query") { call ->
            val user = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            ok(state.members[user.uuid])
        }
        // The signed-in user's dress-up in use; none: no data.
        route("GET", "dress/v1/user/use/query") { call ->
            state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            ok(state.dressUp)
        }
        // The customer service's privilege kinds: 1 for a member.
        route("GET", "kefu/v1/user/privilege") { call ->
            val user = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            ok(if (state.members.containsKey(user.uuid)) listOf(1) else emptyList())
        }
        // The customer service's 是否作弊 of the signed-in user.
        route("GET", "cheat/v1/user/status") { call ->
            val user = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            ok(if (user.uuid in state.cheaters) "是" else "否")
        }
        // Whether the signed-in user has a cash withdrawal order.
        route("GET", "withdraw/v1/cash/order/query") { call ->
            val user = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            ok(user.uuid in state.cashOrders)
        }
        // The protocol pages (title, URL) of the codes asked that are set.
        route("POST", "protocol/v1/query/batch") { call -> ok(call.body.getAsJsonArray("codeList")?.mapNotNull { state.h5Pages[it.asLong] }.orEmpty()) }
        // The games a user (uuid, else the signed-in one) played, latest first, a page at a time (all of them for localVersion).
        route("GET", "player/v1/my/games") { call ->
            val uuid = call.param("uuid") ?: state.userOf(call.token)?.uuid ?: return@route fail(401, "登录已失效，请重新登录")
            val played = state.playedGames[uuid].orEmpty().toList()
            val page = if (call.param("pageNum") == null) played else call.pageOf(played)
            ok(MyGameListApiResult(played.size, page.size == played.size || call.isLastPage(played), page))
        }
        route("GET", "youths/v1/game/list") { call ->
            val games = state.youthsGames.mapNotNull { id -> state.games.firstOrNull { it.id == id } }
            ok(YouthsResult(call.pageOf(games).map { YouthsResult.Data(it.displayName, it.id, it.iconUrl, it.packageName) }))
        }
        route("POST", "realname/v3/compliance/config/query") { ok(state.complianceConfig) }
        route("GET", "realname/v3/pkg/info/query") { ok(state.realNamePackages) }
    }
}
