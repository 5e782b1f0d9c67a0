/*
 * Resolves a package name to an app info entity.
 */
package app.repository.async

import com.meta.box.data.model.game.MetaAppInfoEntity

class MgsAppInfoCollector(
    private val repository: MgsRepository,
    private val packageName: String,
) {
    suspend fun collect(): MetaAppInfoEntity? {
        // A missing id, a non-numeric id or any thrown error ends with null.
        val appId = runCatching {
            repository.getGameIdByPackage(packageName)?.toLong()
        }.getOrNull() ?: return null

        // The network is only asked when no local record exists.
        return repository.localInfoSource.findAppById(appId)
            ?: repository.getMgsGameInfoByNet(appId)
    }
}
