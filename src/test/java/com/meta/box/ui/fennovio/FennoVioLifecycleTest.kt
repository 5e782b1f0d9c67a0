package com.meta.box.ui.fennovio

import apiserver.AppServices
import apiserver.PayRoutes
import app.bridge.AppHostConfig
import app.bridge.MVCore
import app.bridge.ProcessHost
import app.interactor.PayInteractor
import com.meta.verse.lib.Callbacks
import com.meta.verse.lib.MetaVerseCore
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J67: an engine game's "get ark" message makes the pay interactor ask the server for the platform-coin balance and answer the game with it. */
@RunWith(RobolectricTestRunner::class)
class FennoVioLifecycleTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun theGameAsksForItsArkBalance() {
        val app = RuntimeEnvironment.getApplication()
        val koin = AppServices.start()
        koin.loadModules(listOf(module { single { PayInteractor(get(), app) } }))
        app.applicationInfo.nativeLibraryDir = app.filesDir.path + "/lib" // no engine library unpacked
        MVCore.env = ProcessHost(AppHostConfig(app, app.packageName, koin.get()))
        MVCore.initLazy(MVCore.InitParams(false, "", "", "", "", "", "", "", 0L), false)
        PayRoutes.leCoins = 66L

        FennoVioLifecycle()
        // the engine's one handler slot for its messages to the host
        val fromGame = MetaVerseCore.Bridge::class.java.getDeclaredField("ueCall").apply { isAccessible = true }.get(MetaVerseCore.bridge()) as Callbacks.OnHostInteractionCall
        fromGame.call("""{"action":"${FennoVioLifecycle.KEY_TS_GET_ARK}"}""")
        val toGame = MetaVerseCore.Bridge::class.java.getDeclaredField("ueMessages").apply { isAccessible = true }.get(MetaVerseCore.bridge()) as List<*>
        val answer = AppServices.await { toGame.map { JSONObject(it as String) }.lastOrNull { it.optString("action") == FennoVioLifecycle.KEY_ANDROID_BALANCE_CALLBACK } }
        assertEquals(66L, answer.getJSONObject("data").getLong("ark"))
    }
}
