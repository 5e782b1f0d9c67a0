/*
 * Fetches the coin balance through DataSource2 and emits the wrapped result, success or failure,
 * into the collector.
 */
package app.repository.async

import app.data2.DataSource2
import com.meta.box.data.base.DataResult
import kotlinx.coroutines.flow.FlowCollector

class BalanceCollector(
    private val repository: UserPrivilegeRepository,
) {
    suspend fun collect(collector: FlowCollector<DataResult<*>>) {
        val result = DataSource2.instance.getDataResult {
            repository.api.getLecoinBalance(hashMapOf("coinType" to 4))
        }
        collector.emit(result)
    }
}
