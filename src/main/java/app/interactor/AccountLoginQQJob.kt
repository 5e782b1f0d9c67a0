/*
 * Logs in with a QQ access token and open id by reporting them through the repository inside
 * postGuestLogin's callback, and relays every resulting login state to the caller's collector.
 */
package app.interactor

import app.data2.LoginState
import app.data2.StateType
import app.data2.SuccessLoginState
import kotlinx.coroutines.flow.FlowCollector

class AccountLoginQQJob(private val accountInteractor: AccountInteractor, private val accessToken: String,
                        private val openId: String, private val flowCollector: FlowCollector<LoginState>) {

    suspend fun execute() {
        accountInteractor.postGuestLogin { _ ->
            accountInteractor.metaRepository.reportUser(accessToken, openId).collect {
                // Only a success state is saved, tagged as coming from QQ; the cast below depends
                // on this match.
                if (StateType.SuccessLogin.matches(it)) {
                    it as SuccessLoginState
                    accountInteractor.saveLoginInfo(it.userInfo, loginFrom = "QQ")
                }
                // Each state, success or not, is passed on, after any save has finished.
                flowCollector.emit(it)
            }
        }
    }

}
