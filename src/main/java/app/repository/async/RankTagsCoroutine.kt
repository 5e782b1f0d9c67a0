/*
 * Loads the rank list through the editors-choice API, taking no input, and emits the wrapped
 * result once, unchanged.
 */
package app.repository.async

import app.data2.DataSource2
import app.repository.async.EditorsChoiceRepository
import com.meta.box.data.base.DataResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataResult<*>>.RankTagsCoroutine(repository: EditorsChoiceRepository) {
    val result: DataResult<*> = DataSource2.instance.getDataResult {
        repository.api.getRankList()
    }
    emit(result)
}
