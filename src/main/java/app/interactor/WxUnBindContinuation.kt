/*
 * Collects the repository's checkUpdatePrivacy flow through WxUnBindCollector, so the cached user
 * is updated before each result reaches the given collector.
 */
package app.interactor

import com.meta.box.data.base.DataResult
import kotlinx.coroutines.flow.FlowCollector

class WxUnBindContinuation( private val accountInteractor: AccountInteractor) {
    suspend fun unBind(collector: FlowCollector<DataResult<Boolean>>) {
        accountInteractor.metaRepository.checkUpdatePrivacy().collect(WxUnBindCollector(accountInteractor, collector))
    }
}
