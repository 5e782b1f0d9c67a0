// Stand-in for the app's HTTP API (see ApiServer): the user's editor (UGC) works - the published
// list, paged after lastId, and their deletion; the editor's config and unread notices;
// an engine game's kind (summary info); the templates builds start from; the user's own builds (archives) and their publish request.
package apiserver

import com.meta.box.data.model.archived.ArchivedMainInfo
import com.meta.box.data.model.archived.ArchivedNotice
import com.meta.box.data.model.archived.PublishInfo
import com.meta.box.data.model.editor.UgcGameInfo

object UgcRoutes : ApiArea {
    private const val PAGE = 10

    override fun register(server: ApiServer) = with(server) {
        // A page of the published works from the oldest up, itself newest first: the app asks for the next after the page's first work (lastId).
        route("POST", "ugc/game/v1/ts/self/published/query") { call ->
            val lastId = call.param("lastId")?.toLongOrNull()
            val after = state.ugcPublished.sortedBy { it.id }.filter { lastId == null || it.id > lastId }
            ok(UgcGameInfo(after.take(PAGE).reversed(), after.size <= PAGE))
        }
        // The user's own builds, newest first, paged after lastId; a publish request puts an unpublished one under review.
        route("POST", "ugc/game/v1/yx/self/all/query") { call ->
            val lastId = call.param("lastId")?.toLongOrNull()
            val after = state.archives.sortedByDescending { it.id }.filter { lastId == null || it.id < lastId }
            ok(ArchivedMainInfo(after.take(PAGE), after.size <= PAGE))
        }
        // The user's own builds counted by state: the unpublished ones.
        route("POST", "ugc/game/v1/yx/self/game/count") { ok(mapOf("unpublished" to state.archives.count { it.isUnPublish() }.toLong())) }
        // The works the user liked (likeIt), by 1-based page.
        route("POST", "ugc/game/v1/yx/self/like/query") { call ->
            val page = call.param("page")?.toIntOrNull() ?: 1
            val liked = state.archives.filter { it.likeIt }.drop((page - 1) * PAGE)
            ok(ArchivedMainInfo(liked.take(PAGE), liked.size <= PAGE))
        }
        route("POST", "ugc/game/audit/release/apply") { call ->
            val build = state.archives.find { it.auditId == call.param("auditId")?.toLongOrNull() }
            if (build == null || !build.isUnPublish()) fail(400, "该作品不能发布")
            else { state.archives[state.archives.indexOf(build)] = build.copy(auditStatus = ArchivedMainInfo.Games.STATUS_CHECK); ok(PublishInfo(build.id, build.gid ?: 0)) }
        }
        // The editor's templates, in order, pageSize of them after sinceId (a template's id).
        route("POST", "game/manager/api/listTempGame") { call ->
            val since = call.param("sinceId")
            val after = if (since == null) state.templates else state.templates.dropWhile { it.id != since }.drop(1)
            ok(after.take(call.param("pageSize")?.toIntOrNull() ?: PAGE))
        }
        // The editor's game ids; none set: the service fails.
        route("GET", "ugc/game/v1/config") { state.ugcConfig?.let { ok(it) } ?: fail(500, "配置不存在") }
        route("GET", "notify/v1/archive/unread/num/query") { call -> ok(state.unreadNotices[call.param("resType")?.toIntOrNull()] ?: 0) }
        route("POST", "notify/v1/archive/unread/num/clear") { call -> state.unreadNotices.remove(call.param("resType")?.toIntOrNull()); ok(true) }
        // An engine game's kind by its code; an unknown code: the service fails.
        route("GET", "repository/v1/game/summary/info") { call -> state.tsTypes[call.param("gameCode")]?.let { ok(it) } ?: fail(404, "游戏不存在") }
        // A published editor work is deleted by its ugc game id (ugid); an unknown one is refused.
        route("POST", "ugc/game/audit/delete") { call ->
            val gameId = call.param("ugid")?.toLongOrNull()
            if (state.ugcPublished.removeIf { it.id == gameId }) ok(true) else fail(404, "作品不存在")
        }
        // The square of published engine works, newest first, by 1-based page.
        route("POST", "ugc/game/v1/ts/game/query") { call ->
            val works = state.ugcPublished.sortedByDescending { it.id }.drop(((call.param("page")?.toIntOrNull() ?: 1) - 1) * PAGE)
            ok(UgcGameInfo(works.take(PAGE), works.size <= PAGE))
        }
        // The engine works the user liked (likeIt), by 1-based page.
        route("POST", "ugc/game/v1/ts/self/like/query") { call ->
            val liked = state.ugcPublished.filter { it.likeIt }.drop(((call.param("page")?.toIntOrNull() ?: 1) - 1) * PAGE)
            ok(UgcGameInfo(liked.take(PAGE), liked.size <= PAGE))
        }
        // The notices (likes, plays) of the signed-in user's works of one kind (resType), newest first.
        route("GET", "notify/v1/archive/query") { call ->
            val user = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            val notices = state.archiveNotices[user.uuid].orEmpty()
            ok(ArchivedNotice(with(ShellRoutes) { call.pageOf(notices) }, with(ShellRoutes) { call.isLastPage(notices) }))
        }
        // Works that passed review: the recent ones by 1-based page, and the user's own paged as the published works above.
        route("POST", "ugc/game/v1/yx/game/query") { call ->
            val published = state.archives.filter { it.auditStatus == ArchivedMainInfo.Games.STATUS_CHECK_OK }.sortedByDescending { it.id }
                .drop(((call.param("page")?.toIntOrNull() ?: 1) - 1) * PAGE)
            ok(ArchivedMainInfo(published.take(PAGE), published.size <= PAGE))
        }
        route("POST", "ugc/game/v1/yx/self/published/query") { call ->
            val lastId = call.param("lastId")?.toLongOrNull()
            val after = state.archives.filter { it.auditStatus == ArchivedMainInfo.Games.STATUS_CHECK_OK && (lastId == null || it.id > lastId) }.sortedBy { it.id }
            ok(ArchivedMainInfo(after.take(PAGE).reversed(), after.size <= PAGE))
        }
    }
}
