/*
 * Submits a phone number and code to checkForgetPasswordPhone through DataSource2.getDataResult
 * and emits the result once per invoke.
 */
package app.repository.async

import app.data2.DataSource2
import kotlinx.coroutines.flow.FlowCollector

class PhoneCodeVerifyLambda(
    private val repository: UserRepository,
    private val phone: String,
    private val phoneCode: String,
) {
    suspend fun invoke(collector: FlowCollector<Any?>) {
        val result = DataSource2.getDataResult {
            // A fresh map is built on every call from the constructor values.
            repository.api.checkForgetPasswordPhone(
                mapOf("phone" to phone, "phoneCode" to phoneCode),
            )
        }
        collector.emit(result)
    }
}
