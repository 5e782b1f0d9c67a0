// Stand-in for the app's HTTP API (see ApiServer): the user's editor (UGC) works - the published
// list, newest first, paged after lastId, and their deletion.
package apiserver

import com.meta.box.data.model.editor.UgcGameInfo

object UgcRoutes : ApiArea {
    private const val PAGE = 10

    override fun register(server: ApiServer) = with(server) {
        route("POST", "ugc/game/v1/ts/self/published/query") { call ->
            val lastId = call.param("lastId")?.toLongOrNull()
            val after = state.ugcPublished.sortedByDescending { it.id }.filter { lastId == null || it.id < lastId }
            ok(UgcGameInfo(after.take(PAGE), after.size <= PAGE))
        }
        // A work is deleted by its game id; an unknown one is refused.
        route("POST", "ugc/game/audit/delete") { call ->
            val gameId = call.param("gameId")?.toLongOrNull()
            if (state.ugcPublished.removeIf { it.id == gameId }) ok(true) else fail(404, "作品不存在")
        }
    }
}
