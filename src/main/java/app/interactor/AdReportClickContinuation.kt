/*
 * Reports a click on the live ad whose id it holds through the interactor's repository and logs
 * the result.
 */
package app.interactor

import timber.log.Timber

class AdReportClickContinuation(
    private val interactor: AdReportInteractor,
    private val adId: String,
) {

    /**
     * 上报点击
     */
    suspend fun reportAdClick() {
        val ret = interactor.repository.reportLiveAdClick(adId)
        Timber.Forest.d("live-ad reportAdClick result=${ret}")
    }
}
