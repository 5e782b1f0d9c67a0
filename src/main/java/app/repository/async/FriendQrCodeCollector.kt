/*
 * Runs the getMyQrCode request each time the cold flow is collected and emits its single wrapped
 * result.
 */
package app.repository.async

import app.data2.DataSource2
import app.repository.async.FriendRepository
import kotlinx.coroutines.flow.flow

class FriendQrCodeCollector(
    private val repository: FriendRepository
) {
    fun collect() = flow {
        emit(DataSource2.instance.getDataResult { repository.api.getMyQrCode() })
    }
}
