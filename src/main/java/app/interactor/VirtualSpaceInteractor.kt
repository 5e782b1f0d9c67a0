/*
 * Finds which games in a virtual space have a newer version on the server, publishes that list
 * through LiveData, and drives each update through the download callbacks. getCanUpdateGames
 * gathers virtual-space games from the database and system-installed apks, sends their package
 * names to the server in fetchUpdateInfos, drops versions the user ignored and publishes the rest.
 * startUpdateGame marks an entry as updating, then either copies a local apk and installs or
 * launches it, or starts a server download. The progress, intercept, failure and success callbacks
 * find the matching entry by package name, replace it with a changed copy and publish a new list.
 * Listeners in callbacks hear of starts, successes and failures on the main thread.
 */
package app.interactor

import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.withTransaction
import api.MetaApiService
import app.analytics.Pandora
import app.analytics2.EventNames
import app.download.DownloadPaths
import app.kv.DataStores
import app.lifecycle.VirtualCore
import app.util2.ApkInfoMapper
import app.util2.GsonHolder
import app.util2.PackageFilter
import com.meta.box.data.base.LoadType
import com.meta.box.data.interactor.GameDownloaderInteractor
import com.meta.box.data.local.AppDatabase
import com.meta.box.data.model.ApkInfo
import com.meta.box.data.model.MyGameInfoEntity
import com.meta.box.data.model.game.DeleteMetaAppInfo
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.virtualspace.GameUpdateInfo
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.util.extension.LifecycleCallback
import com.meta.box.util.extension.dispatchOnMainThread
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import timber.log.Timber

class VirtualSpaceInteractor(
    val db: AppDatabase,
    val metaRepository: MetaApiService
) : GameDownloaderInteractor.DownloadCallback {
    /**
     * Holds the current update list with its LoadType, Refresh for a changed list and Update for
     * an in-place progress or state change.
     */
    private val _gameUpdates =
        MutableLiveData<Pair<LoadType, MutableList<GameUpdateInfo>>?>()
    val gameUpdatesLive: LiveData<Pair<LoadType, MutableList<GameUpdateInfo>>?>
        get() = _gameUpdates

    /**
     * Resolved lazily from Koin's global context, so the KV store is only looked up on first use.
     */
    private val dataStores: DataStores by lazy { GlobalContext.get().get<DataStores>() }

    /**
     * Resolved eagerly, so Koin must already be started when this class is constructed.
     */
    val appInteractor: GameDownloaderInteractor = GlobalContext.get().get()

    /**
     * Set only after a successful server query; from then on getCanUpdateGames returns at once and
     * does not query again.
     */
    var loaded = false

    /**
     * Every local copy writes the same temp file, so copies run one at a time under this lock.
     */
    private val localCopyMutex = Mutex()

    init {
        appInteractor.addDownloadCallback(this)
    }

    /**
     * Package names are joined with commas, e.g. "a.b" and "c.d" give "a.b,c.d"; with no entries,
     * or with a failed response, the result is an empty list.
     */
    suspend fun fetchUpdateInfos(localVersions: List<LocalVersionInfo>): MutableList<GameUpdateInfo> {
        val packageStrList = localVersions.joinToString(",") {
            it.packageName()
        }
        if (packageStrList.isEmpty()) {
            return mutableListOf()
        }
        val result = metaRepository.getGameUpdates(packageStrList)
        if (result.isSuccess.not()) {
            return mutableListOf()
        }
        loaded = true
        val needUpdateInfos = result.data?.toMutableList() ?: mutableListOf()
        val outUpdateList = mutableListOf<GameUpdateInfo>()
        // Each server entry is matched to a local entry by non-empty package name; entries with no
        // local match are dropped.
        needUpdateInfos.forEach { needUpdate ->
            val localInfo =
                localVersions.find { localVersion ->
                    localVersion.packageName().isNotEmpty() && localVersion.packageName() == needUpdate.gamePackageName
                } ?: return@forEach
            // Virtual-space games are kept only when the server gives a download URL; the old
            // version name and game id are recorded so startUpdateGame can uninstall the old copy.
            if (localInfo.myGameInfoEntity != null) {
                if (needUpdate.downloadUrl.isNullOrEmpty().not()) {
                    needUpdate.localVersionName = localInfo.versionName
                    needUpdate.updateTpe = 0
                    needUpdate.gameIdOld = localInfo.myGameInfoEntity.gameId
                    outUpdateList.add(needUpdate)
                }
            } else {
                // For a system-installed apk, a download URL plus a numeric game id above zero
                // makes it a server update, e.g. "123" gives type 0; "abc" parses to -1, so the
                // entry falls back to the local apk.
                val shouldAddApkId = needUpdate.downloadUrl.isNullOrEmpty().not()
                        && runCatching { needUpdate.gameId.toLong() }
                    .getOrDefault(-1L) > 0
                if (shouldAddApkId) {
                    needUpdate.updateTpe = 0
                } else {
                    // update type 1: the update comes from a locally installed apk
                    localInfo.apkInfo?.apply {
                        needUpdate.updateTpe = 1
                        needUpdate.apkInfo = this
                        needUpdate.fileSize = fileSize
                        needUpdate.icon = icon
                        needUpdate.versionCode = versionCode.toString()
                        needUpdate.versionName = versionName
                    }
                }
                // The entry is added in either branch; when apkInfo is null its type stays as the
                // server sent it.
                outUpdateList.add(needUpdate)
            }
        }
        return outUpdateList
    }

    /**
     * Returns null when nothing has been published yet or no entry has that package name.
     */
    fun findUpdateInfo(metaAppInfoEntity: MetaAppInfoEntity): GameUpdateInfo? {
        return _gameUpdates.value?.second?.find {
            it.gamePackageName == metaAppInfoEntity.packageName
        }
    }

    /**
     * Sends a success event and notifies listeners (local means type 1) before dropping the entry;
     * it does nothing when the package is not in the list.
     */
    fun removeGameUpdate(metaAppInfoEntity: MetaAppInfoEntity) {
        val updateInfo = findUpdateInfo(metaAppInfoEntity) ?: return
        Pandora.instance.newEvent(EventNames.eventVirtualSpaceUpdateGameSuccess).apply {
            putParams(
                mapOf(
                    "game_name" to updateInfo.gameName,
                    "package_name" to updateInfo.gamePackageName,
                    "type" to updateInfo.updateTpe
                )
            )
            send()
        }
        callbacks.dispatchOnMainThread {
            onInstallSucceed(updateInfo.updateTpe == 1)
        }
        // The entry is removed from the list held by the LiveData, and a fresh copy is published
        // so observers get a new instance.
        val gameUpdates = _gameUpdates.value?.second ?: return
        val removeIndex =
            gameUpdates.indexOfFirst { it.gamePackageName == metaAppInfoEntity.packageName }
        if (removeIndex >= 0) {
            gameUpdates.removeAt(removeIndex)
            postUpdateList(ArrayList(gameUpdates), true)
        }
    }

    suspend fun getCanUpdateGames(context: Context) {
        if (loaded) {
            return
        }
        val localVersions = getVirtualInstalledGames()
        val systemGames = getSystemInstalledGames(context)
        val updateList = withContext(Dispatchers.Default) {
            // Virtual-space entries win on a shared package name; a system apk is added only when
            // no entry has its package yet.
            systemGames.forEach { sysGame ->
                if (localVersions.none { it.packageName() == sysGame.packageName() }) {
                    localVersions.add(sysGame)
                }
            }
            fetchUpdateInfos(localVersions)
        }
        val ignoreList = dataStores.getVirtualSpaceKV().getIgnoreUpdateGames()
        val virtualList = if (ignoreList.isEmpty()) {
            updateList
        } else {
            // The ignore map holds the version code the user ignored; an entry stays only if the
            // server version is higher, e.g. ignored 10 and server "12" stays, server "10" is
            // dropped, and a non-numeric server version counts as 0 and is dropped.
            updateList.filter { gameUpdate ->
                val localVersionCode = ignoreList[gameUpdate.gamePackageName]
                if (localVersionCode != null) {
                    val serverVersionCode =
                        runCatching { gameUpdate.versionCode.toLong() }.getOrDefault(0L)
                    localVersionCode < serverVersionCode
                } else {
                    true
                }
            }.toMutableList()
        }
        Timber.d("can update app size :${virtualList.size}")
        postUpdateList(virtualList, true)
    }

    /**
     * Assigns value directly, which LiveData allows only on the main thread, so every caller must
     * run there.
     */
    fun postUpdateList(updateList: MutableList<GameUpdateInfo>, refresh: Boolean) {
        Timber.d("change source $refresh")
        _gameUpdates.value = if (refresh) (LoadType.Refresh to updateList)
        else (LoadType.Update to updateList)
    }

    suspend fun getVirtualInstalledGames(): MutableList<LocalVersionInfo> {
        // Games with a negative id and a package name count as virtual-space games; version data
        // comes from the app table by that id, defaulting to 0 and "" when no row exists.
        val localVirtualGames = db.metaMyGameDao().findAllGames().filter {
            it.gameId < 0 && it.packageName.isNullOrEmpty().not()
        }
        val localVersions = mutableListOf<LocalVersionInfo>()
        localVirtualGames.forEach { myGameInfoEntity ->
            val localAppInfo =
                db.metaAppDao().findAppById(myGameInfoEntity.gameId)
            localVersions += LocalVersionInfo(
                myGameInfoEntity = myGameInfoEntity,
                versionCode = localAppInfo?.appVersionCode ?: 0,
                versionName = localAppInfo?.appVersionName ?: ""
            )
        }
        return localVersions
    }

    /**
     * A failing package query yields an empty list; the rest are filtered by PackageFilter, mapped
     * to ApkInfo, and any package already stored as an online game (positive id) is left out.
     */
    suspend fun getSystemInstalledGames(context: Context): List<LocalVersionInfo> {
        val pm = context.packageManager
        val installedApks = runCatching {
            pm.getInstalledPackages(PackageManager.GET_META_DATA)
        }.getOrNull()
            ?.asSequence()
            ?.filter(PackageFilter.INSTANCE)
            ?.map(ApkInfoMapper(pm))
            ?.toList()
            ?: listOf()
        val localOnlineGames = db.metaMyGameDao().findAllGames().filter {
            it.gameId > 0 && it.packageName.isNullOrEmpty().not()
        }
        return installedApks.filter { apk ->
            localOnlineGames.none { game ->
                game.packageName == apk.packageName
            }
        }.map { apk ->
            LocalVersionInfo(apkInfo = apk)
        }
    }

    /**
     * Stores the server version code under the package name and writes the whole map back as JSON;
     * a non-numeric version is stored as 0.
     */
    suspend fun ignoreGameUpdate(updateInfo: GameUpdateInfo) {
        withContext(Dispatchers.Default) {
            val virtualSpaceKV = dataStores.getVirtualSpaceKV()
            val versionCode =
                runCatching { updateInfo.versionCode.toLong() }.getOrDefault(0L)
            val ignoreGames = virtualSpaceKV.getIgnoreUpdateGames()
            ignoreGames[updateInfo.gamePackageName] = versionCode
            virtualSpaceKV.mmkv.putString("KEY_VS_IGNORE_GAMES", GsonHolder.gson.toJson(ignoreGames))
        }
        // With no list published yet, an empty refresh is published instead.
        val updateList = _gameUpdates.value?.second
            ?: return postUpdateList(mutableListOf(), true)
        val outList = updateList.filterNot { it.gamePackageName == updateInfo.gamePackageName }.toMutableList()
        postUpdateList(outList, true)
    }

    suspend fun startUpdateGame(updateInfo: GameUpdateInfo, justUpdate: Boolean) {
        val updateList =
            _gameUpdates.value?.second ?: mutableListOf()
        val findIndex =
            updateList.indexOfFirst { it.gamePackageName == updateInfo.gamePackageName }
        // The entry is replaced by a copy with state 1 at the same index, then a new list is
        // published.
        if (findIndex >= 0) {
            val newItem = updateList[findIndex].copyAll()
            // update state 1: updating
            newItem.updateState = 1
            updateList.removeAt(findIndex)
            updateList.add(findIndex, newItem)
            postUpdateList(ArrayList(updateList), true)
        }
        callbacks.dispatchOnMainThread {
            onUpdateStarted(updateInfo.updateTpe == 1)
        }
        // Local updates copy and install on GlobalScope so the work is not tied to the caller; a
        // failed copy sends a failure event with the reason "copy failed" and tells listeners
        // local is true.
        if (updateInfo.updateTpe == 1) {
            val localInfo = updateInfo.apkInfo ?: return
            GlobalScope.launch(Dispatchers.Default) {
                localVirtualInstall(localInfo) { apkInfo ->
                    Timber.d("local update copy failed")
                    Pandora.instance.newEvent(EventNames.eventVirtualSpaceUpdateGameFailed).apply {
                        putParams(
                            mapOf(
                                "game_name" to updateInfo.gameName,
                                "package_name" to updateInfo.gamePackageName,
                                "type" to updateInfo.updateTpe,
                                "reason" to "copy failed"
                            )
                        )
                        send()
                    }
                    callbacks.dispatchOnMainThread {
                        onInstallFailed(true)
                    }
                }
            }
        } else {
            // The old game is uninstalled and its app info deleted only when an old id was
            // recorded and justUpdate is false.
            val oldGameId = updateInfo.gameIdOld
            if (oldGameId != null && !justUpdate) {
                appInteractor.uninstallGame(oldGameId, updateInfo.gamePackageName)
                db.metaAppDao().deleteAppInfo(DeleteMetaAppInfo(oldGameId))
            }
            val metaApp = updateInfo.toMetaAppInfo()
            appInteractor.notifyInstallState(metaApp)
            appInteractor.startDownload(metaApp, extra = ResIdBean().apply {
                setCategoryID(5777)
                setGameId(updateInfo.gameId)
            })
        }
    }

    /**
     * Progress below 1 updates the entry's percent and publishes an Update; 1 or more counts as
     * done and removes the entry, so a later onSucceed finds nothing and does nothing.
     */
    override fun onProgress(
        infoEntity: MetaAppInfoEntity,
        progress: Float,
        downloadSource: Int
    ) {
        Timber.d("downloading ${infoEntity.appName} ${infoEntity.id} ${infoEntity.packageName} progress:$progress")
        if (progress < 1) {
            val updateList =
                _gameUpdates.value?.second ?: mutableListOf()
            if (updateList.isNotEmpty()) {
                val findIndex =
                    updateList.indexOfFirst { it.gamePackageName == infoEntity.packageName }
                if (findIndex >= 0) {
                    val newItem = updateList[findIndex].copyAll().apply {
                        this.percent = progress
                        updateList.removeAt(findIndex)
                        updateList.add(findIndex, this)
                    }
                    postUpdateList(ArrayList(updateList), false)
                }
            }
        } else {
            removeGameUpdate(infoEntity)
        }
    }

    /**
     * Only the list is changed here; no event is sent and no listener is told, unlike onFailed.
     */
    override fun onIntercept(infoEntity: MetaAppInfoEntity, downloadSource: Int) {
        Timber.d("download onIntercept ${infoEntity.appName} ${infoEntity.id} ${infoEntity.packageName}")
        val updateList = _gameUpdates.value?.second ?: return
        val findIndex =
            updateList.indexOfFirst { it.gamePackageName == infoEntity.packageName }
        if (findIndex >= 0) {
            val newItem = updateList[findIndex].copyAll().apply {
                // update state 3: download intercepted
                this.updateState = 3
                updateList.removeAt(findIndex)
                updateList.add(findIndex, this)
            }
            postUpdateList(ArrayList(updateList), false)
        }
    }

    /**
     * The event carries the numeric failure reason; only server downloads (type other than 1) are
     * marked failed in the list, using a copy of the found entry.
     */
    override fun onFailed(infoEntity: MetaAppInfoEntity, reason: Long, downloadSource: Int) {
        Timber.d("download failed ${infoEntity.appName} ${infoEntity.id} ${infoEntity.packageName}")
        val updateInfo = findUpdateInfo(infoEntity) ?: return
        Pandora.instance.newEvent(EventNames.eventVirtualSpaceUpdateGameFailed).apply {
            putParams(
                mapOf(
                    "game_name" to updateInfo.gameName,
                    "package_name" to updateInfo.gamePackageName,
                    "type" to updateInfo.updateTpe,
                    "reason" to reason.toString()
                )
            )
            send()
        }
        callbacks.dispatchOnMainThread {
            onInstallFailed(updateInfo.updateTpe == 1)
        }
        if (updateInfo.updateTpe != 1) {
            val updateList =
                _gameUpdates.value?.second ?: mutableListOf()
            val findIndex =
                updateList.indexOfFirst { it.gamePackageName == updateInfo.gamePackageName }

            if (findIndex >= 0) {
                val newItem = updateInfo.copyAll().apply {
                    // update state 2: download failed
                    this.updateState = 2
                    updateList.removeAt(findIndex)
                    updateList.add(findIndex, this)
                }
                postUpdateList(ArrayList(updateList), false)
            }
        }
    }

    /**
     * Finishing a download removes its update entry just as progress reaching 1 does.
     */
    override fun onSucceed(
        infoEntity: MetaAppInfoEntity,
        apkFile: File,
        downloadSource: Int
    ) {
        Timber.d("download success ${infoEntity.appName} ${infoEntity.id} ${infoEntity.packageName}")
        removeGameUpdate(infoEntity)
    }

    /**
     * The source apk is copied to a fixed temp file, then renamed to "<appName>-<versionName>.apk"
     * in the same folder, e.g. "Foo-1.2.apk"; a missing source, any exception or a failed rename
     * counts as failure and calls failedCallback.
     */
    suspend fun localVirtualInstall(
        localInfo: ApkInfo,
        failedCallback: (suspend (ApkInfo) -> Unit)? = null
    ) {
        val copyResult = localCopyMutex.withLock { runCatching {
            if (File(localInfo.localPath).exists()) {
                val tempFile =
                    File(
                        DownloadPaths.instance.getPrimaryDownloadDir(),
                        "local/temp1" + ".apk"
                    )
                if (!tempFile.parentFile.exists()) {
                    tempFile.parentFile.mkdirs()
                }
                if (tempFile.exists()) {
                    tempFile.delete()
                }
                FileOutputStream(tempFile).use { outputStream ->
                    FileInputStream(File(localInfo.localPath)).use { inputStream ->
                        inputStream.copyTo(outputStream)
                    }
                }
                val toFile =
                    File(
                        tempFile.parent,
                        "${localInfo.appName}-${localInfo.versionName}" + ".apk"
                    )
                if (!tempFile.renameTo(toFile)) {
                    return@runCatching false
                }
                // localPath now points at the copy, so the entity built next refers to the copied
                // file.
                localInfo.localPath = toFile.absolutePath
                true
            } else {
                false
            }
        }.getOrDefault(false) }
        if (copyResult.not()) {
            failedCallback?.invoke(localInfo)
            return
        }
        Timber.d("copy success ${localInfo.packageName}")
        // The entity is built inside a Room transaction, and only after the copy succeeded.
        val metaAppInfoEntity =
            db.withTransaction {
                generateMetaAppInfo(localInfo)
            }
        Timber.d("generate metaInfo success ${localInfo.packageName}")
        localVirtualInstall(metaAppInfoEntity)
    }

    /**
     * A package not yet installed in VirtualCore goes to the downloader with no extra data; an
     * installed one is launched instead.
     */
    private suspend fun localVirtualInstall(metaAppInfoEntity: MetaAppInfoEntity) {
        if (!VirtualCore.isAppInstalled(metaAppInfoEntity.packageName)) {
            appInteractor.startDownload(metaAppInfoEntity, extra = null)
        } else {
            VirtualCore.launchApp(metaAppInfoEntity.packageName)
        }
    }

    /**
     * Each shown construction sets just one of the entity or the apk; version fields are filled
     * only for virtual-space games.
     */
    data class LocalVersionInfo(
        val myGameInfoEntity: MyGameInfoEntity? = null,
        val apkInfo: ApkInfo? = null,
        val versionCode: Long = 0,
        val versionName: String = ""
    ) {
        /**
         * Prefers the database entity's package, then the apk's, else an empty string, which never
         * matches in fetchUpdateInfos.
         */
        fun packageName(): String = myGameInfoEntity?.packageName ?: apkInfo?.packageName ?: ""
    }

    /**
     * Created lazily; every notification in this class is sent to it through dispatchOnMainThread.
     */
    val callbacks: LifecycleCallback<VirtualSpaceListener> by lazy { LifecycleCallback() }

    /**
     * All methods default to doing nothing, so a listener overrides only what it needs; local is
     * true for type 1 updates.
     */
    interface VirtualSpaceListener {
        fun onUpdateStarted(local: Boolean) {}
        fun onInstallSucceed(local: Boolean) {}
        fun onInstallFailed(local: Boolean) {}
    }

    /**
     * A concrete class that keeps every default, for subclassing.
     */
    open class VirtualSpaceListenerAdapter : VirtualSpaceListener
}
