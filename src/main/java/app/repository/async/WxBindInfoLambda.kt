/*
 * Exchanges a WeChat code for bind info, saves any returned token, then emits success with the
 * user info or failure with a message.
 */
package app.repository.async

import app.data2.DataSource2
import app.data2.FailedState
import app.data2.LoginState
import app.data2.SuccessLoginState
import kotlinx.coroutines.flow.FlowCollector

class WxBindInfoLambda(
    private val repository: UserBanService, private val code: String
) {
    suspend operator fun invoke(flowCollector: FlowCollector<LoginState>) {
        val bindWechatInfoResult = DataSource2.instance.getDataResult {
            val map = mapOf("code" to code)
            repository.api.getWechatBindInfo(map)
        }
        // Saving happens before the success check, so it runs on failure too, possibly with a null
        // token.
        repository.saveLoginToken(bindWechatInfoResult.data?.token)
        val userBean = bindWechatInfoResult.data?.myInfo
        if (bindWechatInfoResult.isSuccess && userBean != null) {
            flowCollector.emit(SuccessLoginState(userBean))
        } else {
            flowCollector.emit(FailedState(bindWechatInfoResult.message ?: "微信绑定失败"))
        }
    }
}
