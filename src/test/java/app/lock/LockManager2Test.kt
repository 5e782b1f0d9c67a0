package app.lock

import apiserver.ApiServer
import apiserver.LockArea
import app.data.local.SimpleDiskLruCache
import app.di.AppModuleHolderTwo
import app.di.DataModule2
import app.di.DeviceInfo2Definition
import app.di.ServiceModule
import com.meta.box.BuildConfig
import com.meta.box.function.lock.LockType
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import location.LocationResult
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** J05: the server's lock config for the device's location decides the lock; a failed request keeps the saved one. */
@RunWith(RobolectricTestRunner::class)
class LockManager2Test {
    private val server = ApiServer().start()

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun lockFollowsTheLocationAndSurvivesAFailedRequest() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        startKoin {
            androidContext(app)
            modules(DataModule2.module, ServiceModule.serviceModule, AppModuleHolderTwo.module, module {
                single { Retrofit.Builder().baseUrl(BuildConfig.BASE_URL).client(OkHttpClient()).addConverterFactory(GsonConverterFactory.create()).build() }
                single { SimpleDiskLruCache(app) }
                single { DeviceInfo2Definition.INSTANCE.invoke(this, it) }
            })
        }
        server.state.lockedAreas += LockArea(30.0..31.0, 120.0..121.0, lockType = 1)
        val lock = LockManager2.controller

        assertFalse(lock.getRemoteLockInfo(LocationResult.EMPTY).isLock())
        assertFalse(LockManager2.isLocked())
        val inside = lock.getRemoteLockInfo(LocationResult(30.5, 120.5, "", "", "", "", "", ""))
        assertTrue(inside.isLock())
        assertEquals(1, inside.lockTyp)

        server.route("POST", "lock/v1/config") { server.fail(500, "服务繁忙") }
        assertTrue(lock.getRemoteLockInfo(LocationResult.EMPTY).isError())
        // The saved answer of the server counts now.
        assertTrue(LockManager2.isLocked())
        assertEquals(LockType.LOCAL, lock.status().type)
    }
}
