/*
 * Takes AccountInteractor from Koin's global container and checks user info, passing whether this
 * process is the host kind.
 */
package app.startup2

import app.cleanup.ProcessKind
import app.interactor.AccountInteractor
import app.startup.StartupProject
import org.koin.core.context.GlobalContext

/**检测账号*/
suspend fun accountCheckCoroutine(startup: StartupProject) {
    val interactor = GlobalContext.get().get<AccountInteractor>()
    interactor.checkUserInfo(startup.matchesProcess(ProcessKind.hostType))
}
