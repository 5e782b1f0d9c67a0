/*
 * Wraps a lookup of a game's link by package name in a one-shot flow that emits the result.
 */
package app.repository.async

import app.data2.DataSource2
import kotlinx.coroutines.flow.flow

class CdnUrlFetcher(
    private val repository: GameRepository,
    private val gamePkg: String,
) {

    fun fetch() = flow {
        val data = DataSource2.instance.getDataResult {
            repository.gameApi.getGameLinkByPackage(gamePkg)
        }

        emit(data)
    }
}
