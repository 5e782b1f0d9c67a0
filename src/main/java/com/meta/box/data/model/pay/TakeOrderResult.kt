package com.meta.box.data.model.pay

/**
 * The created order: its code, used to pay it, and the amount left to pay (0 when nothing is
 * due).
 */
data class TakeOrderResult(
    val orderCode: String? = null,
    val payAmount: Int? = null,
)
