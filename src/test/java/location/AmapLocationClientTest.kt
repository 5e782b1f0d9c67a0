package location

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AmapLocationClientTest {

    @Test
    fun failedFixesPastTheRetryLimitDeliverTheEmptyResultOnce() {
        val client = AmapLocationClient()
        val results = mutableListOf<LocationResult>()
        client.listener = { results += it }
        // Without the location service every fix fails (one every 800 ms); with 2 retries the
        // third failure gives up.
        client.requestLocation(RuntimeEnvironment.getApplication(), 2, 60_000L)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_000))
        assertEquals(emptyList<LocationResult>(), results)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5_000))
        assertEquals(listOf(LocationResult.EMPTY), results)
        assertEquals(LocationResult(0.0, 0.0, "", "", "", "", "", ""), results[0])
        assertEquals(LocationResult(0.0, 0.0, "", "", "", "", "", "").hashCode(), LocationResult.EMPTY.hashCode())
    }

    @Test
    fun aNewRequestEndsTheEarlierSessionAndCountsItsOwnFailures() {
        val client = AmapLocationClient()
        val results = mutableListOf<LocationResult>()
        client.listener = { results += it }
        client.requestLocation(RuntimeEnvironment.getApplication(), 2, 60_000L)
        client.requestLocation(RuntimeEnvironment.getApplication(), 2, 60_000L)
        // only the new session's two failures so far (0 and 800 ms), within its 2 retries
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_000))
        assertEquals(emptyList<LocationResult>(), results)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5_000))
        assertEquals(listOf(LocationResult.EMPTY), results)
    }
}
