/*
 * Runs the manager's space cleanup with the given application each time it is invoked.
 */
package app.interactor

import android.app.Application

class SpaceManagementResumeCoroutine(
    private val manager: SpaceManagementInteractor,
    private val application: Application,
) {

    suspend operator fun invoke() {
        manager.cleanSpace(application)
    }

}
