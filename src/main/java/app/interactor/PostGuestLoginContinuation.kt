package app.interactor

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal fun AccountInteractor.launchGuestLoginCoroutine() {
    GlobalScope.launch {
        PostGuestLoginCoroutine(this@launchGuestLoginCoroutine)()
    }
}

internal suspend fun AccountInteractor.runPostGuestLogin() {
    postGuestLogin {
        fetchGuestInfo()
    }
}

private suspend fun AccountInteractor.fetchGuestInfo() {
    metaRepository.getVisitorInfo().collect(
        GuestLoginCollector(this)
    )
}
