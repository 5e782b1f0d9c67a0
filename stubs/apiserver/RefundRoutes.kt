// Stand-in for the app's HTTP API (see ApiServer): the quick (auto) refund entrance of customer service.
package apiserver

object RefundRoutes : ApiArea {
    override fun register(server: ApiServer) = with(server) {
        // Offered to the signed-in users kept in ServerState.refundableUsers.
        route("GET", "order/v1/refund/auto/entry") { call ->
            val user = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            ok(user.uuid in state.refundableUsers)
        }
    }
}
