/*
 * Runs metaRepository.changePassword for the phone and password inside interactor.postGuestLogin,
 * saves user info on a success-login state, and forwards every state to the given collector.
 */
package app.interactor

import app.data2.LoginState
import app.data2.StateType
import app.data2.SuccessLoginState
import kotlinx.coroutines.flow.FlowCollector

class LoginByPhoneJob(
    private val interactor: AccountInteractor,
    private val phone: String,
    private val password: String,
) {

    suspend fun run(flow: FlowCollector<LoginState>) {
        interactor.postGuestLogin {
            interactor.metaRepository.changePassword(phone, password).collect {
                if (StateType.SuccessLogin.matches(it)) {
                    val loginState = (it as SuccessLoginState)
                    loginState.also {
                        interactor.saveLoginInfo(it.userInfo, loginFrom = "phone")
                    }
                }
                // Emitted after saveLoginInfo returns, so collectors see success only once it has
                // been called.
                flow.emit(it)
            }
        }
    }

}
