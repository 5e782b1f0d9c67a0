package com.meta.box.function.lock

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
import cg.ProjectManager
import cg.ProjectManagerSingleton
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.util.concurrent.ConcurrentHashMap

/** J05: the region lock asked from the server (lock config), kept and saved for the next launch. */
@RunWith(RobolectricTestRunner::class)
class LockProviderTest {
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
        DomainInteractor.domainProvider = DomainProvider(DomainEnvironment.TEST, ConcurrentHashMap(), {}, {})
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    @Test
    fun serverAnswerIsSavedAndAFailedAskFallsBackToIt() = runBlocking {
        server.route("POST", "config/v1/lock/query") {
            server.ok(mapOf("lock" to true, "needReport" to false, "needClientHandle" to false, "banPkgList" to listOf("com.locked.game"), "lockType" to 1))
        }
        val store = MMKV.mmkvWithID("lock_status_test")
        val api = { GlobalContext.get().get<MetaApiService>() }

        val answer = LockProvider(store, api, { "wifi" }).getRemoteLockInfo(null)
        assertTrue(answer.isLock)
        assertEquals(LockType.REMOTE, answer.type)
        assertEquals(listOf("com.locked.game"), answer.blackPkgList)

        server.route("POST", "config/v1/lock/query") { server.fail(500, "服务繁忙") }
        val nextLaunch = LockProvider(store, api, { "wifi" })
        assertTrue(nextLaunch.getRemoteLockInfo(null).isError)
        assertTrue(nextLaunch.status().isLock)
        assertEquals(LockType.LOCAL, nextLaunch.status().type)
    }
}
