/*
 * Wraps a paged getChoiceCardGames request for one card in a cold flow that emits a single result
 * per collection.
 */
package app.repository.async

import app.data2.DataSource2
import app.repository.async.EditorsChoiceRepository
import kotlinx.coroutines.flow.flow

class ChoiceGameListFlow(
    private val repository: EditorsChoiceRepository,
    private val cardId: String,
    private val offset: Int,
    private val limit: Int
) {
    /**
     * Offset and limit are fixed at construction, so another page needs a new instance.
     */
    fun createFlow() = flow {
        val result = DataSource2.instance.getDataResult {
            repository.store.getChoiceCardGames(cardId, offset, limit)
        }
        emit(result)
    }
}
