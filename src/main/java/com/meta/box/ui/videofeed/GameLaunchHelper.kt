/*
 * Decides what a tap on a feed game does and carries it out: launch it, pause its download,
 * install a downloaded system package, ask for storage permission, or start a download.
 * handleStartGameClicked tries these branches in that order and returns after the first one that
 * applies. launchGame guards against overlapping launches with a flag and pushes launching and
 * normal states to the view model. isNeedUpdate compares the installed and target versions on the
 * IO dispatcher, and the track methods send click and pre-download events to Pandora.
 */
package com.meta.box.ui.videofeed

import app.analytics.Pandora
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import com.meta.box.data.interactor.GameDownloaderInteractor
import com.meta.box.data.model.GameDownloadStatus
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.video.GameInfo
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.function.analytics.resid.ResIdUtils
import com.meta.box.function.pandora.PandoraToggle
import com.meta.box.party.R
import com.meta.box.ui.protocol.StorageDialogFragment
import app.analytics2.EventNames
import app.interactor.LaunchGameInteractor
import app.interactor.PackageChangedInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.permission2.PermissionRequest2
import app.permission2.PermissionType
import app.util2.PackageUtils
import app.util2.PreDownloadProgress
import app.util2.ToastUtils
import app.lifecycle.VirtualCore

class GameLaunchHelper(
    private val owner: Fragment,
    private val gameInfo: GameInfo,
    private val viewModel: GameDownloadViewModel,
    private val downloadInteractor: GameDownloaderInteractor,
    private val launchGameInteractor: LaunchGameInteractor,
    private val packageChangedInteractor: PackageChangedInteractor,
) {
    /**
     * Set only while launchGame runs; a second call in the meantime just resets the item to the
     * normal state instead of launching again.
     */
    private var launching = false

    /**
     * 是否需要更新游戏
     */
    suspend fun isNeedUpdate(context: Context, entity: MetaAppInfoEntity): Boolean {
        // Only games flagged for optional or mandatory update are checked; any other game, or one
        // without a package name, never needs an update.
        if (!entity.isSelectUpdate() && !entity.isMandatoryUpdate()) {
            timber.log.Timber.tag("game-detail").d("update no update")
            return false
        }
        if (entity.packageName.isEmpty()) {
            timber.log.Timber.tag("game-detail").d("update pkg is empty")
            return false
        }
        // 准备更新游戏探测
        return withContext(Dispatchers.IO) {
            var needUpdate = false
            if (entity.isInstallSystem() && PackageUtils.isPackageInstalled(context, entity.packageName)) {
                // 原生安装检查版本
                val targetVersion = entity.appVersionCode
                val installedVersion = PackageUtils.getPackageVersionCode(context, entity.packageName)
                // A target of 0 or less never triggers an update; e.g. target 120 over installed
                // 110 gives true, and equal versions give false.
                needUpdate = targetVersion > 0 && targetVersion > installedVersion // 只有有效有版本号才判断
                timber.log.Timber.tag("game-detail").d(
                    "update install system, needUpdate:%s, target:%s, installed:%s",
                    needUpdate, targetVersion, installedVersion,
                )
            } else if (entity.isVirtual()) {
                if (VirtualCore.isAppInstalled(entity.packageName)) {
                    val virtualApkVersion =
                        VirtualCore.getComponentService().getInstalledSha1(entity.packageName)
                    // The virtual install needs an update only when its stored SHA1 matches
                    // neither target hash; a game not installed virtually stays false.
                    needUpdate = virtualApkVersion != entity.centralDirectorySHA1
                            && virtualApkVersion != entity.caCentralDirectorySHA1
                    timber.log.Timber.tag("game-detail").d(
                        "update install va, needUpdate:%s, installed:%s, target:%s, targetCa:%s",
                        needUpdate,
                        virtualApkVersion,
                        entity.centralDirectorySHA1,
                        entity.caCentralDirectorySHA1,
                    )
                }
            }
            needUpdate
        }
    }

    // 点击游戏开始游戏
    suspend fun handleStartGameClicked(resIdBean: ResIdBean) {
        val currentEntity = gameInfo.toMetaAppInfoEntity()
        val pkg = currentEntity.packageName
        // The launch branch runs only when the package name is set and reportSimpleEvent returns
        // true; otherwise control falls through to pause, install, permission and download in
        // turn.
        if (pkg.isNotEmpty() &&
            launchGameInteractor.reportSimpleEvent(
                ownerContext,
                pkg,
                currentEntity.installEnvStatus.orEmpty()
            )
        ) {
            // 统计数据
            trackClick(currentEntity, 0, resIdBean)

            // Pre-download tracking needs the current-download key, so it must run before that key
            // is cleared below.
            trackPreDownload(currentEntity, resIdBean)

            launchGame(currentEntity, resIdBean)

            if (downloadInteractor.isCurrentDownload(currentEntity)) {
                downloadInteractor.clearCurrentKey()
            }

            return
        }

        // 下载游戏暂停
        if (pkg.isNotEmpty() && downloadInteractor.isDownloading(currentEntity)) {
            // Saved progress is multiplied by 100 and adjusted; below 95 the tap pauses the
            // download with click type 6, and at or above it the tap does nothing and still
            // returns.
            if (PreDownloadProgress.instance.adjustProgress(
                    downloadInteractor.getSavedProgress(currentEntity.packageName) * 100,
                    currentEntity.id
                ) < 95f
            ) {
                trackClick(currentEntity, 6, resIdBean)
                downloadInteractor.stopDownload(currentEntity)
            }
            return
        }

        // 安装游戏
        if (currentEntity.isInstallSystem()) {
            // If the file fails verification, this branch is skipped and the tap falls through to
            // the permission check and a new download.
            val file = downloadInteractor.getInstallFile(currentEntity)
            if (downloadInteractor.verifyApkFile(file, currentEntity)) {
                downloadInteractor.notifyInstallState(currentEntity)
                // 统计数据
                trackClick(currentEntity, 7, resIdBean)
                packageChangedInteractor.onPackageChanged(pkg, resIdBean)
                val apkFile = downloadInteractor.getInstallFile(currentEntity)
                val fileName = apkFile.name
                val installEvent = Pandora.instance.event(EventNames.outsideDownloadInstall)
                installEvent.putParam("pkgName", pkg)
                installEvent.send()
                val ctx = ownerContext
                // Only names ending in .apk open the installer; e.g. a name without a dot yields
                // an empty extension, so no intent is started, though the state is still reset.
                val fileExtension = fileName.substringAfterLast('.', "")
                if (fileExtension == "apk") {
                    val intent = Intent(Intent.ACTION_VIEW)
                    // Below Android 7.0 a file URI is used; from 7.0 the file is shared through
                    // the app's FileProvider, with read permission granted to the installer.
                    val data: Uri = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        // 7.0 以前
                        Uri.fromFile(apkFile)
                    } else {
                        // 7.0 以后
                        FileProvider.getUriForFile(
                            ctx,
                            ctx.applicationContext.packageName + ".fileprovider",
                            apkFile
                        )
                    }
                    val type = "application/vnd.android.package-archive"
                    intent.setDataAndType(data, type)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    ctx.startActivity(intent)
                }

                viewModel.dispatchDownloadStateChanged(
                    gameInfo.id,
                    GameDownloadStatus.STATE_NORMAL
                )
                return
            }
        }

        // 权限检查
        val context = ownerContext
        // Both storage permissions must be granted; if not, a dialog or permission request is
        // shown and the tap ends, so the user has to tap again after granting.
        val storagePermissions = arrayOf(
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
        )
        val granted = storagePermissions.all {
            PermissionChecker.checkSelfPermission(context, it) == PermissionChecker.PERMISSION_GRANTED
        }
        if (!granted) {
            if (PandoraToggle.isTotalLegal()) {
                StorageDialogFragment().show(owner.childFragmentManager, "storage")
            } else {
                PermissionRequest2.Builder(owner.requireActivity()).apply {
                    requestSource(owner.getString(R.string.permission_dialog_external))
                    addPermissionGroups(PermissionType.EXTERNAL_STORAGE)
                    rationaleEnabled = true
                }.launch()
            }
            return
        }

        // game downloading
        val downloadPath = currentEntity.getDownloadPath()
        // A missing download path ends the tap after logging, before any tracking or state change.
        if (downloadPath.isNullOrEmpty()) {
            timber.log.Timber.d("Failed to download game,Download path is empty.")
            return
        }

        downloadInteractor.notifyInstallState(currentEntity)
        val savedProgress = downloadInteractor.getSavedProgress(currentEntity.packageName)
        // 统计数据 下载或者开始下载
        if (savedProgress <= 0) {
            trackClick(currentEntity, 1, resIdBean)
        } else {
            trackClick(currentEntity, 5, resIdBean)
        }

        viewModel.dispatchDownloadStateChanged(
            gameInfo.id,
            GameDownloadStatus.STATE_DOWNLOADING,
            downloadInteractor.getSavedProgress(currentEntity.packageName)
        )

        trackPreDownload(currentEntity, resIdBean)

        viewModel.download(currentEntity, resIdBean)
    }

    /**
     * 启动游戏
     */
    suspend fun launchGame(
        metaAppInfo: MetaAppInfoEntity,
        resIdBean: ResIdBean,
    ) {
        // A launch already in progress, or a fragment that is not resumed, only resets the item to
        // the normal state.
        if (launching || !owner.isResumed) {
            viewModel.dispatchDownloadStateChanged(metaAppInfo.id, GameDownloadStatus.STATE_NORMAL)
            return
        }
        launching = true
        viewModel.dispatchDownloadStateChanged(metaAppInfo.id, GameDownloadStatus.STATE_LAUNCHING)
        viewModel.updateMyGameInfoWhenLaunchGame(metaAppInfo)
        downloadInteractor.notifyInstallState(metaAppInfo)
        val launchGameSuccess = launchGameInteractor.reportResIdEvent(
            ownerContext,
            metaAppInfo.packageName,
            metaAppInfo.id,
            metaAppInfo.installEnvStatus,
            resIdBean
        )
        // Failure only shows a toast; either way the flag is cleared and the state returns to
        // normal.
        if (!launchGameSuccess) {
            ToastUtils.showShortResToast(ownerContext, R.string.launching_game_failed)
        }

        launching = false
        viewModel.dispatchDownloadStateChanged(metaAppInfo.id, GameDownloadStatus.STATE_NORMAL)
    }

    /**
     * requireContext throws when the fragment is not attached, so every use needs an attached
     * owner.
     */
    val ownerContext: Context
        get() = owner.requireContext()

    /**
     * Sets resType on the caller's bean before copying its analytics map, so the bean keeps that
     * game type afterwards; entries from that map replace clicktype or packageName on a key clash.
     * System-installed games also send an outside start event.
     */
    fun trackClick(entity: MetaAppInfoEntity, clickType: Int, resIdBean: ResIdBean) {
        val analyticsMap = hashMapOf<String, Any>()
        analyticsMap["clicktype"] = clickType
        analyticsMap["packageName"] = entity.packageName

        resIdBean.gameType = entity.resType
        analyticsMap += ResIdUtils.INSTANCE.getAnalyticsMap(resIdBean, false)

        val clickEvent = Pandora.instance.event(EventNames.clickDownload)
        clickEvent.putParams(analyticsMap)
        clickEvent.send()
        if (entity.isInstallSystem()) {
            val startEvent = Pandora.instance.event(EventNames.outsideClickStart)
            startEvent.putParam("pkgName", entity.packageName)
            startEvent.send()
        }
    }

    /**
     * Sends nothing unless the entity is the current download; the type label follows the
     * pre-download toggle values 1 to 3, and any other value falls to the last label.
     */
    fun trackPreDownload(entity: MetaAppInfoEntity, resIdBean: ResIdBean) {
        if (!downloadInteractor.isCurrentDownload(entity)) return
        val analyticsMap = ResIdUtils.INSTANCE.getAnalyticsMap(resIdBean, false)
        analyticsMap["packagename"] = entity.packageName
        analyticsMap["gameid"] = entity.id
        analyticsMap["type"] = when (PandoraToggle.isPreDownload()) {
            1 -> "包体"
            2 -> "推荐"
            3 -> "all"
            else -> "关闭"
        }
        val preDownloadEvent = Pandora.instance.event(EventNames.preDownloadPlayGame)
        preDownloadEvent.putParams(analyticsMap)
        preDownloadEvent.send()
    }
}
