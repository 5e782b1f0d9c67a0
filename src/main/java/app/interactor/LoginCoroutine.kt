/*
 * Runs an account login as a suspend call. The resetPassword request runs inside the block given
 * to postGuestLogin, and each LoginState it emits is passed through LoginResultCollector to the
 * caller's collector. On a SuccessLogin state the user info is saved with login source "account"
 * before that state is forwarded.
 */
package app.interactor

import app.data2.LoginState
import app.data2.StateType
import app.data2.SuccessLoginState
import kotlinx.coroutines.flow.FlowCollector

class LoginCoroutine(
    private val accountInteractor: AccountInteractor,
    private val userName: String,
    private val password: String) {

    suspend operator fun invoke(
        loginState: FlowCollector<LoginState>,
    ) {
        accountInteractor.postGuestLogin {
            accountInteractor.metaRepository.resetPassword(userName, password).collect(LoginResultCollector(accountInteractor, loginState))
        }
    }


    // Reports a successful login before passing each state on.
    class LoginResultCollector(
        private val accountInteractor: AccountInteractor,
        private val loginState: FlowCollector<LoginState>,
    ) : FlowCollector<LoginState> {
        override suspend fun emit(value: LoginState) {

            when {
                StateType.SuccessLogin.matches(value) -> {
                    // This cast throws ClassCastException if a value matching SuccessLogin is not
                    // a SuccessLoginState.
                    val oldSuccessLoginState = value as SuccessLoginState
                    accountInteractor.saveLoginInfo(oldSuccessLoginState.userInfo, loginFrom = "account")
                }
            }

            // Every state reaches the caller, and a success only after saveLoginInfo has returned.
            loginState.emit(value)
        }
    }
}
