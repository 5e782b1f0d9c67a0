package app.startup

import apiserver.ApiServer
import apiserver.startAppKoin
import app.interactor.H5PageConfigManager
import app.startup2.h5PageConfigSuspend
import cg.ProjectManager
import com.meta.box.data.model.H5PageConfigItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J01 (h5PageConfig step): the agreement pages the server names replace the built-in ones; items without a url don't. */
@RunWith(RobolectricTestRunner::class)
class H5PageConfigStartupTest {
    private val server = ApiServer().start()

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun serverPagesReplaceTheBuiltInOnes() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app, module { single { H5PageConfigManager(app, get(), get()) } })
        server.route("POST", "protocol/v1/query/batch") {
            server.ok(listOf(H5PageConfigItem(1L, "用户协议", "http://localhost/agreement-v2.html"), H5PageConfigItem(2L, "隐私政策", "")))
        }
        val manager = GlobalContext.get().get<H5PageConfigManager>()
        val builtIn = manager.getPageUrl(2L)
        val project = StartupProject("onAgreeProtocol")
        project.startup = ProjectManager().apply { application = app; processName = app.packageName }

        h5PageConfigSuspend(project)

        assertEquals("http://localhost/agreement-v2.html", manager.getPageUrl(1L))
        assertEquals(builtIn, manager.getPageUrl(2L))
    }
}
