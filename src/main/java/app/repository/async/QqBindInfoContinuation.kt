/*
 * Exchanges a QQ openId and token for bind info, stores the returned login token, and then emits
 * exactly one LoginState: success carrying the user's info, or failure carrying a message.
 */
package app.repository.async

import app.data2.DataSource2
import app.data2.FailedState
import app.data2.LoginState
import app.data2.SuccessLoginState
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<LoginState>.qqBindInfo(
    repo: UserRepository,
    openId: String,
    token: String,
) {
    val result = DataSource2.instance.getDataResult {
        repo.api.getQqBindInfo(
            mapOf(
                "openId" to openId,
                "token" to token,
            )
        )
    }
    // This runs before the success check, so whatever token the response holds is saved regardless
    // of outcome, null included.
    repo.saveLoginToken(result.data?.token)
    // Success needs both isSuccess and a non-null myInfo; otherwise the server message is used, or
    // a fixed fallback when it is null.
    val myInfo = result.takeIf { it.isSuccess }?.data?.myInfo
    if (myInfo != null) {
        emit(SuccessLoginState(myInfo))
    } else {
        emit(FailedState(result.message ?: "QQ绑定失败"))
    }
}
