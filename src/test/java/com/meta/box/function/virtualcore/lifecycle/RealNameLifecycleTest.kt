package com.meta.box.function.virtualcore.lifecycle

import android.app.Activity
import apiserver.AppServices
import apiserver.LockArea
import app.dalraria.LockController
import app.dalraria.onGameStart
import app.di.ViewModelModules
import app.kv.DataStores
import app.realname.RealNameDialogManager
import app.realname.RealNameGameDialog
import app.util2.GsonHolder
import com.meta.box.data.model.lockarea.LockEventEntity
import com.meta.box.data.model.lockarea.LockInfoEntity
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.function.dalraria.db.LockEventDBImpl
import com.meta.box.function.dalraria.db.LockInfoDBImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J40: in a locked area the server's lock config limits single-player games; when such a game comes
 * to the front, the real-name lifecycle asks the play time left and, for a user without real-name,
 * puts the real-name dialog over the game.
 */
@RunWith(RobolectricTestRunner::class)
class RealNameLifecycleTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun anUnverifiedPlayerOfALimitedGameGetsTheRealNameDialog() {
        val app = RuntimeEnvironment.getApplication()
        AppServices.signedIn(api.server, "13900000040")
        GlobalContext.get().loadModules(listOf(ViewModelModules.viewModelModule))
        val stores = GlobalContext.get().get<DataStores>()
        // the game start asks the server's lock config for this location (as OnGameStartLockTest)
        LockController.application = app
        stores.getLaunchStore().mmkv.putString("dalraria_location", """{"latitude":"30.5","longitude":"120.5"}""")
        api.server.state.lockedAreas += LockArea(30.0..31.0, 120.0..121.0)
        LockInfoDBImpl.insertInfoList(listOf(LockInfoEntity("single_game_compliance_configure", 0, "", 0)))
        LockEventDBImpl.insertEventList(listOf(LockEventEntity("single_game_compliance_configure", "game_start", 0)))
        runBlocking { onGameStart() }
        // the game as the list showed it
        stores.getAnalyticKV().mmkv.putString("EXTRA_RES_IDshow" + app.packageName, GsonHolder.GSON.toJson(ResIdBean().apply { gameId = "1001" }))

        val lifecycle = RealNameLifecycle(app, null, 2, null)
        lifecycle.onBeforeApplicationCreated(app)
        lifecycle.onActivityResumed(Robolectric.buildActivity(Activity::class.java).setup().get())

        val dialog = AppServices.await { RealNameDialogManager.pendingDialogs.filterIsInstance<RealNameGameDialog>().singleOrNull() }
        assertEquals("根据国家防沉迷规定，请先完成实名认证后再进入游戏", dialog.bean.message)
        assertEquals("2", dialog.bean.compliance)
        assertTrue(dialog.mView.isAttachedToWindow)
    }
}
