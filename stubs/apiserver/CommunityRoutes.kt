// Stand-in for the app's HTTP API (see ApiServer): the community's articles, their comments and likes, and posting.
package apiserver

import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object CommunityRoutes : ApiArea {
    /** Articles by resId, as the detail answers them (a map of ArticleDetailBean's fields). */
    val articles = ConcurrentHashMap<String, Map<String, Any?>>()
    /** Comments of each article by resId, newest first (maps of PlayerComment's fields). */
    val comments = ConcurrentHashMap<String, List<Map<String, Any?>>>()
    /** The reaction (isLike) each article last got, by resId. */
    val likes = ConcurrentHashMap<String, String>()
    /** Every post published, as sent. */
    val posts = CopyOnWriteArrayList<JsonObject>()
    /** Until when (millis) the user is banned from posting; 0: the user may post. */
    @Volatile var forbiddenUntil = 0L

    override fun register(server: ApiServer) = with(server) {
        route("GET", "community/v1/feed/detail") { call ->
            articles[call.param("resId")]?.let { ok(listOf(it)) } ?: fail(404, "帖子不存在")
        }
        // Cursor paging: the page after lastCommentId (from the start when absent), commentNum long.
        route("POST", "community/v1/comment/hybrid/list") { call ->
            val all = comments[call.param("resourceId")].orEmpty()
            val from = call.param("lastCommentId")?.let { last -> all.indexOfFirst { it["commentId"] == last } + 1 } ?: 0
            val page = all.drop(from).take(call.param("commentNum")?.toInt() ?: 20)
            ok(mapOf("commentTotal" to all.size, "playerComments" to page, "starCommentSet" to emptyList<String>()))
        }
        route("POST", "community/v1/like/set") { call ->
            val resId = call.param("resId") ?: return@route fail(400, "缺少帖子")
            likes[resId] = call.param("isLike") ?: return@route fail(400, "缺少状态")
            ok(true)
        }
        route("GET", "community/v1/user/status") { ok(mapOf("endQuitTime" to forbiddenUntil)) }
        // A post needs a title and content; the new article comes back with its new id.
        route("POST", "community/v1/feed/save") { call ->
            val title = call.param("title")
            val content = call.param("content")
            if (title.isNullOrBlank() || content.isNullOrBlank()) return@route fail(400, "标题和内容不能为空")
            posts += call.body
            val resId = "post-${posts.size}"
            ok(mapOf("resId" to resId, "title" to title, "content" to content, "gameCircleId" to call.param("gameCircleId")))
        }
    }
}
