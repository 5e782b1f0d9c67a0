/*
 * Bundles pay type, product code and reward as required, immutable strings.
 */
package com.meta.box.data.model.privilege

data class PrivilegeOrderInfo(
    val payType: String,
    val productCode: String,
    val reward : String,
)
