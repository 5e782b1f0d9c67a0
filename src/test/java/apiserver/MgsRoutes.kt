// Stand-in for the app's HTTP API (see ApiServer): the MGS in-game service a game (CP) reaches
// through the app.
package apiserver

import com.meta.biz.mgs.data.model.MgsUserInfo

object MgsRoutes : ApiArea {
    override fun register(server: ApiServer) = with(server) {
        // The signed-in player as the game (gameId) knows them: an open id scoped to the game.
        route("POST", "mgs/user/login") { call ->
            val user = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            val gameId = call.param("gameId").orEmpty()
            ok(MgsUserInfo("open-$gameId-${user.uuid}", "code-$gameId", user.avatar, user.nickname, user.gender, user.uuid))
        }
    }
}
