/*
 * Describes one APK: package, version, optional icon and size, plus a mutable path and selection
 * flag.
 */
package com.meta.box.data.model

import android.graphics.drawable.Drawable

data class ApkInfo(
    val packageName: String,
    val appName: String,
    val versionName: String,
    val versionCode: Long,
    val icon: Drawable? = null,
    val fileSize: Long,
    var localPath: String,
    var isSelected: Boolean = false,
)
