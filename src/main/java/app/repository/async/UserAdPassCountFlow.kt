/*
 * Serves as a flow body that emits one value: the ad-pass config result, wrapped by
 * invokeDataResultForType2 rather than getDataResult.
 */
package app.repository.async

import app.data2.DataSource2
import kotlinx.coroutines.flow.FlowCollector

class UserAdPassCountFlow(
    private val repository: UserPrivilegeRepository,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val result = DataSource2.invokeDataResultForType2 {
            // The request takes no parameters.
            repository.api.getAdPassConfig()
        }
        collector.emit(result)
    }
}
