package app.interactor

import apiserver.AppServices
import app.hotfix2.HotfixConfig
import app.hotfix2.PluginBootstrap
import app.kv.DataStores
import com.meta.box.function.analytics.resid.ResIdBean
import core.client.InstallManager
import core.client.MetaCore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J26: a game installed in the container starts there through the launch flow (no launch ad is
 * configured) and is remembered as played; a game the container lacks does not start.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchGameInteractorTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun anInstalledGameStartsInTheContainerAndAMissingOneDoesNot() {
        val app = RuntimeEnvironment.getApplication()
        val account = AppServices.signedIn(api.server, "13900000126")
        val koin = GlobalContext.get()
        val stores = koin.get<DataStores>()
        // the container is up, as VirtualCore.init leaves it
        HotfixConfig.baseDir = app.filesDir
        HotfixConfig.hostName = "1.0"
        HotfixConfig.ctx = app
        PluginBootstrap.started = true
        InstallManager.get().accept("com.example.game26", null)
        val interactor = LaunchGameInteractor(koin.get(), stores, UserPrivilegeInteractor(app, koin.get(), account, stores, ControllerInteractor(koin.get())), account)

        assertTrue(runBlocking { interactor.reportResIdEvent(app, "com.example.game26", 26L, null, ResIdBean(), null, emptyMap()) })
        assertTrue(MetaCore.get().isAppActive("com.example.game26"))
        assertTrue(stores.getAdFreeStore().metaAppMmkv.getString("key_all_play_game_info", "")!!.contains("\"com.example.game26\":\"26\""))

        assertFalse(runBlocking { interactor.reportResIdEvent(app, "com.example.absent", 27L, null, ResIdBean(), null, emptyMap()) })
        assertFalse(MetaCore.get().isAppActive("com.example.absent"))
    }
}
