/*
 * Coordinates game downloads for both the in-app virtual environment and system-installed APKs: it
 * picks a target file, a slice size and a thread count, then hands each task to a shared download
 * queue. Each task gets its own set of callback objects for start, intercept, progress, success,
 * failure and tagging. These callbacks persist progress, update the repository, fire analytics and
 * relay events to registered DownloadCallback observers on the main thread. A single pre-download
 * key ("id,packageName") is kept both in memory and in DownloadKV. preDownload sets that key,
 * startDownload consumes or cancels it, and uninstallGame removes a superseded pre-downloaded
 * game. Progress is cached in an LruCache backed by DownloadKV, so reads and writes must go
 * through getSavedProgress, saveProgress and resetProgress to stay consistent.
 */
package com.meta.box.data.interactor

import app.analytics2.EventNames
import android.app.Application
import android.util.LruCache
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
import app.analytics.Pandora
import app.analytics2.AnalyticsTracker
import androidx.lifecycle.LifecycleOwner
import com.meta.box.BuildConfig
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.function.analytics.resid.ResIdUtils
import com.meta.box.function.pandora.PandoraToggle
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.DownloadTask
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.DownloaderFactory
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadQueue
import app.download.ApkDownloadStarter
import app.download.DownloadPaths
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.delay
import app.lifecycle.VirtualCore
import api.MetaApiService
import app.kv.DataStores
import timber.log.Timber
import app.util2.GsonHolder
import com.meta.box.util.extension.dispatchOnMainThread

/**
 * Entry point for starting, stopping, observing and removing game downloads; the context supplies
 * the app data directory under which the virtual game files live.
 */
class GameDownloaderInteractor(
    private val context: Application,
    @JvmField val metaKv: DataStores,
    val repository: MetaApiService
) {

    /**
     * Observers of download events; created on first use by LifecycleCallbackFactory and shared by
     * every task's callback objects.
     */
    private val downloadCallbacks by lazy(LifecycleCallbackFactory())

    /**
     * Fire-and-forget: the repository write runs in GlobalScope, so callers never wait for it and
     * a failure there does not affect the download.
     */
    private fun updateMyGameInfo(entity: MetaAppInfoEntity, progress: Float) {
        GlobalScope.launch {
            repository.updateGameProgress(entity, progress)
        }
    }

    /**
     * Tag setter passed as the last argument of each startDownload call, so the task builder
     * carries the entity it was created for.
     */
    class DownloadTaskTagSetter(val entity: MetaAppInfoEntity) : (IDownloadTaskBuilder) -> Unit {

        override fun invoke(builder: IDownloadTaskBuilder) {
            builder.setTag(entity)
        }
    }

    /**
     * Initializer used by the lazy downloadCallbacks property; each call yields a new, empty
     * LifecycleCallback.
     */
    class LifecycleCallbackFactory : () -> LifecycleCallback<DownloadCallback> {

        override fun invoke(): LifecycleCallback<DownloadCallback> {
            return LifecycleCallback()
        }
    }

    /**
     * Root of the virtual environment's data, "virtual" under the app's data directory;
     * getCandidateFiles builds its opt and data paths from it.
     */
    inner class VirtualDirProvider : () -> File {

        override fun invoke(): File {
            return File(context.applicationInfo.dataDir, "virtual")
        }
    }

    /**
     * Directory that holds one subfolder per virtual game; getInstallFile places base.apk in it
     * and uninstallGame deletes the package's folder.
     */
    inner class VirtualAppsDirProvider : () -> File {

        override fun invoke(): File {
            return File(context.applicationInfo.dataDir, "virtual/data/app")
        }
    }

    /**
     * Initializer for the lazy downloader used for virtual (non-system) installs.
     */
    inner class DownloaderFactory2 : () -> VirtualDownloader {

        override fun invoke(): VirtualDownloader {
            return VirtualDownloader(context)
        }
    }

    /**
     * Bundles a failure so it can be replayed later on a DownloadCallback; note it passes total
     * where onFailed expects an error code.
     */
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
     * Start callback for installApk, where no start handling is needed.
     */
    class NoOpAction : () -> Unit {

        override fun invoke() {
        }
    }

    /**
     * Start callback in startDownload. It pushes the last saved progress to the repository and
     * relays an intercept event to observers, so the UI shows the resumed position.
     */
    inner class FakeInterruptAction(
        val entity: MetaAppInfoEntity,
        val interceptCode: Int
    ) : () -> Unit {

        override fun invoke() {
            timber.log.Timber.Forest.d("fakeInterrupt %s", entity.displayName)
            updateMyGameInfo(entity, getSavedProgress(entity.packageName))
            downloadCallbacks.dispatchOnMainThread(OnInterceptLambda(entity, interceptCode) as DownloadCallback.() -> Unit)
        }
    }

    /**
     * Intercept callback in startDownload: it relays the intercept to observers and records a
     * download result.
     */
    inner class InterruptAction(
        val entity: MetaAppInfoEntity,
        val interceptCode: Int
    ) : () -> Unit {

        override fun invoke() {
            timber.log.Timber.Forest.d("interrupt %s", entity.displayName)
            downloadCallbacks.dispatchOnMainThread(OnInterceptRelayLambda(entity, interceptCode) as DownloadCallback.() -> Unit)
            // Result code 2 is used here, against 1 in DownloadSuccessAction and 0 in
            // onDownloadFailed; the flag is true when the task type is 1, the update path in
            // startDownload.
            AnalyticsTracker.DownloadTracker.trackDownloadResult(
                AnalyticsTracker.DownloadTracker.INSTANCE,
                entity.packageName,
                2,
                interceptCode == 1,
                0L, entity.fileSize, "", "",
                entity.isInstallSystem(),
                false, 0
            )
        }
    }

    /**
     * Failure callback that only routes the queue's error code, type and message into
     * onDownloadFailed, together with the entity and task type.
     */
    inner class DownloadErrorHandler(
        val entity: MetaAppInfoEntity,
        val interceptCode: Int
    ) : (Long, String, String) -> Unit {

        override fun invoke(errorCode: Long, errorType: String, errorMsg: String) {
            onDownloadFailed(entity, interceptCode, errorCode, errorType, errorMsg)
        }
    }

    /**
     * Success callback in startDownload; index is the task type (1 for updates), forwarded to
     * observers and analytics.
     */
    inner class DownloadSuccessAction(
        val entity: MetaAppInfoEntity,
        val index: Int
    ) : (File) -> Unit {

        override fun invoke(downloadFile: File) {
            timber.log.Timber.Forest.d("onSucceed %s", entity.displayName)
            // Progress is forced to 1 both in the repository and in local storage, so
            // getSavedProgress reports a finished download afterwards.
            updateMyGameInfo(entity, 1F)
            saveProgress(entity.packageName, 1F)
            downloadCallbacks.dispatchOnMainThread(OnSucceedLambda(entity, downloadFile, index) as DownloadCallback.() -> Unit)
            AnalyticsTracker.DownloadTracker.trackDownloadResult(
                AnalyticsTracker.DownloadTracker.INSTANCE,
                entity.packageName,
                1,
                index == 1,
                0L, entity.fileSize, "", "",
                entity.isInstallSystem(),
                false, 0
            )
            // System-installed games also emit the outside-download-finish event, matching the
            // start and fail events sent elsewhere for them.
            if (entity.isInstallSystem()) {
                val builder = Pandora.instance.event(EventNames.outsideDownloadFinish)
                builder.putParam("pkgName", entity.packageName)
                builder.send()
            }
        }
    }

    /**
     * Progress callback in startDownload; each tick stores the fraction, refreshes the
     * last-activity timestamp and notifies observers.
     */
    inner class DownloadProgressAction(
        private val entity: MetaAppInfoEntity,
        private val index: Int
    ) : (Long, Long) -> Unit {

        override fun invoke(total: Long, current: Long) {
            // Fraction in 0..1, e.g. 30 of 120 bytes gives 0.25, the same scale getSavedProgress
            // returns.
            val progress = current.toFloat() / total
            timber.log.Timber.Forest.d(
                "%s, %s, %s, %s, %s",
                entity.displayName,
                progress,
                entity.id,
                entity.packageName,
                index
            )
            // Writing through saveProgress keeps the LruCache and DownloadKV in step, so a later
            // resume reads this value as its start point.
            saveProgress(entity.packageName, progress)
            metaKv.getDownloadKV()
                .setLastDownloadStateTimestamp(entity.id, entity.packageName)
            downloadCallbacks.dispatchOnMainThread(
                OnProgressLambda(
                    entity,
                    progress,
                    index
                ) as DownloadCallback.() -> Unit
            )
        }
    }

    /**
     * installApk's intercept callback; an interrupted install is reported to the caller as false.
     */
    class InstallVaInterruptAction(
        private val callback: (Boolean) -> Unit
    ) : () -> Unit {

        override fun invoke() {
            timber.log.Timber.Forest.d("installVa interrupt")
            callback(false)
        }
    }

    /**
     * installApk's failure callback; it logs the error details and reports false.
     */
    class InstallVaFailureHandler(
        private val callback: (Boolean) -> Unit
    ) : (Long, String, String) -> Unit {

        override fun invoke(code: Long, errorType: String, errorMsg: String) {
            timber.log.Timber.Forest.i("installVa failed %s, %s, %s", code, errorType, errorMsg)
            callback(false)
        }
    }

    /**
     * installApk's success callback: it records the install time and reports true.
     */
    class InstallVaSuccessAction(
        private val metaAppInfoEntity: MetaAppInfoEntity,
        private val localVaInstallApk: String,
        private val callback: (Boolean) -> Unit
    ) : (File) -> Unit {

        override fun invoke(downloadFile: File) {
            timber.log.Timber.Forest.i(
                "installVa succeed %s, %s, %s",
                metaAppInfoEntity.packageName,
                localVaInstallApk,
                downloadFile
            )
            // This class is not inner, so it has no access to metaKv and fetches DataStores from
            // the Koin global context instead.
            org.koin.core.context.GlobalContext.get().get<DataStores>().getDownloadKV().setLastInstallTime(System.currentTimeMillis())
            callback(true)
        }
    }

    /**
     * installApk's progress callback; it only logs the fraction.
     */
    object InstallVaProgressLogger : (Long, Long) -> Unit {

        override fun invoke(total: Long, current: Long) {
            timber.log.Timber.Forest.d("installVa percent:%s", current.toFloat() / total)
        }
    }

    companion object {
        private const val EXTRA_RES_ID = "EXTRA_RES_ID"
        private const val PRE_DOWNLOAD_GAME_ID = "pre_download_game_id_"
    }

    /**
     * Entity of the game the caller treats as current. preDownload skips a pre-download of the
     * same id and package, and passes isNew = true only while this is null.
     */
    var currentEntity: MetaAppInfoEntity? = null

    @Volatile
    private var downloadStrategies: ArrayList<Triple<Long, Long, Int>>? = null

    /**
     * Downloader for virtual games (addressed by package name); installer downloads to an explicit
     * File for system installs and updates.
     */
    private val downloader by lazy(DownloaderFactory2())
    private val installer by lazy(ApkDownloadStarterFactory)

    private val appDataRoot: File by lazy(VirtualDirProvider())

    val downloadDir: File by lazy(VirtualAppsDirProvider())

    /**
     * Pre-download key in the form "id,packageName", or empty when none; the same value is stored
     * in DownloadKV.currentPreDownloadGameInfo.
     */
    private var currentDownloadKey: String = ""

    /**
     * Holds at most 100 entries; on a miss, create loads the stored percent, so an evicted entry
     * is read back from DownloadKV on its next lookup.
     */
    private val progressCache by lazy {
        object : LruCache<String, Float>(100) {
            // The key DownloadKV.setDownloadPercent writes; an unset entry reads as 0.
            override fun create(key: String): Float =
                metaKv.getDownloadKV().mmkv.getFloat(key + "_download_percent", 0f)
        }
    }

    /** Saved download progress (0..1) by package name, and pre-download progress by "pre_download_game_id_" + game id. */
    val preDownloadProgressMap: LruCache<String, Float> get() = progressCache

    /**
     * Single queue shared by all downloads, pre-downloads and installApk. Synchronized lazy
     * ensures one instance; the initializer reads taskStatusCallback, which is set during
     * construction, only on first access.
     */
    val downloadQueue: IDownloadQueue by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DownloaderFactory.newQueue()
            .setStrategy(1)
            .setTaskStatusCallback(taskStatusCallback)
    }

    /**
     * Given this instance, so it can report task status back into the interactor.
     */
    private val taskStatusCallback = TaskStatusCallback(this)

    /**
     * Listeners for game removal (id, packageName), for intercepts, and for install state (entity
     * plus two flags).
     */
    val uninstallCallbacks by lazy { LifecycleCallback<(Long, String) -> Unit>() }
    val interceptCallbacks by lazy { LifecycleCallback<(MetaAppInfoEntity) -> Unit>() }
    val installCallbacks by lazy {
        LifecycleCallback<(MetaAppInfoEntity, Boolean, Boolean) -> Unit>()
    }

    // 保护 downloadStrategies 的初始化
    private val strategyLock = Any()

    /**
     * Restores the in-memory pre-download key from DownloadKV; saveDownloadKey and clearCurrentKey
     * then keep both copies equal.
     */
    init {
        currentDownloadKey = metaKv.getDownloadKV().currentPreDownloadGameInfo
    }

    /**
     * Shared failure path: the queue's error handler and startDownload's argument checks both end
     * here; type is the task type and code the error code.
     */
    fun onDownloadFailed(
        entity: MetaAppInfoEntity,
        type: Int,
        code: Long,
        info: String,
        msg: String
    ) {
        Timber.d("onFailed %s", entity.displayName)
        // Observers are first shown the last saved progress, so the UI falls back to where the
        // download stopped.
        updateProgressAsync(entity, getSavedProgress(entity.packageName))
        downloadCallbacks.dispatchOnMainThread { onFailed(entity, code, type) }
        // Result code 0 marks a failure; the code, info and msg of the failure are passed along to
        // analytics.
        AnalyticsTracker.DownloadTracker.trackDownloadResult(
            AnalyticsTracker.DownloadTracker.INSTANCE,
            entity.packageName,
            0,
            type == 1,
            code,
            entity.fileSize,
            info,
            msg,
            entity.isInstallSystem(),
            false, 0
        )
        if (entity.isInstallSystem()) {
            val event = Pandora.instance.newEvent(EventNames.outsideDownloadFail)
            event.putParam("pkgName", entity.packageName)
            event.send()
        }
    }

    /**
     * Pre-downloads a game in the background. It replaces any other idle pre-download, records the
     * new key and start time, then queues the download unless one of the guards below returns
     * first.
     */
    suspend fun preDownload(
        entity: MetaAppInfoEntity,
        progress: Float,
        mode: Int,
        extra: ResIdBean?,
        type: Int
    ) {
        Timber.d("preDownload : ${entity.displayName}")
        // Pre-download key format; parsePreDownloadKey reads it back by splitting on the comma.
        val key = "${entity.id},${entity.packageName}"
        // Already the pre-download target, with the stored key matching and a task queued: nothing
        // to do.
        if (isCurrentDownload(entity)) {
            if (metaKv.getDownloadKV().currentPreDownloadGameInfo == key && isInQueue(entity)) {
                return
            }
        }
        // Only a download that has not started yet is pre-downloaded; any saved progress above 0
        // returns here.
        if (progress > 0f) {
            return
        }

        // Switching targets. The old pre-download is removed only when its task is not the queue's
        // current one, e.g. key "7,com.a" with task "7_com.a" idle leads to uninstall and progress
        // reset.
        if (key != currentDownloadKey) {
            val keyPair = parsePreDownloadKey(currentDownloadKey)
            if (keyPair != null && !isPreDownloadRunning(keyPair)) {
                uninstallGame(keyPair.first, keyPair.second)
                savePreDownloadProgress(keyPair.first, 0f)
                // Install callbacks receive the new entity with both flags false.
                installCallbacks.dispatchOnMainThread { this(entity, false, false) }
                val event = Pandora.instance.newEvent(EventNames.preDownloadAutoDelete)
                event.putParam("type", preDownloadTypeName())
                event.send()
            }
        }
        // Saved before the remaining checks, so the key changes even when a guard below stops the
        // download.
        saveDownloadKey(key)

        if (isDownloading(entity)) {
            return
        }
        // The game the caller marked as current is not pre-downloaded.
        if (currentEntity?.id == entity.id && currentEntity?.packageName == entity.packageName) {
            return
        }
        // 非法包不监听
        if (entity.packageName.isEmpty()) {
            return
        }
        val url = entity.getDownloadPath()
        if (url.isNullOrEmpty()) {
            return
        }

        // Callbacks specific to pre-downloading; they follow the same order of arguments that
        // startDownload uses.
        val bean = extra ?: ResIdBean()
        val startCallback = FakeInterruptLog(entity)
        val interceptCallback = PreDownloadInterruptReport(entity, this, bean)
        val progressCallback = PreDownloadProgressListener(entity, type, this)
        val failedCallback = PreDownloadFailedReport(this, entity, bean)
        val succeedCallback = ApkFileSucceededCallback(this, entity, bean)
        val taskCallback = TaskTagConfigurer(entity)

        // 预下载埋点
        val analyticsMap = ResIdUtils.INSTANCE.getAnalyticsMap(extra, true)
        analyticsMap["packagename"] = entity.packageName
        analyticsMap["gameid"] = entity.id
        analyticsMap["type"] = preDownloadTypeName()
        val event = Pandora.instance.newEvent(EventNames.preDownloadStart)
        event.putParams(analyticsMap)
        event.send()
        // Start time consumed by reportPreDownloadTime when startDownload later hits this
        // pre-download.
        metaKv.getDownloadKV().mmkv.putLong(
            "pre_download_start_timestamp_${entity.packageName}_${entity.id}",
            System.currentTimeMillis()
        )

        // Slice size and thread count come from the file size; see selectStrategy.
        val (threadSize, threadCount) = selectStrategy(entity.fileSize)
        // Virtual games are downloaded by package name; only system installs need a target file.
        if (!entity.isInstallSystem()) {
            downloader.startDownload(
                entity.packageName, url, entity.fileSize, buildKey(entity), progress, mode, downloadQueue,
                currentEntity == null, threadSize, threadCount, startCallback, interceptCallback,
                progressCallback, succeedCallback, failedCallback, taskCallback
            )
            return
        }
        // An existing APK at the install path counts as already downloaded, and the success
        // callback runs at once without queueing.
        val file = getInstallFile(entity)
        if (verifyApkFile(file, entity)) {
            succeedCallback(file)
        } else {
            installer.startDownload(
                file, url, entity.fileSize, buildKey(entity), progress, mode, downloadQueue,
                currentEntity == null, threadSize, threadCount, startCallback, interceptCallback,
                progressCallback, succeedCallback, failedCallback, taskCallback
            )
        }
    }

    /**
     * 下载游戏
     */
    suspend fun startDownload(
        infoEntity: MetaAppInfoEntity,
        progress: Float = getSavedProgress(infoEntity.packageName),
        mode: Int = 1,
        extra: ResIdBean?,
        type: Int = 0,
        isNew: Boolean = true
    ) {
        Timber.d("download : ${infoEntity.displayName}")
        // The ResIdBean is stored only when none is saved for the package yet, so the first source
        // that started the download is kept.
        if (metaKv.getAnalyticKV().getDownloadResIdBean(infoEntity.packageName) == null) {
            val analyticKV = metaKv.getAnalyticKV()
            val packageName = infoEntity.packageName
            Timber.d("GameResBeanKV saveDownloadResIdBean:%s %s", packageName, extra)
            if (extra != null) {
                analyticKV.mmkv.putString(EXTRA_RES_ID + packageName, GsonHolder.GSON.toJson(extra))
            }
        }
        // The start is tracked before validation, so a download rejected below still has its start
        // recorded.
        AnalyticsTracker.DownloadTracker.trackDownloadStart(AnalyticsTracker.DownloadTracker.INSTANCE, infoEntity.packageName, infoEntity.id, false, 0)
        metaKv.getDownloadKV().setLastDownloadStateTimestamp(
            infoEntity.id,
            infoEntity.packageName
        )
        // An empty package name fails with code -92 and an empty URL with -103; both go through
        // onDownloadFailed, so observers get onFailed.
        if (infoEntity.packageName.isEmpty()) {
            onDownloadFailed(
                infoEntity, type = type, code = -92, info = "StartDownloadError",
                msg = "package name is empty"
            )
            return
        }

        // The toggle chooses the host: 1 rewrites the first prefix to the second, 2 rewrites the
        // reverse, and any other value or prefix keeps the path unchanged.
        val downloadPath = infoEntity.getDownloadPath()
        val url = if (downloadPath.isNullOrEmpty()) {
            onDownloadFailed(
                infoEntity, type = type, code = -103, info = "StartDownloadError",
                msg = "url is null"
            )
            return
        } else {
            val cdnRedirect = PandoraToggle.INSTANCE.getDownloadCdnUrlRedirect()
            // 1:七牛跳转到腾讯、2:腾讯跳转到七牛
            if (cdnRedirect == 1 && downloadPath.startsWith("https://cdn-primary.")) {
                Timber.d("qi niu cdn redirect to tencent")
                downloadPath.replace("https://cdn-primary.", "https://cdn-secondary.")
            } else if (cdnRedirect == 2 && downloadPath.startsWith("https://cdn-secondary.")) {
                Timber.d("tencent cdn redirect to qi niu")
                downloadPath.replace("https://cdn-secondary.", "https://cdn-primary.")
            } else {
                Timber.d("not cdn redirect")
                downloadPath
            }
        }
        // 补发出更新进度
        updateProgressAsync(infoEntity, progress)
        // Matching the pre-download key means the pre-download is reused: the key is cleared and
        // the time since the pre-download started is reported.
        if (isCurrentDownload(infoEntity)) {
            // 命中预下载，上报预下载耗时
            clearCurrentKey()
            reportPreDownloadTime(infoEntity, extra)
        } else if (currentDownloadKey.isNotEmpty()) {
            // 取消其它游戏的预下载
            val keyPair = parsePreDownloadKey(currentDownloadKey)
            if (keyPair != null && !isPreDownloadRunning(keyPair)) {
                uninstallGame(keyPair.first, keyPair.second)
                savePreDownloadProgress(keyPair.first, 0f)
                val event = Pandora.instance.newEvent(EventNames.preDownloadAutoDelete)
                event.putParam("type", preDownloadTypeName())
                event.send()
            }
            clearCurrentKey()
        }
        //外部游戏下载开始
        if (infoEntity.isInstallSystem()) {
            val event = Pandora.instance.newEvent(EventNames.outsideDownloadStart)
            event.putParam("pkgName", infoEntity.packageName)
            event.send()
        }

        // The type is passed to each callback; type 1 marks an update and changes the analytics
        // flag and the target file.
        val startCallback = FakeInterruptAction(infoEntity, type)
        val interceptCallback = InterruptAction(infoEntity, type)
        val progressCallback = DownloadProgressAction(infoEntity, type)
        val failedCallback = DownloadErrorHandler(infoEntity, type)
        val succeedCallback = DownloadSuccessAction(infoEntity, type)
        val taskCallback = DownloadTaskTagSetter(infoEntity)

        val fileLength = infoEntity.fileSize
        val (threadSize, threadCount) = selectStrategy(fileLength)
        // Updates always use the file-based installer and write to getUpdateFile, whether the game
        // is virtual or a system install.
        if (type == 1) {
            // A finished earlier download (progress 1.0) would otherwise start the update at its
            // end, so the update restarts at 0; e.g. 0.4 resumes at 0.4.
            val updateProgress = if (progress >= 1f) 0f else progress
            installer.startDownload(
                getUpdateFile(infoEntity), url, fileLength, buildKey(infoEntity), updateProgress, mode,
                downloadQueue, isNew, threadSize, threadCount, startCallback, interceptCallback,
                progressCallback, succeedCallback, failedCallback, taskCallback
            )
            return
        }
        // Virtual games: queued by package name with the saved progress, and isNew comes from the
        // caller.
        if (!infoEntity.isInstallSystem()) {
            downloader.startDownload(
                infoEntity.packageName, url, fileLength, buildKey(infoEntity), progress, mode,
                downloadQueue, isNew, threadSize, threadCount, startCallback, interceptCallback,
                progressCallback, succeedCallback, failedCallback, taskCallback
            )
            return
        }
        // System installs reuse an existing APK at the install path; otherwise the installer
        // downloads to that path.
        val file = getInstallFile(infoEntity)
        if (verifyApkFile(file, infoEntity)) {
            succeedCallback(file)
        } else {
            installer.startDownload(
                file, url, fileLength, buildKey(infoEntity), progress, mode,
                downloadQueue, isNew, threadSize, threadCount, startCallback, interceptCallback,
                progressCallback, succeedCallback, failedCallback, taskCallback
            )
        }
    }

    /**
     * 更新文件地址
     */
    fun getUpdateFile(infoEntity: MetaAppInfoEntity) = if (infoEntity.isInstallSystem()) {
        // System installs go under the primary download directory, others under the files download
        // directory; the name "pkg-id-sha1.apk" keeps each version apart.
        File(DownloadPaths.instance.getPrimaryDownloadDir(), "updateGame/" +
                "${infoEntity.packageName}-${infoEntity.id}-${infoEntity.centralDirectorySHA1}.apk")
    } else {
        File(
            DownloadPaths.instance.getFilesDownloadDir(), "updateGame/" +
                    "${infoEntity.packageName}-${infoEntity.id}-${infoEntity.centralDirectorySHA1}.apk"
        )
    }

    /**
     * Clears both copies of the pre-download key, so isCurrentDownload returns false for every
     * entity.
     */
    fun clearCurrentKey() {
        currentDownloadKey = ""
        metaKv.getDownloadKV().currentPreDownloadGameInfo = ""
    }

    /**
     * 获取已保存的进度
     * 内部版本为 0 ～ 1
     */
    fun getSavedProgress(packageName: String?): Float {
        // Null or empty names have no stored progress and read as 0.
        if (packageName.isNullOrEmpty()) {
            return 0f
        }
        // The cache loads DownloadKV on a miss, so this returns the stored value or 0.
        var progress = progressCache[packageName] ?: 0f
        // Values above 1 are treated as percentages and rewritten in 0..1 form, e.g. 45 is saved
        // back as 0.45.
        if (progress > 1) {
            progress /= 100F
            saveProgress(packageName, progress)
        }
        return progress
    }

    /**
     * Sets both cache and storage to 0; empty names are ignored.
     */
    fun resetProgress(packageName: String?) {
        if (packageName.isNullOrEmpty()) {
            return
        }
        progressCache.put(packageName, 0f)
        metaKv.getDownloadKV().setDownloadPercent(packageName, 0f)
    }

    fun saveProgress(packageName: String, progress: Float) {
        progressCache.put(packageName, progress)
        metaKv.getDownloadKV().setDownloadPercent(packageName, progress)
    }

    /**
     * Pre-download progress shares the same cache and storage, keyed by "pre_download_game_id_"
     * plus the id, so it never collides with a package name.
     */
    fun savePreDownloadProgress(id: Long, fileSize: Float) {
        val packageName = "$PRE_DOWNLOAD_GAME_ID$id"
        progressCache.put(packageName, fileSize)
        metaKv.getDownloadKV().setDownloadPercent(packageName, fileSize)
    }

    /**
     * Relays an intercept for the entity to the intercept listeners on the main thread.
     */
    fun notifyIntercept(infoEntity: MetaAppInfoEntity) {
        interceptCallbacks.dispatchOnMainThread { this(infoEntity) }
    }

    /**
     * 更新安装状态通知
     */
    fun notifyInstallState(infoEntity: MetaAppInfoEntity) {
        installCallbacks.dispatchOnMainThread { this(infoEntity, true, false) }
    }

    /**
     * 暂停下载
     */
    fun stopDownload(infoEntity: MetaAppInfoEntity?) {
        Timber.d("stop : ${infoEntity?.displayName}")
        // The queue key is "id_packageName"; a null entity yields "null_null".
        downloadQueue.stop(buildKey(infoEntity))
        // The stop flag is recorded only when the package name is non-empty.
        infoEntity?.packageName?.takeIf { it.isNotEmpty() }?.let {
            metaKv.getDownloadKV()
                .setDownloadStopByUser(it, true)
        }
    }

    /**
     * 观察 UI 状态的下载通知
     */
    fun observe(owner: LifecycleOwner?, callback: DownloadCallback) {
        // Without a LifecycleOwner the callback is added plainly and stays until
        // removeDownloadCallback; with one, it is observed through that owner.
        if (owner == null) downloadCallbacks.add(callback) else downloadCallbacks.observe(owner, callback)
    }

    /**
     * 观察 UI 状态的下载通知
     */
    fun observeById(owner: LifecycleOwner, id: Long, packageName: String?, callback: DownloadCallback) {
        // Wraps the callback so it only sees events for the given id and, if given, package name.
        observe(owner, IDOrPkgDownloadCallback(id, packageName, callback))
    }

    fun removeDownloadCallback(callback: DownloadCallback) {
        downloadCallbacks.remove(callback)
    }

    /**
     * Replays a progress value to observers with type 0; it is started from IO and delivered on
     * the main thread.
     */
    private fun updateProgressAsync(infoEntity: MetaAppInfoEntity, progress: Float) {
        GlobalScope.launch(Dispatchers.IO) {
            downloadCallbacks.dispatchOnMainThread { onProgress(infoEntity, progress, 0) }
        }
    }

    /**
     * 判断是当前的下载
     */
    fun isCurrentDownload(infoEntity: MetaAppInfoEntity): Boolean {
        // Compares against the pre-download key format, not the queue's "id_packageName" format.
        val ck = "${infoEntity.id},${infoEntity.packageName}"
        return ck == currentDownloadKey
    }

    /**
     * 判断是已经在下载队列
     */
    fun isInQueue(entity: MetaAppInfoEntity): Boolean {
        // Checks membership in the queue by key only, whatever the task's state.
        return downloadQueue.checkIsContainOnlyKey(buildKey(entity))
    }

    /**
     * 判断游戏是否在下载中
     */
    fun isDownloading(entity: MetaAppInfoEntity?): Boolean {
        // A null entity or the current pre-download target counts as not downloading, so a
        // pre-download never blocks a real start.
        val key = buildKey(entity)
        // 非当前预下载游戏
        if (entity == null || isCurrentDownload(entity)) {
            return false
        }
        // Both ACTIVE and INACTIVE count as downloading; any other state does not.
        return when (downloadQueue.getTaskState(key)) {
            DownloadTask.Status.ACTIVE -> true
            DownloadTask.Status.INACTIVE -> true
            else -> false
        }
    }

    /**
     * 自动下载是否跳过：游戏已在下载中时不再发起（再次发起会停止它）
     */
    fun shouldSkipDownload(entity: MetaAppInfoEntity): Boolean = isDownloading(entity)

    /**
     * 按文件大小选择分片大小与线程数
     */
    fun selectStrategy(fileSize: Long): Pair<Long, Int> {
        // Double-checked locking: the table is built once under strategyLock, and later calls only
        // read the volatile field.
        if (downloadStrategies == null) {
            synchronized(strategyLock) {
                if (downloadStrategies == null) {
                    val strategies = ArrayList<Triple<Long, Long, Int>>()
                    val config = PandoraToggle.INSTANCE.getDownloadStrategySigSizeAndThreadCount()
                    // Config "default" skips parsing; any other value is read as
                    // "limitMB,sliceKB,threads;...", and each triple stores the limit and slice
                    // converted to bytes.
                    if ("default" != config) {
                        runCatching {
                            // 格式: 大小上限(MB),分片大小(KB),线程数;...
                            config.split(";").forEach { item ->
                                val nums = item.split(",")
                                require(nums.size == 3) { "nums.size != 3" }
                                val limitSize: Long
                                // If the first limit is above 0, a default entry starting at 0 is
                                // put in front, e.g. "50,512,2" gives
                                // [(0,786432,3),(52428800,524288,2)]; a first limit of 0 is used
                                // as is.
                                if (strategies.isEmpty()) {
                                    limitSize = nums[0].toLong() * 1024 * 1024
                                    require(limitSize >= 0) { "limitSize < 0" }
                                    if (limitSize > 0) {
                                        strategies.add(Triple(0L, 786432L, 3))
                                    }
                                } else {
                                    // Each further limit must exceed the previous one, which keeps
                                    // the table sorted for findStrategy.
                                    val last = strategies.last()
                                    limitSize = nums[0].toLong() * 1024 * 1024
                                    require(limitSize > last.first) { "limitSize <= last.first" }
                                }
                                val sigSize = nums[1].toLong() * 1024
                                require(sigSize > 0) { "sigSize <= 0" }
                                val threadCount = nums[2].toInt()
                                require(threadCount > 0) { "threadCount <= 0" }
                                strategies.add(Triple(limitSize, sigSize, threadCount))
                            }
                        }.onFailure {
                            // Any malformed item or failed require discards the whole config, and
                            // the default single entry is used instead.
                            strategies.clear()
                        }
                    }
                    if (strategies.isEmpty()) {
                        strategies.add(Triple(0L, 786432L, 3))
                    }
                    downloadStrategies = strategies
                }
            }
        }
        val strategies = downloadStrategies
        // Unknown or zero sizes get the default pair.
        if (fileSize <= 0 || strategies.isNullOrEmpty()) {
            return Pair(786432L, 3)
        }
        // Each triple applies from its size upward. With firsts [0, 100MB], a 50MB file gets the
        // first entry and a 200MB file the last.
        val strategy = when (strategies.size) {
            1 -> strategies.first()
            2 -> {
                val last = strategies.last()
                if (fileSize >= last.first) last else strategies.first()
            }
            else -> findStrategy(strategies, fileSize)
        }
        return Pair(strategy.second, strategy.third)
    }

    /**
     * 二分查找文件大小所在区间的策略
     */
    private fun findStrategy(
        strategies: List<Triple<Long, Long, Int>>,
        fileSize: Long
    ): Triple<Long, Long, Int> {
        // Binary search over ascending lower bounds: it returns the entry whose bound is the
        // largest not above fileSize, with both ends clamped.
        val lastIndex = strategies.lastIndex
        if (fileSize <= strategies[0].first) {
            return strategies[0]
        }
        if (fileSize >= strategies[lastIndex].first) {
            return strategies[lastIndex]
        }
        // Example with firsts [0, 50MB, 200MB] and 100MB: mid 1 has 50MB < 100MB, so low becomes
        // 2; 200MB > 100MB, so entry 1 is returned.
        var low = 0
        var high = lastIndex
        while (low < high) {
            val mid = (high - low) / 2 + low
            if (strategies[mid].first == fileSize) {
                return strategies[mid]
            }
            // The bound is too large, so the answer lies at mid or below.
            if (strategies[mid].first > fileSize) {
                high = mid
                continue
            }
            // After moving past mid, an exact hit at low or an overshoot at low settles the result
            // right away.
            low = mid + 1
            if (low > lastIndex) {
                return strategies[lastIndex]
            }
            if (strategies[low].first == fileSize) {
                return strategies[low]
            }
            if (strategies[low].first > fileSize) {
                return strategies[mid]
            }
        }
        // Returned only if the loop finishes without a match; it is the same default entry used
        // elsewhere.
        return Triple(0L, 786432L, 3)
    }

    /**
     * Writes the pre-download key to memory and DownloadKV together.
     */
    private fun saveDownloadKey(key: String) {
        currentDownloadKey = key
        metaKv.getDownloadKV().currentPreDownloadGameInfo = key
    }

    /**
     * Turns "id,packageName" into a pair, e.g. "42,com.x" gives (42,"com.x"); a missing comma or a
     * non-numeric id gives null.
     */
    private fun parsePreDownloadKey(key: String): Pair<Long, String>? {
        return if (key.isEmpty() || !key.contains(",")) {
            null
        } else {
            return try {
                val keys = key.split(",")
                Pair(keys[0].toLong(), keys[1])
            } catch (e: Throwable) {
                null
            }
        }
    }

    /**
     * 下载完成，安装
     */
    fun installApk(
        infoEntity: MetaAppInfoEntity,
        originalFile: File,
        inQueue: (Boolean) -> Unit
    ) {
        // Makes a file URI from the local APK, adding a leading slash when the path lacks one, so
        // the downloader can "download" it into place.
        val absolutePath = originalFile.absolutePath
        val path = "file:" + if (absolutePath.startsWith('/')) {
            absolutePath
        } else {
            "/$absolutePath"
        }
        val (threadSize, threadCount) = selectStrategy(infoEntity.fileSize)
        // The "install-update-" prefix gives this task a queue key separate from the game's own
        // download task; every outcome is reported through inQueue.
        downloader.startDownload(
            infoEntity.packageName, path, infoEntity.fileSize,
            "install-update-" + buildKey(infoEntity), 0f, 1, downloadQueue, true,
            threadSize, threadCount, NoOpAction(), InstallVaInterruptAction(inQueue), InstallVaProgressLogger,
            InstallVaSuccessAction(infoEntity, path, inQueue), InstallVaFailureHandler(inQueue), {}
        )
    }

    /**
     * 添加下载通知
     */
    fun addDownloadCallback(callback: DownloadCallback) {
        downloadCallbacks.add(callback)
    }

    fun addUninstallCallback(callback: (Long, String) -> Unit) {
        uninstallCallbacks.add(callback)
    }

    /**
     * Only existence is checked, on the IO dispatcher.
     */
    suspend fun verifyApkFile(file: File, model: MetaAppInfoEntity): Boolean {
        return withContext(Dispatchers.IO) {
            file.exists()
        }
    }

    /**
     * True only while the pre-download's task is the queue's current one; queued or idle tasks
     * count as not running.
     */
    private fun isPreDownloadRunning(keyPair: Pair<Long, String>): Boolean {
        return downloadQueue.isCurrent(buildKey(keyPair.first, keyPair.second))
    }

    /**
     * Removes a game: it stops or dequeues its task, deletes its files and install, resets its
     * progress and notifies uninstall listeners.
     */
    suspend fun uninstallGame(id: Long, packageName: String?) {
        Timber.d("uninstallGame %s, %s", id, packageName)
        withContext(Dispatchers.Default) {
            // Entity data comes from the repository; when it is null, only the queue cleanup below
            // happens.
            val entity = repository.getAppInfoByVersion(id).data
            // A null or empty packageName falls back to the repository's package name.
            val packname = packageName.takeIf { !it.isNullOrEmpty() } ?: entity?.packageName
            // queue key is "<id>_<packageName>"
            val index = "${id}_$packname"
            // A running task is stopped and given 300 ms before its files are deleted; a queued
            // task is simply removed.
            if (downloadQueue.isCurrent(index)) {
                downloadQueue.stop(index)
                delay(300)
            } else if (downloadQueue.checkIsContainOnlyKey(index)) {
                downloadQueue.remove(index)
            }
            val game = entity ?: return@withContext
            // Only virtual games are uninstalled from VirtualCore and have their directory
            // deleted; each step is in runCatching so one failure does not skip the rest.
            if (game.isVirtual()) {
                runCatching {
                    if (VirtualCore.isInstalled(packname)) {
                        VirtualCore.delegate.uninstall(packname, true)
                    }
                }
                runCatching {
                    File(downloadDir, packname).deleteRecursively()
                }
            }
            runCatching {
                getInstallFile(game).delete()
            }
            // Local progress is reset and listeners are notified only after the repository call
            // returns.
            repository.deleteComment(id)
            resetProgress(packname)
            uninstallCallbacks.dispatchOnMainThread(UninstallResultDispatch(id, packname))
        }
    }

    fun getInstallFile(infoEntity: MetaAppInfoEntity): File {
        return if (infoEntity.isInstallSystem()) {
            File(DownloadPaths.instance.getPrimaryDownloadDir(), "game/" + "${infoEntity.packageName}-${infoEntity.id}-${infoEntity.centralDirectorySHA1}.apk")
        } else {
            File(downloadDir, "${infoEntity.packageName}/base.apk")
        }
    }

    /**
     * Full cleanup: uninstallGame first, then every candidate path that exists is deleted
     * recursively, with errors caught per file.
     */
    suspend fun deleteGameFiles(id: Long, packageName: String?) {
        if (packageName.isNullOrEmpty()) return

        uninstallGame(id, packageName)

        // 删除文件
        val files = getCandidateFiles(packageName)
        if (files.isEmpty()) return
        files.forEach { file ->
            val exists = file.exists()
            val succ = if (exists) {
                try {
                    file.deleteRecursively()
                } catch (e: Throwable) {
                    false
                }
            } else {
                false
            }
            if (BuildConfig.LOG_DEBUG) {
                Timber.d("SpaceManagement deleteAllGameFile exists:$exists, delete:$succ, file:$file")
            }
        }

        // Listeners get the id and package name once file deletion is done.
        uninstallCallbacks.dispatchOnMainThread { this(id, packageName) }
    }

    /**
     * 获取游戏相关的所有文件
     */
    fun getCandidateFiles(packageName: String): ArrayList<File> {
        // Lists the download folder, the package's compiled-code files in the virtual opt
        // directory, its user, device-protected and cache data folders, and a folder under the
        // host's files; some of these may not exist.
        return arrayListOf<File>().apply {
            // 下载路径
            add(File(downloadDir, packageName))
            // 安装目录
            val vmDataOpt = File(appDataRoot, "opt")
            add(File(vmDataOpt, "data@app@$packageName-1@base.apk@classes.dex"))
            add(File(vmDataOpt, "data@app@$packageName-1@base.apk@classes.dex.opi"))
            add(File(vmDataOpt, "data@app@$packageName-1@base.apk@classes.vdex"))
            // 应用data
            val vmDataData = File(appDataRoot, "data")
            add(File(vmDataData, "user/0/$packageName"))
            add(File(vmDataData, "user_de/0/$packageName"))
            add(File(vmDataData, "user_cache/$packageName"))
            // context 数据目录下的 files
            add(File(context.applicationInfo.dataDir, "files/$packageName"))
        }
    }

    /**
     * Observer contract for download events; type is the task type the download was started with.
     */
    interface DownloadCallback {

        fun onFailed(infoEntity: MetaAppInfoEntity, code: Long, type: Int)

        fun onSucceed(infoEntity: MetaAppInfoEntity, apkFile: File, type: Int)

        fun onProgress(infoEntity: MetaAppInfoEntity, progress: Float, type: Int)

        fun onIntercept(infoEntity: MetaAppInfoEntity, type: Int)
    }

    /**
     * No-op base class, so observers only override the events they need.
     */
    open class EmptyDownloadCallback : DownloadCallback {

        override fun onFailed(infoEntity: MetaAppInfoEntity, code: Long, type: Int) {
        }

        override fun onSucceed(infoEntity: MetaAppInfoEntity, apkFile: File, type: Int) {
        }

        override fun onProgress(infoEntity: MetaAppInfoEntity, progress: Float, type: Int) {
        }

        override fun onIntercept(infoEntity: MetaAppInfoEntity, type: Int) {
        }
    }

    /**
     * Filter wrapper used by observeById, with value equality over id, package name and wrapped
     * callback.
     */
    class IDOrPkgDownloadCallback(
        val gameId: Long,
        val packageName: String?,
        private val callback: DownloadCallback
    ) : DownloadCallback {

        /**
         * Matches on the id; a null or empty target package name accepts any package with that id,
         * otherwise the names must be equal.
         */
        private fun MetaAppInfoEntity.matchesTarget(): Boolean {
            // id precondition matched
            if (id == gameId) {
                val targetPackageName = this@IDOrPkgDownloadCallback.packageName
                when {
                    targetPackageName.isNullOrEmpty() -> return true
                    targetPackageName == this.packageName -> return true
                }
            }
            return false
        }

        /**
         * Only exact IDOrPkgDownloadCallback instances compare equal, and only when id, package
         * name and wrapped callback all match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other?.javaClass != IDOrPkgDownloadCallback::class.java) {
                return false
            }
            if (gameId != (other as IDOrPkgDownloadCallback).gameId) {
                return false
            }
            if (packageName != other.packageName) {
                return false
            }
            if (callback != other.callback) {
                return false
            }
            return true
        }

        /**
         * Combines the same three fields as equals, so equal wrappers hash alike.
         */
        override fun hashCode(): Int {
            var result = gameId.hashCode()
            result = result * 31 + (packageName?.hashCode() ?: 0)
            result = result * 31 + callback.hashCode()
            return result
        }

        /**
         * Each event is forwarded only when the entity matches the target.
         */
        override fun onFailed(infoEntity: MetaAppInfoEntity, code: Long, type: Int) {
            if (infoEntity.matchesTarget()) {
                callback.onFailed(infoEntity, code, type)
            }

        }

        override fun onSucceed(infoEntity: MetaAppInfoEntity, apkFile: File, type: Int) {
            if (infoEntity.matchesTarget()) {
                callback.onSucceed(infoEntity, apkFile, type)
            }
        }

        override fun onProgress(infoEntity: MetaAppInfoEntity, progress: Float, type: Int) {
            if (infoEntity.matchesTarget()) {
                callback.onProgress(infoEntity, progress, type)
            }
        }

        override fun onIntercept(infoEntity: MetaAppInfoEntity, type: Int) {
            if (infoEntity.matchesTarget()) {
                callback.onIntercept(infoEntity, type)
            }
        }
    }

    /**
     * Queue key "id_packageName"; a null entity gives "null_null".
     */
    private fun buildKey(entity: MetaAppInfoEntity?): String {
        return "${entity?.id}_${entity?.packageName}"
    }

    /**
     * Same format as the key built from an entity, used when only a parsed pre-download key is at
     * hand.
     */
    private fun buildKey(id: Long, packageName: String): String = "${id}_$packageName"


    /**
     * Analytics label for the pre-download toggle: values 1, 2 and 3 map to fixed labels, and any
     * other value maps to the off label.
     */
    private fun preDownloadTypeName(): String {
        return when (PandoraToggle.INSTANCE.isPreDownload()) {
            1 -> "包体"
            2 -> "推荐"
            3 -> "all"
            else -> "关闭"
        }
    }

    /**
     * Reports how long passed since preDownload stored its start timestamp for this package and
     * id.
     */
    fun reportPreDownloadTime(
        entity: MetaAppInfoEntity,
        extra: ResIdBean?
    ) {
        val analyticsMap = ResIdUtils.INSTANCE.getAnalyticsMap(extra, true)
        analyticsMap["packagename"] = entity.packageName
        analyticsMap["gameid"] = entity.id
        analyticsMap["type"] = preDownloadTypeName()
        // With no stored timestamp the default 0 is used, so downloadtime equals the current epoch
        // millis.
        val downloadTime = System.currentTimeMillis() -
                metaKv.getDownloadKV().mmkv.getLong(
                    "pre_download_start_timestamp_${entity.packageName}_${entity.id}",
                    0L
                )
        analyticsMap["downloadtime"] = downloadTime
        val event = Pandora.instance.newEvent(EventNames.preDownloadTime)
        event.putParams(analyticsMap)
        event.send()
    }
}
