/*
 * Wraps the repository API's cancelDieout call in a cold flow that emits one result each time it
 * is collected.
 */
package app.repository.async

import app.data2.DataSource2
import kotlinx.coroutines.flow.flow

class CancelLogoffFlow(private val repository: UserRepository) {
    operator fun invoke() = flow {
        val result = DataSource2.instance.getDataResult { repository.api.cancelDieout() }
        emit(result)
    }
}
