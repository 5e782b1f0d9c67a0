/*
 * Resolves a package name to app info by finding the game remotely, then taking the locally stored
 * app for its id, or fetching it over the network.
 */
package app.repository.async

import com.meta.box.data.model.MyGameInfoEntity
import com.meta.box.data.model.game.MetaAppInfoEntity

class MgsApkGameInfoByPackage(
    private val repository: MgsRepository,
    private val packageName: String,
) {
    suspend operator fun invoke(): MetaAppInfoEntity? {
        // Any exception from the remote lookup is discarded, so a failed lookup and an unknown
        // package both return null.
        val gameInfo: MyGameInfoEntity = runCatching {
            repository.remoteInfoSource.findGameByPackageName(packageName)
        }.getOrNull() ?: return null
        return repository.localInfoSource
            .findAppById(gameInfo.gameId) ?: repository.getMgsGameInfoByNet(gameInfo.gameId)
    }
}
