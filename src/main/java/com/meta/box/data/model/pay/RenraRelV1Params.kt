package com.meta.box.data.model.pay

/**
 * A V1 in-game purchase as the game's pay broadcast gives it: product code and name, how many and
 * the price in cents, and the game that asked. The discount and balance are filled in while the
 * pay dialog is open.
 */
data class RenraRelV1Params(
    var pPrice: Int = 0,
    var pName: String? = null,
    var pCode: String? = null,
    var pCount: Int = 0,
    var gamePackageName: String? = null,
) : BasePayParams() {
    var paymentDiscount: PaymentDiscountResult? = null
}
