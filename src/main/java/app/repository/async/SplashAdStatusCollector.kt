/*
 * Reads the ad status from the user privilege store and emits the result into a flow. The fetch
 * takes no parameters, so every call makes the same request.
 */
package app.repository.async

import app.data2.DataSource2
import com.meta.box.data.base.ApiResult
import com.meta.box.data.base.DataResult
import kotlinx.coroutines.flow.FlowCollector

class SplashAdStatusCollector(
    private val repository: UserPrivilegeRepository,
) {
    suspend fun collect(collector: FlowCollector<DataResult<out Any?>?>) {
        val fetch = SplashAdStatusFetch(repository)
        val dataResult = DataSource2.instance.getDataResult { fetch() }

        collector.emit(dataResult)
    }

    class SplashAdStatusFetch(
        val repository: UserPrivilegeRepository,
    ) {
        suspend operator fun invoke(): ApiResult<Int> {
            // The status arrives as an Int inside ApiResult.
            return repository.store.getZeroUserAdStatus()
        }
    }
}
