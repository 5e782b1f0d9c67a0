/*
 * Builds a cold flow that, when collected, collects metaRepository.blockUser(code) and lets
 * WxBindCollector map each login state into a boolean result, saving the login info on success.
 */
package app.interactor

import com.meta.box.data.base.DataResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import app.data2.FailedState
import app.data2.LoginState
import app.data2.StateType
import app.data2.SuccessLoginState

fun AccountInteractor.wxBindInfo(code: String) = flow<DataResult<Boolean>> {
    metaRepository.blockUser(code).collect(WxBindCollector(this@wxBindInfo, this))
}

class WxBindCollector(
    private val accountInteractor: AccountInteractor,
    private val downstream: FlowCollector<DataResult<Boolean>>
) : FlowCollector<LoginState> {
    override suspend fun emit(value: LoginState) {
        when {
            // Success saves the user info tagged WX and emits true; failure emits its message as
            // an error; any other state emits nothing.
            StateType.SuccessLogin.matches(value) -> {
                accountInteractor.saveLoginInfo((value as SuccessLoginState).userInfo, loginFrom = "WX")
                downstream.emit(DataResult.success<Boolean>(true))
            }
            StateType.Failed.matches(value) -> downstream.emit(DataResult.error<Boolean>((value as FailedState).message))
        }
    }
}
