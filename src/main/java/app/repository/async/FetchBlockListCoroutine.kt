/*
 * Requests community plates for one game circle with a block status of 1, optionally adding a
 * block power of 2, and emits the DataResult that DataSource2 wraps around the call.
 */
package app.repository.async

import com.meta.box.data.base.DataResult
import com.meta.box.data.repository.CommunityRepository
import kotlinx.coroutines.flow.FlowCollector
import app.data2.DataSource2

internal class FetchBlockListCoroutine(
    private val gameCircleId: String?,
    private val withBlockPower: Boolean,
    private val repository: CommunityRepository,
) {
    suspend operator fun invoke(collector: FlowCollector<DataResult<*>>) {
        // A null circle id is sent as an empty string rather than dropped.
        val gcId = gameCircleId ?: ""
        val params = hashMapOf(
            "gameCircleId" to gcId,
            "blockStatus" to "1",
            )
        if (withBlockPower) {
            params["blockPower"] = "2"
        }
        val ds = DataSource2.instance
        val result = ds.getDataResult {
            repository.api.getCommunityPlates(params)
        }
        collector.emit(result)
    }
}
