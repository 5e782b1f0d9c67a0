/*
 * Carries one product of a game package with its unit price and quantity, plus optional total and
 * original prices.
 */
package com.meta.box.data.model.pay

data class PaymentDiscountInfo(
    var gamePackage: String,
    var productId: String,
    var productName: String,
    var productPrice: Int = 0,
    var productNum: Int = 0,
    var totalPrice: Int? = null,
    var originalPrice: Int? = null,
)
