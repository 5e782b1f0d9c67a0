package com.meta.box.data.model.pay

/**
 * A V2 in-game purchase as the game's pay SDK sends it (JSON): the product, its price in cents,
 * the game's own order id and extra data, the developer key and SDK version, and where the request
 * came from. The discount and balance are filled in while the pay dialog is open.
 */
data class RenraRelV2Params(
    var packageName: String? = null,
    var productCode: String? = null,
    var productName: String? = null,
    var price: Int = 0,
    var cpOrderId: String? = null,
    var cpExtra: String? = null,
    var apiKey: String? = null,
    var sdkVersion: String? = null,
    var source: String? = null,
) : BasePayParams() {
    var paymentDiscount: PaymentDiscountResult? = null

    /** The game that asked, as the app sets it: the same value as [packageName]. */
    var gamePackageName: String?
        get() = packageName
        set(value) {
            packageName = value
        }
}
