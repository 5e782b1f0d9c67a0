// Stand-in for the app's HTTP API (see ApiServer): the game circles a game can be shared to, a game's share card.
package apiserver

import com.meta.box.data.model.game.share.GameDetailShareInfo
import com.meta.box.data.model.game.share.ShareCircleSearchList
import com.meta.box.data.model.game.share.ShareGameInfo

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
        // A game's share card for one platform: its page link, logo and a share id; an unknown game is a 404.
        route("GET", "game/v1/share/info") { call ->
            val game = state.games.firstOrNull { it.id == call.param("gameId")?.toLongOrNull() }
            val platform = call.param("platform").orEmpty()
            if (game == null) json(mapOf("code" to 404, "message" to "游戏不存在"))
            else ok(GameDetailShareInfo("http://localhost/share/${game.id}?platform=$platform", game.iconUrl.orEmpty(), "share-${game.id}-$platform",
                ShareGameInfo(game.id, game.packageName, game.displayName, game.briefIntro, game.iconUrl, appDownCount = game.appDownCount)))
        }
    }
}
