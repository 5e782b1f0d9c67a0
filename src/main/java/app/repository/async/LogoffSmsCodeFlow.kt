/*
 * Requests an account logoff SMS code for one phone number, and emits the value returned by
 * DataSource2.instance.getDataResult to the collector.
 */
package app.repository.async

import app.data2.DataSource2
import kotlinx.coroutines.flow.FlowCollector

/**
 * 注销账号短信验证码
 */
class LogoffSmsCodeFlow(
    private val repository: UserRepository,
    private val phoneNumber: String
) {

    suspend operator fun invoke(collector: FlowCollector<Any>) {
        val result = DataSource2.instance.getDataResult {
            // The number is sent as the only entry of the map, under phoneNumber.
            repository.api.dieoutSms(mapOf("phoneNumber" to phoneNumber))
        }
        collector.emit(result)
    }

}
