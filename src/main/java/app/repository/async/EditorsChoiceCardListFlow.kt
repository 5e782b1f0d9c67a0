/*
 * Loads one page of choice cards from the repository store and emits one wrapped result.
 */
package app.repository.async

import app.data2.DataSource2
import kotlinx.coroutines.flow.FlowCollector

class EditorsChoiceCardListFlow(
    private val repository: EditorsChoiceRepository,
    private val page: Int,
    private val limit: Int,
) {

    suspend fun collect(collector: FlowCollector<Any?>) {
        collector.emit(
            DataSource2.getDataResult {
                // page and limit are forwarded without checks.
                repository.store.getChoiceCardList(page, limit)
            }
        )
    }
}
