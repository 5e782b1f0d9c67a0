package com.meta.box.data.model.ttai

/**
 * @param dataType 数据类型
 * @param value 数据值
 */
data class TTaiConfig(
    val id: Int,
    val dataType: Int,
    val value: String,
)
