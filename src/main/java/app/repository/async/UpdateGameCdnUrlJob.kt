/*
 * Writes a new CDN URL for one game into both local game tables, each only where that game already
 * has a row.
 */
package app.repository.async

import app.data.local.exists
import com.meta.box.data.model.UpdateMyGameInfoCdnUrl
import com.meta.box.data.model.game.UpdateMetaAppInfoCdnUrl

class UpdateGameCdnUrlJob(
    private val repository: GameRepository,
    private val gameId: Long,
    private val cdnUrl: String,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // The two checks are independent, so a game present in only one table is updated only
        // there.
        if (repository.metaAppDao.exists(gameId)) {
            repository.metaAppDao.updateAppCdnUrl(UpdateMetaAppInfoCdnUrl(gameId, cdnUrl))
        }
        if (repository.myGameDao.exists(gameId)) {
            repository.myGameDao.updateGameCdnUrl(UpdateMyGameInfoCdnUrl(gameId, cdnUrl))
        }
    }
}
