/*
 * Holds one played game's display and install data and decides whether that game has an update.
 * getGameInfo copies the fields into a MetaAppInfoEntity. needUpdate builds that entity and
 * rejects games that are not flagged for a select or mandatory update, or that have no package
 * name. It then compares the entity with the installed copy on the IO dispatcher. A system install
 * is compared by version code and a virtual install by package hash; any other case means no
 * update.
 */
package com.meta.box.data.model

import android.content.Context
import com.meta.box.data.model.game.MetaAppInfoEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import app.util2.PackageUtils
import app.lifecycle.VirtualCore

data class MyPlayedGame(
    val gameId: Long = 0,
    var name: String? = null,
    var iconUrl: String? = null,
    var packageName: String? = null,
    var cdnUrl: String? = "",
    val reqId: String = "",
    val hasRec: Int = 0,
    val isRecommend: Boolean = false,
    var loadPercent: Float = 0f, // 下载进度
    var duration: Long = 0, // 游戏时长
    var isHighLight: Boolean = false, // 是否高亮显示
    var canUpdate: Boolean = false, // 是否需要更新
    var centralDirectorySHA1: String? = "",
    val appVersionCode: Long = 0L,
    val installEnvStatus: String? = null,
    val regenerationMode: String? = null,
    var needUpdate: Boolean = false, // 是否需要更新

    ) {

    /**
     * A null packageName becomes empty here, which makes needUpdate return false.
     */
    fun getGameInfo() =
        MetaAppInfoEntity(
            id = gameId,
            packageName = packageName.orEmpty(),
            displayName = name,
            iconUrl = iconUrl,
            appVersionCode = appVersionCode,
            cdnUrl = cdnUrl,
            installEnvStatus = installEnvStatus,
            regenerationMode = regenerationMode,
            centralDirectorySHA1 = centralDirectorySHA1,
        )


    /**
     * Computes the result fresh each call and never sets the needUpdate field.
     */
    suspend fun needUpdate(): Boolean {
        val gameInfo = getGameInfo()

        val check = (gameInfo.isSelectUpdate() || gameInfo.isMandatoryUpdate()) && gameInfo.packageName.isNotEmpty()
        if (!check) {
            return false
        }
        return withContext(Dispatchers.IO) {
            // Needs Koin started with a Context binding.
            val context = GlobalContext.get().get<Context>()
            if (gameInfo.isInstallSystem() && PackageUtils.isPackageInstalled(
                    context,
                    gameInfo.packageName
                )
            ) {
                val newVersionCode = gameInfo.appVersionCode
                val oldVersionCode = PackageUtils.getPackageVersionCode(
                    context, gameInfo.packageName
                )
                // For example, 12 against an installed 10 gives true, while a code of 0 always
                // gives false.
                newVersionCode > 0 && newVersionCode > oldVersionCode
            } else if (gameInfo.isVirtual() && VirtualCore.isAppInstalled(gameInfo.packageName)) {
                val pkgSha1 = VirtualCore.getComponentService().getPackageHash(gameInfo.packageName)
                // An update is needed when the installed hash matches neither expected hash.
                !(pkgSha1 == gameInfo.centralDirectorySHA1
                        || pkgSha1 == gameInfo.caCentralDirectorySHA1)
            } else {
                false
            }
        }
    }
}
