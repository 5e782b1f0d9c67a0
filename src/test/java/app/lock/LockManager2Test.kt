package app.lock

import apiserver.ApiServer
import apiserver.startAppKoin
import apiserver.LockArea
import com.meta.box.function.lock.LockType
import kotlinx.coroutines.runBlocking
import location.LocationResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J05: the server's lock config for the device's location decides the lock; a failed request keeps the saved one. */
@RunWith(RobolectricTestRunner::class)
class LockManager2Test {
    private val server = ApiServer().start()

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun lockFollowsTheLocationAndSurvivesAFailedRequest() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app)
        server.state.lockedAreas += LockArea(30.0..31.0, 120.0..121.0, lockType = 1)
        val lock = LockManager2.controller

        assertFalse(lock.getRemoteLockInfo(LocationResult.EMPTY).isLock())
        assertFalse(LockManager2.isLocked())
        val inside = lock.getRemoteLockInfo(LocationResult(30.5, 120.5, "", "", "", "", "", ""))
        assertTrue(inside.isLock())
        assertEquals(1, inside.lockTyp)

        server.route("POST", "lock/v1/config") { server.fail(500, "服务繁忙") }
        assertTrue(lock.getRemoteLockInfo(LocationResult.EMPTY).isError())
        // The saved answer of the server counts now.
        assertTrue(LockManager2.isLocked())
        assertEquals(LockType.LOCAL, lock.status().type)
    }
}
