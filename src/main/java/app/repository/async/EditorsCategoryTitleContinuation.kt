/*
 * Fetches the game category list through the repository's api and emits the result, wrapped by
 * DataSource2.getDataResult8, to the collector.
 */
package app.repository.async

import com.meta.box.data.base.DataResult
import app.data2.DataSource2
import kotlinx.coroutines.flow.FlowCollector

class EditorsCategoryTitleContinuation(
    private val repository: EditorsChoiceRepository
) {
    suspend fun collect(collector: FlowCollector<DataResult<*>>) {
        collector.emit(
            DataSource2.getDataResult8 {
                repository.api.getGameCategories()
            }
        )
    }
}
