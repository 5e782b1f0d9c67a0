/*
 * Submits a take-order request with the caller's params and emits the wrapped result to the
 * collector.
 */
package app.repository.async

import app.data2.DataSource2
import kotlinx.coroutines.flow.FlowCollector

class JoinV1TakeOrderSuspend(
    private val repository: PayGameInfoCache, private val params: Map<String, String>
) {

    suspend operator fun invoke(flowState: FlowCollector<Any>) {
        val setResult = DataSource2.instance.getDataResult {
            // params go to the API unchanged; no keys are added here.
            repository.api.takeOrderCompat(params)
        }
        flowState.emit(setResult)
    }
}
