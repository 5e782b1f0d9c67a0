/*
 * Cold flow that reports one play session of a game for a user to the API and emits the wrapped
 * result.
 */
package app.repository.async

import app.data2.DataSource2
import com.meta.box.data.repository.MetaRepository
import kotlinx.coroutines.flow.flow

class UpdateGamePlaytimeFlow(
    private val repository: MetaRepository,
    private val userId: String,
    private val gameId: String,
    private val playtime: Long,
    private val startTime: String,
    private val endTime: String,
    private val type: Int,
) {
    /**
     * The block runs again on every collection, so collecting this flow twice sends the same
     * playtime update twice.
     */
    operator fun invoke() = flow {
        val result = DataSource2.instance.getDataResult {
            repository.api.updateGamePlaytime(userId, gameId, playtime, startTime, endTime, type, "")
        }
        emit(result)
    }
}
