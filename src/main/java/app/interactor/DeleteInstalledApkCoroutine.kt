/*
 * Handles an installed package by looking up an app record for the package name in the local
 * database. When a record exists and its id is also present in the my-game table, it reports an
 * install-finish analytics event and deletes the downloaded install file. Both the database and
 * the downloader are resolved from the global Koin context, so Koin must be started first or
 * invoke throws.
 */
package app.interactor

import androidx.room.withTransaction
import app.analytics2.AdReporter
import app.analytics2.EventNames
import app.data.local.exists
import app.data.local.findAndroidAppByPackage
import com.meta.box.data.interactor.GameDownloaderInteractor
import com.meta.box.data.local.AppDatabase
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.function.analytics.resid.ResIdUtils
import org.koin.core.context.GlobalContext
import timber.log.Timber

/**
 * @see SystemPackageChangeInteractor.dellInstalled
 */
internal class DeleteInstalledApkCoroutine(
    private val packageName: String,
    private val resIdBean: ResIdBean?,
) {

    private class FindInstalledAppCoroutine(
        private val database: AppDatabase,
        private val packageName: String,
    ) {

        private suspend fun awaitInvoke(): MetaAppInfoEntity? {
            // A null lookup makes the predicate return false, so the result is null rather than an
            // exception.
            return database.metaAppDao().findAndroidAppByPackage(packageName = packageName)
                .takeIf { app -> database.metaMyGameDao().exists(app?.id ?: return@takeIf false) }
        }

        suspend operator fun invoke(): MetaAppInfoEntity? = awaitInvoke()
    }

    suspend operator fun invoke() {
        val koinApplication = GlobalContext.getOrNull() ?: kotlin.error("KoinApplication has not been started")

        val database = koinApplication.get<AppDatabase>()

        val meta = database.withTransaction {
            FindInstalledAppCoroutine(database, packageName).invoke()
        }

        // Null means no record passed both checks, in which case nothing is reported or deleted.
        if (meta != null && meta.packageName == packageName) {

            kotlin.run {
                val pairs = arrayOf(Pair("pkgName", meta.packageName))
                val params = hashMapOf<String, Any>(*pairs)
                // Analytics fields from resIdBean are merged into the params next to pkgName; a
                // null bean adds nothing.
                resIdBean?.let { params.putAll(ResIdUtils.INSTANCE.getAnalyticsMap(it, false)) }
                AdReporter.reportEventWithDefaults(
                    AdReporter.INSTANCE,
                    EventNames.outsideDownloadInstallFinish,
                    params,
                    meta.packageName,
                    resIdBean,
                    null, false, 48
                )
            }

            val koinApplication = GlobalContext.getOrNull() ?: kotlin.error("KoinApplication has not been started")

            val file = koinApplication.get<GameDownloaderInteractor>().getInstallFile(meta)
            // Any exception from exists or delete is swallowed, so a failed delete neither logs
            // nor propagates.
            runCatching {
                if (file.exists()) { //安装后删除apk文件
                    file.delete()
                    Timber.d("handlePackageChanged installed app:%s, and delete apk file:%s", meta.displayName, file)
                }
            }
        }
    }

}
