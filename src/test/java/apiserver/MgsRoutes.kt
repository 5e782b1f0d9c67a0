// Stand-in for the app's HTTP API (see ApiServer): the MGS in-game service a game (CP) reaches
// through the app.
package apiserver

import com.meta.biz.mgs.data.model.MgsRoomInviteRequestBody
import com.meta.biz.mgs.data.model.MgsUserInfo
import com.meta.biz.mgs.data.model.UuidsResult

object MgsRoutes : ApiArea {
    override fun register(server: ApiServer) = with(server) {
        // The signed-in player as the game (gameId) knows them: an open id scoped to the game.
        route("POST", "mgs/user/login") { call ->
            val user = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            val gameId = call.param("gameId").orEmpty()
            ok(MgsUserInfo("open-$gameId-${user.uuid}", "code-$gameId", user.avatar, user.nickname, user.gender, user.uuid))
        }
        // Each user's open id in a game (appId), as the login above gives it.
        route("POST", "mgs/user/trans/batch") { call ->
            val appId = call.param("appId").orEmpty()
            ok(call.body.getAsJsonArray("uuids").map { UuidsResult(it.asString, "open-$appId-${it.asString}") })
        }
        // An invite of a player (open id) into a game's room.
        route("POST", "mgs/room/invite") { call ->
            state.roomInvites += gson.fromJson(call.body, MgsRoomInviteRequestBody::class.java)
            ok(true)
        }
    }
}
