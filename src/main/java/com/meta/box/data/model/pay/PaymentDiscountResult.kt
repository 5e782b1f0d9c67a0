/*
 * Holds texts for showing a payment with its amount; only payAmount has a default, zero.
 */
package com.meta.box.data.model.pay

data class PaymentDiscountResult(
    var discountText: String?,
    var payButtonText: String?,
    var payAmount: Long? = 0,
    var productName: String?,
    var totalPriceText: String?,
    var originalPriceText: String?,
)
