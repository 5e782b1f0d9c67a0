/*
 * Holds payment request fields as mutable, nullable strings; every field defaults to null, so an
 * empty instance can be built and filled later.
 */
package com.meta.box.data.model.pay

data class WxPayInfoBean(
    var prepayId: String? = null,
    var signType: String? = null,
    var sign: String? = null,
    var timestamp: String? = null,
    var packageStr: String? = null,
    var nonceStr: String? = null,
    var payUrl: String? = null,
    var refer: String? = null,
)
