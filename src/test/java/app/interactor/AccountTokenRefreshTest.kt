package app.interactor

import apiserver.AppServices
import app.cleanup.ProcessKind
import app.startup.StartupProject
import app.startup2.accountCheckCoroutine
import cg.ProjectManager
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J10 (start-up "accountCheck"): a signed-in user's stored token is refreshed at start, and the new one is kept. */
@RunWith(RobolectricTestRunner::class)
class AccountTokenRefreshTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun startRefreshesTheSignedInToken() {
        val account = AppServices.signedIn(api.server, "13800000021")
        val old = account.metaKV.accountCache.loginToken
        val app = RuntimeEnvironment.getApplication()
        val project = StartupProject("accountCheck")
        project.startup = ProjectManager().apply { application = app; processName = app.packageName; processType = ProcessKind.hostType }

        runBlocking { withTimeout(10_000) { accountCheckCoroutine(project) } }

        val token = account.metaKV.accountCache.loginToken
        assertNotEquals(old, token)
        assertEquals("13800000021", api.server.state.userOf(token)?.phoneNumber)
    }
}
