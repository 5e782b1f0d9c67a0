package app.interactor

import api.MetaApiService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SessionManager(
    internal val ttaiInteractor: TTaiInteractor,
    private val metaRepository: MetaApiService,
    private val accountInteractor: AccountInteractor
) {
    private var ttaiLoggedIn = false
    private var accountLoggedIn = false

    /**
     * A sync needs both flags set. Whichever observer fires second launches it, and any later
     * emission while both are set launches another.
     */
    init {
        ttaiInteractor.publicConfigs.observeForever {
            ttaiLoggedIn = true
            if (accountLoggedIn) {
                GlobalScope.launch { syncSession() }
            }
        }
        accountInteractor.userInfo.observeForever { userInfo ->
            accountLoggedIn = userInfo != null
            if (ttaiLoggedIn && accountLoggedIn) {
                GlobalScope.launch { syncSession() }
            }
        }
    }

    private suspend fun syncSession() {
        metaRepository.checkTeenMode().collect { }
    }
}
