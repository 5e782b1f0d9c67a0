package floatball

import app.data2.DataSource2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the config of the scene; the like button shows only for a scene the server has set up. */
class LoadSceneConfigBlock(private val state: FloatBallState, private val sceneId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = DataSource2.getDataResult { state.api.getMgsSceneConfig(mapOf("gameId" to sceneId)) }
        val show = result.isSuccess && result.data?.sceneId != null
        withContext(Dispatchers.Main) { state.view.onResult(show, state.sharing) }
    }
}
