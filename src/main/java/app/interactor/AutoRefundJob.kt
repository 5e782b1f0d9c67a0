/*
 * Runs by delegating to the session manager's syncSession.
 */
package app.interactor

class AutoRefundJob(
    private val autoRefundInteractor: SessionManager
) {

    suspend fun run() {
        autoRefundInteractor.syncSession()
    }
}
