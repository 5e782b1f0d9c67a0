/*
 * Finds and deletes stale game files under the "game" subfolder of the download directory and of
 * its fallback. deleteUnusedFiles maps each install-file name to its app record, for games whose
 * record reports isInstallSystem. It hands that map and one shared result map to UnusedFileVisitor
 * for each folder, then deletes every file collected in the result map. shouldDelete decides per
 * file from its age, a name match and the installed version. dpToPx and toActivityLifeCallback are
 * independent helpers.
 */
package app.bridge

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import app.cleanup.UnusedFileVisitor
import app.download.DownloadPaths
import timber.log.Timber
import app.util2.PackageUtils
import com.meta.box.data.interactor.GameDownloaderInteractor
import com.meta.box.data.local.AppDatabase
import com.meta.box.data.model.MyGameInfoEntity
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.file.FileUtil
import com.meta.verse.lib.Callbacks
import java.io.File
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

object UnusedAppCleaner {
    /**
     * 清理下载目录中不再被已安装的系统游戏使用的文件
     */
    suspend fun deleteUnusedFiles(context: Context, gameDownloader: GameDownloaderInteractor, database: AppDatabase) {
        // A failed query gives null, which skips the loop below, so the visitors get an empty name
        // map.
        val installedGames: List<MyGameInfoEntity>? = try {
            database.metaMyGameDao().findAllGames()
        } catch (e: Throwable) {
            null
        }

        // 已经安装的游戏名
        val installedGameNames = hashMapOf<String, MetaAppInfoEntity>()
        if (!installedGames.isNullOrEmpty()) {
            installedGames.forEach {
                val appInfo = database.metaAppDao().findAppById(it.gameId)
                if (appInfo != null && appInfo.isInstallSystem()) {
                    // Keys are install-file names, so files on disk can be matched by exact name;
                    // a later game with the same file name overwrites the earlier entry.
                    val file = gameDownloader.getInstallFile(appInfo)
                    installedGameNames[file.name] = appInfo
                    Timber.d("download installSystemApp name:${file.name}")
                }
            }
        }

        // 下载目录下的 "game" 子目录
        val downloadDir = File(DownloadPaths.instance.getFilesDownloadDir(), "game")
        val fallbackDownloadDir = File(DownloadPaths.fallbackDownloadDirLazy.value as File, "game")

        // Both visitors fill this one map, so one delete pass covers both folders; entries with
        // the same key keep only the last file stored.
        val unusedFiles = hashMapOf<String, File>()

        FileUtil.visit(downloadDir, UnusedFileVisitor(context, installedGameNames, unusedFiles))
        // Comparing absolute paths keeps the same folder from being walked twice when the fallback
        // resolves to the primary location.
        if (downloadDir.absolutePath != fallbackDownloadDir.absolutePath) {
            val cleanupGameUnusedFiles = UnusedFileVisitor(context, installedGameNames, unusedFiles)
            FileUtil.visit(fallbackDownloadDir, cleanupGameUnusedFiles)
        }
        Timber.d("unused file map:$unusedFiles")
        unusedFiles.forEach {
            // runCatching stops one failing delete from ending the loop; File.delete reports an
            // ordinary failure as false, which is logged.
            runCatching {
                val deleted = it.value.delete()
                Timber.d("delete unused file:${it.key}, succeed:$deleted")
            }
        }
    }

    fun dpToPx(value: Float): Int {
        val m: DisplayMetrics = Resources.getSystem().displayMetrics
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (value * m.density + 0.5f).toInt()
    }

    /**
     * 修改时间超过 7 天的文件总是返回 true
     *
     * @param fuzzyMatch true 模糊匹配，文件名包含 key 即视为匹配
     *                   false 精准匹配
     */
    fun shouldDelete(
        context: Context,
        fileName: String,
        file: File,
        entityMap: Map<String, MetaAppInfoEntity>,
        fuzzyMatch: Boolean
    ): Boolean {
        val sortDay = 7
        val time = TimeUnit.DAYS.toMillis(sortDay.toLong())
        // Files last modified more than 7 days (604,800,000 ms) ago are deleted whatever they
        // match.
        if (System.currentTimeMillis() - file.lastModified() > time)
            return true

        var appInfoEntity: MetaAppInfoEntity? = null
        if (fuzzyMatch) {
            // Takes the first key the file name contains; when several keys match, the map's
            // iteration order picks the winner.
            val gameName = entityMap.keys.firstOrNull {
                fileName.contains(it)
            }
            if (gameName != null) {
                appInfoEntity = entityMap[gameName]
            }
        } else {
            appInfoEntity = entityMap[fileName]
        }
        // A file with no matching record, or a record with no package name, is deleted.
        if (appInfoEntity == null || appInfoEntity.packageName.isEmpty()) {
            return true
        }
        // If the package is installed, the file is kept only when the record's version code is
        // positive and newer, e.g. record 12 over installed 10 keeps it, while 10 over 10 deletes
        // it. If the package is not installed, the file is kept.
        if (PackageUtils.isPackageInstalled(context, appInfoEntity.packageName)) {
            val packageVersionCode = PackageUtils.getPackageVersionCode(context, appInfoEntity.packageName)
            if (appInfoEntity.appVersionCode > 0 && appInfoEntity.appVersionCode > packageVersionCode) {
                return false
            }
            return true
        }
        return false
    }

    fun toActivityLifeCallback(callback: (activity: Activity, ignore: String, lifecycleEvent: String) -> Unit): Callbacks.OnActivityLifeCallback {
        // The dynamic proxy sends every interface method call to the lambda, casting the first
        // three arguments, and returns Unit.
        return Proxy.newProxyInstance(UnusedAppCleaner::class.java.classLoader, arrayOf(Callbacks.OnActivityLifeCallback::class.java), object : InvocationHandler {
            override fun invoke(proxy: Any?, method: Method, args: Array<out Any>): Any? {
                val activity = args[0] as Activity
                val ignore = args[1] as String
                val lifecycleEvent = args[2] as String
                callback(activity, ignore, lifecycleEvent)
                return Unit
            }
        }) as Callbacks.OnActivityLifeCallback
    }
}
