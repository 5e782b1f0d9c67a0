package com.meta.box.data.model

/** Kind of the current network: Wi-Fi or a mobile generation; Unknown when none is known. */
enum class NetType {
    Unknown, Wifi, M2G, M3G, M4G, M5G
}
