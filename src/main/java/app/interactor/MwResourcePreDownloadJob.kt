package app.interactor

/**
 * Thin wrapper that runs the interactor's pre-download when executed.
 */
class MwResourcePreDownloadJob(private val interactor: MwResourcePreDownloadInteractor) {
    suspend fun execute() {
        interactor.preDownload()
    }

}
