/*
 * Emits StartState first, then calls the logout API and emits either SuccessLogoutState or a
 * FailedState.
 */
package app.repository.async

import app.data2.DataSource2
import app.data2.FailedState
import app.data2.StartState
import app.data2.SuccessLogoutState
import kotlinx.coroutines.flow.FlowCollector

class UserLogoutFlow(
    private val repository: UserRepository
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(StartState())
        DataSource2.getDataResult {
                repository.api.logout()
            }
            .run {
                if (isSuccess && data != null) {
                    if (data.myInfo != null) {
                        // The token in the logout response is saved before success is emitted.
                        repository.saveLoginToken(data.token)
                        collector.emit(SuccessLogoutState(data.myInfo!!))
                        return
                    }
                    collector.emit(FailedState("Response does not contain user information for visitors"))
                    return
                }
                // Reached when the call failed or returned no data, and the result's own message
                // is preferred.
                collector.emit(FailedState(message ?: "Response data is empty"))
            }
    }
}
