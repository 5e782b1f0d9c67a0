package com.meta.box.data.model.virtualspace

import android.graphics.drawable.Drawable
import com.meta.box.data.model.ApkInfo
import com.meta.box.data.model.game.MetaAppInfoEntity

/**
 * A newer version of an installed game, as the update check answers it. The server fills the
 * game fields; the client fills the local ones (local version, update type 0 online / 1 local
 * apk, update state 0 idle, 1 updating, 2 failed, 3 paused, fold flag).
 */
data class GameUpdateInfo(
    val gameId: String = "",
    val gamePackageName: String = "",
    val gameName: String? = null,
    @Transient var icon: Drawable? = null,
    val iconUrl: String? = null,
    var versionCode: String = "",
    var versionName: String? = null,
    var fileSize: Long = 0,
    val downloadUrl: String? = null,
    val centralDirectorySHA1: String? = null,
    val updateContent: String? = null,
    val updateTime: Long = 0,
) {
    var localVersionName: String? = null
    var updateTpe: Int = 0
    var updateState: Int = 0
    var gameIdOld: Long? = null
    @Transient var apkInfo: ApkInfo? = null
    var isFold: Boolean = true
    var percent: Float = 0f

    /** A copy that keeps the client-side fields too, which data-class copy() leaves out. */
    fun copyAll(): GameUpdateInfo = copy().also {
        it.localVersionName = localVersionName
        it.updateTpe = updateTpe
        it.updateState = updateState
        it.gameIdOld = gameIdOld
        it.apkInfo = apkInfo
        it.isFold = isFold
        it.percent = percent
    }

    /** The game to download for an online update. */
    fun toMetaAppInfo(): MetaAppInfoEntity = MetaAppInfoEntity(
        id = gameId.toLongOrNull() ?: 0L,
        packageName = gamePackageName,
        appName = gameName,
        displayName = gameName,
        iconUrl = iconUrl,
        appVersionName = versionName,
        appVersionCode = versionCode.toLongOrNull() ?: 0L,
        fileSize = fileSize,
        cdnUrl = downloadUrl,
        updateTime = updateTime,
        centralDirectorySHA1 = centralDirectorySHA1,
    )
}
