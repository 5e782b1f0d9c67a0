/*
 * Loads one page of editor templates, filtered by keywords, from the store and emits it into a
 * flow. collect passes a UgcTemplateListFetch to getDataResult and emits the result once.
 */
package app.repository.async

import app.data2.DataSource2
import com.meta.box.data.base.ApiResult
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.editor.EditorTemplate
import kotlinx.coroutines.flow.FlowCollector

class UgcTemplateListCollector(
    private val repository: EditorRepository,
    private val page: Int,
    private val keywords: String,
) {
    suspend fun collect(collector: FlowCollector<DataResult<*>>) {
        val fetch = UgcTemplateListFetch(repository, page, keywords)
        val dataResult = DataSource2.instance.getDataResult { fetch() }

        collector.emit(dataResult)
    }

    class UgcTemplateListFetch(
        val repository: EditorRepository,
        val page: Int,
        val keywords: String,
    ) {
        suspend operator fun invoke(): ApiResult<ArrayList<EditorTemplate>> {
            // page and keywords are forwarded unchanged, so an empty keywords string is sent as an
            // empty string.
            return repository.store.listTempGames(page, keywords)
        }
    }
}
