package floatball

import api2.MetaApi
import app.data2.DataSource2
import app.interactor.MgsInteractor
import com.meta.biz.mgs.data.model.MgsPlayerInfo
import com.meta.biz.mgs.data.model.MgsRoomInfo
import com.meta.box.data.model.mgs.MgsSceneConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mgs.callback.MgsDialogListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The user panel of the MGS float ball: the lobby scene of the game being played, the player's
 * like of it, and the player the panel shows. Results reach the ball view through [view].
 */
class FloatBallState(@JvmField val view: MgsDialogListener) : KoinComponent {

    private val session: MgsInteractor by inject()

    val api: MetaApi by inject()

    /** Whether the player's like of the scene is on (shared with the room). */
    @JvmField var sharing = false

    /** The player the user panel shows; null until a player's card came. */
    @JvmField var info: MgsPlayerInfo? = null

    /** The scene of the game being played: the scene calls name a scene by its game's id. No game, no scene id. */
    val dataSource: MgsSceneConfig
        get() = session.gameInfo?.let { MgsSceneConfig(it.id.toString(), it.id.toString(), it.displayName) } ?: MgsSceneConfig()

    /** The room the player is in; a room without id while in none. */
    val room: MgsRoomInfo
        get() = session.roomInfoLiveData.value ?: MgsRoomInfo()

    /** Turns the player's like of the scene on or off for the room; the like button then shows what the server kept. */
    suspend fun setLike(roomId: String, on: Boolean) {
        val params = mapOf("gameId" to dataSource.sceneId.orEmpty(), "roomId" to roomId)
        val result = DataSource2.getDataResult { if (on) api.likeMgsScene(params) else api.unlikeMgsScene(params) }
        if (result.isSuccess) sharing = on
        withContext(Dispatchers.Main) { view.onResult(true, sharing) }
    }
}
