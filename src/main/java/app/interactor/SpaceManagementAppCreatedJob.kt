package app.interactor

import android.app.Application

class SpaceManagementAppCreatedJob(
    private val spaceManagementInteractor: SpaceManagementInteractor,
    private val application: Application
) {

    /**
     * Runs the space cleanup against the application passed at construction.
     */
    suspend fun run() {
        spaceManagementInteractor.cleanSpace(application)
    }
}
