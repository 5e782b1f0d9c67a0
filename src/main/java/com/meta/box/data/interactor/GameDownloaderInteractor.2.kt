package com.meta.box.data.interactor

import app.analytics2.AnalyticsTracker
import app.analytics2.EventNames
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.meta.box.BuildConfig
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.function.analytics.resid.ResIdUtils
import com.meta.box.function.pandora.PandoraToggle
import com.meta.box.util.extension.LifecycleCallback
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.DownloadTask
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.DownloaderFactory
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadQueue
import app.download.ApkDownloadStarter
import app.download.DownloadPaths
import app.download.VirtualDownloader
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import api.MetaApiService
import app.kv.DataStores
import timber.log.Timber
import tracking.Analytics
import util.GsonUtil

class GameDownloaderInteractor(
    private val context: Context,
    private val metaKv: DataStores,
    private val repository: MetaApiService,
) {
    companion object {
        private const val EXTRA_RES_ID = "EXTRA_RES_ID"
        private const val PRE_DOWNLOAD_GAME_ID = "pre_download_game_id_"
    }

    var currentEntity: MetaAppInfoEntity? = null

    private var downloadStrategies: ArrayList<Triple<Long, Long, Int>>? = null

    private val downloader by lazy { VirtualDownloader(context) }
    private val installer by lazy { ApkDownloadStarter() }

    private val appDataRoot: File by lazy { File(context.applicationInfo.dataDir, "virtual") }

    private val downloadDir: File by lazy { File(appDataRoot, "data/app") }

    private var currentDownloadKey: String = ""

    private val progressCache by lazy {
        object : HashMap<String, Float>() {
            override fun get(key: String): Float? {
                return super.get(key)
                    ?: metaKv.getDownloadKV().getDownloadPercent(key).also { super.put(key, it) }
            }
        }
    }

    private val queue: IDownloadQueue by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DownloaderFactory.newQueue()
            .setStrategy(1)
            .setTaskStatusCallback(taskStatusCallback)
    }

    private val taskStatusCallback = object : DownloadTaskTagSetter() {

        override fun onDownloadCanceled(task: DownloadTask) {
            super.onDownloadCanceled(task)
            Timber.d("onCanceled : ${task.taskTag}, ${task.filePath}")
        }
    }

    private val downloadCallbacks by lazy { LifecycleCallback<DownloadCallback>() }
    private val uninstallCallbacks by lazy { LifecycleCallback<(Long, String) -> Unit>() }
    private val interceptCallbacks by lazy { LifecycleCallback<(MetaAppInfoEntity) -> Unit>() }
    private val installCallbacks by lazy {
        LifecycleCallback<(MetaAppInfoEntity, Boolean, Boolean) -> Unit>()
    }

    // 保护 downloadStrategies 的初始化
    private val strategyLock = Any()

    init {
        currentDownloadKey = metaKv.getDownloadKV().currentPreDownloadGameInfo
    }

    fun onDownloadFailed(
        entity: MetaAppInfoEntity,
        type: Int,
        code: Long,
        info: String,
        msg: String
    ) {
        Timber.d("onFailed %s", entity.displayName)
        updateProgressAsync(entity, getSavedProgress(entity.packageName))
        downloadCallbacks.post { onFailed(entity, code, type) }
        AnalyticsTracker.DownloadTracker.trackDownloadResult(
            packageName = entity.packageName,
            progress = 0,
            code = code,
            fileSize = entity.fileSize,
            info = info,
            msg = msg,
            isInstallSystem = entity.isInstallSystem,
            isPreDownload = type == 1
        )
        if (entity.isInstallSystem) {
            val event = Analytics.newEvent(EventNames.OUTSIDE_DOWNLOAD_FAILED)
            event.put("pkgName", entity.packageName)
            event.send()
        }
    }

    suspend fun preDownload(
        entity: MetaAppInfoEntity,
        progress: Float,
        mode: Int,
        extra: ResIdBean?,
        type: Int
    ) {
        Timber.d("preDownload : ${entity.displayName}")
        val key = "${entity.id},${entity.packageName}"
        if (isCurrentDownload(entity)) {
            if (metaKv.getDownloadKV().currentPreDownloadGameInfo == key && isInQueue(entity)) {
                return
            }
        }
        if (progress > 0f) {
            return
        }

        if (key != currentDownloadKey) {
            val keyPair = parsePreDownloadKey(currentDownloadKey)
            if (keyPair != null && !repository.isPreDownloadRunning(keyPair.first)) {
                uninstallGame(keyPair.first, keyPair.second)
                savePreDownloadProgress(keyPair.first, 0f)
                installCallbacks.post { this(entity, false, false) }
                val event = Analytics.newEvent(EventNames.PRE_DOWNLOAD_CANCEL)
                event.put("type", preDownloadTypeName())
                event.send()
            }
        }
        saveDownloadKey(key)

        if (isDownloading(entity)) {
            return
        }
        if (currentEntity?.id == entity.id && currentEntity?.packageName == entity.packageName) {
            return
        }
        // 非法包不监听
        if (entity.packageName.isEmpty()) {
            return
        }
        val url = entity.downloadPath
        if (url.isNullOrEmpty()) {
            return
        }

        val startCallback: () -> Unit = { Timber.d("preDownload onStart %s", entity.displayName) }
        val interceptCallback: () -> Unit = { reportPreDownloadTime(entity, extra) }
        val progressCallback: (Long, Long) -> Unit = { current, total ->
            if (total > 0) {
                savePreDownloadProgress(entity.id, current.toFloat() / total)
            }
        }
        val failedCallback: (Long, String, String) -> Unit = { _, _, _ -> clearCurrentKey() }
        val succeedCallback: (File) -> Unit = { _ -> savePreDownloadProgress(entity.id, 1f) }
        val taskCallback: (DownloadTask) -> Unit = { task ->
            Timber.d("%s %s", entity.displayName, task.key)
        }

        // 预下载埋点
        val analyticsMap = ResIdUtils.getAnalyticsParams(extra, true)
        analyticsMap["packagename"] = entity.packageName
        analyticsMap["gameid"] = entity.id
        analyticsMap["type"] = preDownloadTypeName()
        val event = Analytics.newEvent(EventNames.PRE_DOWNLOAD_START)
        event.putAll(analyticsMap)
        event.send()
        metaKv.getDownloadKV().mmkv.putLong(
            "pre_download_start_timestamp_${entity.packageName}_${entity.id}",
            System.currentTimeMillis()
        )

        val (threadSize, threadCount) = selectStrategy(entity.fileSize)
        if (!entity.isInstallSystem) {
            downloader.start(
                entity.packageName, url, entity.fileSize, buildKey(entity), progress, mode, queue,
                currentEntity == null, threadSize, threadCount, startCallback, interceptCallback,
                progressCallback, succeedCallback, failedCallback, taskCallback
            )
            return
        }
        val file = getInstallFile(entity)
        if (verifyApkFile(file, entity)) {
            succeedCallback(file)
        } else {
            installer.startDownload(
                file, url, entity.fileSize, buildKey(entity), progress, mode, queue,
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
        if (metaKv.getAnalyticKV().getDownloadResIdBean(infoEntity.packageName) == null) {
            val analyticKV = metaKv.getAnalyticKV()
            val packageName = infoEntity.packageName
            Timber.d("GameResBeanKV saveDownloadResIdBean:%s %s", packageName, extra)
            if (extra != null) {
                analyticKV.mmkv.putString(EXTRA_RES_ID + packageName, GsonUtil.gson.toJson(extra))
            }
        }
        AnalyticsTracker.DownloadTracker.trackDownloadStart(infoEntity.packageName, infoEntity.id)
        metaKv.getDownloadKV().setLastDownloadStateTimestamp(
            infoEntity.id,
            infoEntity.packageName
        )
        if (infoEntity.packageName.isEmpty()) {
            onDownloadFailed(
                infoEntity, type = type, code = -92, info = "StartDownloadError",
                msg = "package name is empty"
            )
            return
        }

        val downloadPath = infoEntity.downloadPath
        val url = if (downloadPath.isNullOrEmpty()) {
            onDownloadFailed(
                infoEntity, type = type, code = -103, info = "StartDownloadError",
                msg = "url is null"
            )
            return
        } else {
            val cdnRedirect = PandoraToggle.getDownloadCdnUrlRedirect()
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
        if (isCurrentDownload(infoEntity)) {
            // 命中预下载，上报预下载耗时
            clearCurrentKey()
            reportPreDownloadTime(infoEntity, extra)
        } else if (currentDownloadKey.isNotEmpty()) {
            // 取消其它游戏的预下载
            val keyPair = parsePreDownloadKey(currentDownloadKey)
            if (keyPair != null && !repository.isPreDownloadRunning(keyPair.first)) {
                uninstallGame(keyPair.first, keyPair.second)
                savePreDownloadProgress(keyPair.first, 0f)
                val event = Analytics.newEvent(EventNames.PRE_DOWNLOAD_CANCEL)
                event.put("type", preDownloadTypeName())
                event.send()
            }
            clearCurrentKey()
        }
        //外部游戏下载开始
        if (infoEntity.isInstallSystem) {
            val event = Analytics.newEvent(EventNames.OUTSIDE_DOWNLOAD_START)
            event.put("pkgName", infoEntity.packageName)
            event.send()
        }

        val startCallback: () -> Unit = { currentEntity = infoEntity }
        val interceptCallback: () -> Unit = {
            downloadCallbacks.post { onIntercept(infoEntity, type) }
        }
        val progressCallback: (Long, Long) -> Unit = { current, total ->
            val percent = if (total > 0) current.toFloat() / total else 0f
            saveProgress(infoEntity.packageName, percent)
            downloadCallbacks.post { onProgress(infoEntity, percent, type) }
        }
        val failedCallback: (Long, String, String) -> Unit = { code, info, msg ->
            currentEntity = null
            onDownloadFailed(infoEntity, type, code, info, msg)
        }
        val succeedCallback: (File) -> Unit = { file ->
            currentEntity = null
            downloadCallbacks.post { onSucceed(infoEntity, file, type) }
        }
        val taskCallback: (DownloadTask) -> Unit = { task ->
            Timber.d("%s %s", infoEntity.displayName, task.key)
        }

        val fileLength = infoEntity.fileSize
        val (threadSize, threadCount) = selectStrategy(fileLength)
        if (type == 1) {
            val updateProgress = if (progress >= 1f) 0f else progress
            installer.startDownload(
                getUpdateFile(infoEntity), url, fileLength, buildKey(infoEntity), updateProgress, mode,
                queue, isNew, threadSize, threadCount, startCallback, interceptCallback,
                progressCallback, succeedCallback, failedCallback, taskCallback
            )
            return
        }
        if (!infoEntity.isInstallSystem) {
            downloader.start(
                infoEntity.packageName, url, fileLength, buildKey(infoEntity), progress, mode,
                queue, isNew, threadSize, threadCount, startCallback, interceptCallback,
                progressCallback, succeedCallback, failedCallback, taskCallback
            )
            return
        }
        val file = getInstallFile(infoEntity)
        if (verifyApkFile(file, infoEntity)) {
            succeedCallback(file)
        } else {
            installer.startDownload(
                file, url, fileLength, buildKey(infoEntity), progress, mode,
                queue, isNew, threadSize, threadCount, startCallback, interceptCallback,
                progressCallback, succeedCallback, failedCallback, taskCallback
            )
        }
    }

    /**
     * 更新文件地址
     */
    fun getUpdateFile(infoEntity: MetaAppInfoEntity) = if (infoEntity.isInstallSystem) {
        File(DownloadPaths.getPrimaryDownloadDir(), "updateGame/" +
                "${infoEntity.packageName}-${infoEntity.id}-${infoEntity.centralDirectorySHA1}.apk")
    } else {
        File(
            DownloadPaths.getFilesDownloadDir(), "updateGame/" +
                    "${infoEntity.packageName}-${infoEntity.id}-${infoEntity.centralDirectorySHA1}.apk"
        )
    }

    fun clearCurrentKey() {
        currentDownloadKey = ""
        metaKv.getDownloadKV().currentPreDownloadGameInfo = ""
    }

    /**
     * 获取已保存的进度
     * 内部版本为 0 ～ 1
     */
    fun getSavedProgress(packageName: String?): Float {
        if (packageName.isNullOrEmpty()) {
            return 0f
        }
        var progress = progressCache[packageName] ?: 0f
        if (progress > 1) {
            progress /= 100F
            saveProgress(packageName, progress)
        }
        return progress
    }

    fun resetProgress(packageName: String?) {
        if (packageName.isNullOrEmpty()) {
            return
        }
        progressCache[packageName] = 0f
        metaKv.getDownloadKV().setDownloadPercent(packageName, 0f)
    }

    fun saveProgress(packageName: String, progress: Float) {
        progressCache[packageName] = progress
        metaKv.getDownloadKV().setDownloadPercent(packageName, progress)
    }

    fun savePreDownloadProgress(id: Long, fileSize: Float) {
        val packageName = "$PRE_DOWNLOAD_GAME_ID$id"
        progressCache[packageName] = fileSize
        metaKv.getDownloadKV().setDownloadPercent(packageName, fileSize)
    }

    fun notifyIntercept(infoEntity: MetaAppInfoEntity) {
        interceptCallbacks.post { this(infoEntity) }
    }

    /**
     * 更新安装状态通知
     */
    fun notifyInstallState(infoEntity: MetaAppInfoEntity) {
        installCallbacks.post { this(infoEntity, true, false) }
    }

    /**
     * 暂停下载
     */
    fun stopDownload(infoEntity: MetaAppInfoEntity?) {
        Timber.d("stop : ${infoEntity?.displayName}")
        queue.stop(buildKey(infoEntity))
        infoEntity?.packageName?.takeIf { it.isNotEmpty() }?.let {
            AnalyticsTracker.DownloadTracker.metaKV.getDownloadKV()
                .setDownloadStopByUser(it, true)
        }
    }

    /**
     * 观察 UI 状态的下载通知
     */
    fun observe(owner: LifecycleOwner?, callback: DownloadCallback) {
        downloadCallbacks.add(owner, callback)
    }

    /**
     * 观察 UI 状态的下载通知
     */
    fun observeById(owner: LifecycleOwner, id: Long, packageName: String?, callback: DownloadCallback) {
        observe(owner, IDOrPkgDownloadCallback(id, packageName, callback))
    }

    fun removeDownloadCallback(callback: DownloadCallback) {
        downloadCallbacks.observers().remove(callback, 1)
    }

    private fun updateProgressAsync(infoEntity: MetaAppInfoEntity, progress: Float) {
        GlobalScope.launch(Dispatchers.IO) {
            downloadCallbacks.post { onProgress(infoEntity, progress, 0) }
        }
    }

    /**
     * 判断是当前的下载
     */
    fun isCurrentDownload(infoEntity: MetaAppInfoEntity): Boolean {
        val ck = "${infoEntity.id},${infoEntity.packageName}"
        return ck == currentDownloadKey
    }

    /**
     * 判断是已经在下载队列
     */
    fun isInQueue(entity: MetaAppInfoEntity): Boolean {
        return queue.checkIsContainOnlyKey(buildKey(entity))
    }

    /**
     * 判断游戏是否在下载中
     */
    fun isDownloading(entity: MetaAppInfoEntity?): Boolean {
        val key = buildKey(entity)
        // 非当前预下载游戏
        if (entity == null || isCurrentDownload(entity)) {
            return false
        }
        return when (queue.getTaskState(key)) {
            DownloadTask.Status.ACTIVE -> true
            DownloadTask.Status.INACTIVE -> true
            else -> false
        }
    }

    /**
     * 按文件大小选择分片大小与线程数
     */
    fun selectStrategy(fileSize: Long): Pair<Long, Int> {
        if (downloadStrategies == null) {
            synchronized(strategyLock) {
                if (downloadStrategies == null) {
                    val strategies = ArrayList<Triple<Long, Long, Int>>()
                    val config = PandoraToggle.getDownloadStrategySigSizeAndThreadCount()
                    if ("default" != config) {
                        runCatching {
                            // 格式: 大小上限(MB),分片大小(KB),线程数;...
                            config.split(";").forEach { item ->
                                val nums = item.split(",")
                                require(nums.size == 3) { "nums.size != 3" }
                                val limitSize: Long
                                if (strategies.isEmpty()) {
                                    limitSize = nums[0].toLong() * 1024 * 1024
                                    require(limitSize >= 0) { "limitSize < 0" }
                                    if (limitSize > 0) {
                                        strategies.add(Triple(0L, 786432L, 3))
                                    }
                                } else {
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
        if (fileSize <= 0 || strategies.isNullOrEmpty()) {
            return Pair(786432L, 3)
        }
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
        val lastIndex = strategies.lastIndex
        if (fileSize <= strategies[0].first) {
            return strategies[0]
        }
        if (fileSize >= strategies[lastIndex].first) {
            return strategies[lastIndex]
        }
        var low = 0
        var high = lastIndex
        while (low < high) {
            val mid = (high - low) / 2 + low
            if (strategies[mid].first == fileSize) {
                return strategies[mid]
            }
            if (strategies[mid].first > fileSize) {
                high = mid
                continue
            }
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
        return Triple(0L, 786432L, 3)
    }

    private fun saveDownloadKey(key: String) {
        currentDownloadKey = key
        metaKv.getDownloadKV().currentPreDownloadGameInfo = key
    }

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
        val absolutePath = originalFile.absolutePath
        val path = "file:" + if (absolutePath.startsWith('/')) {
            absolutePath
        } else {
            "/$absolutePath"
        }
        val startCallback: () -> Unit = { inQueue(true) }
        val interceptCallback: () -> Unit = {}
        val progressCallback: (Long, Long) -> Unit = { _, _ -> }
        val succeedCallback: (File) -> Unit = { file ->
            Timber.d("%s %s %s", infoEntity.packageName, path, file)
            inQueue(false)
        }
        val failedCallback: (Long, String, String) -> Unit = { _, _, _ -> inQueue(false) }
        val (threadSize, threadCount) = selectStrategy(infoEntity.fileSize)
        downloader.start(
            infoEntity.packageName, path, infoEntity.fileSize,
            "install-update-" + buildKey(infoEntity), 0f, 1, queue, true,
            threadSize, threadCount, startCallback, interceptCallback, progressCallback,
            succeedCallback, failedCallback
        )
    }

    /**
     * 添加下载通知
     */
    fun addDownloadCallback(callback: DownloadCallback) {
        downloadCallbacks.observers().add(callback, 1)
    }

    fun addUninstallCallback(callback: (Long, String) -> Unit) {
        uninstallCallbacks.observers().add(callback, 1)
    }

    suspend fun verifyApkFile(file: File, model: MetaAppInfoEntity): Boolean {
        return withContext(Dispatchers.IO) {
            file.exists()
        }
    }

    suspend fun uninstallGame(id: Long, packageName: String) {
        Timber.d("uninstallGame %s, %s", id, packageName)
        withContext(Dispatchers.IO) {
            downloader.uninstall(id, packageName)
        }
    }

    private fun getInstallFile(infoEntity: MetaAppInfoEntity): File {
        return if (infoEntity.isInstallSystem) {
            File(DownloadPaths.getPrimaryDownloadDir(), "game/" + "${infoEntity.packageName}-${infoEntity.id}-${infoEntity.centralDirectorySHA1}.apk")
        } else {
            File(downloadDir, "${infoEntity.packageName}/base.apk")
        }
    }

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

        uninstallCallbacks.post { this(id, packageName) }
    }

    /**
     * 获取游戏相关的所有文件
     */
    fun getCandidateFiles(packageName: String): ArrayList<File> {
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

    interface DownloadCallback {

        fun onFailed(infoEntity: MetaAppInfoEntity, code: Long, type: Int)

        fun onSucceed(infoEntity: MetaAppInfoEntity, apkFile: File, type: Int)

        fun onProgress(infoEntity: MetaAppInfoEntity, progress: Float, type: Int)

        fun onIntercept(infoEntity: MetaAppInfoEntity, type: Int)
    }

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

    class IDOrPkgDownloadCallback(
        val gameId: Long,
        val packageName: String?,
        private val callback: DownloadCallback
    ) : DownloadCallback {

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

        override fun hashCode(): Int {
            var result = gameId.hashCode()
            result = result * 31 + (packageName?.hashCode() ?: 0)
            result = result * 31 + callback.hashCode()
            return result
        }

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

    private fun buildKey(entity: MetaAppInfoEntity?): String {
        return "${entity?.id}_${entity?.packageName}"
    }

    private fun preDownloadTypeName(): String {
        return when (PandoraToggle.isPreDownload()) {
            1 -> "包体"
            2 -> "推荐"
            3 -> "all"
            else -> "关闭"
        }
    }

    private fun reportPreDownloadTime(
        entity: MetaAppInfoEntity,
        extra: ResIdBean?
    ) {
        val analyticsMap = ResIdUtils.getAnalyticsParams(extra, true)
        analyticsMap["packagename"] = entity.packageName
        analyticsMap["gameid"] = entity.id
        analyticsMap["type"] = preDownloadTypeName()
        val downloadTime = System.currentTimeMillis() -
                metaKv.getDownloadKV().mmkv.getLong(
                    "pre_download_start_timestamp_${entity.packageName}_${entity.id}",
                    0L
                )
        analyticsMap["downloadtime"] = downloadTime
        val event = Analytics.newEvent(EventNames.PRE_DOWNLOAD_TIME)
        event.putAll(analyticsMap)
        event.send()
    }
}
