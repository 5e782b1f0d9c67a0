// Stand-in for the app's HTTP API (see ApiServer): which apps on the device the virtual space can take in.
package apiserver

object VirtualSpaceRoutes : ApiArea {
    override fun register(server: ApiServer) = with(server) {
        // Of the comma-joined package names, those of the server's games (ServerState.games).
        route("POST", "game/v1/virtual/local/match") { call ->
            val names = call.param("packageNames").orEmpty().split(",")
            ok(names.filter { name -> state.games.any { it.packageName == name } })
        }
        // Of the comma-joined installed package names, the server's current version of each it knows.
        route("POST", "game/v1/virtual/update/check") { call ->
            val names = call.param("packageNames").orEmpty().split(",")
            ok(state.games.filter { it.packageName in names }.map {
                mapOf("gameId" to it.id.toString(), "gamePackageName" to it.packageName, "gameName" to it.displayName,
                    "versionCode" to it.appVersionCode.toString(), "versionName" to it.appVersionName, "downloadUrl" to it.cdnUrl, "fileSize" to it.fileSize)
            })
        }
    }
}
