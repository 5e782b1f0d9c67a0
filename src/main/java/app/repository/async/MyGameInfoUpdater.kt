/*
 * Records a game's load percent in the local my-game table, updating an existing row or inserting
 * a new one, then makes sure its app info row is stored and may notify the game interactor.
 */
package app.repository.async

import app.data.local.exists
import com.meta.box.data.model.UpdateMyGameInfoLoadPercent
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.toMyGameInfo

class MyGameInfoUpdater(
    private val repository: GameRepository,
    private val entity: MetaAppInfoEntity,
    private val percentTarget: Float
) {
    suspend fun update() {

        // Set true only for a newly inserted row at exactly 1f load that the cache manager marks
        // as a metaverse game.
        var flag = false
        val myUgcGameDao = repository.database.metaMyGameDao()

        if (myUgcGameDao.exists(entity.id)) {
            myUgcGameDao.updateLoadPercent(
                UpdateMyGameInfoLoadPercent(
                    entity.id,
                    percentTarget
                )
            )
        } else {
            val game = entity.toMyGameInfo()

            game.updateTime = System.currentTimeMillis()
            game.loadPercent = percentTarget

            myUgcGameDao.insertGame(game)

            // Exact float compare, so a new game at 0.5f is inserted but never triggers
            // notifyIntercept.
            if (percentTarget == 1f) {
                flag = repository.cacheManager.value.isMetaVerseGame(entity)
            }
        }

        val metaAppInfoDao = repository.database.metaAppDao()
        if (!metaAppInfoDao.exists(entity.id)) {
            metaAppInfoDao.insertAppInfo(entity)
        }

        if (!flag) {
            return
        }

        repository.gameInteractor.value.notifyIntercept(entity)
    }
}
