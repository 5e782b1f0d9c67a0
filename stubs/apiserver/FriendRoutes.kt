// Stand-in for the app's HTTP API (see ApiServer): finding users and friend requests.
package apiserver

import com.meta.box.data.model.im.FriendSearchInfo

object FriendRoutes : ApiArea {
    /** A friend request as the receiver keeps it. */
    data class Request(val from: String, val gamePackageName: String?, val reason: String?)

    /** One page (pageNum from 1) in the API's paging shape. */
    private fun <T> page(all: List<T>, call: ApiCall): Map<String, Any?> {
        val pageNum = call.param("pageNum")?.toIntOrNull() ?: 1
        val pageSize = call.param("pageSize")?.toIntOrNull() ?: 20
        val items = all.drop((pageNum - 1) * pageSize).take(pageSize)
        return mapOf("dataList" to items, "first" to (pageNum == 1), "end" to (pageNum * pageSize >= all.size),
            "pageNum" to pageNum, "pageSize" to pageSize, "total" to all.size, "reqId" to "friend-$pageNum")
    }

    override fun register(server: ApiServer) = with(server) {
        // Users whose nickname holds the keyword, or whose number is the keyword.
        route("GET", "user/v1/search") { call ->
            val keyword = call.param("keyword").orEmpty()
            val found = state.users.values.filter {
                keyword.isNotEmpty() && (it.nickname.orEmpty().contains(keyword) || it.metaNumber == keyword)
            }.sortedBy { it.metaNumber }.map { FriendSearchInfo(it.uuid!!, it.nickname, it.avatar, it.metaNumber) }
            ok(page(found, call))
        }
        // A signed-in user asks friendId to be friends; asking twice keeps one request.
        route("POST", "friend/v1/add") { call ->
            val user = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            val friendId = call.param("friendId")
            when {
                friendId == null || !state.users.containsKey(friendId) -> fail(400, "用户不存在")
                friendId == user.uuid -> fail(400, "不能添加自己为好友")
                else -> {
                    val requests = state.friendRequests.getOrPut(friendId) { mutableListOf() }
                    synchronized(requests) {
                        requests.removeAll { it.from == user.uuid }
                        requests += Request(user.uuid!!, call.param("gamePackageName"), call.param("reason"))
                    }
                    ok(true)
                }
            }
        }
        // The address of the signed-in user's own QR code: a home-page link that names the user.
        route("GET", "qr/v1/my/query") { call ->
            val user = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            ok("${com.meta.box.BuildConfig.BASE_URL}home_page?my_uniq_id=${user.uuid}")
        }
        // One user's card as a signed-in user sees it (a pending request does not make friends).
        route("GET", "friend/v1/info/query") { call ->
            val user = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            val friend = state.users[call.param("friendId")] ?: return@route fail(400, "用户不存在")
            ok(mapOf("uuid" to friend.uuid, "name" to friend.nickname, "avatar" to friend.avatar, "metaNumber" to friend.metaNumber,
                "bothFriend" to ((user.uuid!! to friend.uuid!!) in state.friendships || (friend.uuid!! to user.uuid!!) in state.friendships),
                "remark" to state.remarks[user.uuid!! to friend.uuid!!]))
        }
        // The signed-in user names a user (friendId) with a remark of their own.
        route("POST", "friend/v1/remark/add") { call ->
            val user = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            val friendId = call.param("friendId")?.takeIf { state.users.containsKey(it) } ?: return@route fail(400, "用户不存在")
            state.remarks[user.uuid!! to friendId] = call.param("remark").orEmpty()
            ok(true)
        }
        // The signed-in user ends the friendship with friendId, whichever side accepted it.
        route("POST", "friend/v1/delete") { call ->
            val user = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            val friendId = call.param("friendId") ?: return@route fail(400, "用户不存在")
            state.friendships -= user.uuid!! to friendId
            state.friendships -= friendId to user.uuid!!
            ok(true)
        }
        // The signed-in user's friends (either side accepted), a page at a time.
        route("GET", "friend/v1/list/query") { call ->
            val user = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            val friends = state.friendships.mapNotNull { (a, b) -> if (a == user.uuid) b else if (b == user.uuid) a else null }.distinct()
                .mapNotNull { state.users[it] }.map { mapOf("uuid" to it.uuid, "name" to it.nickname, "avatar" to it.avatar, "metaNumber" to it.metaNumber,
                    "remark" to state.remarks[user.uuid!! to it.uuid!!], "bothFriend" to true) }
            ok(page(friends, call))
        }
        // The requests sent to the signed-in user, newest first.
        route("GET", "friend/v1/ask/list/query") { call ->
            val user = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            val requests = state.friendRequests[user.uuid].orEmpty().reversed().map {
                val from = state.users[it.from]
                mapOf("uuid" to it.from, "name" to from?.nickname, "avatar" to from?.avatar, "gamePackageName" to it.gamePackageName, "reason" to it.reason, "status" to if ((user.uuid!! to it.from) in state.friendships) 1 else 0)
            }
            ok(page(requests, call))
        }
        // The signed-in user accepts the request of friendId; no such request fails.
        route("POST", "friend/v1/ask/apply") { call ->
            val user = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            val friendId = call.param("friendId")?.takeIf { id -> state.friendRequests[user.uuid].orEmpty().any { it.from == id } }
                ?: return@route fail(400, "好友请求不存在")
            state.friendships += user.uuid!! to friendId
            ok(true)
        }
        // The signed-in user refuses the request of friendId: it is dropped; no such request fails.
        route("POST", "friend/v1/ask/deny") { call ->
            val user = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            val requests = state.friendRequests[user.uuid] ?: return@route fail(400, "好友请求不存在")
            if (!synchronized(requests) { requests.removeAll { it.from == call.param("friendId") } }) return@route fail(400, "好友请求不存在")
            ok(true)
        }
    }
}
