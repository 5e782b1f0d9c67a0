/*
 * Binds a phone number with its verification code through the repository's API. It then emits
 * exactly one state to the collector: FailedState or SuccessLoginState.
 */
package app.repository.async

import app.data2.DataSource2
import app.data2.FailedState
import app.data2.SuccessLoginState
import com.meta.box.data.model.auth.OauthLoginInfo
import kotlinx.coroutines.flow.FlowCollector

class BindPhoneInfoCoroutine(
    private val repository: UserRepository,
    private val phone: String,
    private val phoneCode: String
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val result = DataSource2.instance.getDataResult {
            repository.api.getPhoneBindInfo(mapOf("phone" to phone, "phoneCode" to phoneCode))
        }

        // The token is stored whether or not the binding succeeded
        val accountInfo = result.data as OauthLoginInfo?
        repository.saveLoginToken(accountInfo?.token)

        // A successful result is not enough on its own. Null data or a missing myInfo also counts
        // as failure, and the fixed message is used only when result.message is null.
        if (result.isSuccess.not() || (result.data as OauthLoginInfo?)?.myInfo == null) {
            collector.emit(FailedState(result.message ?: "手机号绑定失败"))
        } else {
            collector.emit(SuccessLoginState((result.data as OauthLoginInfo).myInfo))
        }
    }
}
