package app.ad

import ad.callback.InitCallback
import apiserver.AppServices
import apiserver.startAppKoin
import app.cleanup.ProcessKind
import app.interactor.AccountInteractor
import app.interactor.AdReportInteractor
import app.interactor.DeviceInteractor
import app.kv.DataStores
import cg.ProjectManager
import cg.ProjectManagerSingleton
import com.meta.box.ad.relive.ReliveManager
import com.meta.box.ad.relive.model.ReliveAdConfigInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J76: the host process's ad start fetches the relive (self-served) ad materials. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.ad", "com.meta.box.ad.relive"]) // its own sandbox: the ad start registers process-wide handlers
class AdInitializerReliveTest {
    @get:Rule
    val api = AppServices.Server()

    @After
    fun tearDown() {
        ProjectManagerSingleton.instance = null
    }

    @Test
    fun theHostProcessAdStartFetchesTheReliveMaterials() {
        api.server.state.reliveAds += ReliveAdConfigInfo("m1", "v.mp4", "i.png", "o.png", "p.png", "", "com.ad.app", "", null, 3, 2)
        val application = RuntimeEnvironment.getApplication()
        // the interactor as DataModuleDefinition declares it
        startAppKoin(application, module {
            single { DeviceInteractor(get(), get(), get()) }
            single { AccountInteractor(get(), get(), get(), get()) }
            single { app.di.DeviceInfo2(get(), get(), get(), get()) }
            single { AdReportInteractor(get(), get(), get(), get()) }
        })
        val dev = GlobalContext.get().get<DataStores>().getDevSettingsStore().mmkv
        dev.putBoolean("pandora_toggle_developer_enable", true)
        dev.putString("control_live_ad_open", "true")
        ProjectManagerSingleton.instance = ProjectManager().apply { processType = ProcessKind.hostType }

        AdInitializer.init(application, false, object : InitCallback {
            override fun onInitSuccess() {}
            override fun onError(code: Int, msg: String) {}
        })

        assertEquals("m1", AppServices.await { ReliveManager.getConfigs().firstOrNull()?.materialId })
    }
}
