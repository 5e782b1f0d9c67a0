/*
 * Uploads the held device info through the repository's store, runs that call inside
 * DataSource2.instance.getDataResult, and emits its returned value once to the given collector.
 */
package app.repository.async

import app.data2.DataSource2
import com.meta.box.data.model.DeviceInfo
import kotlinx.coroutines.flow.FlowCollector

class DeviceInfoPostFlow(
    private val repository: PreferenceHolder,
    private val deviceInfo: DeviceInfo
) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        val result = DataSource2.instance.getDataResult {
            repository.store.uploadDeviceInfo(deviceInfo)
        }
        collector.emit(result)
    }
}
