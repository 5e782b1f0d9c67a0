/*
 * Logs in with phone and code, emitting a start state first, then either a success state with the
 * user info or a failure state.
 */
package app.repository.async

import app.data2.DataSource2
import app.data2.FailedState
import app.data2.StartState
import app.data2.SuccessLoginState
import kotlinx.coroutines.flow.FlowCollector

/** 手机号验证码登录 - 异步Flow */
class LoginByPhoneFlow(private val repository: UserRepository, private val phone: String, private val phoneCode: String) {

    suspend operator fun invoke(collector: FlowCollector<Any>) {
        collector.emit(StartState())
        val result = DataSource2.getDataResult { repository.api.phoneLogin(mapOf("phone" to phone, "phoneCode" to phoneCode)) }
        // Runs before the success check, so a failed result's token, possibly null, is saved too.
        repository.saveLoginToken(result.data?.token)
        if (result.isSuccess) {
            val myInfo = result.data?.myInfo
            // Success needs both the flag and non-null user info; otherwise falls through to
            // failure with a default message.
            if (myInfo != null) { collector.emit(SuccessLoginState(myInfo)); return }
        }
        collector.emit(FailedState(result.message ?: "登录失败"))
    }
}
