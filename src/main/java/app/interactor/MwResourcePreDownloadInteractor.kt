package app.interactor

import android.content.Context
import app.kv.DataStores
import api.MetaApiService
import com.meta.box.data.model.mw.DownloadInfoResponse
import com.meta.box.data.model.mw.PartInfo
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.DownloaderFactory
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import com.meta.box.data.model.MetaUserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.single
import org.koin.core.context.GlobalContext
import timber.log.Timber
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

/**
 *
 * Downloads MW resources.
 *
 */
class MwResourcePreDownloadInteractor(
    context: Context,
    private val repository: MetaApiService,
    private val metaKV: DataStores,
) {
    /**
     * The game list store is cleared each time this interactor is constructed.
     */
    init {
        metaKV.gameListStore.clear()
    }

    @JvmField val assetsDir =
        File(context.filesDir, "UE4Game/MetaWorldMobile/MetaWorldMobile/Saved/MetaWorld/Assets")

    @JvmField val accountInteractor: AccountInteractor = GlobalContext.get().get()
    private val editorInteractor: EditorInteractor = GlobalContext.get().get()

    // DownloadInfoResponse record of the current download
    @JvmField var downloadRecord: DownloadRecord? = null

    // UUID stored in the download record
    @JvmField var uuid: String? = null

    @JvmField var scope: CoroutineScope? = null

    // Download queue
    @JvmField val downloadQueue: IDownloadQueue = DownloaderFactory.newQueue()

    @JvmField val running = AtomicBoolean()


    // Prepare to download
    suspend fun preDownload() {
        // Clear download records
        downloadRecord = null

        // Config is fetched first because its success is required below, even when the cached game
        // ID is used.
        val gameConfigResult = editorInteractor.fetchGameConfig()

        // Get Avatar editor game ID from cache
        var gameId: Long? = metaKV.testConfigStore.getTestViewGameId2()

        // A missing cached ID, or one of zero or less, is replaced by roleViewGameId.
        if (gameId == null || gameId <= 0) {
            // If cache doesn't have it, get from config
            gameId = gameConfigResult.data?.roleViewGameId
        }

        // Return if failed to get game ID
        if (!gameConfigResult.isSuccess || gameId == null) {
            Timber.d("MWResourcePreDownload Failed to get avatar game id. mgs:${gameConfigResult.message}")
            return
        }

        val gameIdStr = gameId.toString()

        // Get openId
        val mgsGameUserInfoResult = repository.getMgsUserInfo(gameIdStr).single()

        // Return if failed to get openId
        if (!mgsGameUserInfoResult.isSuccess) {
            Timber.d("MWResourcePreDownload Failed to get open id for avatar game gameId:$gameIdStr. msg:${mgsGameUserInfoResult.message}")
            return
        }

        // A successful response without an openId still counts as failure; this check is what
        // makes the later !! on openId hold.
        mgsGameUserInfoResult.data?.openId ?: run {
            Timber.d("MWResourcePreDownload Failed to get open id for avatar game gameId:$gameIdStr. msg:${mgsGameUserInfoResult.message}")
            return
        }

        // Get token
        val tokenResult = repository.getServerTime().first()

        val token = tokenResult.data

        if (!tokenResult.isSuccess || token.isNullOrEmpty()) {
            Timber.d("MWResourcePreDownload Failed to get mw token. message:${tokenResult.message}")
            return
        }

        Timber.d("MWResourcePreDownload mwToken obtained")

        val openIdValue = mgsGameUserInfoResult.data!!.openId!!

        // Null means neither custom nor default avatar data could be used, so nothing is
        // downloaded.
        val partInfoList =
            getAvatarDataToLoad(token, gameIdStr, openIdValue) ?: run {
                return
            }

        Timber.d("MWResourcePreDownload Avatar数据获取完成 $partInfoList")

        // Get the overall downloadInfoResponse by requesting the server for actual resource information
        val ids =
            partInfoList
                .flatMap { it.partData.realData.map { it.value.toLongOrNull() } }
                .toSet()
                .filterNotNull()

        // Duplicate mapped values collapse in the set, so each id is requested once.
        Timber.d("MWResourcePreDownload Avatar 需要下载的id列表 $ids")

        val downloadInfoResult = repository.getDownloadInfo(ids)

        Timber.d("MWResourcePreDownload Avatar 需要下载的资源列表 $downloadInfoResult")

        // Return if request fails or failed to fetch downloadInfoResponse
        if (!downloadInfoResult.isSuccess ||
            downloadInfoResult.data == null ||
            !downloadInfoResult.data!!.isSuccess
        ) {
            // On this path downloadRecord stays null, as it was reset at the start of the run.
            return
        }

        // The record is set only after every check above passes.
        val response = downloadInfoResult.data!!

        // Save the download record
        downloadRecord =
            DownloadRecord(
                uuid ?: "",
                gameIdStr,
                response,
            )

        val cdnUri = response.cdnUri

        // Download one by one
        for (resource in response.resources) {
            // Resources are handled one after another on the IO dispatcher; each finishes before
            // the next starts.
            withContext(Dispatchers.IO) {
                ResourceDownloadSuspend(
                    cdnUri,
                    resource,
                    this@MwResourcePreDownloadInteractor,
                    null,
                ).invokeSuspend(Unit)
            }
        }
    }

    /**
     * Get all Avatar data
     *
     * Query order: User custom → Default template
     */
    suspend fun getAvatarDataToLoad(
        token: String,
        gameId: String,
        openId: String,
    ): List<PartInfo>? {
        Timber.d("MWResourcePreDownload Prepare to get avatar data gameId:$gameId openId:$openId")
        // Custom data is preferred; a failed response or an empty part list falls back to the
        // default lookup.
        val avatarResult = repository.getPartDownloadInfo(token, gameId, openId)

        Timber.d("MWResourcePreDownload Avatar data retrieved $avatarResult")

        // User-defined Avatar data
        if (!avatarResult.isSuccess || avatarResult.data == null || !avatarResult.data!!.isSuccess ||
            avatarResult.data?.partInfoList.isNullOrEmpty()
        ) {
            val defaultAvatarResult = repository.getPartInfo(token, gameId, openId)

            // The default list is returned even when it is empty or null, as long as the request
            // itself succeeded.
            if (defaultAvatarResult.isSuccess && defaultAvatarResult.data != null && defaultAvatarResult.data!!.isSuccess) {
                Timber.d("MWResourcePreDownload 默认 Avatar 数据不为空，使用默认的Avatar数据 $avatarResult")
                return defaultAvatarResult.data?.partInfoList
            }

            Timber.d("MWResourcePreDownload 自定义Avatar和默认Avatar数据都为空，无可下载资源")
            return null
        }

        Timber.d("MWResourcePreDownload 用户自定义 Avatar 数据不为空，使用用户自定义的Avatar数据 $avatarResult")
        return avatarResult.data?.partInfoList
    }

    /**
     * The signed-in user changed: a stop request only holds for the user it was made for, and a
     * download starts once for each new uuid while no stop is in force.
     */
    fun onUserInfoChanged(info: MetaUserInfo?) {
        if (running.get() && uuid != info?.uuid) {
            // Resetting the flag lets the check below start a download for the new user in this
            // same call.
            running.set(false)
            Timber.d("MWResourcePreDownload MW 已请求停止下载但是用户已发生变化,重置MWStop标志位状态为False isMwStopRequested:${running.get()} lastUUID:$uuid uuid:${info?.uuid}")
        }
        if (!running.get() && uuid != info?.uuid) {
            // The uuid is recorded before launching, so a repeat of the same user info is skipped
            // even while the first job runs.
            uuid = info?.uuid
            // A cancelled scope cannot launch again, so a new one is built when it was cleared.
            if (scope == null) {
                Timber.d("MWResourcePreDownload 创建新的协程域")
                scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
            }
            scope?.launch { MwResourcePreDownloadJob(this@MwResourcePreDownloadInteractor).execute() }
        } else {
            Timber.d("MWResourcePreDownload MW 已请求停止下载或此用户ID已下载资源 isMwStopRequested:${running.get()} lastUUID:$uuid uuid:${info?.uuid}")
        }
    }

    data class DownloadRecord(
        val uuid: String,
        val gameId: String,
        val downloadInfoResponse: DownloadInfoResponse,
    )
}
