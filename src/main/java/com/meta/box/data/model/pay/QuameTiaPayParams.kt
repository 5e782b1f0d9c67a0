package com.meta.box.data.model.pay

/**
 * A game item bought with coins (internal purchase): the goods, their price in cents and, when the
 * game offers one, a lower discount price, which is then what is charged. The server's discount
 * result and the user's coin count are filled in while the pay dialog is open.
 */
data class QuameTiaPayParams(
    var pName: String?,
    var originPrice: Int,
    var pid: String?,
    var discountPrice: Int?,
) {
    var gamePackageName: String? = null
    var discountResult: PaymentDiscountResult? = null
    var userBalanceCount: Long = 0

    fun getRealPrice(): Int = discountPrice ?: originPrice
}
