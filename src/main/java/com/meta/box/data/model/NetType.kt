package com.meta.box.data.model

/**
 * The kind of network the device is on: Wi-Fi, a mobile generation, or unknown (none or
 * unrecognised).
 */
enum class NetType {
    Unknown,
    Wifi,
    M2G,
    M3G,
    M4G,
    M5G,
}
