/*
 * Requests the payment channel list for the given channel string via DataSource2.getDataResult and
 * emits the result to the collector.
 */
package app.repository.async

import app.data2.DataSource2
import kotlinx.coroutines.flow.FlowCollector

class PayChannelsLambda(
    private val repository: PayRepository,
    private val channel: String,
) {
    suspend fun invoke(collector: FlowCollector<Any?>) {
        val result = DataSource2.getDataResult { repository.api.getPaymentChannelList(channel) }
        collector.emit(result)
    }
}
