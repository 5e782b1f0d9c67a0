/*
 * Pairs a key and funId with DataRelayInfo plus timing and validity fields.
 */
package com.meta.box.data.model

data class DataRelayApiResult(
    val key: String,
    val funId: Int,
    val info: DataRelayInfo,
    val clickTime: Long,
    val acquired: Int,
    val validitySecond: Int
)
