package floatball

import kotlinx.coroutines.CoroutineScope

/** The like button pressed while the like is off: the player likes the scene in this room. */
class FloatBallOpenTask(private val state: FloatBallState, private val roomId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = state.setLike(roomId, true)
}
