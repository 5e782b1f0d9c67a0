/*
 * Resolves MGS game data in two steps. A package name maps to a game id through the MGS config map
 * in the data store. An id is then looked up in the local DAO first. If it is not found there, the
 * game summary API is called and its response is built into a MetaAppInfoEntity.
 */
package app.repository.async

import api2.MetaApi
import app.data.local.MetaAppDao
import app.data.local.MyGameDao
import app.data2.DataSource2
import app.kv.DataStores
import com.meta.box.data.model.game.MetaAppInfoEntity
import okhttp3.internal.toLongOrDefault

class MgsRepository(
    internal val gameApi: MetaApi,
    private val gameConfigStore: DataStores,
    internal val localInfoSource: MetaAppDao,
    internal val remoteInfoSource: MyGameDao
) {

    // 根据包名从MGS游戏配置中获取游戏id
    fun getGameIdByPackage(packageName: String): String? {
        return gameConfigStore.getMgsKV().getMgsGameConfigMap()?.get(packageName)?.gameId
    }

    suspend fun getMgsGameInfoByGameId(gameId: String): MetaAppInfoEntity? {
        // A non-numeric id turns into 0, so for example "abc" is looked up as id 0, both here and
        // over the network.
        val gameInfoById = localInfoSource.findAppById(gameId.toLongOrDefault(0L))
        if (gameInfoById != null) {
            return gameInfoById
        }
        return getMgsGameInfoByNet(gameId.toLongOrDefault(0L))

    }

    suspend fun getMgsGameInfoByNet(gameId: Long): MetaAppInfoEntity? {
        val dataResult = DataSource2.instance.getDataResult {
            gameApi.getGameSummaryInfo(gameId.toString())
        }
        // An entity is built only when the result succeeds and has data, otherwise null is
        // returned. gameFlag is 1 for MGS games and 0 otherwise, and a missing package name
        // becomes an empty string.
        if (dataResult.isSuccess && dataResult.data != null) {
            val info = dataResult.data!!
            return MetaAppInfoEntity(gameId,
                packageName = info.packageName ?: "",
                displayName = info.displayName,
                gameFlag = if (info.isMgsGame()) 1 else 0
            )
        }
        return null
    }
}
