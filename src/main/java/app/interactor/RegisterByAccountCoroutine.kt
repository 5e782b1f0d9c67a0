/*
 * Runs the repository's updateNickname flow with the account and password and relays every
 * LoginState to the caller's collector. Before relaying a success state, it saves the login info
 * with source "account".
 */
package app.interactor

import kotlinx.coroutines.flow.FlowCollector
import app.data2.LoginState
import app.data2.StateType
import app.data2.SuccessLoginState

class RegisterByAccountCoroutine(
    private val accountInteractor: AccountInteractor,
    private val account: String,
    private val password: String
) {

    suspend fun run(collector: FlowCollector<LoginState>) {
        accountInteractor.metaRepository.updateNickname(account, password).collect(RegisterLoginCollector(accountInteractor, collector))
    }

    class RegisterLoginCollector(
        private val accountInteractor: AccountInteractor,
        private val collector: FlowCollector<LoginState>
    ) : FlowCollector<LoginState> {

        override suspend fun emit(value: LoginState) {
            if (StateType.SuccessLogin.matches(value)) {
                // The cast relies on matches having confirmed a SuccessLoginState. Saving before
                // forwarding means downstream sees the login already stored.
                accountInteractor.saveLoginInfo((value as SuccessLoginState).userInfo, loginFrom = "account")
            }
            collector.emit(value!!)
        }

    }

}
