// Stand-in for the app's HTTP API (see ApiServer): the relive (self-served) ad materials and the games they skip.
package apiserver

object AdRoutes : ApiArea {
    override fun register(server: ApiServer) = with(server) {
        route("GET", "ad/v1/expand/pull/config") { ok(state.reliveAds) }
        route("GET", "ad/v1/expand/pull/blacklist") {
            ok(state.reliveBlacklist?.let { listOf(com.meta.box.ad.relive.model.GameBlackList(1, 1, it)) } ?: emptyList<Any>())
        }
    }
}
