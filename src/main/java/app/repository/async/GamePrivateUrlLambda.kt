/*
 * Fetches the privacy agreement for one game id through DataSource2.getDataResult and emits that
 * result once per invoke call.
 */
package app.repository.async

import app.data2.DataSource2
import kotlinx.coroutines.flow.FlowCollector

class GamePrivateUrlLambda(
    private val repository: GameRepository,
    private val gameId: Long,
) {
    suspend fun invoke(collector: FlowCollector<Any?>) {
        val result = DataSource2.getDataResult { repository.gameApi.getGamePrivacyAgreement(gameId) }
        collector.emit(result)
    }
}
