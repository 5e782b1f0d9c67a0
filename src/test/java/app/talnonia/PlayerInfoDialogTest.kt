package app.talnonia

import android.app.Activity
import android.os.Looper
import app.di.CoreServiceDefinition
import app.interactor.MgsInteractor
import app.kv.DataStores
import apiserver.AppServices
import com.meta.biz.mgs.data.model.MgsPlayerInfo
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.party.R
import kotlinx.coroutines.runBlocking
import mgs.callback.MgsPlayerListener
import com.meta.box.ui.mgs.MgsFloatViewLifecycle
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J43: a room player's card opens over the MGS game with their name, and its button sends them a friend request. */
@RunWith(RobolectricTestRunner::class)
class PlayerInfoDialogTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun aPlayersCardShowsThemAndAsksThemToBeFriends() {
        val app = RuntimeEnvironment.getApplication()
        AppServices.signedIn(api.server, "13800000043")
        loadKoinModules(module { single { CoreServiceDefinition.INSTANCE.invoke(this, it) as MgsInteractor } })
        val mgs = GlobalContext.get().get<MgsInteractor>()
        mgs.gameInfo = MetaAppInfoEntity(id = 43, packageName = app.packageName) // the game the MGS session runs
        val other = api.server.state.newUser(false)

        val lifecycle = MgsFloatViewLifecycle(app, app, false)
        lifecycle.onBeforeApplicationCreated(app)
        lifecycle.onAfterApplicationCreated(app)
        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        lifecycle.onActivityCreated(game)
        lifecycle.onActivityResumed(game)
        shadowOf(Looper.getMainLooper()).idle()
        // the player the MGS server answers for a tap on them in the room
        mgs.updateUserCard(DataResult.success(MgsPlayerInfo(nickname = other.nickname, openId = "open-43-${other.uuid}",
            uuid = other.uuid, ugcGameList = emptyList(), roleEditingGameId = "")))

        val card = ShadowDialog.getLatestDialog() as PlayerInfoDialog
        assertEquals(other.nickname, card.binding.tvPlayerName.text.toString())
        card.binding.llAddFriend.performClick()
        val request = AppServices.await { api.server.state.friendRequests[other.uuid]?.firstOrNull() }
        assertEquals(AppServices.await { GlobalContext.get().get<app.interactor.AccountInteractor>().userInfo.value }.uuid, request.from)
    }

    /** J43: a guest, who counts as logged out here, taps the button of their own card: it asks them to log in. */
    @Test
    fun aLoggedOutUsersOwnCardAsksThemToLogIn() {
        val account = AppServices.account()
        // guests count as logged out
        GlobalContext.get().get<DataStores>().getDevSettingsStore().mmkv.apply { putBoolean("pandora_toggle_developer_enable", true); putString("account_guest_show", "false") }
        runBlocking { account.initUserInfo(true) }
        val me = AppServices.await { account.userInfo.value }
        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        val card = PlayerInfoDialog(game, game, null, MgsPlayerInfo(nickname = me.nickname, openId = "open-43-me", uuid = me.uuid,
            ugcGameList = emptyList(), roleEditingGameId = ""), object : MgsPlayerListener {
            override fun onPlayerNameChanged(str: String?) {}
            override fun onPlayerRemoved() {}
            override fun onPlayerUpdate(mgsPlayerInfo: MgsPlayerInfo?) {}
        })
        card.show()
        shadowOf(card.binding.llAddFriend).checkedPerformClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(game.getString(R.string.login_for_player_edit), ShadowToast.getTextOfLatestToast())
    }
}
