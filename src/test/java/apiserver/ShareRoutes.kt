// Stand-in for the app's HTTP API (see ApiServer): the game circles a game can be shared to.
package apiserver

import com.meta.box.data.model.game.share.ShareCircleSearchList

object ShareRoutes : ApiArea {
    override fun register(server: ApiServer) = with(server) {
        // Circles whose name holds the keyword (ServerState.shareCircles), paged from page 1.
        route("GET", "game/circle/v2/search") { call ->
            val keyword = call.param("keyword").orEmpty()
            val page = call.param("pageNum")?.toIntOrNull() ?: 1
            val size = call.param("pageSize")?.toIntOrNull() ?: 15
            val found = state.shareCircles.filter { keyword.isNotEmpty() && it.name.contains(keyword) }
            ok(ShareCircleSearchList(found.size, found.drop((page - 1) * size).take(size)))
        }
    }
}
