package com.meta.box.function.virtualcore.lifecycle

import android.app.Activity
import apiserver.startAppKoin
import app.analytics.Pandora
import app.kv.DataStores
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J36: the in-game launch-result hook reports the first resume after a recorded launch once, with its launch type, and clears the record. */
@RunWith(RobolectricTestRunner::class)
class LaunchResultLifeCycleTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun firstResumeAfterALaunchIsReportedOnce() {
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app)
        val kv = GlobalContext.get().get<DataStores>().getAnalyticKV()
        kv.setLaunchRecordTime(app.packageName, System.currentTimeMillis() - 1500L)
        kv.mmkv.putString("launch_record_type_" + app.packageName, "coldLaunch")
        Pandora.pendingEvents.clear()
        val activity = Robolectric.buildActivity(Activity::class.java).get()

        val lifecycle = LaunchResultLifeCycle()
        lifecycle.onActivityResumed(activity)
        lifecycle.onActivityResumed(activity)

        val reports = Pandora.pendingEvents.filter { it.descriptor.kind == "event_launch_game_success" }
        assertEquals(1, reports.size)
        assertEquals("coldLaunch", reports[0].params["launchType"])
        assertEquals(0L, kv.mmkv.getLong("launch_record_time_" + app.packageName, -1L))
    }
}
