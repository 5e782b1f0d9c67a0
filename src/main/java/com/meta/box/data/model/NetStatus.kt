package com.meta.box.data.model

/** Whether the device is on a network, and which kind of connection carries it. */
enum class NetStatus {
    Unknown, Unavailable, Wifi, Mobile
}
