package com.meta.box.data.model.lockarea

/**
 * Asks which lock switches apply here: the switch keys and where the device is (location and
 * Wi-Fi BSSID).
 */
data class LockAreaRequestBody(
    val keyList: Array<String>,
    val latitude: String,
    val longitude: String,
    val bssId: String?,
)
