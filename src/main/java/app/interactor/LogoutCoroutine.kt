/*
 * Logs the user out and forwards each state from metaRepository.logout() to the caller's
 * collector. The stored login token can be cleared first, before the logout request starts. On a
 * successful logout, the MGS keys are removed and the returned user info is saved as
 * LOGOUT_SUCCESS before that state is emitted.
 */
package app.interactor

import app.data2.LoginState
import app.data2.StateType
import app.data2.SuccessLogoutState
import com.meta.box.data.model.event.LoginStatusEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import mgs.command.MgsFriendInteractor

/**
 * 登出
 */
internal class LogoutCoroutine(
    private val clearToken: Boolean,
    private val accountInteractor: AccountInteractor,
) {
    suspend operator fun invoke(flowCollector: FlowCollector<LoginState>) {
        if (clearToken) {
            // The token is overwritten with an empty string rather than removed, and only when
            // clearToken is true.
            accountInteractor.metaKV.accountCache.setLoginToken("")
        }
        accountInteractor.metaRepository.logout().collect {
            if (StateType.SuccessLogout.matches(it)) {

                //  清除 MGS 缓存的登录信息
                MgsFriendInteractor.mgsRepository.mgsKv.let { kv ->
                    kv.kvStore.remove("key_uuid")
                    kv.kvStore.remove("key_is_guest")
                    kv.kvStore.remove("key_token")
                }
                // The cast is guarded by the SuccessLogout check above; the userInfo here comes
                // from the logout response.
                accountInteractor.saveLoginInfo((it as SuccessLogoutState).userInfo, LoginStatusEvent.LOGOUT_SUCCESS)
            }
            // Every state is emitted, success or not, after any cleanup for it has finished.
            flowCollector.emit(it)
        }
    }
}
