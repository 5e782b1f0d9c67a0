/*
 * Calls smsPhoneLogin with the phone under the key phoneNumber. Each collection of asFlow repeats
 * the call and emits one getDataResult value.
 */
package app.repository.async

import app.data2.DataSource2
import kotlinx.coroutines.flow.flow

internal class LoginPhoneCodeFlow(
    private val repository: UserRepository,
    private val phone: String
) {
    fun asFlow() = flow {
        emit(
            DataSource2.instance.getDataResult {
                repository.api.smsPhoneLogin(mapOf("phoneNumber" to phone))
            }
        )
    }
}
