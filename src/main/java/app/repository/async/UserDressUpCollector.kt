/*
 * Fetches dress-up info from the holder's store through DataSource2's getDataResult and emits that
 * single result to the collector.
 */
package app.repository.async

import app.data2.DataSource2
import com.meta.box.data.base.DataResult
import kotlinx.coroutines.flow.FlowCollector

class UserDressUpCollector(
    private val repository: ConfigStoreHolder
) {
    suspend fun collect(collector: FlowCollector<DataResult<*>>) {
        val result = DataSource2.instance.getDataResult {
            repository.store.getDressUpInfo()
        }

        collector.emit(result)
    }
}
