// Stand-in for the Pandora analytics service and the domain-list config (see ApiServer): the remote
// config answers the toggles kept in ServerState.pandoraToggles, each as its AB entry {val} (none set: the app's defaults hold),
// an experiment group join is taken, the events uploaded and the API monitor's reports are kept in ServerState.events; the domain
// list answers ServerState.domains (none set: the app keeps its own).
package apiserver

import com.google.gson.JsonObject
import com.meta.analytics.internal.entity.ConfigData
import com.meta.analytics.internal.entity.SendStrategy
import okhttp3.mockwebserver.MockResponse

object PandoraRoutes : ApiArea {
    override fun register(server: ApiServer) = with(server) {
        val config = {
            val toggles = JsonObject().apply { state.pandoraToggles.forEach { (key, value) -> add(key, JsonObject().apply { addProperty("val", value) }) } }
            ok(ConfigData(SendStrategy(), null, null, null, toggles))
        }
        route("POST", "getPandoraConf") { config() }
        route("POST", "abtest/v2/addNewMemberIntoGroup") { config() }
        // The events uploaded, and the API monitor's reports (a form), kept as sent.
        for (path in listOf("log/main", "log/monitor")) route("POST", path) { call -> state.events += call.body; MockResponse().setResponseCode(200) }
        route("POST", "domain/getList") { state.domains?.let { ok(it) } ?: fail(404, "暂无域名配置") }
    }
}
