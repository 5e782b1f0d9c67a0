/*
 * Sends a real name and ID card number for a recharge check inside a cold flow. The flow emits the
 * wrapped result once per collection.
 */
package app.repository.async

import app.data2.DataSource2
import kotlinx.coroutines.flow.flow

class RechargeCheckRealNameFlow(
    private val repository: UserRepository,
    private val realName: String,
    private val idCard: String
) {
    fun build() = flow {
        val dataResult = DataSource2.instance.getDataResult {
            repository.api.checkOrderRealName(realName, idCard)
        }
        emit(dataResult)
    }
}
