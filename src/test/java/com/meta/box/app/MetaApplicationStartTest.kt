package com.meta.box.app

import android.app.Activity
import apiserver.ApiServer
import app.lifecycle.VirtualCore
import app.startup2.VirtualLifecycleInitTask
import app.state.AppState
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The app's start: MetaApplication's attach and create run the start-up projects, Koin first; the
 * in-game lifecycle registry the container builds for a game (VirtualLifecycleInitTask, the factory
 * the agreed start-up installs) hands the game's activity events to its lifecycles. Own sandbox: the
 * start-up fills the app's singletons (Koin included, which stays up for the app's onTerminate).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MetaApplication::class, instrumentedPackages = ["com.meta.box.app"])
class MetaApplicationStartTest {
    private val api = ApiServer().start()

    @After
    fun stopApi() {
        api.stop()
    }

    @Test
    fun startUpStartsKoinAndTheRegistryReachesItsLifecycles() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MetaApplication)
        assertNotNull(GlobalContext.getOrNull())

        val registry = VirtualLifecycleInitTask.INSTANCE.invoke(app, app) as VirtualCore.LifecycleListener
        // as the container calls it: the game's application is created, then its activity resumes
        registry.onApplicationCreate(app, VirtualCore.InitTiming.BEFORE_CREATED)
        registry.onApplicationCreate(app, VirtualCore.InitTiming.AFTER_CREATED)
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        assertNotSame(activity, AppState.currentActivity?.get())
        registry.onActivity(activity, VirtualCore.ActivityEvent.RESUME)
        // the ad lifecycle among them keeps the game's resumed activity
        assertSame(activity, AppState.currentActivity?.get())
    }
}
