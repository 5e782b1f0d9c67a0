/*
 * Mutable data class extending BasePayParams that holds payment request fields; only productCode
 * and productName must be passed, while price defaults to 0, sceneCode to "150", and every other
 * field to null.
 */
package com.meta.box.data.model.pay

data class CommonMemberParams(
    var fun_id: String? = null,
    var price: Int? = 0,
    var grade: String? = null,
    var source: String? = null,
    var pay_type: Int? = null,
    var param_str1: String? = null,
    var param_str2: String? = null,
    var param_str3: String? = null,
    var param_long1: String? = null,
    var param_long2: String? = null,
    var productCode: String,
    var productName: String,
    var sceneCode: String? = "150",
    var cpExtra: String? = null,
    var reason: String? = null,
    var extendJson: String? = null
) : BasePayParams()
