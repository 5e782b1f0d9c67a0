/*
 * Loads extra info for one game id and emits the result only when it succeeded with data.
 */
package app.repository.async

import app.data2.DataSource2
import com.meta.box.data.base.DataResult
import kotlinx.coroutines.flow.FlowCollector

class RatingLambda(
    private val repository: GameRepository, private val gameId: Long
) {
    suspend operator fun invoke(flowCollector: FlowCollector<DataResult<*>>) {
        val gameRatingResult =
            DataSource2.instance.getDataResult { repository.gameApi.getGameInfoExtra(gameId) }
        // On failure or null data nothing is emitted, so the collector receives no value at all.
        if (gameRatingResult.isSuccess) {
            if (gameRatingResult.data != null) {
                flowCollector.emit(gameRatingResult)
            }
        }
    }
}
