package com.meta.analytics.internal.entity

import com.google.gson.JsonObject

/**
 * Answer of the analytics config server: code 200 is a success.
 */
data class ConfigResult(val code: Int, val message: String?, val data: ConfigData) {
    val isSuccess: Boolean get() = code == 200
}

data class ConfigData(
    val send_strategy: SendStrategy,
    val specific_kind_list: Set<String>?,
    val black_kind_list: Set<String>?,
    val kind_common_params: Map<String, Any>?,
    val abtest_switch_parameter: JsonObject?
)

/**
 * How stored events are uploaded: up to batch_size events a request, every interval_ms.
 */
data class SendStrategy(val batch_size: Int = 20, val interval_ms: Long = 30_000L)
