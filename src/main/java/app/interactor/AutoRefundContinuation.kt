package app.interactor

suspend fun SessionManager.reqAutoRefund() {
    // The returned config is not used. The sync runs once this call completes.
    ttaiInteractor.getTTaiConfig(301, false)
    SessionManager.syncSession(this)
}
