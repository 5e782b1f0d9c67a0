package com.meta.box.data.model.ug

/**
 * 请求参数
 * imei : 手机设备唯一标识
 * channel : 渠道
 * ua : 手机系统ua
 */
data class UGSupperGameIdReq(
    val channel: String,
    val imei: String,
    val oaid: String,
    val onlyId: String,
    val selfPackageName: String,
    val ua: String,
)
