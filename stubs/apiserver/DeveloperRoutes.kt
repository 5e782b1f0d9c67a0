// Stand-in for the app's HTTP API (see ApiServer): the developers' review builds (a game's review detail by its code).
package apiserver

import com.meta.box.data.model.ReviewGameInfo
import java.util.concurrent.ConcurrentHashMap

object DeveloperRoutes : ApiArea {
    /** The games under review, by code. */
    val reviewGames = ConcurrentHashMap<String, ReviewGameInfo>()

    override fun register(server: ApiServer) = with(server) {
        route("GET", "developer/v1/review/previewer/detail") { call ->
            reviewGames[call.param("code")]?.let { ok(it) } ?: fail(404, "游戏不存在")
        }
    }
}
