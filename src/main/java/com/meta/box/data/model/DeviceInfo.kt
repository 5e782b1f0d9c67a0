/*
 * Holds app, build, channel and device identifier values as mutable strings, so any field can be
 * reassigned after construction.
 */
package com.meta.box.data.model

data class DeviceInfo(
    var androidId: String,
    var appversioncode: String,
    var appversionname: String,
    var buildtime: String,
    var channelid: String,
    var devicebrand: String,
    var devicemanufacturer: String,
    var devicemodel: String,
    var devicename: String,
    var imei: String,
    var installationid: String,
    var onlyid: String,
    var packagename: String,
    var smid: String,
    var oaid: String,
    var systemversion: String,
    var uuid: String,
    var wifi: String,
)
