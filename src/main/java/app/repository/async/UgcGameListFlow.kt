/*
 * Requests one page of UGC games from the editor API and emits the single wrapped result from
 * DataSource2.getDataResult to the collector.
 */
package app.repository.async

import app.data2.DataSource2
import kotlinx.coroutines.flow.FlowCollector

class UgcGameListFlow(
    private val repository: EditorRepository,
    private val page: Int,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>
    ) {
        DataSource2.getDataResult {
                // The request map carries only the page number and no page size.
                repository.api.queryTsUgcGames(
                    hashMapOf(
                        "page" to page
                    )
                )
            }
            .run {
                collector.emit(this)
            }
    }
}
