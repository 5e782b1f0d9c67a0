package app.interactor

import xp.Logger2

class AdReportClickContinuation(
    private val interactor: AdReportInteractor,
    private val adId: String,
) {

    /**
     * 上报点击
     */
    suspend fun reportAdClick() {
        // The result is only logged. Callers receive nothing back.
        val ret = interactor.repository.checkCircleAdmin(adId)
        Logger2.AppLog.d("live-ad reportAdClick result=${ret}")
    }
}
