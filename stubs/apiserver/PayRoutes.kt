// Stand-in for the app's HTTP API (see ApiServer): orders taken, prepaid on a pay channel and looked up; the ad-free membership; the LeCoin balance.
package apiserver

import com.meta.box.data.model.LastOrderInfo
import com.meta.box.data.model.pay.CouponList
import com.meta.box.data.model.pay.PaymentDiscountResult
import com.meta.box.data.model.privilege.UserBalance

object PayRoutes : ApiArea {
    /** The signed-in user's platform-coin (LeCoin) balance. */
    @Volatile
    var leCoins = 0L

    override fun register(server: ApiServer) = with(server) {
        // An order to pay what is left after the coupon (the body's payAmount).
        route("POST", "order/v1/create") { call ->
            ok(mapOf("orderCode" to "order-" + call.param("nonce"), "payAmount" to call.param("payAmount")?.toInt()))
        }
        // The app's own product (membership, a game item bought with coins): an order for the whole price.
        route("POST", "order/v1/self/create") { call ->
            state.orderAmounts["order-" + call.param("nonce")] = call.param("payAmount")?.toLong() ?: 0L
            ok(mapOf("orderCode" to "order-" + call.param("nonce")))
        }
        // An own order (self/create) paid with the user's coins, as many as its amount: paid when they cover it.
        route("POST", "order/v1/lecoin/pay") { call ->
            val orderCode = call.param("orderCode").orEmpty()
            val amount = state.orderAmounts[orderCode] ?: return@route fail(404, "订单不存在")
            if (amount > leCoins) return@route fail(500, "乐币余额不足")
            leCoins -= amount
            state.paidOrders += orderCode
            ok(mapOf("orderCode" to orderCode, "channel" to "32"))
        }
        // Prepay answers with the channel the order is to be paid on (and WeChat's prepay id, Alipay's order info); the pay app then answers unpaid here.
        route("POST", "order/v1/pay/prepay") { call ->
            val orderCode = call.param("orderCode")
            ok(mapOf("orderCode" to orderCode, "channel" to call.param("payChannel"), "payAmount" to 1, "wxPayInfo" to mapOf("prepayId" to "wx-$orderCode"), "aliPayInfo" to mapOf("orderInfo" to "out_trade_no=$orderCode")))
        }
        // Whether an order has been paid.
        route("POST", "order/v1/pay/query") { call -> ok(call.param("orderCode") in state.paidOrders) }
        // Seconds between the app's asks after a payment's result.
        route("GET", "member/v1/ad/privilege/config") { ok(mapOf("pullPayResultIntevals" to listOf(1, 2, 3))) }
        // The ad-free membership: the games it removes ads in and when it ends (s).
        route("GET", "member/v1/ad/privilege/query") { ok(state.adPrivilege ?: mapOf("adList" to emptyList<String>(), "endTime" to 0)) }
        route("GET", "member/v1/ad/pass/config") { ok(mapOf("count" to state.adPassCount)) }
        // The pay channels open for a scene (1 Alipay, 2 WeChat, 4 QQ, 16 simulated, 32 LeCoin).
        route("POST", "payment/v1/channel/list") { ok(listOf(2, 1, 16)) }
        // A game item's price in coins: the stand-in charges the price asked, for the product named.
        route("POST", "order/v1/lecoin/calc") { call ->
            ok(PaymentDiscountResult("", "", call.param("productPrice")?.toLong(), call.param("productName"), "", ""))
        }
        // The signed-in user's coupons for a game (gameCode), and the pay time of the user's last order (none: no time).
        route("POST", "coupon/v1/my/coupon/by/gid/query") { call ->
            val user = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            ok(CouponList(ArrayList(state.coupons[user.uuid!! to call.param("gameCode").orEmpty()].orEmpty())))
        }
        route("GET", "order/v1/query/lastOrder") { call ->
            val user = state.userOf(call.token) ?: return@route fail(401, "登录已失效，请重新登录")
            ok(LastOrderInfo(state.lastPayTimes[user.uuid]))
        }
        route("POST", "lecoin/v1/lecoin/user/balance") { ok(UserBalance(leCoins, leCoins, 0L)) }
    }
}
