/*
 * Joins a welfare activity through the store and emits one wrapped result to the collector.
 */
package app.repository.async

import app.data2.DataSource2
import kotlinx.coroutines.flow.FlowCollector

class JoinGameActivityFlow(
    private val activityId: String,
    private val gameId: Long,
    private val repository: GameWelfareRepository
) {
    suspend fun collect(collector: FlowCollector<Any?>) {
        collector.emit(
            DataSource2.getDataResult {
                // gameId is converted to text so the map holds only String values.
                val map = hashMapOf(
                    "activityId" to activityId,
                    "gameId" to gameId.toString()
                )
                repository.store.joinWelfareActivity(map)
            }
        )
    }
}
