package com.meta.box.data.model.recommend

/**
 * All fields are nullable vars without defaults, so each argument must be passed, possibly null.
 */
data class HomeAdInfo(
    var appName: String?,   //app 名称
    var iconUrl: String?,   //app 图标url
    var infoMsg: String?,   //app 介绍
    var adId: String?,//广告 id
    var url: String?,//跳转url
    var picUrl: String?,//广告图片
    var dpUrl: String?,
    var adPkg: String?,//包名
)
