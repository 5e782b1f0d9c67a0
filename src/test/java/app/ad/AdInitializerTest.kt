package app.ad

import ad.callback.InitCallback
import ads2.AdSdkManager
import android.os.Looper
import apiserver.startAppKoin
import app.cleanup.ProcessKind
import app.splash.hot.HotSplashTrigger
import cg.ProjectManager
import cg.ProjectManagerSingleton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdkinit.SdkInitHooks
import java.util.concurrent.CountDownLatch

/** J72: the ad SDK starts once startup has set up the process; its result reaches the app's callback on the main thread. */
@RunWith(RobolectricTestRunner::class)
class AdInitializerTest {

    @After
    fun tearDown() {
        stopKoin()
        ProjectManagerSingleton.instance = null
    }

    @Test
    fun initNeedsStartupThenReportsSuccess() {
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app)
        val results = mutableListOf<String>()
        val callback = object : InitCallback {
            override fun onInitSuccess() {
                results += "ok"
            }

            override fun onError(code: Int, msg: String) {
                results += "error $code"
            }
        }
        assertThrows(IllegalStateException::class.java) { AdInitializer.init(app, false, callback) }

        ProjectManagerSingleton.instance = ProjectManager().apply { processType = ProcessKind.hostType }
        AdInitializer.init(app, false, callback)
        val manager = AdSdkManager.Holder.INSTANCE
        val deadline = System.currentTimeMillis() + 5000
        while ((manager.initState.get() != 2 || manager.secondaryInitState.get() != 2) && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
        }
        // The result is posted after the state is set: idle the main looper until it has landed.
        val resultDeadline = System.currentTimeMillis() + 5000
        while (results.isEmpty() && System.currentTimeMillis() < resultDeadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(listOf("ok"), results)
        assertEquals(2, manager.primaryInitState.get())
        assertEquals(app, manager.joinAdCfgMgr.context)
        assertNotNull(HotSplashTrigger.backgroundListener)
    }

    @Test
    fun callerDuringInitHearsItsResult() {
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app)
        ProjectManagerSingleton.instance = ProjectManager().apply { processType = ProcessKind.hostType }
        val manager = AdSdkManager.Holder.INSTANCE
        manager.initState.set(0)
        manager.primaryInitState.set(0)
        // The first init is held inside its primary init until the second caller has come.
        val held = CountDownLatch(1)
        SdkInitHooks.install { held.await() }
        val results = mutableListOf<String>()
        fun callback(name: String) = object : InitCallback {
            override fun onInitSuccess() { results += "$name ok" }
            override fun onError(code: Int, msg: String) { results += "$name error" }
        }
        AdInitializer.init(app, false, callback("first"))
        AdInitializer.init(app, false, callback("second"))
        held.countDown()
        val deadline = System.currentTimeMillis() + 5000
        while (results.size < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(setOf("first ok", "second ok"), results.toSet())
    }
}
