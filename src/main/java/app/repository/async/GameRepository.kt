/*
 * Keeps local Room tables of played games and app info in step with the game API. Fetched played
 * games are merged with a local list: the first list given to mergePlayedGames fixes the order and
 * which entities are kept, and the second only refreshes their name, icon, CDN URL and duration.
 * Each refresh goes through checkUpdateMyGame, which changes the entity in place and writes it
 * back only when that game already has a row. Game details fetched by id are upserted into the app
 * table and then pushed into the matching my-game row the same way.
 */
package app.repository.async

import androidx.room.withTransaction
import api2.MetaApi
import app.data2.DataSource2
import app.data.local.MetaAppDao
import app.data.local.MyGameDao
import app.data.local.exists
import app.kv.DataStores
import app.metaverse.MetaVerseLaunchGameInteractor
import com.meta.box.data.base.DataResult
import com.meta.box.data.interactor.GameDownloaderInteractor
import com.meta.box.data.local.AppDatabase
import com.meta.box.data.model.MyGameInfoEntity
import com.meta.box.data.model.MyPlayedGame
import com.meta.box.data.model.game.MetaAppInfoEntity
import org.koin.core.context.GlobalContext

class GameRepository(
    val gameApi: MetaApi,
    val metaAppDao: MetaAppDao,
    val myGameDao: MyGameDao,
    val database: AppDatabase,
    val appConfig: DataStores
) {
    /** Koin getter interact repository*/
    val gameInteractor: Lazy<GameDownloaderInteractor> =
        lazy { GlobalContext.get().get<GameDownloaderInteractor>() }

    /** Koin getter interact repository*/
    val cacheManager: Lazy<MetaVerseLaunchGameInteractor> =
        lazy { GlobalContext.get().get<MetaVerseLaunchGameInteractor>() }

    suspend fun fetchPlayedGames(
        localVersion: Int,
        localList: List<MyGameInfoEntity>
    ): DataResult<List<MyPlayedGame>> {
        // Only the wrapper's data is kept. When it is null, the merge gets no second list and
        // returns localList unchanged.
        val result = DataSource2.getDataResult(
            block = { gameApi.getMyPlayedGames(localVersion) }
        ).data
        // localList goes in as the first argument, so its entries win. Server entries only refresh
        // matching local ones or are appended.
        val newList = mergePlayedGames(localList, result?.dataList)?.map { entity ->
            //转换下，这里的myGameInfo 没有错误提示信息，调用方根据情况修改覆盖即可
            MyPlayedGame(
                gameId = entity.gameId,
                name = entity.name,
                iconUrl = entity.iconUrl,
                packageName = entity.packageName,
                cdnUrl = entity.cdnUrl,
                loadPercent = entity.loadPercent,
                duration = entity.duration,
            )
        }.orEmpty()
        // Always reports success. When both sources are empty, the list is empty.
        return DataResult.success(newList)
    }

    /**合并检测需要更新的字段*/
    suspend fun checkUpdateMyGame(
        targetEntity: MyGameInfoEntity,
        cdnUrl: String?,
        gameName: String?,
        gameIcon: String?,
        duration: Long?
    ) {
        // Tracks whether any field changed, so the database is touched only on a real change.
        var isCheckUpdate = false
        // A non-null duration replaces a differing stored one, zero included. The string fields
        // below also ignore empty values, so an empty cdnUrl keeps the old URL.
        duration?.let { newDuration->
            if (targetEntity.duration != newDuration) {
                targetEntity.duration = newDuration
                isCheckUpdate = true
            }
        }
        cdnUrl?.let { newCdnUrl ->
            if (newCdnUrl.isNotEmpty() && newCdnUrl != targetEntity.cdnUrl) {
                targetEntity.cdnUrl = newCdnUrl
                isCheckUpdate = true
            }
        }
        gameName?.let { newGameName ->
            if (newGameName.isNotEmpty() && newGameName != targetEntity.name) {
                targetEntity.name = newGameName
                isCheckUpdate = true
            }
        }
        gameIcon?.let { newGameIcon ->
            if (newGameIcon.isNotEmpty() && newGameIcon != targetEntity.iconUrl) {
                targetEntity.iconUrl = newGameIcon
                isCheckUpdate = true
            }
        }
        if (isCheckUpdate) {
            database.withTransaction {
                // A game without a row is never inserted here, though the passed entity stays
                // changed in memory.
                if (myGameDao.exists(targetEntity.gameId)){
                    myGameDao.updateGame(targetEntity.copy())
                }
            }
        }
    }

    suspend fun mergePlayedGames(
        netGames: List<MyGameInfoEntity>?,
        localGames: List<MyGameInfoEntity>?
    ): List<MyGameInfoEntity>? {
        // If either list is null or empty, the other is returned as it is, with duplicate ids left
        // in.
        if (netGames.isNullOrEmpty()) {
            return localGames
        }
        if (localGames.isNullOrEmpty()) {
            return netGames
        }
        // Maps each gameId to its index in the result, so entries from the second list can find
        // the entity to refresh.
        val idMap = hashMapOf<Long, Int>()

        return mutableListOf<MyGameInfoEntity>().apply {
            // Only the first entity for each gameId in the first list is kept.
            netGames.forEach { newEntity ->
                if (idMap.containsKey(newEntity.gameId).not()) {
                    this.add(newEntity)
                    idMap[newEntity.gameId] = this.lastIndex
                }
            }

            localGames.forEach { localEntity ->
                val index = idMap[localEntity.gameId]
                if (index != null) {
                    val newEntity = get(index)
                    newEntity.apply {
                        // For first [A, B] and second [B2, C], the result is [A, B, C]. B takes
                        // B2's non-empty strings and non-null duration, and is saved if B has a
                        // row.
                        checkUpdateMyGame(
                            this,
                            localEntity.cdnUrl,
                            localEntity.name,
                            localEntity.iconUrl,
                            localEntity.duration
                        )
                    }
                } else {
                    // Ids not seen in the first list are appended after its entries.
                    this.add(localEntity)
                    idMap[localEntity.gameId] = this.lastIndex
                }
            }
        }
    }

    suspend fun getGameById(id: Long): DataResult<MetaAppInfoEntity?> {
            // Any thrown exception ends in an error result with null data.
            return runCatching {
                val result = gameApi.getGameDetail(id)
                if (result.isSuccessful) {
                    DataResult.success(result.body()).apply {
                        val appInfo = this.data
                        // Only details with a positive id are written to the database.
                        if (appInfo != null && appInfo.id > 0) {
                            updateMetaAppInfo(appInfo)
                        }
                    }
                } else {
                    DataResult.error<MetaAppInfoEntity?>(message = result.message(), data = null)
                }
            }.getOrNull() ?: DataResult.error(message = "", data = null)
    }

    suspend fun getGameInfoCache(id: Long): DataResult<MetaAppInfoEntity>? {
        // Returns null when no row is cached; otherwise a success flagged as cache.
        return metaAppDao.findAppById(id)?.let {
            DataResult.success(data = it).apply {
                isCache = true
            }
        }
    }


    suspend fun updateMetaAppInfo(newApp: MetaAppInfoEntity) {
        // The upsert and the my-game sync share one transaction, so both tables change together.
        database.withTransaction {
            if (metaAppDao.exists(newApp.id)) {
                metaAppDao.updateAppInfo(newApp)
            } else {
                metaAppDao.insertAppInfo(newApp)
            }
            val cacheGame = myGameDao.findGameById(newApp.id)
            if (cacheGame != null) {
                // A null duration leaves the stored play duration untouched.
                checkUpdateMyGame(cacheGame, newApp.cdnUrl, newApp.displayName, newApp.iconUrl, null)
            }
        }
    }
}
