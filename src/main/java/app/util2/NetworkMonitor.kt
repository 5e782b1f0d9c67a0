/*
 * Keeps a process-wide snapshot of connectivity, made of a coarse status and a finer type, read
 * from ConnectivityManager on demand. Readers call networkLabel or isNetworkAvailable, which
 * refresh the snapshot through updateNetworkStatus at most once every 500 ms and otherwise return
 * the cached values. The two volatile fields are the shared state. Mobile connections are graded
 * 2G to 5G from the NetworkInfo subtype, and the Wi-Fi BSSID is read separately, falling back to
 * an empty string on any error.
 */
package app.util2

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.SystemClock
import android.telephony.TelephonyManager
import org.koin.core.context.GlobalContext

@Suppress("MemberVisibilityCanBePrivate", "unused")
object NetworkMonitor {

    /**
     * Elapsed-realtime millis of the last refresh; 0 means none has run yet.
     */
    private var lastUpdateTime = 0L
    /**
     * Resolved from Koin when the object is first touched, so the Application must already be
     * registered there.
     */
    private val application: Application = GlobalContext.get().get()

    enum class NetworkType(val label: String, val code: Int) {
        Unknow("unknow", 0),
        Wifi("wifi", 1),
        M2G("2G", 2),
        M3G("3G", 3),
        M4G("4G", 4),
        M5G("5G", 5),
    }

    enum class NetworkStatus {
        Unknow,
        Wifi,
        Mobile,
        Unavailable,
    }

    /**
     * Volatile so reads on other threads see the latest refresh; the two fields are still written
     * one after the other, not atomically.
     */
    @Volatile
    var networkType = NetworkType.Unknow

    @Volatile
    var networkStatus = NetworkStatus.Unknow

    /**
     * Maps a mobile subtype to a generation; a null info or an unlisted subtype yields Unknow.
     */
    private fun parseNetworkType(networkInfo: NetworkInfo?): NetworkType = when (networkInfo?.subtype) {
        TelephonyManager.NETWORK_TYPE_1xRTT,
        TelephonyManager.NETWORK_TYPE_CDMA,
        TelephonyManager.NETWORK_TYPE_EDGE,
        TelephonyManager.NETWORK_TYPE_GSM,
        TelephonyManager.NETWORK_TYPE_IDEN,
        TelephonyManager.NETWORK_TYPE_GPRS,
        -> NetworkType.M2G

        TelephonyManager.NETWORK_TYPE_EVDO_0,
        TelephonyManager.NETWORK_TYPE_EVDO_A,
        TelephonyManager.NETWORK_TYPE_EVDO_B,
        TelephonyManager.NETWORK_TYPE_EHRPD,
        TelephonyManager.NETWORK_TYPE_HSDPA,
        TelephonyManager.NETWORK_TYPE_HSPA,
        TelephonyManager.NETWORK_TYPE_HSPAP,
        TelephonyManager.NETWORK_TYPE_HSUPA,
        TelephonyManager.NETWORK_TYPE_UMTS,
        TelephonyManager.NETWORK_TYPE_TD_SCDMA,
        -> NetworkType.M3G

        TelephonyManager.NETWORK_TYPE_LTE,
        TelephonyManager.NETWORK_TYPE_IWLAN,
        19,
        -> NetworkType.M4G

        TelephonyManager.NETWORK_TYPE_NR -> NetworkType.M5G

        else -> NetworkType.Unknow
    }

    val networkLabel: String
        get() {
            val now = SystemClock.elapsedRealtime()
            // Throttle window of 5 * 100 = 500 ms: with the last refresh at 10,000, a read at
            // 10,300 returns the cached label and a read at 10,600 refreshes.
            if (now - lastUpdateTime < 5 * 100) {
                return networkType.label
            }

            updateNetworkStatus()
            // The time is taken after the refresh and is also set when the refresh failed, so a
            // failed refresh is not retried within the window.
            lastUpdateTime = SystemClock.elapsedRealtime()

            return networkType.label
        }

    val wifiBssid: String
        @SuppressLint("MissingPermission")
        get() {
            var bssid = ""
            // Any exception, such as a missing service, leaves bssid as the empty string.
            runCatching {
                val manager = application.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                bssid = if (manager.isWifiEnabled && manager.connectionInfo != null) {
                    manager.connectionInfo.bssid.toString()
                } else {
                    ""
                }
            }
            timber.log.Timber.Forest.d("wifi bssid: %s", bssid)
            return bssid
        }

    // 判断网络是否连接
    fun isNetworkAvailable(): Boolean {
        // Read only for its side effect of refreshing the snapshot.
        networkLabel
        // Unknow counts as available, so only a refresh that found nothing connected reports
        // false.
        return networkStatus != NetworkStatus.Unavailable
    }

    fun isWifiConnected(): Boolean {
        return isNetworkAvailable() && networkType == NetworkType.Wifi
    }

    fun isWifiOrUnknown(context: Context): Boolean {
        // Unknow also covers a connected mobile network whose subtype is not recognised.
        return isNetworkAvailable() && (networkType == NetworkType.Wifi || networkType == NetworkType.Unknow)
    }

    private fun updateNetworkStatus() {
        // Stays Unavailable unless one of the branches below finds a connected or connecting
        // network.
        var curStatus = NetworkStatus.Unavailable
        var curInfo: NetworkInfo?
        try {
            // Without a ConnectivityManager the method returns early and the previous status and
            // type stay as they were.
            val connMgr = application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
            val mobileNetworkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
            val wifiNetworkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            val activeNetworkInfo = connMgr.activeNetworkInfo

            curInfo = when {
                activeNetworkInfo != null -> {
                    // With an active connected network, the status is Mobile only if the active
                    // network is not Wi-Fi and the mobile info is also connected; any other active
                    // network is reported as Wifi.
                    if (activeNetworkInfo.isConnected || activeNetworkInfo.isConnectedOrConnecting) {
                        curStatus = if (activeNetworkInfo.type != ConnectivityManager.TYPE_WIFI && mobileNetworkInfo != null && (mobileNetworkInfo.isConnected || mobileNetworkInfo.isConnectedOrConnecting)) {
                            NetworkStatus.Mobile
                        } else {
                            NetworkStatus.Wifi
                        }
                        activeNetworkInfo
                    } else {
                        // If the active network is not connected, fall back to mobile first, then
                        // Wi-Fi; otherwise the status stays Unavailable.
                        when {
                            mobileNetworkInfo != null && (mobileNetworkInfo.isConnected || mobileNetworkInfo.isConnectedOrConnecting) -> {
                                curStatus = NetworkStatus.Mobile
                                mobileNetworkInfo
                            }
                            wifiNetworkInfo != null && (wifiNetworkInfo.isConnected || wifiNetworkInfo.isConnectedOrConnecting) -> {
                                curStatus = NetworkStatus.Wifi
                                wifiNetworkInfo
                            }
                            else -> activeNetworkInfo
                        }
                    }
                }
                mobileNetworkInfo != null && (mobileNetworkInfo.isConnected || mobileNetworkInfo.isConnectedOrConnecting) -> {
                    curStatus = NetworkStatus.Mobile
                    mobileNetworkInfo
                }
                wifiNetworkInfo != null && (wifiNetworkInfo.isConnected || wifiNetworkInfo.isConnectedOrConnecting) -> {
                    curStatus = NetworkStatus.Wifi
                    wifiNetworkInfo
                }
                else -> activeNetworkInfo
            }

            val oldType = networkType
            networkStatus = curStatus
            // Only Mobile consults the chosen NetworkInfo; Wifi maps directly, and Unknow or
            // Unavailable give type Unknow.
            networkType = when (networkStatus) {
                NetworkStatus.Unknow, NetworkStatus.Unavailable -> NetworkType.Unknow
                NetworkStatus.Wifi -> NetworkType.Wifi
                NetworkStatus.Mobile -> parseNetworkType(curInfo)
            }

            timber.log.Timber.Forest.d("anxin_network oldType:%s curStatus:%s curType:%s", oldType, networkStatus, networkType)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
