// Stand-in for the app's HTTP API (see ApiServer): operations (TTai) configs and the controller switches.
package apiserver

object ConfigRoutes : ApiArea {
    override fun register(server: ApiServer) = with(server) {
        route("GET", "repository/gameTtai/id") { call ->
            val config = state.ttaiConfigs[call.param("id")?.toIntOrNull()]
            if (config == null) fail(404, "配置不存在") else ok(config)
        }
        route("GET", "repository/gameTtai/ids") { call ->
            ok(call.param("ids").orEmpty().split(",").mapNotNull { state.ttaiConfigs[it.trim().toIntOrNull()] })
        }
        // Answers the keys asked for that the server has; with no switches kept, the service is down.
        route("POST", "config/v1/controller/query") { call ->
            val asked = com.google.gson.JsonParser.parseString(call.request.body.clone().readUtf8()).asJsonArray.map { it.asJsonObject["key"].asString }
            if (state.controllerConfig.isEmpty()) fail(500, "服务繁忙") else ok(state.controllerConfig.filterKeys { it in asked })
        }
    }
}
