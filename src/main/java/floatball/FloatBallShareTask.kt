package floatball

import kotlinx.coroutines.CoroutineScope

/** The like button pressed while the like is on (shared): the player takes it back. */
class FloatBallShareTask(private val state: FloatBallState, private val roomId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = state.setLike(roomId, false)
}
