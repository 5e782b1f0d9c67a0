package app.startup2

import apiserver.startAppKoin
import app.cleanup.ProcessKind
import app.kv.DataStores
import app.startup.StartupProject
import cg.ProjectManager
import env.DevEnvHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J01 (developer step): a developer environment file on the SD card is applied once to the stores, then deleted. */
@RunWith(RobolectricTestRunner::class)
class ExternalSdCardEnvCheckTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theEnvironmentFileIsAppliedToTheStoresAndDeleted() {
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app)
        val file = DevEnvHolder.devEnvFile().apply { parentFile!!.mkdirs() }
        file.writeText("""{"key_core_hot_fix_url":"http://localhost/hotfix","KEY_CUR_DEV_ENV_TYPE":"TEST","key_other":"1"}""")
        val project = StartupProject("attachContext")
        project.startup = ProjectManager().apply { application = app; processName = app.packageName; processType = ProcessKind.hostType }

        ExternalSdCardEnvCheck(project).invoke()

        val stores = GlobalContext.get().get<DataStores>()
        assertEquals("http://localhost/hotfix", stores.getUrlSettings().getCoreHotfixUrl())
        assertEquals("TEST", stores.getDevSettingsStore().mmkv.getString("KEY_CUR_DEV_ENV_TYPE", null))
        assertEquals("1", stores.getMmkvRef().mmkv.getString("key_other", null))
        assertFalse(file.exists())
    }
}
