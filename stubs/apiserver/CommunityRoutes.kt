// Stand-in for the app's HTTP API (see ApiServer): the community's articles, their comments and likes, and posting.
package apiserver

import com.google.gson.JsonObject
import com.meta.box.data.model.community.CircleHomepageInfo
import com.meta.box.data.model.community.GameCircleMainResult
import com.meta.box.data.model.community.UserFansResult
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object CommunityRoutes : ApiArea {
    /** Articles by resId, as the detail answers them (a map of ArticleDetailBean's fields). */
    val articles = ConcurrentHashMap<String, Map<String, Any?>>()
    /** Comments of each article by resId, newest first (maps of PlayerComment's fields). */
    val comments = ConcurrentHashMap<String, List<Map<String, Any?>>>()
    /** The reaction (isLike) each article last got, by resId. */
    val likes = ConcurrentHashMap<String, String>()
    /** The comments each user starred, by the user's uuid. */
    val starredComments = ConcurrentHashMap<String, MutableSet<String>>()
    /** Every post published, as sent. */
    val posts = CopyOnWriteArrayList<JsonObject>()
    /** Until when (millis) the user is banned from posting; 0: the user may post. */
    @Volatile var forbiddenUntil = 0L

    /** The signed-in user's notices of the kind asked (sourceType), of every kind when none is asked. */
    private fun ApiServer.noticesOf(call: ApiCall) =
        state.notices[state.userOf(call.token)?.uuid ?: ""].orEmpty().filter { call.param("sourceType").let { type -> type == null || it.sourceType == type } }

    override fun register(server: ApiServer) = with(server) {
        route("GET", "community/v1/feed/detail") { call ->
            articles[call.param("resId")]?.let { ok(listOf(it)) } ?: fail(404, "帖子不存在")
        }
        // Cursor paging: the page after lastCommentId (from the start when absent), commentNum long.
        route("POST", "community/v1/comment/hybrid/list") { call ->
            val all = comments[call.param("resourceId")].orEmpty()
            val from = call.param("lastCommentId")?.let { last -> all.indexOfFirst { it["commentId"] == last } + 1 } ?: 0
            val page = all.drop(from).take(call.param("commentNum")?.toInt() ?: 20)
            ok(mapOf("commentTotal" to all.size, "playerComments" to page, "starCommentSet" to starredComments[state.userOf(call.token)?.uuid ?: ""].orEmpty()))
        }
        route("POST", "community/v1/like/set") { call ->
            val resId = call.param("resId") ?: return@route fail(400, "缺少帖子")
            likes[resId] = call.param("isLike") ?: return@route fail(400, "缺少状态")
            ok(true)
        }
        route("POST", "community/v1/comment/like/set") { call ->
            val commentId = call.param("commentId") ?: return@route fail(400, "缺少评论")
            val starred = starredComments.getOrPut(state.userOf(call.token)?.uuid ?: "") { ConcurrentHashMap.newKeySet() }
            if (call.param("isStar") == "true") starred += commentId else starred -= commentId
            ok(true)
        }
        route("GET", "community/v1/user/status") { ok(mapOf("endQuitTime" to forbiddenUntil)) }
        // A post needs a title and content; it joins its circle's articles, by its author, and comes back with its new id.
        route("POST", "community/v1/feed/save") { call ->
            val title = call.param("title")
            val content = call.param("content")
            if (title.isNullOrBlank() || content.isNullOrBlank()) return@route fail(400, "标题和内容不能为空")
            posts += call.body
            val resId = "post-${posts.size}"
            val user = state.userOf(call.token)
            articles[resId] = mapOf("resId" to resId, "title" to title, "content" to content, "gameCircleId" to call.param("gameCircleId"), "blockIds" to call.param("blockIds"),
                "uid" to user?.uuid, "uname" to user?.nickname, "createTime" to System.currentTimeMillis())
            ok(articles[resId])
        }
        // A game circle by id, else the circle of a game; its feed count is the articles posted in it.
        route("GET", "community/v1/circle/detail") { call ->
            val circle = call.param("gameCircleId")?.let { state.circles[it] } ?: state.circles.values.firstOrNull { it.androidGameId == call.param("gameId")?.toLongOrNull() }
                ?: return@route fail(404, "圈子不存在")
            ok(GameCircleMainResult(circle.copy(feedCount = articles.values.count { it["gameCircleId"] == circle.id }.toLong()), emptyList()))
        }
        // The count of articles in a game's circle (the detail page's 游戏圈 tab shows it).
        route("GET", "community/v1/circle/feed/count") { call ->
            val circle = state.circles.values.firstOrNull { it.androidGameId == call.param("gameId")?.toLongOrNull() } ?: return@route fail(404, "圈子不存在")
            ok(articles.values.count { it["gameCircleId"] == circle.id }.toLong())
        }
        route("POST", "community/v1/plate/list") { call -> state.plates[call.param("gameCircleId")]?.let { ok(it) } ?: fail(404, "圈子不存在") }
        // A circle's articles (by circle id, which the app sends as tabType, else by its game; of one block when the app sends its id as cursor), newest first, a page at a time.
        route("POST", "community/v1/feed/list") { call ->
            val circle = call.param("tabType") ?: state.circles.values.firstOrNull { it.androidGameId == call.param("gameId")?.toLongOrNull() }?.id
            val block = call.param("cursor")
            val feed = articles.values.filter { it["gameCircleId"] == circle && (block == null || block in it["blockIds"].toString().split(",")) }.sortedByDescending { (it["createTime"] as? Number)?.toLong() ?: 0L }
            val size = call.param("pageSize")?.toIntOrNull() ?: 20
            ok(feed.drop(((call.param("pageIndex")?.toIntOrNull() ?: 1) - 1) * size).take(size))
        }
        // A user's articles, and their comments with the article each is on.
        route("GET", "community/v1/user/feed/list") { call ->
            val feed = articles.values.filter { it["uid"] == call.param("otherUuid") }
            ok(mapOf("total" to feed.size, "dataList" to with(ShellRoutes) { call.pageOf(feed) }))
        }
        route("POST", "community/v1/user/comment/list") { call ->
            val theirs = comments.flatMap { (resId, list) -> list.filter { it["uuid"] == call.param("otherUuid") }.map { resId to it } }
            ok(mapOf("total" to theirs.size, "dataList" to with(ShellRoutes) { call.pageOf(theirs) }.map { (resId, c) ->
                mapOf("_id" to c["commentId"], "commented_id" to resId, "content" to c["content"], "avatar" to c["avatar"], "username" to c["username"],
                    "comment_time" to c["commentTime"], "module_type" to "BBS", "feedDetail" to articles[resId])
            }))
        }
        // One comment of an article (resourceId) by its id, as the list gives it (the app reads a comment it has just sent).
        route("POST", "community/v1/comment/query") { call ->
            comments[call.param("resourceId")].orEmpty().firstOrNull { it["commentId"] == call.param("commentId") }?.let { ok(it) } ?: fail(404, "评论不存在")
        }
        // The signed-in user comments an article (resourceId): the comment goes first, its id comes back.
        route("POST", "community/v1/comment/add") { call ->
            val user = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            val resId = call.param("resourceId")?.takeIf { articles.containsKey(it) } ?: return@route fail(404, "帖子不存在")
            if (call.param("content").isNullOrBlank()) return@route fail(400, "评论内容不能为空")
            val id = "c-${comments.values.sumOf { it.size } + 1}"
            comments.merge(resId, listOf(mapOf("commentId" to id, "commentTime" to System.currentTimeMillis(), "content" to call.param("content"), "uuid" to user.uuid,
                "username" to user.nickname, "avatar" to user.avatar, "official" to false, "replyCount" to 0, "top" to 0, "ups" to 0))) { old, new -> new + old }
            ok(id)
        }
        // The signed-in user's notices of one kind (sourceType): those before id, count of them, newest first; the unread ones, read once answered.
        route("GET", "community/v1/message/query") { call ->
            val before = call.param("id")?.toIntOrNull() ?: Int.MAX_VALUE
            ok(noticesOf(call).filter { it.id < before }.reversed().take(call.param("count")?.toIntOrNull() ?: 20))
        }
        route("GET", "community/v1/message/unread/query") { call ->
            val list = state.notices[state.userOf(call.token)?.uuid ?: ""] ?: return@route ok(emptyList<Any>())
            val unread = noticesOf(call).filter { it.readState == 0 }
            unread.forEach { n -> list[list.indexOf(n)] = n.copy(readState = 1) }
            ok(unread.reversed())
        }
        route("GET", "community/v1/message/unread/count/query") { call -> ok(noticesOf(call).count { it.readState == 0 }) }
        // A user's page: their profile, follows and fans as kept, and whether the viewer and they are friends.
        route("POST", "community/v1/click/add") { call ->
            val resId = call.param("resId") ?: return@route fail(400, "资源不存在")
            state.clicks.merge(resId, 1, Int::plus)
            ok(true)
        }
        route("GET", "user/v1/homepage") { call ->
            val viewer = state.userOf(call.token)?.uuid
            val user = state.users[call.param("otherUuid") ?: viewer] ?: return@route fail(404, "用户不存在")
            ok(CircleHomepageInfo(birth = user.birth, fansCount = state.follows.count { it.second == user.uuid }.toLong(), attentionCount = state.follows.count { it.first == user.uuid }.toLong(),
                gender = user.gender, nickname = user.nickname, portrait = user.avatar, signature = user.signature, metaNumber = user.metaNumber, deleteOrNot = false,
                bothFriend = viewer != null && ((viewer to user.uuid!!) in state.friendships || (user.uuid!! to viewer) in state.friendships)))
        }
        // A user's fans, and whom they follow, a page at a time.
        for ((path, fans) in listOf("fans" to true, "idol" to false)) {
            route("GET", "follow/v1/$path/list") { call ->
                val them = state.follows.filter { (if (fans) it.second else it.first) == call.param("uuid") }.mapNotNull { state.users[if (fans) it.first else it.second] }
                ok(UserFansResult(them.size.toLong(), with(ShellRoutes) { call.pageOf(them) }.map { UserFansResult.UserFansInfo(it.uuid, it.avatar, it.nickname) },
                    with(ShellRoutes) { call.isLastPage(them) }))
            }
        }
    }
}
