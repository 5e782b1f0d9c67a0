/*
 * Maps the login states from sendVerifyCode to DataResult values. A successful login saves the
 * user info as a QQ login and then emits true, a failure emits its message, and any other state is
 * dropped; nothing runs until the flow is collected.
 */
package app.interactor

import app.data2.FailedState
import app.data2.StateType
import app.data2.SuccessLoginState
import com.meta.box.data.base.DataResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Suppress("FunctionName")
suspend fun AccountInteractor.qqBindInfo(
    qqOpenId: String,
    qqAccessToken: String
): Flow<DataResult<Boolean>> {
    return flow {
        metaRepository.sendVerifyCode(qqOpenId, qqAccessToken).collect { loginState ->
            when {
                app.data2.StateType.SuccessLogin.matches(loginState) -> {
                    // Saving before the emit lets collectors read the stored login.
                    saveLoginInfo((loginState as app.data2.SuccessLoginState).userInfo, loginFrom = "QQ")
                    emit(DataResult.success(true))
                }

                app.data2.StateType.Failed.matches(loginState) -> {
                    emit(DataResult.error((loginState as app.data2.FailedState).message))
                }

                else -> {}
            }
            Unit
        }
    }
}
