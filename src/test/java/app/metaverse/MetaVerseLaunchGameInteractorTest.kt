package app.metaverse

import android.app.Application
import apiserver.AppServices
import app.bridge.AppHostConfig
import app.bridge.MVCore
import app.bridge.ProcessHost
import app.kv.DataStores
import androidx.appcompat.app.AppCompatActivity
import com.meta.biz.mgs.data.model.MgsBriefRoomInfo
import com.meta.biz.mgs.data.model.MgsRoomCacheInfo
import com.meta.box.data.model.editor.TSTypeInfo
import com.meta.box.function.metaverse.MetaVerseLaunchGameInterceptorDialogFragment
import com.meta.box.function.analytics.resid.ResIdBean
import com.google.gson.Gson
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import mgs.command.MgsFriendInteractor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J27: an engine (UGC) game is launched through MetaVerseLaunchGameInteractor. */
@RunWith(RobolectricTestRunner::class)
class MetaVerseLaunchGameInteractorTest {
    @get:Rule
    val api = AppServices.Server()

    private val app: Application = RuntimeEnvironment.getApplication()
    private val pkg = "com.example.ugc42"

    private fun startEngine(stores: DataStores) {
        app.applicationInfo.nativeLibraryDir = app.filesDir.path + "/lib" // a device fills it; no engine library unpacked
        MVCore.env = ProcessHost(AppHostConfig(app, app.packageName, stores))
        MVCore.initLazy(MVCore.InitParams(false, "", "", "", "", "", "", "", 0L), false)
    }

    @Test
    fun aSignedInLaunchConsumesTheCachedRoom() {
        val account = AppServices.account()
        val phone = "13900000027"
        runBlocking { account.loginByPhone(phone, api.server.state.sendSmsCode(phone)).last() }
        AppServices.await { account.userInfo.value }
        val stores = GlobalContext.get().get<DataStores>()
        startEngine(stores)
        api.server.state.tsTypes["42"] = TSTypeInfo("42", pkg, arrayListOf(1), 2, "乐园42")
        // the room the player was invited to, cached by package as MgsGameLauncher caches it
        val mgsKv = MgsFriendInteractor.mgsRepository.mgsKv
        val room = MgsRoomCacheInfo(1, true, pkg, "42", MgsBriefRoomInfo(roomIdFromCp = "room-7"), "key", "inviter")
        mgsKv.kvStore.putString("key_mgs_game_room_info", Gson().toJson(mapOf(pkg to room)))

        val launched = runBlocking { MetaVerseLaunchGameInteractor(account).reportResIdEvent(app, pkg, 42L, null, ResIdBean()) }

        assertTrue(launched)
        assertNull(mgsKv.getRoomInfo(pkg)) // the room serves this launch only
        assertEquals(42L, stores.getMetaGameRepo().getStartupInfo(pkg)!!.id)
        assertTrue(stores.getAccountCache().hasPlayedGame(42L))
        assertEquals(true, stores.getAnalyticKV().getGameCrashInfo(pkg)!!.isTsGame)
    }

    @Test
    fun aSignedOutLaunchIsRefusedAndOpensTheLogin() {
        val account = AppServices.account()
        startEngine(GlobalContext.get().get())

        val launched = runBlocking { MetaVerseLaunchGameInteractor(account).reportResIdEvent(app, pkg, 42L, null, ResIdBean()) }

        assertFalse(launched)
        val login = shadowOf(app).nextStartedActivity
        assertEquals("com.meta.box.ui.main.MainActivity", login.component!!.className)
        assertEquals(2, login.getIntExtra("KEY_JUMP_ACTION", 0))
    }

    /** The launch's interceptor notice, asked for once the page has gone to the background, is left out instead of crashing. */
    @Test
    fun theInterceptorNoticeIsLeftOutOnceThePageHasStopped() {
        val page = Robolectric.buildActivity(AppCompatActivity::class.java).setup().pause().stop().get()

        MetaVerseLaunchGameInterceptorDialogFragment().show(page.supportFragmentManager)

        assertNull(page.supportFragmentManager.findFragmentByTag(MetaVerseLaunchGameInterceptorDialogFragment.Tag))
    }
}
