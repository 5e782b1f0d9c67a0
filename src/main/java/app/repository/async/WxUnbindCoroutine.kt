/*
 * Calls the WeChat unbind endpoint once through DataSource2 and emits the resulting DataResult to
 * the collector without checking whether it succeeded.
 */
package app.repository.async

import com.meta.box.data.base.DataResult
import app.repository.async.UserRepository
import kotlinx.coroutines.flow.FlowCollector
import app.data2.DataSource2

internal class WxUnbindCoroutine(
    private val repository: UserRepository,
) {
    suspend operator fun invoke(collector: FlowCollector<DataResult<*>>) {
        val ds = DataSource2.instance
        val result = ds.getDataResult {
            repository.api.unbindWechat()
        }
        collector.emit(result)
    }
}
