// Stand-in for the app's HTTP API (see ApiServer): the relive (self-served) ad materials and the games they skip.
package apiserver

object AdRoutes : ApiArea {
    override fun register(server: ApiServer) = with(server) {
        route("GET", "ad/v1/expand/pull/config") { ok(state.reliveAds) }
        route("GET", "ad/v1/expand/pull/blacklist") {
            ok(state.reliveBlacklist?.let { listOf(com.meta.box.ad.relive.model.GameBlackList(1, 1, it)) } ?: emptyList<Any>())
        }
        // the Bobtail SDK's video ad: its own envelope {return_code, return_msg, data: [ad]}
        route("GET", "ad/v1/bobtail/video") { call ->
            state.bobtailVideoAds[call.query("unitId")]?.let { json(mapOf("return_code" to 200, "return_msg" to "", "data" to listOf(it))) }
                ?: json(mapOf("return_code" to 40001, "return_msg" to "无广告填充"))
        }
        // the Bobtail SDK's splash or banner ad (SplashRequester), same envelope
        route("GET", "ad/v1/bobtail/ad") { call ->
            state.bobtailAds[call.query("unitId")]?.let { json(mapOf("return_code" to 200, "return_msg" to "", "data" to listOf(it))) }
                ?: json(mapOf("return_code" to 40001, "return_msg" to "无广告填充"))
        }
        // whether the user gets the game launch ads (1) or not (0)
        route("GET", "ad/v1/expand/zero/user/status") { ok(if (state.launchAdUser) 1 else 0) }
        // the ad SDK's config (placements and providers) for the app id, same envelope
        route("GET", "ad/v1/sdk/config") {
            state.adSdkConfig?.let { json(mapOf("return_code" to 200, "return_msg" to "", "data" to it)) } ?: json(mapOf("return_code" to 40002, "return_msg" to "无广告配置"))
        }
        // the Bobtail SDK's common config (skip and feedback settings), same envelope
        route("GET", "transfer/config/getAdCommonConfigScheme") {
            state.adCommonConfig?.let { json(mapOf("return_code" to 200, "return_msg" to "", "data" to gson.toJson(it))) } ?: json(mapOf("return_code" to 40002, "return_msg" to "无广告配置"))
        }
        // whether a game package gets the automatic game banner (JerryAdInteractor.checkGamePkgBannerAd)
        route("GET", "game/v1/banner/open/*") { call -> ok(call.request.requestUrl!!.pathSegments.last() in state.bannerGames) }
        // the Bobtail SDK's event reports (StatisticsReporter): JSON ones to report/v1/video, form ones to statistics/addUpV2
        route("POST", "report/v1/video") { call -> state.bobtailReports += call.body; json(mapOf("return_code" to 200)) }
        route("POST", "statistics/addUpV2") { call -> state.bobtailReports += call.body; json(mapOf("return_code" to 200)) }
        // a DSP's monitor URLs that the tests point here: each hit's path is kept
        route("GET", "ad/v1/bobtail/monitor/*") { call -> state.bobtailMonitorHits += call.request.requestUrl!!.encodedPath; json(mapOf("return_code" to 200)) }
    }
}
