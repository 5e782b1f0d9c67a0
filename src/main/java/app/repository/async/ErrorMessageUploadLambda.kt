/*
 * Uploads IM error messages as a string map and emits the wrapped result to the collector once,
 * with no filtering of failures.
 */
package app.repository.async

import app.data2.DataSource2
import com.meta.box.data.base.DataResult
import kotlinx.coroutines.flow.FlowCollector

class ErrorMessageUploadLambda(
    private val repository: ImRepository, private val errorMessages: Map<String, String>
) {
    suspend operator fun invoke(flowCollector: FlowCollector<DataResult<*>>) {
        val imErrorResult =
            DataSource2.instance.getDataResult { repository.api.uploadImError(errorMessages) }
        flowCollector.emit(imErrorResult)
    }
}
