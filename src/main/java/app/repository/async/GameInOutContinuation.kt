package app.repository.async

import android.os.Build
import android.text.TextUtils
import com.meta.box.BuildConfig
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.game.GameInOutResult
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.function.pandora.PandoraToggle
import app.data2.DataSource2
import app.interactor.DeviceInfo2
import app.interactor.UserPrivilegeInteractor
import app.util2.FileUtils
import app.util2.NetworkMonitor
import kotlinx.coroutines.flow.FlowCollector

class GameInOutContinuation(
    private val mode: Int,
    private val repository: GameRepository,
    private val type: Int,
    private val timeStamp: Long,
    private val excludeId: Long,
    private val keyword: String?,
    private val sortType: Int,
    private val tabId: String
) {
    suspend fun collect(collector: FlowCollector<DataResult<*>>) {
        val dataResult = DataSource2.getDataResult8 {
            // Fails with IllegalStateException when the Koin application has not been started.
            val koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull() ?: throw IllegalStateException("KoinApplication has not been started")
            val deviceInfo2 = koin.a_4.d.a(DeviceInfo2::class, null, null) as DeviceInfo2
            val userPrivilegeInteractor =
                koin.a_4.d.a(UserPrivilegeInteractor::class, null, null) as UserPrivilegeInteractor
            val netWorkName = NetworkMonitor.getNetworkLabel()
            val availableSize = FileUtils.getAvailableExternalBytes()
            val brand = Build.BRAND
            val device = Build.DEVICE
            val model = Build.MODEL
            val manufacturer = Build.MANUFACTURER
            val androidVersion = Build.VERSION.RELEASE
            val metaVersionName = BuildConfig.META_VERSION_NAME
            val recommendParam = HashMap<String, String?>()
            val rsConfigArr = PandoraToggle.getRsConfig()
            // rsConfigArr is sent only when non-empty, but libra is always put into the map, even
            // if null.
            if (!TextUtils.isEmpty(rsConfigArr)) {
                recommendParam["rsConfigArr"] = rsConfigArr
            }
            recommendParam["libra"] = PandoraToggle.controlRecommendLibra()
            // Privilege is sent as 1 when active and 0 otherwise.
            repository.gameApi.getRecommendFeed(
                metaVersion = "3307",
                mode = mode,
                size = type,
                timestamp = timeStamp,
                network = netWorkName,
                freespace = availableSize,
                brand = brand,
                device = device,
                model = model,
                factory = manufacturer,
                androidVer = androidVersion,
                metaVer = metaVersionName,
                excludeGameId = excludeId,
                keyword = keyword,
                searchFrom = 1,
                bootTime = deviceInfo2.getBootTime(),
                cpuModel = deviceInfo2.getHardware(),
                ram = deviceInfo2.getTotalMemory(),
                sortType = sortType,
                tabId = tabId,
                todayInstalled = deviceInfo2.isTodayInstalled(),
                privilege = if (userPrivilegeInteractor.isPrivilegeActive()) 1 else 0,
                extParam = recommendParam
            )
        }
        val gameInOutResult = dataResult.data as GameInOutResult?
        if (mode == 1 && dataResult.isSuccess && gameInOutResult != null) {
            val gameList = gameInOutResult.items
            // Only in mode 1, with a non-empty list whose first game is not excludeId, is that
            // game put at the head. The cache is tried first, then getGameById. If both come back
            // empty, the list stays unchanged.
            if (!gameList.isNullOrEmpty() && gameList[0].id != excludeId) {
                // put the game with excludeId at the head of the list, from the cache or else from the second lookup
                val result = repository.getGameInfoCache(excludeId)
                val gameItem = result?.data as MetaAppInfoEntity?
                if (gameItem != null) {
                    gameList.add(0, gameItem)
                } else {
                    val cacheApi = repository.getGameById(excludeId)
                    if (cacheApi.isSuccess && cacheApi.data != null) {
                        gameList.add(0, cacheApi.data!!)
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
