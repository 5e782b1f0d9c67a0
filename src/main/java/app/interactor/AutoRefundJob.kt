package app.interactor

class AutoRefundJob(
    private val autoRefundInteractor: AutoRefundInteractor
) {

    /**
     * Delegates entirely to the interactor. Exceptions propagate to the caller.
     */
    suspend fun run() {
        autoRefundInteractor.autoRefund()
    }
}
