package com.meta.box.data.model.pay

/**
 * Asks the server to pay a created order through a channel (and tunnel).
 */
data class PayOrderInfo(
    var orderCode: String? = null,
    var payAmount: Int = 0,
    var payChannel: Int = 0,
    var payTunnel: String? = null,
)
