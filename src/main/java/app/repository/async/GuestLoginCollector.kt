/*
 * Logs in as a visitor, stores the returned token, then emits the wrapped result.
 */
package app.repository.async

import app.data2.DataSource2
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.VisitorInfoApiResult
import kotlinx.coroutines.flow.FlowCollector

class GuestLoginCollector(
    private val repository: UserBanService
) {
    suspend fun collect(collector: FlowCollector<DataResult<VisitorInfoApiResult>>) {
        val result = DataSource2.instance.getDataResult {
            repository.api.visitorLogin()
        }
        // The token is stored before emit; null is passed when the result has no data.
        repository.saveLoginToken(result.data?.token)
        collector.emit(result)
    }
}
