// Stand-in for the app's HTTP API (see ApiServer): the game catalogue (feed, detail, search, choice cards, rankings).
package apiserver

import com.meta.box.data.model.choice.ChoiceGameInfo
import com.meta.box.data.model.choice.ChoiceGameListApiResult
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.rank.RankGameInfo
import com.meta.box.data.model.rank.RankGameListApiResult
import com.meta.box.data.model.rank.RankInfo
import com.meta.box.data.model.recommend.RecommendGameInfo
import com.meta.box.data.model.search.SearchGameApiResult
import com.meta.box.data.model.search.SearchGameInfo

object GameRoutes : ApiArea {
    internal fun <T> MetaAppInfoEntity.into(game: T): T where T : com.meta.box.data.model.game.GameInfo = game.apply {
        id = this@into.id
        packageName = this@into.packageName
        displayName = this@into.displayName
        iconUrl = this@into.iconUrl
        cdnUrl = this@into.cdnUrl
        fileSize = this@into.fileSize
        briefIntro = this@into.briefIntro
        appDownCount = this@into.appDownCount
        rating = this@into.rating.toFloat()
    }

    /** A game as a choice card shows it: titled by its name, its intro the description, its icon the poster. */
    internal fun MetaAppInfoEntity.choice() = into(ChoiceGameInfo(displayName.orEmpty(), briefIntro.orEmpty(), iconUrl.orEmpty(), "", "#FF7210", 1))

    override fun register(server: ApiServer) = with(server) {
        // The home feed, paged by offset; each page names its request. The search page asks its v2 form for recommendations.
        for (feed in listOf("rec/v1/feed/list", "rec/v2/feed/list")) route("GET", feed) { call ->
            val offset = call.param("offset")?.toIntOrNull() ?: 0
            val size = call.param("reqCount")?.toIntOrNull() ?: 10
            // the feed around a game (id: the in-and-out detail page's) gives the games whole, as that page reads them
            val page = state.games.drop(offset).take(size).map {
                if (call.param("id") != null) it else it.into(RecommendGameInfo(hasRec = 1, isCache = false, cacheType = 0, video = state.feedVideos[it.id], type = state.feedVideos[it.id]?.let { "video" }, appVersionCode = it.appVersionCode, installEnvStatus = it.installEnvStatus, isAdvertising = it.id in state.feedAdGames))
            }
            val next = offset + page.size
            ok(mapOf("items" to page, "isEnd" to (next >= state.games.size), "nextOffset" to next, "hasRec" to 1, "reqId" to "feed-$offset"))
        }
        // The detail (by id or package) is the entity itself, without the envelope; an unknown game is a 404.
        route("GET", "game/v1/info/detail") { call ->
            val game = state.games.firstOrNull { it.id == call.param("gameId")?.toLongOrNull() || it.packageName == call.param("packageName") }
            if (game == null) json(mapOf("code" to 404, "message" to "游戏不存在"), 404) else json(game)
        }
        // A game's info document on the CDN (its cdnUrl): the detail, as above.
        route("GET", "cdn/game/*") { call ->
            val game = state.games.firstOrNull { it.cdnUrl == call.request.requestUrl.toString() }
            if (game == null) json(mapOf("code" to 404, "message" to "游戏不存在"), 404) else json(game)
        }
        // The games of an editors' choice card: the catalogue, paged from page 1.
        route("GET", "choice/v1/card/game/query") { call ->
            val page = call.param("pageNum")?.toIntOrNull() ?: 1
            val size = call.param("pageSize")?.toIntOrNull() ?: 20
            val games = state.games.drop((page - 1) * size).take(size)
            ok(ChoiceGameListApiResult(page * size >= state.games.size, games.map { it.choice() }))
        }
        // The rankings: most downloaded and newest; a ranking's games are paged from page 1, numbered by place.
        route("GET", "choice/v1/rank/list/query") { ok(listOf(RankInfo("hot", "热门榜"), RankInfo("new", "新游榜"))) }
        route("GET", "choice/v1/rank/game/query") { call ->
            val ranked = if (call.param("rankId") == "new") state.games.sortedByDescending { it.id } else state.games.sortedByDescending { it.appDownCount }
            val page = call.param("pageNum")?.toIntOrNull() ?: 1
            val size = call.param("pageSize")?.toIntOrNull() ?: 20
            val games = ranked.withIndex().drop((page - 1) * size).take(size).map { (i, game) -> game.into(RankGameInfo()).apply { rank = i + 1L } }
            ok(RankGameListApiResult(page * size >= ranked.size, games))
        }
        route("GET", "se/v1/search") { call ->
            val keyword = call.param("keyword").orEmpty()
            val found = state.games.filter { keyword.isNotEmpty() && it.displayName.orEmpty().contains(keyword) }
            state.userOf(call.token)?.let { user -> state.searched.getOrPut(user.uuid!!) { java.util.concurrent.CopyOnWriteArrayList() }.apply { removeAll(found.map { it.id }.toSet()); addAll(0, found.map { it.id }) } }
            ok(SearchGameApiResult(found.map { it.into(SearchGameInfo()) }, "search-$keyword"))
        }
        // The search page's hot words: the ten most downloaded games' names, hottest first.
        route("GET", "se/v1/hot/tags") {
            val hot = state.games.sortedByDescending { it.appDownCount }.take(10).mapIndexed { i, game -> com.meta.box.data.model.search.SearchTag(i + 1, game.displayName) }
            ok(com.meta.box.data.model.search.SearchTagData(hot, emptyList()))
        }
        // The game search of a post's add-game page: names holding the keyword, paged from page 1.
        route("POST", "repository/v1/game/search") { call ->
            val keyword = call.param("displayName").orEmpty()
            val page = call.param("pageIndex")?.toIntOrNull() ?: 1
            val size = call.param("pageSize")?.toIntOrNull() ?: 20
            val found = state.games.filter { keyword.isNotEmpty() && it.displayName.orEmpty().contains(keyword) }
            ok(com.meta.box.data.model.community.SearchGameResult(page * size >= found.size, ArrayList(found.drop((page - 1) * size).take(size).map { it.into(SearchGameInfo()) })))
        }
        // A catalogue game's privacy agreement: a page of this server; an unknown game has none.
        route("GET", "privacy/agreement/v1/info/get") { call ->
            val id = call.param("gameId")?.toLongOrNull()
            ok(if (state.games.any { it.id == id }) mapOf("url" to "${com.meta.box.BuildConfig.BASE_URL}privacy/$id.html") else null)
        }
    }
}
