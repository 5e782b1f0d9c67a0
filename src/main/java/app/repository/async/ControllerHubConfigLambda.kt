/*
 * Fetches controller configuration for the given query params through the store and emits the
 * wrapped result to the collector once, whether the call succeeded or not.
 */
package app.repository.async

import app.data2.DataSource2
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.controller.ControllerQueryParams
import kotlinx.coroutines.flow.FlowCollector

class ControllerHubConfigLambda(
    private val repository: StoreHolder, private val params: List<ControllerQueryParams>
) {
    suspend operator fun invoke(flowCollector: FlowCollector<DataResult<*>>) {
        val setHandleControlDataResult =
            DataSource2.instance.getDataResult { repository.store.getControllerConfig(params) }
        flowCollector.emit(setHandleControlDataResult)
    }
}
