/*
 * Serves game info from the local DAO by package name, with no network call on this path.
 */
package app.repository.async

import app.data.local.MetaAppDao
import api2.MetaApi
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.game.MetaAppInfoEntity

class PayGameInfoCache(internal val api: MetaApi, private val cache: MetaAppDao) {

    /**
     * Returns a success result marked isCache = true when the DAO finds a row, and returns null
     * when none matches.
     */
    suspend fun getGameInfoCache(packageName: String): DataResult<MetaAppInfoEntity>? {
        val metaAppInfoCache = cache.findAppByPackageName(packageName)
        if (metaAppInfoCache != null) {
            return DataResult.success(metaAppInfoCache).apply { isCache = true }
        }
        return null
    }
}
