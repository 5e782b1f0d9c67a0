package com.meta.box.data.model.pay

/**
 * QQ wallet order as the take-order call returns it: what the QQ open-pay request is built from.
 * Every field is nullable and defaults to null, like [WxPayInfoBean].
 */
data class QqPayInfoBean(
    var appId: String? = null,
    var bargainorId: String? = null,
    var tokenId: String? = null,
    var nonce: String? = null,
    var timeStamp: Long? = null,
    var pubAcc: String? = null,
    var sig: String? = null,
    var sigType: String? = null,
)
