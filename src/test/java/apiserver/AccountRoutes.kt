// Stand-in for the app's HTTP API (see ApiServer): the signed-in user's account checks.
package apiserver

object AccountRoutes : ApiArea {
    override fun register(server: ApiServer) = with(server) {
        // 3009 tells a user banned from the game, with the text the app shows; 200 lets the game start.
        route("GET", "user/v1/game/limit") { call ->
            val user = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            val gameId = call.param("gameId")?.toLongOrNull()
            if (gameId != null && state.bannedInGame[user.uuid]?.contains(gameId) == true) fail(3009, "你已被禁止进入该游戏")
            else ok(null)
        }
    }
}
