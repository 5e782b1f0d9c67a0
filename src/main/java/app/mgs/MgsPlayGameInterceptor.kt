package app.mgs

import com.meta.box.data.model.editor.TSTypeInfo
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.mgs.MgsGameConfigData
import com.meta.box.function.im.RongImHelper
import api.MetaApiService
import app.analytics.Pandora
import app.analytics2.EventNames
import app.data.local.MetaAppDao
import app.interactor.AccountInteractor
import app.interceptor.Interceptor2
import app.kv.DataStores
import mgs.command.MgsFriendInteractor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext
import stats.StatsHelper

/**
 * Records MGS game launches before a game is played. Never blocks the launch:
 * every path returns (false, null).
 */
class MgsPlayGameInterceptor : Interceptor2, KoinComponent {

    private val gameInfoRepo by inject<MetaApiService>()
    private val accountService by inject<AccountInteractor>()
    private val trackerService by inject<DataStores>()

    override suspend fun intercept(
        packageName: String,
        gameId: String,
        map: HashMap<String, Any>?
    ): Pair<Boolean, String?> {
        // An empty package name skips all reporting.
        if (packageName.isEmpty()) return false to null

        // UGC games are decided by their tsInfo alone; other games go through checkNormalGame
        val ts = map?.get("tsInfo") as? TSTypeInfo

        if (ts != null && ts.isUgcGame()) {
            if (ts.isMgsGame()) {
                // The entity carries only the id and package name. A non-numeric gameId becomes id
                // 0.
                reportLaunchEvent(gameId, packageName, MetaAppInfoEntity(
                    id = gameId.toLongOrNull() ?: 0,
                    packageName = packageName
                ))
            }
            return false to null
        }

        return checkNormalGame(packageName, gameId)
    }

    /**
     * Reports only games that the local record marks as MGS. The result is always (false, null).
     */
    suspend fun checkNormalGame(
        packageName: String,
        gameId: String
    ): Pair<Boolean, String?> {
        // Any failure while looking up the local app is treated as "not an MGS game"
        val app = runCatching {
            val metaAppDao = GlobalContext.get().get<MetaAppDao>()
            // A non-numeric gameId makes toLong() throw, and runCatching turns that into a null
            // app.
            metaAppDao.findAppById(gameId.toLong())
        }.getOrNull()
        if (app?.isMgsGame() == true) {
            val result = gameInfoRepo.getAppInfoByPackage(gameId)
            // Server info is preferred for the event. The local record is used when the response
            // has no data.
            val final = result.data ?: app
            reportLaunchEvent(gameId, packageName, final)
        }
        return false to null
    }

    /**
     * Stores the game config and connects IM before the analytics event is sent.
     */
    fun reportLaunchEvent(gameId: String, packageName: String, app: MetaAppInfoEntity) {
        StatsHelper.onMgsGameLaunch(gameId, packageName)
        trackerService.getMgsKV().saveMgsGameConfig(MgsGameConfigData(gameId), packageName)

        RongImHelper.connect()
        // Source comes from the cached room info, falling back to the game detail page
        val room = MgsFriendInteractor.mgsRepository.mgsKv.getRoomInfo(app.packageName)
        // An empty cached source is treated the same as a missing one.
        val source = room?.source?.ifEmpty { null } ?: "source_game_detail"
        val loginType = if (accountService.isLoggedInUser()) "user_type_user" else "user_type_visitor"

        Pandora.instance.newEvent(EventNames.eventClickMgsLaunch)
            .putParam("gameName", app.displayName ?: "")
            .putParam("gameId", app.id)
            .putParam("login_type", loginType)
            .putParam("source", source)
            .send()
    }
}
