// Stand-in for the app's HTTP API (see ApiServer): the storage-space check that names installed games to delete.
package apiserver

import com.google.gson.JsonObject

object SpaceRoutes : ApiArea {
    override fun register(server: ApiServer) = with(server) {
        // With less than a tenth of the storage free, every reported game that takes space, largest first; else none.
        route("POST", "rec/v1/my/games/delete") { call ->
            val body = call.body
            val low = body.get("sdFreeSize").asLong * 10 < body.get("sdSize").asLong
            val games = body.getAsJsonArray("myGames").map { it as JsonObject }.filter { low && it.get("wholeSize").asLong > 0 }
            ok(mapOf("items" to games.sortedByDescending { it.get("wholeSize").asLong }
                .map { mapOf("id" to it.get("id").asLong, "packageName" to it.get("packageName").asString) }))
        }
    }
}
