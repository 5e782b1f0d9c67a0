/*
 * Gets LogoffInteractor from Koin's global container and suspends while initializing it.
 */
package app.startup2

import app.interactor.LogoffInteractor
import org.koin.core.context.GlobalContext

/**注销*/
suspend fun logoffCoroutine() {
    GlobalContext.get().get<LogoffInteractor>().init()
}
