package com.meta.box.data.model.pay

/**
 * A V1 member / ad-free payment started from a web page: the product the page offers and how it
 * is paid. The amount charged is its price, the product code its id and the reward its name.
 */
data class MemberParams(
    var price: Int = 0,
    var productId: String = "",
    var productName: String = "",
    var showAmount: String? = null,
    var showOriAmount: String? = null,
    var payType: Int = 0,
    var payBody: String? = null,
    var utmSource: String? = null,
    var payChannel: String? = null,
    var grade: String? = null,
    var memberType: String? = null,
    var happyCoin: Long? = null,
    var cpExtra: String? = null,
    var reason: String? = null
) : BasePayParams() {
    val amount: Int get() = price
    val productCode: String get() = productId
    val reward: String get() = productName

    /** The pay scene the page names (its utm source, e.g. the coin recharge scene "172"). */
    val sceneCode: String? get() = utmSource
}
