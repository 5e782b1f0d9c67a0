/*
 * Fetches data relay information from the API, sending this device's OS version and model under
 * the keys systemVersion and deviceModel.
 */
package com.meta.box.data.repository

import device.DeviceInfo

class DataRelayReport(
    private val repository: MetaRepository,
    private val deviceInfo: DeviceInfo
) {
    suspend operator fun invoke(): Any? {
        val systemVersion = deviceInfo.osVersion
        val deviceModel = deviceInfo.model
        val params = mapOf(
            "systemVersion" to systemVersion,
            "deviceModel" to deviceModel
        )
        return repository.api.getDataRelay(params)
    }
}
