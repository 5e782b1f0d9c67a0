/*
 * Shows invite and friend-request notices over the virtual app's currently resumed activity. Each
 * resume registers this object on the Hermes event bus and stores the activity until it pauses.
 * The @Subscribe handlers pass incoming events to showDallaVel, which fetches the current game's
 * info in a coroutine and then shows a typed notice on the main thread. A friend request is also
 * forwarded to MgsInteractor as a chat message. Events that arrive while no activity is resumed
 * are dropped.
 */
package com.meta.box.function.virtualcore.lifecycle

import android.app.Activity
import android.app.Application
import api.MetaApiService
import app.session.SessionInfo as ConfigProvider
import com.meta.box.data.model.SendFriendAskData
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.mgs.TorriTor
import com.meta.box.data.model.mgs.TorriTorExtra
import com.meta.box.data.model.mgs.MgsImUser
import com.meta.box.data.model.mgs.MgsInviteData
import app.interactor.DallaVelInteractor as DallaVelManager
import app.interactor.MgsInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.koin.core.context.GlobalContext
import xiaofei.library.hermes.eventbus.HermesEventBus

class MgsDallaVelLifecycle(
    val metaApp: Application,
    private val isTsGame: Boolean = false,
    private val onInterceptCallback: ConfigProvider?
) : VirtualLifecycle() {

    /**
     * Set on resume and cleared on pause, so it is null whenever no activity is in the foreground.
     */
    private var curResumedActivity: Activity? = null
    private val metaRepository: MetaApiService by lazy { GlobalContext.get().get<MetaApiService>() }

    // TS games are looked up by their own package first, falling back to the detail of the host package
    private suspend fun fetchCurrentGameInfo(gamePackageName: String?, mGamePackageName: String): MetaAppInfoEntity? {
        // Example: for a TS game with a token "x", the info for "x" is used if its id is above 0;
        // otherwise the host package's detail is used. A non-TS game, or a null or empty token,
        // uses the game summary.
        return if (isTsGame && gamePackageName?.isNotEmpty() == true) {
            metaRepository.getAppInfoByPackage(gamePackageName!!).data?.takeIf {
                it.id > 0L
            } ?: metaRepository.getAppDetail(mGamePackageName)
        } else {
            metaRepository.getGameSummary(mGamePackageName)
        }
    }

    private fun showDallaVel(obj: Any) {
        // The activity is captured now, so a pause during the network call does not cancel this
        // notice.
        val activity = curResumedActivity ?: return

        GlobalScope.launch {
            // When there is no token, the activity's package is used for the lookup and
            // gamePackageName stays null, which sends the lookup to the summary branch.
            val mGamePackageName = onInterceptCallback?.getToken() ?: activity.packageName
            val gamePackageName = onInterceptCallback?.getToken()
            val currentGameInfo = fetchCurrentGameInfo(gamePackageName, mGamePackageName)
            // Only MgsInviteData maps to "unit_invite"; any other object is shown as
            // "send_friend_ask".
            val type = if (obj is MgsInviteData) "unit_invite" else "send_friend_ask"
            // currentGameInfo may be null when no lookup returned data.
            withContext(Dispatchers.Main) {
                GlobalContext.get().get<DallaVelManager>().showTypedNotice(metaApp, activity, null, type, obj, currentGameInfo, isTsGame)
            }
        }
    }

    override fun onActivityCreated(activity: Activity) {
        super.onActivityCreated(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)

        // Unregisters when an activity is destroyed while no activity is resumed. The next resume registers again.
        if (curResumedActivity == null) {
            HermesEventBus.getDefault().unregister(this)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
        curResumedActivity = null
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        // The check stops a second resume from registering the same subscriber twice.
        if (!HermesEventBus.getDefault().isRegistered(this)) {
            HermesEventBus.getDefault().register(this)
        }
        curResumedActivity = activity
    }

    @Subscribe
    fun onEvent(bean: MgsInviteData?) {
        bean ?: return
        showDallaVel(bean)
    }

    @Subscribe
    fun onEvent(bean: SendFriendAskData?) {
        bean ?: return
        showDallaVel(bean)
        // The same nickname-based text is both the message body and the text in its extra, tagged
        // with the room "friend_ask_room".
        GlobalContext.get().get<MgsInteractor>().onChatMessage(TorriTor(
            "${bean.nickname}请求加为好友",
            TorriTorExtra(
                MgsImUser(
                    bean.nickname,
                    bean.portrait,
                    bean.uid,
                    0
                ),
                "${bean.nickname}请求加为好友","friend_ask_room"
            )
        ))
    }
}
