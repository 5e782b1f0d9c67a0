/*
 * Fetches ControllerInteractor from the already-started global Koin container and suspends on its
 * getConfigOnAppStart.
 */
package app.startup2

import app.interactor.ControllerInteractor
import org.koin.core.context.GlobalContext

class ControllerTask {
    suspend fun run() {
        val koin = GlobalContext.get()
        val interactor = koin.get<ControllerInteractor>()
        interactor.getConfigOnAppStart()
    }
}
