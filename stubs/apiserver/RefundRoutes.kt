// Stand-in for the app's HTTP API (see ApiServer): the quick (auto) refund entrance of customer service.
package apiserver

object RefundRoutes : ApiArea {
    override fun register(server: ApiServer) = with(server) {
        // Offered to the signed-in users kept in ServerState.refundableUsers.
        route("GET", "order/v1/refund/auto/entry") { call ->
            ok(state.userOf(call.token)?.uuid in state.refundableUsers)
        }
    }
}
