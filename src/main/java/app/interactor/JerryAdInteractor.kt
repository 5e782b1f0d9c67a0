/*
 * Queries cancelRelation for a game package on the IO dispatcher and returns its data flag.
 */
package app.interactor

import api.MetaApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class JerryAdInteractor(
    private val metaRepository: MetaApiService
) {
    suspend fun checkGamePkgBannerAd(gamePkg: String): Boolean {
        val result = withContext(Dispatchers.IO) {
            metaRepository.cancelRelation(gamePkg)
        }
        // Null data counts as false.
        return result.data ?: false
    }
}
