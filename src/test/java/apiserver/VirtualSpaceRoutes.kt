// Stand-in for the app's HTTP API (see ApiServer): which apps on the device the virtual space can take in.
package apiserver

object VirtualSpaceRoutes : ApiArea {
    override fun register(server: ApiServer) = with(server) {
        // Of the comma-joined package names, those of the server's games (ServerState.games).
        route("POST", "game/v1/virtual/local/match") { call ->
            val names = call.param("packageNames").orEmpty().split(",")
            ok(names.filter { name -> state.games.any { it.packageName == name } })
        }
    }
}
