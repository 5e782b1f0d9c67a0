package app.interactor

import android.os.Looper
import apiserver.ApiServer
import api.MetaApiService
import app.cleanup.ProcessKind
import app.di.AppModuleHolderTwo
import app.di.DataModule2
import app.di.DeviceInfo2Definition
import app.di.NetworkModule
import app.di.ServiceModule
import app.domain.DomainEnvironment
import app.domain.DomainInteractor
import app.domain.DomainProvider
import app.kv.DataStores
import cg.ProjectManager
import cg.ProjectManagerSingleton
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.ttai.TTaiConfig
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.ConcurrentHashMap

/** The start-up configs through the app's client and repository, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppConfigInteractorsTest {
    private val server = ApiServer().start()

    @Before
    fun koin() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        ProjectManagerSingleton.instance = ProjectManager().apply { processType = ProcessKind.hostType }
        startKoin {
            androidContext(app)
            modules(AppModuleHolderTwo.module, NetworkModule.networkModule, ServiceModule.serviceModule, DataModule2.module,
                module { single { DeviceInfo2Definition.INSTANCE.invoke(this, it) } })
        }
        // as the start-up's domain task leaves it with no remote table: every host stays as it is
        DomainInteractor.domainProvider = DomainProvider(DomainEnvironment.TEST, ConcurrentHashMap(), {}, {})
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun ttaiConfigIsCachedPerIdAndTheSharedOneIsKept() = runBlocking {
        val koin = GlobalContext.get()
        val store = koin.get<DataStores>().getQrDomainStore()
        val ttai = TTaiInteractor(koin.get<MetaApiService>(), store)
        server.state.ttaiConfigs[100000] = TTaiConfig(100000, 1, "*.trusted.test")
        server.state.ttaiConfigs[7] = TTaiConfig(7, 1, "old")

        ttai.getTTaiConfigs(listOf(100000, 7)); idle()
        assertEquals("*.trusted.test", store.mmkv.getString("ttai_key_id_100000", null))
        server.state.ttaiConfigs[7] = TTaiConfig(7, 1, "new")
        ttai.getTTaiConfig(7, matchingFromCache = true); idle()
        assertEquals(listOf("*.trusted.test", "old"), ttai.publicConfigs.value!!.map { it.value })
        ttai.getTTaiConfig(7, matchingFromCache = false); idle()
        assertEquals(listOf("*.trusted.test", "new"), ttai.publicConfigs.value!!.map { it.value })
    }

    @Test
    fun controllerKeepsTheLastGoodConfigWhenTheServiceFails() = runBlocking {
        val controller = ControllerInteractor(GlobalContext.get().get<MetaApiService>())
        server.state.controllerConfig["key_lock_nps_url"] = mapOf("results" to listOf(mapOf("isHit" to 1, "params" to mapOf("url" to "http://localhost/nps"))))

        controller.getConfigOnAppStart(); idle()
        server.state.controllerConfig.clear()
        controller.getConfigOnAppStart(); idle()
        assertEquals(DataResult.Status.ERROR, controller.configResult.value!!.status)
        assertEquals("http://localhost/nps", controller.config.value!!.key_lock_nps_url!!.results!![0].params!!.url)
    }

    @Test
    fun youthLimitFollowsAControllerHitAndALaterMissKeepsIt() = runBlocking {
        val koin = GlobalContext.get()
        val controller = ControllerInteractor(koin.get<MetaApiService>())
        val youth = YouthLimitManager(koin.get<DataStores>(), controller)
        assertFalse(youth.isYouthLimitEnabled())

        server.state.controllerConfig["key_lock_youths_limit"] = mapOf("results" to listOf(mapOf("isHit" to 1)))
        controller.getConfigOnAppStart(); idle()
        assertTrue(youth.isYouthLimitEnabled())
        assertEquals(true, youth.result.value!!.first)
        server.state.controllerConfig["key_lock_youths_limit"] = mapOf("results" to listOf(mapOf("isHit" to 0)))
        controller.getConfigOnAppStart(); idle()
        assertTrue(youth.isYouthLimitEnabled())
    }
}
