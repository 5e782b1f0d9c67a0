package app.startup2

import android.os.Environment
import apiserver.ApiServer
import apiserver.AppServices
import apiserver.startAppKoin
import app.analytics.Pandora
import app.cleanup.ProcessKind
import app.di.DeviceInfo2
import app.event.EventBuilder
import app.event.EventDescriptor
import app.interactor.AccountInteractor
import app.interactor.DeviceInteractor
import app.startup.StartupProject
import cg.ProjectManager
import com.meta.box.function.pandora.PandoraToggle
import com.google.gson.JsonObject
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs
import java.util.concurrent.CopyOnWriteArrayList

/** J81: at start-up Pandora loads the remote toggles the last config sync kept, and the app's toggles read them. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.analytics"]) // Pandora's started state and its event worker stay in this test's sandbox
class PandoraInitTaskTest {
    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun remoteTogglesKeptByTheLastSyncAreReadThroughPandora() {
        val app = RuntimeEnvironment.getApplication()
        AppServices.start()
        assertFalse(PandoraToggle.controlHomeEdgeRec())
        MMKV.mmkvWithID("pandora_cache", 2).encode("key_ab_config_json", """{"control_home_edge_rec":{"val":"true","vid":"v-7"},"control_suspended_ball_ad":{"val":"oops"}}""")
        val project = StartupProject("onAgreeProtocol")
        project.startup = ProjectManager().apply { application = app; processName = app.packageName; processType = ProcessKind.hostType }

        PandoraInitTask(project).invoke(project, null)

        assertTrue(PandoraToggle.controlHomeEdgeRec())
        // a value that does not parse as the toggle's type gives the default
        assertEquals(0, PandoraToggle.controlFloatingBallAd())
        assertEquals(setOf("v-7"), Pandora.INSTANCE.getAllGroupVids())
    }

    /** J81: an event whose single send fails is stored for a retry with its own params, though the app tracks others meanwhile. */
    @Test
    @Config(instrumentedPackages = ["app.analytics", "app.cleanup"]) // own sandbox: the services the event params are read from are looked up in the first Koin of a process
    fun aSingleSendTheServiceFailsIsKeptForRetryWithItsOwnParams() {
        val api = ApiServer().start()
        try {
            // the analytics service fails the send, and the app tracks another event meanwhile
            api.route("POST", "log/main") {
                Pandora.track(EventDescriptor("event_other", "")).put("screen", "other")
                MockResponse().setResponseCode(500)
            }
            val app = RuntimeEnvironment.getApplication()
            // the device info the event params are written from, as DataModuleDefinition declares it
            startAppKoin(app, module {
                single { DeviceInteractor(get(), get(), get()) }
                single { AccountInteractor(get(), get(), get(), get()) }
                single { DeviceInfo2(get(), get(), get(), get()) }
            })
            val project = StartupProject("onAgreeProtocol")
            project.startup = ProjectManager().apply { application = app; processName = app.packageName; processType = ProcessKind.hostType }
            PandoraInitTask(project).invoke(project, null)
            AppServices.await { Pandora.sender?.takeIf { it.repository === Pandora.reporter } }

            // sent singly (the test device reports no free storage)
            val event = Pandora.track(EventDescriptor("event_game_click", "")).put("game", "g-1")
            event.send()

            val dao = Pandora.reporter.eventDao
            val row = AppServices.await { runBlocking(Dispatchers.IO) { dao.all }.firstOrNull { it.uuid == event.eventData.uuid } }
            assertTrue(row.retrySend)
            assertEquals("g-1", row.params!!["game"])
        } finally {
            api.stop()
        }
    }

    /** J81: an event waiting to be sent singly is still sent when a full batch starts meanwhile. */
    @Test
    @Config(instrumentedPackages = ["app.analytics", "app.cleanup", "analytics"]) // own sandbox, as above, with a batch of one
    fun aSingleSendWaitingWhenABatchStartsIsStillSent() {
        val api = ApiServer().start()
        try {
            val data = Environment.getDataDirectory()
            val logs = CopyOnWriteArrayList<String>()
            var single: EventBuilder? = null
            // on the server's thread, which may not run the main looper
            fun waitFor(ok: () -> Boolean) { val end = System.currentTimeMillis() + 5000; while (!ok() && System.currentTimeMillis() < end) Thread.sleep(10) }
            // while the stored event goes out, one event is sent singly (no free storage) and the next finds a full batch
            api.route("POST", "log/main") { call ->
                if (single == null && "stored" in call.body.toString()) {
                    val core = Pandora.reporter
                    ShadowStatFs.registerStats(data, 0, 0, 0)
                    single = Pandora.track(EventDescriptor("event_game_click", "")).put("game", "g-1").also { it.send() }
                    waitFor { core.handler.hasMessages(0) && single!!.eventData.params.containsKey("kind") } // queued behind this send
                    ShadowStatFs.registerStats(data, 1000, 1000, 1000)
                    val batch = Pandora.track(EventDescriptor("event_other", "")).also { it.send() }
                    waitFor { core.eventDao.all.any { it.uuid == batch.eventData.uuid } }
                    Thread.sleep(200) // the batch is posted right after its event is stored
                }
                logs += call.body.toString()
                MockResponse().setResponseCode(200)
            }
            startWithABatchOfOne()

            Pandora.track(EventDescriptor("event_game_show", "")).put("step", "stored").send()

            AppServices.await { logs.firstOrNull { single?.eventData?.uuid?.let(it::contains) == true } }
        } finally {
            api.stop()
        }
    }

    /** J81: an event that finds a full batch stored goes out with it, once. */
    @Test
    @Config(instrumentedPackages = ["app.analytics", "app.cleanup", "analytics"]) // own sandbox, as above, with a batch of one
    fun anEventThatFindsAFullBatchIsUploadedOnce() {
        val api = ApiServer().start()
        try {
            val logs = CopyOnWriteArrayList<JsonObject>()
            var fail = true // the first uploads fail, so their events stay stored
            api.route("POST", "log/main") { call ->
                val code = if (fail) 500 else 200
                logs += call.body
                MockResponse().setResponseCode(code)
            }
            startWithABatchOfOne()
            Pandora.track(EventDescriptor("event_game_show", "")).put("step", "stored").send()
            AppServices.await { logs.firstOrNull { "stored" in it.toString() } }
            fail = false

            val uuid = Pandora.track(EventDescriptor("event_other", "")).also { it.send() }.eventData.uuid

            val log = AppServices.await { logs.firstOrNull { uuid in it.toString() } }
            assertEquals(1, log.getAsJsonArray("log").count { it.asJsonObject.get("kind_event_id").asString == uuid })
        } finally {
            api.stop()
        }
    }

    /** Starts Pandora as the agreed start-up does, with the device info its params are read from, free storage and a batch of one. */
    private fun startWithABatchOfOne() {
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app, module {
            single { DeviceInteractor(get(), get(), get()) }
            single { AccountInteractor(get(), get(), get(), get()) }
            single { DeviceInfo2(get(), get(), get(), get()) }
        })
        MMKV.mmkvWithID("pandora_cache", 2).encode("key_send_strategy", """{"batch_size":1,"interval_ms":30000}""")
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 1000, 1000)
        val project = StartupProject("onAgreeProtocol")
        project.startup = ProjectManager().apply { application = app; processName = app.packageName; processType = ProcessKind.hostType }
        PandoraInitTask(project).invoke(project, null)
        AppServices.await { Pandora.sender?.takeIf { it.repository === Pandora.reporter } }
    }
}
