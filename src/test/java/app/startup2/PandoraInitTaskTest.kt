package app.startup2

import apiserver.AppServices
import app.analytics.Pandora
import app.cleanup.ProcessKind
import app.startup.StartupProject
import cg.ProjectManager
import com.meta.box.function.pandora.PandoraToggle
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J81: at start-up Pandora loads the remote toggles the last config sync kept, and the app's toggles read them. */
@RunWith(RobolectricTestRunner::class)
class PandoraInitTaskTest {
    @After
    fun stop() {
        Pandora.abManager = null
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
}
