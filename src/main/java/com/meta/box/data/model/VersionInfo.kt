/*
 * Holds one version record and computes display labels from its numeric status and type codes each
 * time they are read.
 */
package com.meta.box.data.model

data class VersionInfo(
    val viewerId: String,
    val id: String,
    val version: String,
    val status: Int,
    val upgradeDescription: String,
    val createTime: String,
    val type: Int,
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var code: String = ""
    val statusTxt: String
        get() = when (status) {
            1 -> "待提审"
            2 -> "待审核"
            4 -> "审核拒绝"
            8 -> "已撤回"
            16 -> "待发布"
            32 -> "已发布"
            64 -> "下线"
            else -> "未知"
        }

    val typeTxt: String
        get() = when (type) {
            1 -> "Android Apk类"
            3 -> "Android Apk存档类"
            4 -> "MetaVerse类"
            else -> "未知"
        }
}
