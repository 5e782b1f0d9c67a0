// Stand-in for the app's HTTP API (see ApiServer): orders taken and prepaid on a pay channel.
package apiserver

object PayRoutes : ApiArea {
    override fun register(server: ApiServer) = with(server) {
        // An order to pay what is left after the coupon (the body's payAmount).
        route("POST", "order/v1/create") { call ->
            ok(mapOf("orderCode" to "order-" + call.param("nonce"), "payAmount" to call.param("payAmount")?.toInt()))
        }
        // The app's own product (membership): an order for the whole price.
        route("POST", "order/v1/self/create") { call ->
            ok(mapOf("orderCode" to "order-" + call.param("nonce")))
        }
        // Prepay answers with the channel the order is to be paid on (and WeChat's prepay id); the pay app then answers unpaid here.
        route("POST", "order/v1/pay/prepay") { call ->
            val orderCode = call.param("orderCode")
            ok(mapOf("orderCode" to orderCode, "channel" to call.param("payChannel"), "payAmount" to 1, "wxPayInfo" to mapOf("prepayId" to "wx-$orderCode")))
        }
    }
}
