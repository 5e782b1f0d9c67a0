package app.repository.async

import android.net.ConnectivityManager
import android.net.NetworkInfo
import apiserver.AppServices
import app.util2.NetworkMonitor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/** J83: the feed requests name the network the device is on (the monitor is asked), not a reading nothing has taken yet. */
@RunWith(RobolectricTestRunner::class)
class FeedNetworkLabelTest {
    @get:Rule
    val api = AppServices.Server()

    private fun info(type: Int, connected: Boolean) = ShadowNetworkInfo.newInstance(
        if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED,
        type, 0, true, if (connected) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED)

    @Test
    fun feedsSendTheCurrentNetwork() = runBlocking {
        val repository = AppServices.repository()
        val connectivity = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
        val wifi = info(ConnectivityManager.TYPE_WIFI, true)
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(ConnectivityManager.TYPE_MOBILE, false))
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi)
        connectivity.setActiveNetworkInfo(wifi)
        // as at a fresh start: nothing has read the network yet
        NetworkMonitor.networkType = NetworkMonitor.NetworkType.Unknow
        NetworkMonitor::class.java.getDeclaredField("lastUpdateTime").apply { isAccessible = true }.setLong(null, -1000L)
        val sent = mutableListOf<String?>()
        api.server.route("GET", "rec/v1/feed/list") { sent += it.query("netType"); api.server.ok(mapOf("items" to emptyList<Any>())) }

        repository.reportGameEntry(5, "p.five", 0, 1, 0, 1, null).first()
        repository.getRecommendByScene(1, 10, 0, 0).first()

        assertEquals(listOf("wifi", "wifi"), sent)
    }
}
