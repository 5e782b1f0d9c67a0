/*
 * Wraps MGS network calls for rooms, teams, friends and profiles, turning each ApiResult into a
 * DataResult through dataResult and keeping room data cached in MgsKv. Simple queries are suspend
 * functions that reduce the result to a Boolean. Most calls are returned as cold flows, whose body
 * runs and sends its request only when a collector collects them, so each collection sends a new
 * request. Several flow bodies are handed to helper functions or coroutine classes that receive
 * the flow collector and this repository. sendInviteRoom chains two calls: an open id lookup and
 * then roomInvite.
 */
package app.mgs2

import com.meta.biz.mgs.data.MgsKv
import com.meta.box.data.base.ApiResult
import com.meta.biz.mgs.data.model.DataResult
import com.meta.biz.mgs.data.model.MgsRoomInviteRequestBody
import com.meta.biz.mgs.data.model.data
import com.meta.biz.mgs.data.model.request.MgsEditProfileRequest
import com.meta.biz.mgs.data.model.request.GetOpenIdByUuidRequest
import com.meta.biz.mgs.data.model.request.MgsFriendRequest
import com.meta.biz.mgs.data.model.request.MgsJoinRoomRequest
import com.meta.biz.mgs.data.model.request.MgsJoinTeamRequest
import com.meta.biz.mgs.data.model.request.MgsLeaveRoomRequest
import com.meta.biz.mgs.data.model.request.MgsTeamRequest
import com.meta.box.data.model.mgs.request.MgsCommonRequest
import com.meta.biz.mgs.data.model.succeeded
import kotlinx.coroutines.flow.flow
import app.util2.GsonHolder

class MgsRepository(
    internal val api: MgsApi,
    val mgsKv: MgsKv
) {
    /**
     * The room is read before it is removed because its gameId is needed to drop the
     * game-id-to-package entry. An unknown roomId leaves that map untouched, and a missing map is
     * skipped through the null checks.
     */
    fun clearRoomCache(roomId: String) {
        val roomInfo = mgsKv.getRoomInfoMap()?.get(roomId)
        if (roomInfo != null) {
            mgsKv.getPackageNameByGameIdMap()?.remove(roomInfo.gameId)
        }
        mgsKv.getRoomInfoMap()?.remove(roomId)
    }

    /** The game of [packageName] has quit: the room cached for it (room info is keyed by package) is forgotten. */
    fun removePackage(packageName: String) {
        val rooms = mgsKv.getRoomInfoMap() ?: return
        // The map is written back as JSON under key_mgs_game_room_info only when a key was
        // actually removed.
        if (rooms.remove(packageName) != null) mgsKv.kvStore.putString("key_mgs_game_room_info", GsonHolder.gson.toJson(rooms))
    }

    suspend fun canJoinMgsGameRoom(gameId: String, roomId: String): Boolean {
        val result = dataResult { api.queryCanJoinRoom(gameId, roomId) }
        // dataResult never wraps null in Success, so this is true only for a 200 answer whose data
        // is exactly true. False data, errors and exceptions all give false.
        return result.succeeded && result.data == true
    }

    suspend fun roomInvite(roomId: String, openId: String, gameId: String): Boolean {
        val result = dataResult {
            // gameId fills two fields of the request body.
            api.inviteToRoom(
                MgsRoomInviteRequestBody(roomId, openId, gameId, gameId)
            )
        }
        return result.succeeded && result.data == true
    }

    /**
     * Invites the friend [uuid] into the room [roomIdFromCp] of the game [gameId]: the friend's open
     * id in that game first, then the room invite; false when either fails.
     */
    suspend fun sendInviteRoom(gameId: String, roomIdFromCp: String, uuid: String): Boolean {
        // Only the entry whose uuid matches is used. An error result or no matching entry returns
        // false, and no invite is sent.
        val openId = dataResult { api.getOpenIdsByUuids(GetOpenIdByUuidRequest(listOf(uuid), gameId)) }
            .data?.firstOrNull { it.uuid == uuid }?.openId ?: return false
        return roomInvite(roomIdFromCp, openId, gameId)
    }

    fun applyAddFriendByOpenId(friendOpenId: String, gameId: String, reason: String) =
        flow {
            emit(dataResult {
                api.addFriend(
                    mapOf(
                        "friendOpenId" to friendOpenId,
                        "gameId" to gameId,
                        "reason" to reason
                    )
                )
            })
        }

    fun getOpenIdByUuid(request: GetOpenIdByUuidRequest) = flow {
        emit(dataResult { api.getOpenIdsByUuids(request) })
    }

    fun roomByShareId(shareId: String) = flow<DataResult<Any?>> {
        // The helper receives the flow collector as its first argument, so whatever is emitted is
        // decided there.
        roomByShareIdFetch(this, this@MgsRepository, shareId)
    }

    fun getPlayerInfoByOpenId(openId: String?, gameId: String) = flow<DataResult<Any?>?> {
        playerInfoByOpenIdFetch(this, openId, this@MgsRepository, gameId)
    }

    fun isFriendShip(request: MgsFriendRequest) = flow<DataResult<Any?>> {
        bothFriendFetch(this, this@MgsRepository, request)
    }

    fun cpLogin(request: MgsCommonRequest) = flow<DataResult<Any>> {
        // The coroutine class is invoked with the collector and does the emitting itself; the same
        // pattern serves leaveRoom, the team calls and the room search.
        MgsLoginCoroutine(this@MgsRepository, request)(this)
    }

    fun joinRoom(request: MgsJoinRoomRequest) = flow<DataResult<Any?>> {
        joinMgsRoomFetch(this, this@MgsRepository, request)
    }

    fun leaveRoom(request: MgsLeaveRoomRequest) = flow<DataResult<Any>> {
        LeaveMgsRoomCoroutine(this@MgsRepository, request)(this)
    }

    fun joinTeam(request: MgsJoinTeamRequest) = flow<DataResult<Any>> {
        JoinTeamCoroutine(this@MgsRepository, request)(this)
    }

    fun leaveTeam(request: MgsTeamRequest) = flow<DataResult<Any>> {
        LeaveTeamCoroutine(this@MgsRepository, request)(this)
    }

    // The room is looked up by the number shown to players; the answer carries the game's room id.
    fun getCpRoomIdByRoomShowNum(roomShowNum: String) = flow<DataResult<Any>> {
        MgsSearchRoomCoroutine(this@MgsRepository, roomShowNum)(this)
    }

    fun editProfile(request: MgsEditProfileRequest) = flow {
        emit(dataResult { api.editProfile(request) })
    }

    // Maps an API response to a DataResult, logging failures under the "--http--" tag.
    private inline fun <T> dataResult(block: () -> ApiResult<T>): DataResult<T> {
        // For example, code 200 with data gives Success(data), and code 200 with null data gives
        // Error(0, "Data Null"). Code 500 gives Error(500, message), and a thrown Exception gives
        // Error(0, "Crash", e), logged at debug level instead of error.
        return try {
            val result = block()
            if (result.code == 200) {
                val data = result.data
                if (data == null) {
                    timber.log.Timber.tag("--http--").e("code=200 but data is null")
                    DataResult.Error(0, "Data Null")
                } else {
                    DataResult.Success(data)
                }
            } else {
                val message = result.message
                timber.log.Timber.tag("--http--").e(message)
                DataResult.Error(result.code, message)
            }
        } catch (e: Exception) {
            timber.log.Timber.tag("--http--").d(e)
            DataResult.Error(0, "Crash", e)
        }
    }
}
