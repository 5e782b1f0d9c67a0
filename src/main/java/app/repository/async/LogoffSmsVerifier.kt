/*
 * Sends phone and code as a two-entry map to checkDieout; the cold flow repeats the request on
 * every collection and emits one wrapped result.
 */
package app.repository.async

import app.data2.DataSource2
import app.repository.async.UserRepository
import kotlinx.coroutines.flow.flow

class LogoffSmsVerifier(
    private val repository: UserRepository,
    private val phone: String,
    private val code: String
) {
    fun verify() = flow {
        emit(DataSource2.instance.getDataResult {
            repository.api.checkDieout(mapOf("phone" to phone, "code" to code))
        })
    }
}
