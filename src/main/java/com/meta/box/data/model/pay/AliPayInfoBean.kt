package com.meta.box.data.model.pay

/** Alipay order as the take-order call returns it: the signed order string handed to the Alipay client. */
data class AliPayInfoBean(
    var orderInfo: String? = null,
    var payUrl: String? = null,
)
