/*
 * Builds a cold flow for password login. Once collected, it emits a start state, encrypts the
 * password, sends the login request and saves the returned token. It then emits a success state
 * with the user info, or a failed state carrying the server message.
 */
package app.repository.async

import app.data2.DataSource2
import app.data2.FailedState
import app.data2.StartState
import app.data2.SuccessLoginState
import kotlinx.coroutines.flow.flow

class LoginByPasswordFlow(
    private val repository: UserRepository,
    private val password: String,
    private val account: String
) {

    fun create() = flow {
        emit(StartState())
        val encryptedPassword = repository.encryptWithPublicKey(password)
        val loginResult = DataSource2.instance.getDataResult {
            repository.api.accountLogin(mapOf(
                "account" to account,
                encryptedPassword.takeIf { !it.isNullOrEmpty() }?.let {
                    Pair("passwordEncrypt", it)
                } ?: Pair("password", password)
            ))
        }
        // This runs before the success check, so a failed login can pass a null token here.
        repository.saveLoginToken(loginResult.data?.token)
        val myInfo = loginResult.data?.myInfo
        if (loginResult.isSuccess && myInfo != null) {
            emit(SuccessLoginState(myInfo))
        } else {
            // A fixed default message is used when the server gives none.
            emit(FailedState(loginResult.message ?: "登录失败"))
        }
    }

}
