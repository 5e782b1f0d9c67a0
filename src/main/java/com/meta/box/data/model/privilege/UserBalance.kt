/*
 * Holds three leCoin counts, each mutable, nullable and null by default.
 */
package com.meta.box.data.model.privilege

data class UserBalance(
    var leCoinNum: Long? = null,
    var leCoinBaseNum: Long? = null,
    var leCoinAwardNum: Long? = null
)
