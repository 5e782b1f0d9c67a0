/*
 * Runs an automatic storage clean-up: it collects the local games that pass the filters below,
 * with their on-disk sizes, sends them with device memory and storage figures to the server, and
 * deletes the game files the server returns. Analytics events record the storage figures before
 * the check and after each deletion. An atomic flag keeps a second run from starting while one is
 * in progress. The last-run timestamp is stored only when the server call succeeds.
 */
package app.interactor

import android.app.Application
import api.MetaApiService
import app.analytics2.AnalyticsTracker
import app.analytics2.EventNames
import app.data.local.isPlayed
import app.kv.DataStores
import app.util2.FileUtils
import app.util2.StorageSpaceUtil
import com.meta.box.BuildConfig
import com.meta.box.data.interactor.GameDownloaderInteractor
import com.meta.box.data.local.AppDatabase
import com.meta.box.data.model.SpaceManagementBody
import com.meta.box.data.model.SpaceManagementGameSize
import com.meta.box.data.model.SpaceManagementItem
import com.meta.box.data.model.SpaceManagementResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

class SpaceManagementInteractor(
    private val repository: MetaApiService,
    private val metaDb: AppDatabase,
    private val metaKV: DataStores,
) {

    /**
     * Both dependencies are resolved from the global Koin container on first use rather than at
     * construction.
     */
    private val interactorLazy = GlobalContext.get().inject<GameDownloaderInteractor>()
    private val dataSourceLazy = GlobalContext.get().inject<DeviceInfo2>()

    private val dataSource: DeviceInfo2
        get() = dataSourceLazy.value

    // Prevents a second clean-up from starting while one is in progress
    var running = AtomicBoolean(false)

    suspend fun cleanSpace(context: Application) {
        // An overlapping call returns at once without waiting. The finally block clears the flag
        // on every exit, including the early return and exceptions.
        if (!running.compareAndSet(false, true)) return
        try {
            val myGames = getMyGames()
            if (myGames.isNullOrEmpty()) {
                Timber.d("myGames is null or empty")
                return
            }
            // The device and storage queries, including the size calculation over the app's files,
            // run on the IO dispatcher.
            val body = withContext(Dispatchers.IO) {
                SpaceManagementBody(dataSource.getTotalMemory(), StorageSpaceUtil.getTotalBytes(), StorageSpaceUtil.getAvailableBytes(), dataSource.getHardware(), myGames, StorageSpaceUtil.calculateTotalSize(context))
            }
            AnalyticsTracker.INSTANCE.trackEventPairs(
                EventNames.eventAutoClearCheckSpace,
                "freeSpaceSize" to body.sdFreeSize,
                "surplusGameSize" to body.whole233size,
                "allFreeSize" to body.sdSize
            )
            val result = repository.manageSpace(body)
            if (BuildConfig.LOG_DEBUG) {
                Timber.d("result:${result}, body:${body}")
            }
            // Deletion needs both a success flag and non-null data. A successful response with no
            // items deletes nothing but still updates the timestamp below.
            if (result.isSuccess && result.data != null) {
                val response = result.data as SpaceManagementResult
                if (!response.items.isNullOrEmpty()) {
                    deleteItems(response.items, context)
                }
            }
            if (result.isSuccess) {
                metaKV.getPlayedGameStore().setLastSpaceManagementTimestamp(System.currentTimeMillis())
            }
        } finally {
            running.set(false)
        }
    }

    private suspend fun deleteItems(items: ArrayList<SpaceManagementItem>, context: Application) {
        items.forEach {
            if (BuildConfig.LOG_DEBUG) {
                Timber.d("delete game id:${it.id}, packageName:${it.packageName}")
            }
            // The size is read before deleteGameFiles runs, while the candidate files still exist.
            // A null package name is passed here as an empty string.
            val gameSize = getGameSize(it.packageName ?: "", it.id)
            interactorLazy.value.deleteGameFiles(it.id, it.packageName)
            // The game size is read before deletion; the other sizes are read after the files were
            // deleted, so they reflect the space left afterwards.
            AnalyticsTracker.INSTANCE.trackEventPairs(
                EventNames.eventAutoClearDeleteSuccess,
                "gameId" to it.id,
                "pkgName" to (it.packageName ?: ""),
                "gameSize" to gameSize,
                "freeSpaceSize" to StorageSpaceUtil.getAvailableBytes(),
                "surplusGameSize" to StorageSpaceUtil.calculateTotalSize(context),
                "allFreeSize" to StorageSpaceUtil.getTotalBytes(),
                "isPlayed" to metaDb.metaMyGameDao().isPlayed(metaKV, it.id)
            )
        }
    }

    /**
     * Adds up the sizes of the candidate files that exist, using folderSize for directories. It
     * returns -1 when no candidates are listed, but 0 when candidates are listed and none exist.
     * For example, files of 10 and 20 bytes plus one missing file give 30. gameId is not read.
     */
    private fun getGameSize(packageName: String, gameId: Long): Long {
        val files = interactorLazy.value.getCandidateFiles(packageName)
        if (files.isEmpty()) {
            return -1
        }
        var size = 0L
        for (file in files) {
            if (!file.exists()) {
                continue
            }
            val fileSize = if (file.isDirectory) {
                FileUtils.folderSize(file)
            } else {
                FileUtils.fileSize(file)
            }
            size += fileSize
            if (BuildConfig.LOG_DEBUG) {
                Timber.d("SpaceManagementInteractor file:${file} size:${fileSize}, total:${size}")
            }
        }
        return size
    }

    private suspend fun getMyGames(): List<SpaceManagementGameSize>? {
        val myGames = metaDb.metaMyGameDao().findAllGames()
        if (myGames.isNullOrEmpty()) {
            // No stored games gives null, while games that all fail the filters give an empty
            // list. cleanSpace stops on either.
            return null
        }
        val result = arrayListOf<SpaceManagementGameSize>()
        for (game in myGames) {
            val packageName = game.packageName
            // A game counts only with a positive id, a non-empty package name and a load percent
            // of at least 1.
            if (game.gameId > 0L && !packageName.isNullOrEmpty() && game.loadPercent >= 1f) {
                val app = metaDb.metaAppDao()
                    .findAppById(game.gameId)
                // Games with no app record, or whose record reports a system install, are left
                // out.
                if (app != null && !app.isInstallSystem()) {
                    result.add(SpaceManagementGameSize(game.gameId, getGameSize(packageName, game.gameId), packageName))
                }
            }
        }
        return result
    }
}
