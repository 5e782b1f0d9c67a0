/*
 * Wraps one nullable, mutable list of Int interval values.
 */
package com.meta.box.data.model.privilege

data class UserPrivilegeConfig(
    var pullPayResultIntevals: ArrayList<Int>?//支付结果拉起查询
)
