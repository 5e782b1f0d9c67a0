package com.meta.box.app

import apiserver.ApiServer
import app.lifecycle.VirtualCore
import app.startup2.VirtualLifecycleInitTask
import cg.ProjectManagerSingleton
import com.meta.box.function.virtualcore.lifecycle.VirtualLifecycleRegistry
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/**
 * The app's start: MetaApplication's attach and create run the start-up projects (Koin among them);
 * the user's agreement to the protocol runs the rest, which gives the virtual container the factory
 * of the in-game lifecycle registry. Own sandbox: the start-up fills the app's singletons (Koin
 * included, which stays up for the app's onTerminate).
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
    fun startUpStartsKoinAndTheAgreedStepInstallsTheLifecycleRegistry() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MetaApplication)
        assertNotNull(GlobalContext.getOrNull())
        // Robolectric's package has no files: the paths a device gives (the APK, its native libraries)
        app.applicationInfo.sourceDir = File(app.filesDir, "base.apk").path
        app.applicationInfo.nativeLibraryDir = File(app.filesDir, "lib").path
        // the user agrees, as the legal scene then starts the onAgreeProtocol project
        runBlocking { checkNotNull(ProjectManagerSingleton.instance).findProject("onAgreeProtocol").start() }
        assertSame(VirtualLifecycleInitTask.INSTANCE, VirtualCore.appFactory)
        assertTrue(checkNotNull(VirtualCore.appFactory).invoke(app, app) is VirtualLifecycleRegistry)
    }
}
