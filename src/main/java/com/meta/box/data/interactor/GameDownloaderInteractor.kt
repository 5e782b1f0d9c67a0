package com.meta.box.data.interactor

import analytics.DownloadAnalytics
import app.analytics2.EventNames
import android.app.Application
import app.interactor.OnInterceptLambda
import app.interactor.OnInterceptRelayLambda
import app.interactor.OnProgressLambda
import app.interactor.OnSucceedLambda
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.util.extension.LifecycleCallback
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadTaskBuilder
import app.download.VirtualDownloader
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.meta.box.data.repository.MetaRepository
import app.analytics.Pandora

class GameDownloaderInteractor(
    private val context: Application,
    private val metaKv: MetaKV,
    private val repository: MetaRepository
) {

    /**
     * The callback registry is created on first use, not when the interactor is built.
     */
    private val downloadCallbacks by lazy(LifecycleCallbackFactory())

    fun getSavedProgress(pkgName: String): Float {
        return metaKv.p().i(pkgName)
    }

    fun saveProgress(pkgName: String, progress: Float) {
        metaKv.p().j(progress, pkgName)
    }

    private fun updateMyGameInfo(entity: MetaAppInfoEntity, progress: Float) {
        // Fire-and-forget: the caller returns before the repository write finishes, and nothing
        // waits on it or sees its failure.
        GlobalScope.launch {
            repository.updateGameProgress(entity, progress)
        }
    }

    class DownloadTaskTagSetter(val entity: MetaAppInfoEntity) : (IDownloadTaskBuilder) -> Unit {

        override fun invoke(builder: IDownloadTaskBuilder) {
            builder.setTag(entity)
        }
    }

    class LifecycleCallbackFactory : () -> LifecycleCallback<DownloadCallback> {

        override fun invoke(): LifecycleCallback<DownloadCallback> {
            return LifecycleCallback()
        }
    }

    inner class VirtualDirProvider : () -> File {

        override fun invoke(): File {
            return File(context.applicationInfo.dataDir, "virtual")
        }
    }

    inner class VirtualAppsDirProvider : () -> File {

        override fun invoke(): File {
            // This directory sits inside the one from VirtualDirProvider, under the same app data
            // dir.
            return File(context.applicationInfo.dataDir, "virtual/data/app")
        }
    }

    inner class DownloaderFactory2 : () -> VirtualDownloader {

        override fun invoke(): VirtualDownloader {
            val virtualDownloader = VirtualDownloader(context)
            return virtualDownloader
        }
    }

    class DispatchFailedAction(
        val entity: MetaAppInfoEntity,
        val total: Long,
        val interceptCode: Int
    ) : (DownloadCallback) -> Unit {

        override fun invoke(callback: DownloadCallback) {
            callback.onFailed(entity, total, interceptCode)
        }
    }

    /**
     * For slots that need an action but have nothing to do.
     */
    class NoOpAction : () -> Unit {

        override fun invoke() {
        }
    }

    inner class FakeInterruptAction(
        val entity: MetaAppInfoEntity,
        val interceptCode: Int
    ) : () -> Unit {

        override fun invoke() {
            timber.log.Timber.Forest.d("fakeInterrupt %s", entity.displayName)
            // A fake interrupt keeps the saved progress rather than resetting it, so the game list
            // shows where the download stopped.
            updateMyGameInfo(entity, getSavedProgress(entity.packageName))
            downloadCallbacks.dispatchOnMainThread(OnInterceptLambda(entity, interceptCode))
        }
    }

    inner class InterruptAction(
        val entity: MetaAppInfoEntity,
        val interceptCode: Int
    ) : () -> Unit {

        override fun invoke() {
            timber.log.Timber.Forest.d("interrupt %s", entity.displayName)
            downloadCallbacks.dispatchOnMainThread(OnInterceptRelayLambda(entity, interceptCode))
            // Result code 2 marks an interrupt; success reports 1. The background-install flag
            // comes from interceptCode here but from index on success.
            DownloadAnalytics.Tracker.trackDownloadResultCode2(
                entity.packageName,
                2,
                fileSize = entity.fileSize,
                isInstallSystem = entity.isInstallSystem,
                isBackgroundInstall = interceptCode == 1
            )
        }
    }

    inner class DownloadErrorHandler(
        val entity: MetaAppInfoEntity,
        val interceptCode: Int
    ) : (Long, String, String) -> Unit {

        override fun invoke(errorCode: Long, errorType: String, errorMsg: String) {
            onDownloadFailed(entity, interceptCode, errorCode, errorType, errorMsg)
        }
    }

    inner class DownloadSuccessAction(
        val entity: MetaAppInfoEntity,
        val index: Int
    ) : (File) -> Unit {

        override fun invoke(downloadFile: File) {
            timber.log.Timber.Forest.d("onSucceed %s", entity.displayName)
            // Success forces progress to 1F in both the repository and the saved value, so later
            // reads see a finished download whatever the last tick was.
            updateMyGameInfo(entity, 1F)
            saveProgress(entity.packageName, 1F)
            downloadCallbacks.dispatchOnMainThread(OnSucceedLambda(entity, downloadFile, index))
            DownloadAnalytics.Tracker.trackDownloadResultCode2(
                entity.packageName,
                1,
                fileSize = entity.fileSize,
                isInstallSystem = entity.isInstallSystem,
                isBackgroundInstall = index == 1
            )
            // Only games installed to the system get this extra finish event.
            if (entity.isInstallSystem) {
                val builder = Pandora.event(EventNames.outsideDownloadFinish)
                builder.put("pkgName", entity.packageName)
                builder.send()
            }
        }
    }

    inner class DownloadProgressAction(
        private val entity: MetaAppInfoEntity,
        private val index: Int
    ) : (Long, Long) -> Unit {

        override fun invoke(total: Long, current: Long) {
            // Float division, so an empty total gives NaN or Infinity rather than throwing. For
            // example, 512 of 2048 bytes gives 0.25.
            val progress = current.toFloat() / total
            timber.log.Timber.Forest.d(
                "%s, %s, %s, %s, %s",
                entity.displayName,
                progress,
                entity.id,
                entity.packageName,
                index
            )
            // Progress is persisted on every tick, so getSavedProgress can resume from the last
            // reported ratio.
            saveProgress(entity.packageName, progress)
            // Written on every tick along with the progress, keyed by the same package name.
            metaKv.g()
                .j(entity.id, entity.packageName)
            downloadCallbacks.dispatchOnMainThread(
                OnProgressLambda(
                    entity,
                    progress,
                    index
                )
            )
        }
    }

    class InstallVaInterruptAction(
        private val callback: (Boolean) -> Unit
    ) : () -> Unit {

        override fun invoke() {
            timber.log.Timber.Forest.d("installVa interrupt")
            // Interrupt and failure both report false; only InstallVaSuccessAction reports true.
            callback(false)
        }
    }

    class InstallVaFailureHandler(
        private val callback: (Boolean) -> Unit
    ) : (Long, String, String) -> Unit {

        override fun invoke(code: Long, errorType: String, errorMsg: String) {
            timber.log.Timber.Forest.c("installVa failed %s, %s, %s", code, errorType, errorMsg)
            callback(false)
        }
    }

    class InstallVaSuccessAction(
        private val metaAppInfoEntity: MetaAppInfoEntity,
        private val localVaInstallApk: String,
        private val callback: (Boolean) -> Unit
    ) : (File) -> Unit {

        override fun invoke(downloadFile: File) {
            timber.log.Timber.Forest.c(
                "installVa succeed %s, %s, %s",
                metaAppInfoEntity.packageName,
                localVaInstallApk,
                downloadFile
            )
            callback(true)
        }
    }

    object InstallVaProgressLogger : (Long, Long) -> Unit {

        override fun invoke(total: Long, current: Long) {
            // Same ratio as the game download path. A zero total logs NaN or Infinity instead of
            // failing.
            timber.log.Timber.Forest.d("installVa percent:%s", current.toFloat() / total)
        }
    }
}
