// Stand-in for the app's HTTP API (see ApiServer): what the discover and detail pages and the in-game
// ball ask of the catalogue - the 精选 cards, a game's rating, games by ids, the game circles to share
// to, a game's assistant menu, the games of an assistant shelf and whether its screen may be recorded.
package apiserver

import com.meta.box.data.model.choice.ChoiceCardListApiResult
import com.meta.box.data.model.community.MultiGameListData
import com.meta.box.data.model.game.RatingResult
import com.meta.box.data.model.gameassistant.FloatingMenuInfoResult
import com.meta.box.data.model.gameassistant.RecommendGameInfoResult
import apiserver.GameRoutes.into
import apiserver.ShellRoutes.isLastPage
import apiserver.ShellRoutes.pageOf

object CatalogueRoutes : ApiArea {
    override fun register(server: ApiServer) = with(server) {
        route("GET", "choice/v2/card/list/query") { call -> ok(ChoiceCardListApiResult(call.isLastPage(state.choiceCards), call.pageOf(state.choiceCards))) }
        // A game's link: its info document on the CDN (cdnUrl), by id or package; an unknown game fails.
        route("GET", "game/v1/info/link") { call ->
            val game = state.games.firstOrNull { it.id == call.param("gameId")?.toLongOrNull() || it.packageName == call.param("packageName") }
            game?.cdnUrl?.let { ok(it) } ?: fail(404, "游戏不存在")
        }
        // A game's rating in the catalogue; an unknown game fails.
        route("GET", "game/v1/info/extra") { call ->
            state.games.firstOrNull { it.id == call.param("gameId")?.toLongOrNull() }?.let { ok(RatingResult(it.rating.toFloat())) } ?: fail(404, "游戏不存在")
        }
        // The games of a comma-separated id list that the catalogue has, in the order asked.
        route("GET", "game/v1/info/batch/query") { call ->
            ok(call.param("gameIdList").orEmpty().split(",").mapNotNull { id -> state.games.firstOrNull { it.id == id.trim().toLongOrNull() } }
                .map { MultiGameListData(it.displayName, it.id, it.packageName, it.fileSize, it.iconUrl, it.rating, emptyList(), true) })
        }
        // The circles a signed-in user can share a game to (ServerState.shareCircles), hidden ones left out.
        route("GET", "game/circle/v2/user/query") { call ->
            state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            ok(state.shareCircles.filter { !it.hide })
        }
        route("GET", "game/v1/assistant/menu/list") { call ->
            ok(FloatingMenuInfoResult(state.assistantMenus[call.param("gameId")?.toLongOrNull()].orEmpty()))
        }
        // The games of an assistant shelf (a GAME_LIST menu's shelfId), paged; an unknown shelf has none.
        route("GET", "helper/v1/game/list/query") { call ->
            val games = state.assistantShelves[call.param("shelfId")].orEmpty().mapNotNull { id -> state.games.firstOrNull { it.id == id } }
            ok(RecommendGameInfoResult(call.isLastPage(games), call.pageOf(games).map { it.into(com.meta.box.data.model.game.GameInfo()) }))
        }
        route("GET", "record/v1/is/enable") { call -> ok(call.param("gameId")?.toLongOrNull()?.let { it in state.recordableGames } == true) }
    }
}
