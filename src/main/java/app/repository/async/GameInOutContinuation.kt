package app.repository.async

import android.os.Build
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.game.GameInOutResult
import com.meta.box.data.model.game.MetaAppInfoEntity
import app.data2.DataSource2
import app.interactor.DeviceInfo2
import app.util2.NetworkMonitor
import app.util2.StorageSpaceUtil
import kotlinx.coroutines.flow.FlowCollector

class GameInOutContinuation(
    private val mode: Int,
    private val repository: GameRepository,
    private val type: Int,
    private val timeStamp: Long,
    private val excludeId: Long,
    private val keyword: String?,
    private val sortType: Int,
    private val tabId: String?,
    private val deviceInfo2: DeviceInfo2
) {
    /** A page ([mode]: its offset, 0 refreshes) of the in-out feed of scene [type] around the game [excludeId] ([keyword]: its package), opened from [sortType]/[tabId] after [timeStamp]. */
    suspend fun collect(collector: FlowCollector<DataResult<GameInOutResult>>) {
        val dataResult = DataSource2.getDataResult {
            repository.gameApi.getRecommendFeed(
                type.toString(), mode, if (mode == 0) 0 else 1, timeStamp, NetworkMonitor.networkLabel,
                StorageSpaceUtil.getAvailableBytes(), Build.BRAND, Build.DEVICE, Build.MODEL, Build.MANUFACTURER,
                Build.VERSION.RELEASE, deviceInfo2.getAppVersion(), excludeId, keyword, 10, StorageSpaceUtil.getTotalBytes(),
                deviceInfo2.getHardware(), deviceInfo2.getTotalMemory(), sortType, tabId, deviceInfo2.todayInstallApp, 0, emptyMap()
            )
        }
        val gameInOutResult = dataResult.data as GameInOutResult?
        if (mode == 0 && dataResult.isSuccess && gameInOutResult != null) {
            val gameList = gameInOutResult.items
            // Only on the refresh page, with a non-empty list whose first game is not excludeId, is that
            // game put at the head. The cache is tried first, then getGameById. If both come back
            // empty, the list stays unchanged.
            if (!gameList.isNullOrEmpty() && gameList[0].id != excludeId) {
                // put the game with excludeId at the head of the list, from the cache or else from the second lookup
                val result = repository.getGameInfoCache(excludeId)
                val gameItem = result?.data as MetaAppInfoEntity?
                if (gameItem != null) {
                    gameInOutResult.items = listOf(gameItem) + gameList
                } else {
                    val cacheApi = repository.getGameById(excludeId)
                    if (cacheApi.isSuccess && cacheApi.data != null) {
                        gameInOutResult.items = listOf(cacheApi.data!!) + gameList
                    }
                }
            }
        }
        // This runs after the head insertion, so the inserted game also gets hasRec and reqId. A
        // null hasRec becomes 0 and a null reqId becomes an empty string.
        if (dataResult.isSuccess && gameInOutResult != null) {
            // copy the result's hasRec and reqId onto every game
            gameInOutResult.items?.forEach {
                it.hasRec = gameInOutResult.hasRec ?: 0
                it.reqId = gameInOutResult.reqId ?: ""
            }
        }
        // The result is emitted whether the request succeeded or failed.
        collector.emit(dataResult)
    }
}
