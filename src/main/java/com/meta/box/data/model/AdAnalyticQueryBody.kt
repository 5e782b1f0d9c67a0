package com.meta.box.data.model

import app.util2.NetworkMonitor

/** The app that shows the ad, as the ad-analytics report names it. */
data class AdAnalyticAppInfo(
    val channel: String,
    val appName: String,
    val packageName: String,
    val versionCode: Int,
    val versionName: String,
)

/** The device the ad is shown on. */
data class AdAnalyticDeviceInfo(
    val deviceId: String,
    val brand: String,
    val manufacturer: String,
    val model: String,
    val device: String,
    val buildId: String,
    val product: String,
    val os: String,
    val osVersion: String,
    val appVersion: String,
    val deviceToken: String,
    val userId: String,
    val density: Int,
    val densityDpi: Int,
    val screenHeight: Int,
    val screenWidth: Int,
)

/** Last known position; -1 where none is known. */
data class AdAnalyticLocationInfo(
    val latitude: Double,
    val longitude: Double,
)

data class AdAnalyticNetInfo(
    val ip: String,
    val mac: String,
    val networkType: NetworkMonitor.NetworkType,
    val imsi: String,
    val operator: String,
)

/** One ad event (show, click, ...) reported to the ad-analytics endpoint. */
data class AdAnalyticQueryBody(
    val deviceId: String,
    val appId: String,
    val app: AdAnalyticAppInfo,
    val packageName: String,
    val channel: String,
    val device: AdAnalyticDeviceInfo,
    val brand: String,
    val model: String,
    val deviceModel: String,
    val os: String,
    val osVersion: String,
    val gameId: String,
    val mediaId: String,
    val gamePackageId: String,
    val adSource: String,
    val appVersion: String,
    val event: String,
    val ip: String,
    val mac: String,
    val createTime: String,
    val location: AdAnalyticLocationInfo,
    val net: AdAnalyticNetInfo,
    val networkLabel: String,
    val deviceToken: String,
    val userId: String,
    val abGroupVids: String,
    val todayIntoGroupVids: String,
    val featureInGroupVids: String,
    val featureTodayIntoGroupVids: String,
    val adId: String,
    val appPackageName: String,
    val adPosition: String,
    val costTime: Long,
    val smId: String,
    val imsi: String,
    val operator: String,
    val reportTime: String,
    val uuid: String,
)
