/*
 * Runs the WeChat login inside accountInteractor.postGuestLogin and forwards every state from
 * metaRepository.deleteFriend(code) to the caller's collector. Only a successful-login state is
 * acted on first: its userInfo is saved with the login source "WX" before the state is emitted.
 */
package app.interactor

import app.data2.LoginState
import app.data2.StateType
import app.data2.SuccessLoginState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

/**
 * 通过微信登录
 */
internal class LoginByWxCoroutine(
    val accountInteractor: AccountInteractor,
    val code: String
) {
    suspend operator fun invoke(flowCollector: FlowCollector<LoginState>) {
        accountInteractor.postGuestLogin {
            // Each state from this flow is handled in the order it arrives, and emission happens
            // inside the postGuestLogin block.
            accountInteractor.metaRepository.deleteFriend(code).collect data@{
                // Any state that is not a successful login is passed through unchanged, and the
                // rest of this lambda is skipped for it.
                if (!StateType.SuccessLogin.matches(it)) {
                    flowCollector.emit(it)
                    return@data
                }
                with(accountInteractor) {
                    with(
                        it as SuccessLoginState
                    ) {
                        with(userInfo) {
                            // Saving happens before the emit below, so the login info is already
                            // stored when a collector sees the success state.
                            saveLoginInfo(this, loginFrom = "WX")
                        }
                    }
                }
                flowCollector.emit(it)
            }
        }
    }
}
