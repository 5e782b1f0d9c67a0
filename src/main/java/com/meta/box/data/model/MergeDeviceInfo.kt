/*
 * Builds a DeviceInfo by reading each value from the wrapped DeviceInfo2 provider, adding the
 * Wi-Fi BSSID from NetworkMonitor.
 */
package com.meta.box.data.model

import app.di.DeviceInfo2
import app.util2.NetworkMonitor

data class MergeDeviceInfo(var commonParamsProvider : DeviceInfo2) {
    /**
     * Each call reads the provider again, so the result reflects current values; arguments are
     * positional, so their order must match the DeviceInfo constructor.
     */
    fun getDeviceInfo() : DeviceInfo
    {
        return DeviceInfo(
            commonParamsProvider.deviceId,
            commonParamsProvider.versionCode.toString(),
            commonParamsProvider.versionName,
            commonParamsProvider.buildTag,
            commonParamsProvider.getMacAddress(),
            commonParamsProvider.brand,
            commonParamsProvider.manufacturer,
            commonParamsProvider.model,
            commonParamsProvider.deviceName,
            commonParamsProvider.getSerialNumber(),
            commonParamsProvider.getOaid(),
            commonParamsProvider.getNetworkType(),
            commonParamsProvider.packageName,
            commonParamsProvider.getUserAgent(),
            commonParamsProvider.getImsi(),
            commonParamsProvider.getAndroidVersion(),
            commonParamsProvider.sessionKey.toString(),
            NetworkMonitor.wifiBssid
        )
    }
}
