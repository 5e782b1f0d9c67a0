/*
 * Posts phone under the "phone" key and newPhone under the "phoneCode" key to changePhoneNumber,
 * emitting one wrapped result each time the cold flow is collected.
 */
package app.repository.async

import app.data2.DataSource2
import app.repository.async.UserRepository
import kotlinx.coroutines.flow.flow

class PhoneChangeCollector(
    private val repository: UserRepository,
    private val phone: String,
    private val newPhone: String
) {
    fun collect() = flow {
        emit(DataSource2.instance.getDataResult {
            repository.api.changePhoneNumber(mapOf("phone" to phone, "phoneCode" to newPhone))
        })
    }
}
