/*
 * Registers an account and emits a StartState before the network call, then one FailedState or
 * SuccessLoginState. Collectors therefore see progress before the outcome.
 */
package app.repository.async

import app.data2.DataSource2
import app.data2.FailedState
import app.data2.StartState
import app.data2.SuccessLoginState
import com.meta.box.data.model.auth.OauthLoginInfo
import kotlinx.coroutines.flow.FlowCollector

class RegisterByAccountCoroutine(
    private val repository: UserRepository,
    private val password: String,
    private val account: String
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(StartState())
        val encryptedPws = repository.encryptWithPublicKey(password)
        // Without an encrypted password the plain one is sent instead
        val params = if (encryptedPws.isNullOrEmpty()) {
            mapOf("account" to account, "password" to password)
        } else {
            // The two maps use different keys, so the request carries either "password" or
            // "passwordEncrypt", never both.
            mapOf("account" to account, "passwordEncrypt" to encryptedPws)
        }

        val result = DataSource2.instance.getDataResult {
            repository.api.getAccountBindInfo(params)
        }

        // The token is saved before success is checked, so a failed response that still holds a
        // token keeps it, and null data passes null to saveLoginToken.
        val accountInfo = result.data as OauthLoginInfo?
        repository.saveLoginToken(accountInfo?.token)

        // This branch also fails when the call succeeded but myInfo is missing.
        if (result.isSuccess.not() || (result.data as OauthLoginInfo?)?.myInfo == null) {
            collector.emit(FailedState(result.message ?: "注册失败"))
        } else {
            collector.emit(SuccessLoginState((result.data as OauthLoginInfo).myInfo))
        }
    }
}
