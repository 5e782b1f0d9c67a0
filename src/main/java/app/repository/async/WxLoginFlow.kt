/*
 * Runs a WeChat code login as a flow: it emits a start state, calls the login endpoint, and saves
 * the token. It then emits success with the user info, or failure with a message.
 */
package app.repository.async

import app.data2.DataSource2
import app.data2.FailedState
import app.data2.StartState
import app.data2.SuccessLoginState
import com.meta.box.data.model.auth.OauthLoginInfo
import kotlinx.coroutines.flow.FlowCollector

class WxLoginFlow(
    private val repository: UserRepository,
    private val loginCode: String,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(StartState())
        val result = DataSource2.getDataResult {
            repository.api.wechatLogin(mapOf("code" to loginCode))
        }
        val token = (result.data as OauthLoginInfo?)?.token
        // This runs before the success check, so a null token is passed on when no data came back.
        repository.saveLoginToken(token)
        // Success needs both a successful result and user info. Otherwise the result message, or a
        // fixed default text, is emitted.
        if (result.isSuccess && (result.data as OauthLoginInfo?)?.myInfo != null) {
            collector.emit(SuccessLoginState((result.data as OauthLoginInfo).myInfo))
        } else {
            collector.emit(FailedState(result.message ?: "登录失败"))
        }
    }
}
