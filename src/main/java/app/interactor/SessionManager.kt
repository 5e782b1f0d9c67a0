package app.interactor

import api.MetaApiService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The auto-refund interactor: keeps whether the refund entrance may show, from the amount config
 * (TTai 301) and from the server's refund-entry answer (checkTeenMode, /order/v1/refund/auto/entry).
 */
class SessionManager(
    internal val ttaiInteractor: TTaiInteractor,
    private val metaRepository: MetaApiService,
    @JvmField internal val accountInteractor: AccountInteractor
) {
    private var ttaiLoggedIn = false
    private var accountLoggedIn = false
    /** The auto-refund amount config (TTai 301) is above zero. */
    @JvmField var isShowFromAmountConfig = false
    /** The server offers the refund entrance to this account. */
    @JvmField var isShowFromRefundEntry = false

    /**
     * A sync needs both flags set. Whichever observer fires second launches it, and any later
     * emission while both are set launches another.
     */
    init {
        ttaiInteractor.publicConfigs.observeForever {
            ttaiLoggedIn = true
            // A list without config 301 keeps the last value; one that cannot be parsed counts as off.
            it?.firstOrNull { config -> config.id == 301 }?.let { config ->
                isShowFromAmountConfig = (config.value.toFloatOrNull() ?: 0f) > 0f
            }
            if (accountLoggedIn) {
                GlobalScope.launch { syncSession() }
            }
        }
        accountInteractor.userInfo.observeForever { userInfo ->
            accountLoggedIn = userInfo != null
            if (ttaiLoggedIn && accountLoggedIn) {
                GlobalScope.launch { AutoRefundJob(this@SessionManager).run() }
            }
        }
    }

    internal suspend fun syncSession() {
        metaRepository.checkTeenMode().collect(RefundEntryCollector<Any>(this))
    }
}
