// Stand-in for the app's HTTP API (see ApiServer): the IM service's app id and a user's signature
// for it, the count of friend requests not yet answered or seen, and whether a private chat is open.
package apiserver

import com.meta.box.data.model.im.ImInfo

object ImRoutes : ApiArea {
    override fun register(server: ApiServer) = with(server) {
        route("POST", "im/v1/token/get") { call ->
            val user = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            ok(ImInfo(state.imAppKey, state.imTokens.getOrPut(user.uuid!!) { java.util.UUID.randomUUID().toString() }))
        }
        route("GET", "friend/v1/ask/unread/count/query") { call ->
            val user = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            ok(state.friendRequests[user.uuid].orEmpty().count { (user.uuid!! to it.from) !in state.friendships && (user.uuid!! to it.from) !in state.seenFriendRequests })
        }
        route("POST", "friend/v1/ask/unread/count/clear") { call ->
            val user = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            state.seenFriendRequests += state.friendRequests[user.uuid].orEmpty().map { user.uuid!! to it.from }
            ok(true)
        }
        // A private chat is open between friends (either accepted the other's request).
        route("POST", "im/v1/chat/private/check") { call ->
            val user = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            val other = call.param("toUuid") ?: return@route fail(400, "会话不存在")
            ok((user.uuid!! to other) in state.friendships || (other to user.uuid!!) in state.friendships)
        }
    }
}
