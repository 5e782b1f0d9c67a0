package com.meta.box.data.model.pay

/**
 * The order the app asks the server to create: the product (code, name, list price, count), the
 * amounts to charge, the game's order and key, the coupon and scene, and a one-off nonce.
 */
data class TakeOrderInfo(
    var amount: Int = 0,
    var count: Int = 0,
    var productCode: String? = null,
    var productName: String? = null,
    var productPrice: Int = 0,
    var nonce: String? = null,
    var cpOrderId: String? = null,
    var appKey: String? = null,
    var sdkVersion: String? = null,
    var couponCode: String? = null,
    var payAmount: Int = 0,
    var sceneCode: String? = null,
    var gamePackage: String? = null,
    var cpExtra: String? = null,
    var attachJson: String? = null,
    var extendJson: String? = null,
)
