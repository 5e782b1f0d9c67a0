/*
 * Inserts the given app info into the app table only when its id is absent, never overwriting an
 * existing row.
 */
package app.repository.async

import app.data.local.exists
import com.meta.box.data.model.game.MetaAppInfoEntity

class UpdateGameCacheInfoAction(
    private val repository: GameRepository,
    private val entity: MetaAppInfoEntity
) {
    suspend operator fun invoke() {
        val saveEntity = entity
        val saveDao = repository.database.metaAppDao()
        if (saveDao.exists(saveEntity.id).not()) {
            saveDao.insertAppInfo(saveEntity)
        }
    }
}
