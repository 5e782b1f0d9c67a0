/*
 * Turns an open-ID lookup result into a room cache entry in the MGS key-value store. emit builds
 * an MgsRoomCacheInfo, merges it into the existing map under packageName, then calls onCached
 * whether or not anything was written.
 */
package app.mgs

import com.meta.biz.mgs.data.model.DataResult
import com.meta.biz.mgs.data.model.MgsBriefRoomInfo
import com.meta.biz.mgs.data.model.MgsRoomCacheInfo
import com.meta.biz.mgs.data.model.UuidsResult
import com.meta.biz.mgs.data.model.DataResultKt.getData
import kotlinx.coroutines.flow.FlowCollector
import mgs.command.MgsFriendInteractor
import app.util2.GsonHolder as GsonUtil

class RoomCacheCollector<T>(private val roomType: Int, private val packageName: String, private val appId: String, private val briefInfo: MgsBriefRoomInfo?, private val roomKey: String?, private val onCached: () -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The value is cast unchecked to a uuid list result; null data or an empty list leaves the
        // openId null.
        val uuids = getData(value as DataResult<List<UuidsResult>>)
        val info = MgsRoomCacheInfo(roomType, false, packageName, appId, briefInfo, roomKey, uuids?.firstOrNull()?.openId)
        val kv = MgsFriendInteractor.mgsRepository.mgsKv
        // Room info is cached per package name; an empty package name is not stored
        if (packageName.isNotEmpty()) {
            val map = kv.roomInfoMap ?: HashMap()
            map[packageName] = info
            kv.kvStore.putString("key_mgs_game_room_info", GsonUtil.gson.toJson(map))
        }
        onCached()
    }
}
