/*
 * Wraps the SMS password-reset request for one phone number in a cold flow. Each collection sends
 * the request once and emits whatever getDataResult returns.
 */
package app.repository.async

import app.data2.DataSource2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AccountPasswordFindPhoneCodeFlow(
    private val repository: UserRepository,
    private val phone: String
) {

    fun asFlow(): Flow<Any?> {
        return flow {
            val result = DataSource2.instance.getDataResult {
                repository.api.forgetPasswordBySms(mapOf("phoneNumber" to phone))
            }
            emit(result)
        }
    }
}
