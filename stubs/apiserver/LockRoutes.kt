// Stand-in for the app's HTTP API (see ApiServer): the lock-area config (锁区).
package apiserver

import com.meta.box.data.model.LockConfig
import com.meta.box.data.model.lockarea.LockData

/** A rectangle of coordinates whose requests are answered locked, with the games it bans. */
data class LockArea(
    val latitudes: ClosedFloatingPointRange<Double>,
    val longitudes: ClosedFloatingPointRange<Double>,
    val lockType: Int? = null,
    val banPkgList: List<String> = emptyList(),
) {
    fun contains(latitude: Double, longitude: Double) = latitude in latitudes && longitude in longitudes
}

object LockRoutes : ApiArea {
    override fun register(server: ApiServer) = with(server) {
        // The location the app sends decides: inside a locked area the app is locked, elsewhere
        // (or without a fix: empty coordinates) it is not.
        route("POST", "lock/v1/config") { call ->
            val latitude = call.param("latitude")?.toDoubleOrNull()
            val longitude = call.param("longitude")?.toDoubleOrNull()
            val area = if (latitude == null || longitude == null) null
            else state.lockedAreas.firstOrNull { it.contains(latitude, longitude) }
            ok(LockConfig(area != null, false, area != null, area?.banPkgList ?: emptyList(), area?.lockType))
        }
        // 控制中枢: each asked switch is hit inside a locked area, with that area's banned games as
        // its params and a one-minute cool-down at game start; without coordinates it asks for the location.
        route("POST", "lock/v1/area/keys") { call ->
            val latitude = call.param("latitude")?.toDoubleOrNull()
            val longitude = call.param("longitude")?.toDoubleOrNull()
            val area = if (latitude == null || longitude == null) null
            else state.lockedAreas.firstOrNull { it.contains(latitude, longitude) }
            val keys = call.body.getAsJsonArray("keyList")?.map { it.asString }.orEmpty()
            ok(LockData(if (latitude == null || longitude == null) listOf("location") else emptyList(), keys.map { key ->
                LockData.LockResult(key, if (area != null) 1 else 0, gson.toJson(mapOf("banPkgList" to area?.banPkgList.orEmpty().joinToString(","))), listOf(LockData.LockCd("game_start", 60)))
            }))
        }
    }
}
