package splash

import adfree.AdFreeManager
import android.os.Looper
import android.view.ViewStub
import android.widget.FrameLayout
import apiserver.startAppKoin
import app.ad.AdInitializer.AdPreloader
import app.analytics2.AnalyticsTracker.ColdLaunchTimer
import app.kv.AppStateStore
import app.kv.DataStores
import app.mainscene.SceneDispatcher
import com.meta.box.party.R
import com.meta.box.ui.main.MainActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J03: MainActivity's cold-start splash scene. The launch that asked for consent ends the scene at
 * once without loading an ad (and clears the flag); a splash load with no ad placed at position 5
 * fails, which ends the scene chain and is recorded as the launch's ad error (status 1). The first
 * launch of a day resets the hot splash's daily count too.
 */
@RunWith(RobolectricTestRunner::class)
class ColdSplashAdSceneTest {
    @After
    fun tearDown() {
        stopKoin()
        ColdLaunchTimer.trackingEnabled = false
    }

    @Test
    fun theConsentLaunchSkipsTheAdAndAFailedLoadEndsTheSceneOnce() {
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app, module { single { AdFreeManager(app) } })
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        val stub = ViewStub(activity, R.layout.view_main_splash_ad).also { FrameLayout(activity).addView(it) }
        var ended = 0
        // the chain MainActivity.onCreate builds (start, splash ad, end)
        fun chain(scene: ColdSplashAdScene) = SceneDispatcher(activity, null).apply {
            appendScene(scene)
            appendScene(SceneDispatcher.EndScene())
            onAllEnded = { ended++ }
        }
        val timestamps = GlobalContext.get().get<DataStores>().getAdTimestampStore()
        val state = GlobalContext.get().get<DataStores>().getAppStateStore()
        state.newDayDelegate.setValue(state, AppStateStore.delegatedProperties[2], true)
        timestamps.kv.putInt("key_hot_splash_a_d_today_showed_times", 3)
        chain(ColdSplashAdScene(true, stub)).apply {
            currentScene = startScene
            startScene.onEnter(arguments)
        }
        assertEquals(0, timestamps.kv.getInt("key_hot_splash_a_d_today_showed_times", 0))
        assertEquals(1, ended)
        assertFalse(AdPreloader.splashPreloaded)
        assertFalse(timestamps.isSplashEnabled())

        val next = ColdSplashAdScene(true, stub)
        chain(next).currentScene = next
        next.flContainer = stub.inflate() as FrameLayout
        ColdLaunchTimer.trackingEnabled = true
        ColdLaunchTimer.adLoadedTime = 0L
        // as onEnter starts the load once its checks pass
        activity.lifecycleScope.launch(Dispatchers.Unconfined) { next.splashAdLoadJob(System.currentTimeMillis()) }
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(next.adShown)
        assertEquals(2, ended)
        assertEquals(1, ColdLaunchTimer.adStatus)
        assertFalse(AdPreloader.splashPreloaded)
        assertEquals(0, timestamps.kv.getInt("key_tt_a_d_today_showed_times", 0))
    }
}
