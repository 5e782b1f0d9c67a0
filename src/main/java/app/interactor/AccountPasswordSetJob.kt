/*
 * Sets an account password: sendInvite receives the password and its confirmation, and each
 * LoginState it emits passes through PasswordSetCollector, which saves the login info for success
 * states and then forwards every state to the caller.
 */
package app.interactor

import app.data2.LoginState
import app.data2.StateType
import app.data2.SuccessLoginState
import kotlinx.coroutines.flow.FlowCollector

class AccountPasswordSetJob(
    private val accountInteractor: AccountInteractor,
    private val password: String,
    private val confirmPassword: String,
) {

    suspend operator fun invoke(
        collector: FlowCollector<LoginState>
    ) {
        accountInteractor.metaRepository.sendInvite(
            password,
            confirmPassword,
        ).collect(PasswordSetCollector(accountInteractor, collector))
    }

    private class PasswordSetCollector(
        private val accountInteractor: AccountInteractor,
        private val downStream: FlowCollector<LoginState>,
    ) : FlowCollector<LoginState> {

        override suspend fun emit(value: LoginState) {
            if (StateType.SuccessLogin.matches(value)) {
                // Saving before downStream.emit means the info is already stored by the time the
                // caller sees the success state.
                accountInteractor.saveLoginInfo((value as SuccessLoginState).userInfo, loginFrom = "account")
            }
            downStream.emit(value)
        }

    }
}
