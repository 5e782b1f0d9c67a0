package app.interactor

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun SessionManager.reqAutoRefund() {
    // The fetched config reaches isShowFromAmountConfig through publicConfigs. The sync runs once this call completes.
    ttaiInteractor.getTTaiConfig(301, false)
    syncSession()
}

/** The coroutine the mine tab launches on each resume: refreshes both refund-entrance flags. */
class AutoRefundContinuation(
    private val autoRefundInteractor: SessionManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = autoRefundInteractor.reqAutoRefund()
}
