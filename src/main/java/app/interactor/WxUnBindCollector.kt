/*
 * Passes each unbind result on to the wrapped collector, after clearing the WeChat binding on the
 * cached user when the result succeeded with true.
 */
package app.interactor

import com.meta.box.data.base.DataResult
import com.meta.box.data.model.event.LoginStatusEvent
import kotlinx.coroutines.flow.FlowCollector

class WxUnBindCollector(
    private val accountInteractor: AccountInteractor,
    private val collector: FlowCollector<DataResult<Boolean>>
): FlowCollector<DataResult<Boolean>> {
    override suspend fun emit(result: DataResult<Boolean>) {
        if (result.isSuccess && result.data == true) {
            // When no user is cached, nothing is saved.
            accountInteractor.loadCachedUserInfo()?.let {
                it.bindWeChat = false
                accountInteractor.saveLoginInfo(it, LoginStatusEvent.UPDATE)
            }
        }
        collector.emit(result)
    }
}
