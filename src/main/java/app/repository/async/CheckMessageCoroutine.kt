/*
 * Runs the private-chat check for one CheckMessage through the repository's store and emits the
 * wrapped result unchanged, leaving success handling to the collector.
 */
package app.repository.async

import app.data2.DataSource2
import com.meta.box.data.model.conversation.CheckMessage
import kotlinx.coroutines.flow.FlowCollector

class CheckMessageCoroutine(
    private val repository: FriendRepository,
    private val message: CheckMessage
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val result =
            DataSource2.instance.getDataResult { repository.store.checkPrivateChat(message) }
        collector.emit(result)
    }
}
