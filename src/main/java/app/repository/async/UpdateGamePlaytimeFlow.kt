package app.repository.async

import app.data2.DataSource2
import kotlinx.coroutines.flow.flow

class UpdateGamePlaytimeFlow(
    private val repository: UserRepository,
    private val userId: String,
    private val gameId: String,
    private val playtime: Long,
    private val startTime: String,
    private val endTime: String,
    private val type: Int,
) {
    /**
     * One sync request per collection; collecting again resends the same playtime.
     */
    operator fun invoke() = flow {
        val result = DataSource2.instance.getDataResult {
            // type is sent as filterMode, and pkgName is always sent empty.
            repository.api.syncPlaytime(
                userId = userId,
                gid = gameId,
                playTime = playtime,
                dateStart = startTime,
                dateEnd = endTime,
                filterMode = type,
                pkgName = ""
            )
        }
        emit(result)
    }
}
