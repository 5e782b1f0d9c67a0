/*
 * Resolves the open ID for one uuid through the MGS repository and caches the room info together
 * with it.
 */
package app.mgs

import com.meta.biz.mgs.data.model.MgsBriefRoomInfo
import com.meta.biz.mgs.data.model.request.GetOpenIdByUuidRequest
import mgs.command.MgsFriendInteractor

suspend fun cacheRoomInfo(uuid: String, appId: String, roomType: Int, packageName: String, briefInfo: MgsBriefRoomInfo?, roomKey: String?, onCached: () -> Unit) {
    val repo = MgsFriendInteractor.mgsRepository
    // The uuid goes in a one-element list, and the collector handles each emitted result before
    // onCached runs.
    repo.getOpenIdByUuid(GetOpenIdByUuidRequest(mutableListOf(uuid), appId)).collect(RoomCacheCollector(roomType, packageName, appId, briefInfo, roomKey, onCached))
}
