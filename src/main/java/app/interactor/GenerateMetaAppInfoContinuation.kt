package app.interactor

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.core.graphics.drawable.toBitmap
import com.meta.box.data.model.ApkInfo
import com.meta.box.data.model.game.MetaAppInfoEntity
import java.io.File
import java.io.FileOutputStream
import timber.log.Timber

internal suspend fun VirtualSpaceInteractor.generateMetaAppInfo(apkInfo: ApkInfo): MetaAppInfoEntity {
    val metaAppDao = db.metaAppDao()
    var game = metaAppDao.findAndroidAppByPackage(apkInfo.packageName, MetaAppInfoEntity.INSTALL_ENV_SYSTEM)
    if (game != null) {
        Timber.d("loadSdcardApk had installed")
        game.diskApkPath = apkInfo.localPath
        return game
    }
    game = MetaAppInfoEntity(
        packageName = apkInfo.packageName,
        displayName = apkInfo.appName,
        appVersionName = apkInfo.versionName,
        appVersionCode = apkInfo.versionCode,
        fileSize = File(apkInfo.localPath).length(),
        installEnvStatus = MetaAppInfoEntity.INSTALL_EVN_VIRTUAL,
        description = "提示:\n该游戏为本机导入游戏"
    )
    val myGameDao = db.metaMyGameDao()
    val maxId: Long? = myGameDao.findMaxGameId()
    val minId = myGameDao.findMinGameId()
    Timber.d("loadSdcardApk minId:$minId, maxId:$maxId")
    // Locally imported games get negative ids below the smallest one in use
    game.id = if (minId != null && minId < 0) minId - 1 else -1
    if (metaAppDao.countById(game.id) > 0) {
        game.id = (metaAppDao.findMinAppId() ?: -1) - 1
    }
    game.diskApkPath = apkInfo.localPath
    val icon = apkInfo.icon
    if (icon != null) {
        val webpFile = File(
            File(apkInfo.localPath).parent,
            "${apkInfo.appName}-${apkInfo.versionName}-${apkInfo.packageName}.webp"
        )
        FileOutputStream(webpFile).use { fos ->
            when (icon) {
                is BitmapDrawable -> {
                    icon.bitmap.compress(Bitmap.CompressFormat.WEBP, 100, fos)
                }
                else -> {
                    icon.toBitmap().compress(Bitmap.CompressFormat.WEBP, 100, fos)
                }
            }
        }
        var path = webpFile.absolutePath
        if (!path.startsWith('/')) {
            path = "/$path"
        }
        game.iconUrl = "file:$path"
    }
    Timber.d("loadSdcardApk id:${game.id}, icon:${game.iconUrl}")
    metaAppDao.insertAppInfo(game)
    return game
}
