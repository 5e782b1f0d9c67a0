/*
 * Holds a payment outcome: an integer status, a nullable order id and an integer channel.
 */
package com.meta.box.data.model.pay

data class FennoVioResultEvent(
    val payStatus: Int,
    val payOrderId: String?,
    val payChannel: Int
)
