package app.lock

import android.app.Application
import android.content.Context
import android.net.wifi.WifiManager
import androidx.fragment.app.FragmentActivity
import api.MetaApiService
import com.meta.box.function.lock.LockProvider
import com.meta.box.function.lock.LockStatus
import com.meta.box.function.lock.LockType
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * Whether this device and account are locked (some features and games hidden): a location fix is
 * taken (LockManager), the server is asked with it (LockProvider), and whoever waits on
 * [onLockChanged] is told the new status.
 */
object LockManager2 {

    val controller: LockProvider by lazy {
        LockProvider(
            MMKV.mmkvWithID("lock_status"),
            { GlobalContext.get().get<MetaApiService>() },
            { wifiSsid() },
        )
    }

    /** Told (on the main thread) of each answer of a lock request. */
    var onLockChanged: ((LockStatus, LockType) -> Unit)? = null

    fun isLocked(): Boolean = controller.status().isLock()

    /** Locked by an answer that counts: the server's or one saved from it (not an error). */
    fun isLockedForType(): Boolean = controller.status().let { it.isLock() && it.available() && !it.isError() }

    /**
     * Takes a location fix (asking for the permission first when [requestPermission] and an
     * activity is given; giving up after [timeoutMillis]) and asks the server for the lock status.
     */
    fun startLocationLock(activity: FragmentActivity?, requestPermission: Boolean, timeoutMillis: Long) {
        LockManager.instance.requestLocationLock(activity, requestPermission, timeoutMillis) { location ->
            GlobalScope.launch(Dispatchers.Main) {
                val status = controller.getRemoteLockInfo(location)
                onLockChanged?.invoke(status, status.type)
            }
            Unit
        }
    }

    private fun wifiSsid(): String = runCatching {
        val application = LockManager.applicationLazy.value as Application
        val wifi = application.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        wifi.connectionInfo?.ssid.orEmpty()
    }.getOrDefault("")
}
