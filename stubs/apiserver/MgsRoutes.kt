// Stand-in for the app's HTTP API (see ApiServer): the MGS in-game service a game (CP) reaches
// through the app.
package apiserver

import com.meta.biz.mgs.data.model.MgsGameShareInfo
import com.meta.biz.mgs.data.model.MgsGameShareResult
import com.meta.biz.mgs.data.model.MgsRoomInviteRequestBody
import com.meta.biz.mgs.data.model.MgsUserInfo
import com.meta.biz.mgs.data.model.MgsPlayerInfo
import com.meta.biz.mgs.data.model.MgsEditUserInfo
import com.meta.box.data.model.game.GameRoomList
import com.meta.biz.mgs.data.model.UuidsResult

object MgsRoutes : ApiArea {
    override fun register(server: ApiServer) = with(server) {
        // The signed-in player as the game (gameId) knows them: an open id scoped to the game.
        route("POST", "mgs/user/login") { call ->
            val user = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            val gameId = call.param("gameId").orEmpty()
            ok(MgsUserInfo("open-$gameId-${user.uuid}", "code-$gameId", user.avatar, user.nickname, user.gender, user.uuid))
        }
        // The player's profile as a game edits it (a field not sent stays): the same user the app shows.
        route("POST", "mgs/user/profile/edit") { call ->
            val user = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            call.param("nickname")?.let { user.nickname = it }
            ok(MgsEditUserInfo("open-${call.param("gameId")}-${user.uuid}", user.nickname, user.avatar, user.gender))
        }
        // An engine game's detail; an unknown code fails.
        route("GET", "repository/v1/game/mw/detail") { call ->
            state.tsGames[call.param("gameCode")]?.let { ok(it) } ?: fail(404, "游戏不存在")
        }
        // A game's rooms of one engine version after the room id maxId ("0": from the first), pageSize a page.
        route("GET", "mgs/room/v1/list") { call ->
            val after = call.param("maxId").orEmpty()
            val rooms = state.rooms.filter { it.gameId == call.param("gameId") && it.version == call.param("version") }
            val page = rooms.dropWhile { after != "0" && it.roomId != after }.drop(if (after == "0") 0 else 1)
                .take(call.param("pageSize")?.toIntOrNull() ?: 20)
            ok(GameRoomList(page.lastOrNull()?.roomId ?: after, page))
        }
        // Each user's open id in a game (appId), as the login above gives it.
        route("POST", "mgs/user/trans/batch") { call ->
            val appId = call.param("appId").orEmpty()
            ok(call.body.getAsJsonArray("uuids").map { UuidsResult(it.asString, "open-$appId-${it.asString}") })
        }
        // A game's lobby scene; a game without one fails.
        route("POST", "mgs/scene/v1/config") { call ->
            state.mgsScenes[call.param("gameId")]?.let { ok(it) } ?: fail(404, "场景不存在")
        }
        // The player's like of a game's lobby scene, on and off.
        route("POST", "mgs/scene/v1/like") { call -> state.likedScenes += call.param("gameId").orEmpty(); ok(null) }
        route("POST", "mgs/scene/v1/unlike") { call -> state.likedScenes -= call.param("gameId").orEmpty(); ok(null) }
        // An invite of a player (open id) into a game's room.
        route("POST", "mgs/room/invite") { call ->
            state.roomInvites += gson.fromJson(call.body, MgsRoomInviteRequestBody::class.java)
            ok(true)
        }
        // A share of a game's room (roomIdFromCp, shown as roomShowNum) on a channel: the invite page the share carries (the app adds the share id).
        route("POST", "mgs/share/information/create") { call ->
            val show = call.param("roomShowNum")
            val share = MgsGameShareResult("", false, MgsGameShareInfo(call.param("packageName"), call.param("gameId"), call.param("roomIdFromCp"), show, null),
                null, "${com.meta.box.BuildConfig.BASE_URL}mgs/share", "share-$show", "一起来玩", "加入我的房间")
            ok(share.also { state.shares["share-$show"] = it })
        }
        // A share made above, by its id (a scanned room QR code); an unknown one fails.
        route("POST", "mgs/share/query") { call -> state.shares[call.param("shareId")]?.let { ok(it) } ?: fail(404, "分享已失效") }
        // Whether a game's room (roomIdFromCp) can be joined: one not opened yet can, a full one can't.
        route("GET", "mgs/room/can/join/query") { call ->
            ok(state.mgsRoomsJoined["${call.param("gameId")}-${call.param("roomIdFromCp")}"]?.let { it.roomLimit !in 1..it.memberList!!.size } ?: true)
        }
        // The signed-in player joins a game's room (roomIdFromCp), opened (waiting: state 0) on the first join; a full room refuses.
        route("POST", "mgs/room/join") { call ->
            val user = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            val request = gson.fromJson(call.body, com.meta.biz.mgs.data.model.request.MgsJoinRoomRequest::class.java)
            val room = state.mgsRoomsJoined.getOrPut("${request.gameId}-${request.roomIdFromCp}") {
                com.meta.biz.mgs.data.model.MgsRoomInfo(request.roomIdFromCp, (state.mgsRoomsJoined.size + 1).toString(), request.roomName, 0, request.roomLimit,
                    request.roomTags, "chat-${request.gameId}-${request.roomIdFromCp}", ArrayList(), null, "${request.gameId}-${request.roomIdFromCp}")
            }
            val members = room.memberList!!
            synchronized(members) {
                if (members.none { it.uuid == user.uuid }) {
                    if (room.roomLimit in 1..members.size) return@route fail(400, "房间已满")
                    members += com.meta.biz.mgs.data.model.Member(user.avatar.orEmpty(), user.nickname.orEmpty(), "open-${request.gameId}-${user.uuid}", members.size + 1, "0", user.uuid!!, user.gender, user.signature)
                }
            }
            ok(room)
        }
        // A player's card by their uuid, in the game of a package (gameId): their open id there; 2 when friends.
        route("GET", "user/v1/card") { call ->
            val viewer = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            val user = state.users[call.param("uuid")] ?: return@route fail(404, "用户不存在")
            ok(state.card(viewer, user, "open-${state.games.firstOrNull { it.packageName == call.param("gameId") }?.id}-${user.uuid}"))
        }
        // A room player's card by their open id in a game (as the login above gives it).
        route("GET", "mgs/user/card/query") { call ->
            val viewer = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            val openId = call.param("openId").orEmpty()
            val user = state.users[openId.removePrefix("open-${call.param("gameId")}-")] ?: return@route fail(404, "用户不存在")
            ok(state.card(viewer, user, openId))
        }
        // A player of a room (parentRoomIdFromCp) joins a team of it (roomIdFromCp), opened on the first join: the team, its parent the room.
        route("POST", "mgs/team/join") { call ->
            val user = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            val request = gson.fromJson(call.body, com.meta.biz.mgs.data.model.request.MgsJoinTeamRequest::class.java)
            val room = state.mgsRoomsJoined["${request.gameId}-${request.parentRoomIdFromCp}"]?.takeIf { room -> room.memberList!!.any { it.uuid == user.uuid } }
                ?: return@route fail(400, "请先加入房间")
            val team = state.mgsRoomsJoined.getOrPut("${request.gameId}-${request.roomIdFromCp}") {
                com.meta.biz.mgs.data.model.MgsRoomInfo(request.roomIdFromCp, room.roomShowNum, request.roomName, 0, request.roomLimit, null, room.roomChatId, ArrayList(), room, "${request.gameId}-${request.roomIdFromCp}")
            }
            synchronized(team.memberList!!) { if (team.memberList!!.none { it.uuid == user.uuid }) team.memberList!! += room.memberList!!.first { it.uuid == user.uuid } }
            ok(team)
        }
        // The signed-in player leaves a game's room (roomIdFromCp) and its teams: their members without them.
        route("POST", "mgs/room/leave") { call ->
            val user = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            val room = state.mgsRoomsJoined["${call.param("gameId")}-${call.param("roomIdFromCp")}"] ?: return@route fail(400, "不在房间中")
            state.mgsRoomsJoined.values.filter { it === room || it.parentRoomInfo === room }.forEach { synchronized(it.memberList!!) { it.memberList!!.removeAll { m -> m.uuid == user.uuid } } }
            ok(true)
        }
        // The player leaves a team of a room (roomIdFromCp): the team's members without them; the room they are back in.
        route("POST", "mgs/team/leave") { call ->
            val user = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            val team = state.mgsRoomsJoined["${call.param("gameId")}-${call.param("roomIdFromCp")}"]?.takeIf { it.parentRoomInfo != null } ?: return@route fail(400, "不在队伍中")
            synchronized(team.memberList!!) { team.memberList!!.removeAll { it.uuid == user.uuid } }
            ok(team.parentRoomInfo)
        }
        // A message for a game's room chat, checked before it is sent: false when it holds a refused word.
        route("POST", "mgs/chatroom/v1/check") { call ->
            val text = call.body.getAsJsonObject("imMsg")?.getAsJsonObject("imContent")?.get("content")?.asString.orEmpty()
            ok(state.refusedWords.none { text.contains(it) })
        }
        // A friend request to a player known by their open id in a game (as the login above gives it).
        route("POST", "mgs/friend/add") { call ->
            val user = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            val gameId = call.body.get("gameId").asString
            val friendId = call.body.get("friendOpenId").asString.removePrefix("open-$gameId-")
            state.friendRequests.getOrPut(friendId) { java.util.concurrent.CopyOnWriteArrayList() } +=
                FriendRoutes.Request(user.uuid!!, gameId, call.body.get("reason")?.asString)
            ok(true)
        }
    }

    /** The player's card as the viewer sees it: 2 when friends. */
    private fun ServerState.card(viewer: com.meta.box.data.model.MetaUserInfo, user: com.meta.box.data.model.MetaUserInfo, openId: String): MgsPlayerInfo {
        val friends = (viewer.uuid!! to user.uuid!!) in friendships || (user.uuid!! to viewer.uuid!!) in friendships
        return MgsPlayerInfo(user.avatar, friendRelation = if (friends) 2 else 0, gender = user.gender, metaNumber = user.metaNumber,
            nickname = user.nickname, openId = openId, signature = user.signature, uuid = user.uuid, ugcGameList = emptyList(), roleEditingGameId = "")
    }
}
