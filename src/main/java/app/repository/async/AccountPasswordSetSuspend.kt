/*
 * Sets an account's password through the API and reports the login outcome to a flow collector.
 * invoke emits StartState first, then encrypts the password with the public key and sends the
 * request. It saves any returned token, and finally emits a success or failure state.
 */
package app.repository.async

import app.data2.DataSource2
import app.data2.FailedState
import app.data2.LoginState
import app.data2.StartState
import app.data2.SuccessLoginState
import kotlinx.coroutines.flow.FlowCollector

class AccountPasswordSetSuspend(
    private val repository: UserBanService,
    private val account: String,
    private val password: String
) {

    suspend operator fun invoke(flowState: FlowCollector<LoginState>) {
        flowState.emit(StartState())
        val encrypt = repository.encryptWithPublicKey(password)
        val setResult = DataSource2.instance.getDataResult {
            // Falls back to the plain value when encryption gives nothing
            repository.api.setAccountPassword(mapOf("account" to account,
                if (encrypt.isNullOrEmpty()) "password" to password else "passwordEncrypt" to encrypt))
        }
        // The token is saved before the success check, so it is passed even after a failed call,
        // as null when data is absent.
        repository.saveLoginToken(setResult.data?.token)
        // Success needs both the success flag and a non-null myInfo; a successful result without
        // myInfo is still reported as FailedState.
        if (setResult.isSuccess && setResult.data?.myInfo != null) {
            flowState.emit(SuccessLoginState(setResult.data!!.myInfo!!))
        } else {
            // Uses the result's message, or the fixed fallback text when the message is null.
            flowState.emit(FailedState(setResult.message ?: "设置密码失败"))
        }
    }
}
