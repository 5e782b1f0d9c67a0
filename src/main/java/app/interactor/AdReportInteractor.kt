/*
 * Sends ad analytics reports and refreshes live-ad configuration through the same API service.
 * reportAdAnalytic runs in a GlobalScope coroutine: it collects network, telephony, location and
 * build data through local helper functions, then builds one AdAnalyticQueryBody and sends it.
 * requestLiveAdConfig registers this class's methods as ReliveManager callbacks, waits the given
 * delay, and then reads a Pandora toggle. If the toggle is on and the cached configs are not
 * valid, it fetches new configs and the game blacklist. ReliveManager is the shared state: its
 * toggle flag, configs and key-value store are written here and read elsewhere.
 */
package app.interactor

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.core.content.ContextCompat
import app.analytics.event.LiveAdEvents
import api.MetaApiService
import com.meta.box.BuildConfig
import com.meta.box.ad.relive.ReliveManager
import com.meta.box.data.model.AdAnalyticAppInfo
import com.meta.box.data.model.AdAnalyticDeviceInfo
import com.meta.box.data.model.AdAnalyticLocationInfo
import com.meta.box.data.model.AdAnalyticNetInfo
import com.meta.box.data.model.AdAnalyticQueryBody
import com.meta.box.function.pandora.PandoraToggle
import com.meta.box.party.R
import app.di.DeviceInfo2
import app.event.EventDescriptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import app.analytics.Pandora
import app.analytics2.AnalyticsTracker
import app.util2.ChannelUtil2
import app.util2.GsonHolder
import app.util2.NetworkMonitor
import app.util2.PackageUtils
import java.io.InputStreamReader
import java.io.LineNumberReader
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale

class AdReportInteractor(
    internal val repository: MetaApiService,
    private val context: Context,
    private val deviceInteractor: DeviceInteractor,
    private val accountInteractor: AccountInteractor,
) {

    /**
     * Resolved from Koin's global context on first access, so Koin must be started before
     * reportAdClick or requestLiveAdConfig reads it.
     */
    val deviceInfo: DeviceInfo2 by lazy { GlobalContext.get().get<DeviceInfo2>() }

    /**
     * Returns the launched Job at once; GlobalScope.launch with no dispatcher runs on
     * Dispatchers.Default, and the work is not tied to any lifecycle.
     */
    fun reportAdAnalytic(
        event: EventDescriptor,
        gameId: String?,
        adPosition: String?,
        adId: String?,
        adSource: String?,
        costTime: Long?
    ) = GlobalScope.launch {

        // Gives the last known position of the best enabled low-power coarse provider, or null; no
        // fresh fix is requested.
        fun getGpsProviderLatLng(): Pair<Double, Double>? {
            val locator = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val criteria = Criteria().apply {
                accuracy = Criteria.ACCURACY_COARSE
                isAltitudeRequired = false
                isBearingRequired = false
                isCostAllowed = true
                powerRequirement = Criteria.POWER_LOW
            }

            // With enabledOnly set to true, this returns null when no enabled provider fits the
            // criteria, and the function then returns null.
            val provider: String? = locator.getBestProvider(criteria, true)
            if (provider != null) {
                val b1 = ContextCompat.checkSelfPermission(
                    context, Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED

                val b2 = ContextCompat.checkSelfPermission(
                    context, Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED

                // Either fine or coarse permission is enough; without both, the lookup is skipped
                // rather than risking a SecurityException.
                val location: Location? = if (b1 || b2) locator.getLastKnownLocation(provider)
                else null
                if (location != null) {
                    return Pair(location.latitude, location.longitude)
                }
            }
            return null
        }

        // Gives null when READ_PHONE_STATE is missing or the telephony call throws; the caller
        // sends an empty string in that case.
        fun getOperator(): String? {
            var operator: String? = null
            if (ContextCompat.checkSelfPermission(
                    context, Manifest.permission.READ_PHONE_STATE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return null
            }
            try {
                val telephonyManager: TelephonyManager =
                    context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                operator = telephonyManager.networkOperatorName
            } catch (t: Throwable) {
                return null
            }
            return operator
        }

        // Gives an empty string instead of null on missing permission, a null subscriber id or any
        // exception.
        fun getIMSI(): String {
            if (ContextCompat.checkSelfPermission(
                    context, Manifest.permission.READ_PHONE_STATE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return ""
            }
            return try {
                val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val subscriberId = tm.subscriberId ?: ""
                // Keeps only the first five characters; for example, a 15-digit id is cut to its
                // first 5 digits, while a 4-character id is returned whole.
                return if (subscriberId.length >= 5) {
                    subscriberId.substring(0, 5)
                } else subscriberId
            } catch (t: Throwable) {
                ""
            }
        }

        // Returns the last non-loopback IPv4 address of an interface that is up
        fun getIP(context: Context): String {
            var result = ""
            try {
                val ifaces = NetworkInterface.getNetworkInterfaces()
                while (ifaces.hasMoreElements()) {
                    val iface: NetworkInterface = ifaces.nextElement()
                    if (!iface.isUp) continue
                    val ifaddrs = iface.inetAddresses
                    while (ifaddrs.hasMoreElements()) {
                        val ifaddr = ifaddrs.nextElement()
                        if (!ifaddr.isLoopbackAddress) {
                            val ip = ifaddr.hostAddress
                            // Addresses that contain a colon are IPv6 and are skipped, so only
                            // dotted IPv4 text is kept.
                            if (ip.indexOf(':') < 0) {
                                result = ip
                            }
                        }
                    }
                }
            } catch (t: Throwable) {
                // keep the address found so far
            }
            return result
        }

        // Picks one of three ways to read the MAC by SDK level, and each branch returns before the
        // next check is reached.
        fun getMac(context: Context): String? {
            // 6.0以下
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return try {
                    val wifiManager =
                        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    val wifiInfo = wifiManager.connectionInfo
                    // On this path an absent address gives an empty string, while the later paths
                    // give null; the caller maps both to an empty string.
                    if (wifiInfo != null) {
                        val macAddress = wifiInfo.macAddress
                        if (!TextUtils.isEmpty(macAddress)) {
                            return macAddress.uppercase(Locale.ENGLISH)
                        }
                    }
                    ""
                } catch (t: Throwable) {
                    ""
                }
            }
            //7.0以下
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                return try {
                    // Reads the wlan0 sysfs address through a shell command; only the first line
                    // is used, and the process is not waited on.
                    val process = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address")
                    val ir = InputStreamReader(process.inputStream)
                    val input = LineNumberReader(ir)
                    val str: String? = input.readLine()
                    // Trims every leading or trailing character at or below the space code, so a
                    // trailing newline or control character is removed.
                    str?.trim { it <= ' ' }
                } catch (t: Throwable) {
                    null
                }
            }
            //7.0及以上
            var macAddress: String? = null
            try {
                // Only the interface named wlan0, matched without regard to case, is read; if none
                // matches, the result stays null.
                Collections.list(NetworkInterface.getNetworkInterfaces()).forEach { nif ->
                    if (!"wlan0".equals(nif.name, ignoreCase = true)) return@forEach
                    val macBytes = nif.hardwareAddress
                    if (macBytes != null) {
                        val resBuilder = StringBuilder()
                        for (b in macBytes) {
                            // The formatter treats a negative Byte as unsigned, so the bytes 0x02
                            // and 0xAB give "02:AB:", and the trailing colon is removed below to
                            // give "02:AB".
                            resBuilder.append(String.format("%02X:", b))
                        }
                        if (!TextUtils.isEmpty(resBuilder)) {
                            resBuilder.deleteCharAt(resBuilder.length - 1)
                        }
                        macAddress = resBuilder.toString()
                    }
                }
            } catch (t: Throwable) {
                // keep the address found so far
            }
            return macAddress
        }

        // All values are gathered before the body is built, so ip, mac, imsi and operator each
        // appear at two places in the body with the same value.
        val ip = getIP(context = context)
        val imsi = getIMSI()
        val operator = getOperator()
        val channel = ChannelUtil2.INSTANCE.getChannelName(context)
        val mac = getMac(context)
        val createTime = System.currentTimeMillis().toString()
        // When no location is found, both coordinates are sent as -1.0 further down.
        val latitudeLongitude = getGpsProviderLatLng()
        val latitude = latitudeLongitude?.first
        val longitude = latitudeLongitude?.second
        val gson = GsonHolder.gson
        val uuid = accountInteractor.userInfo.value?.uuid ?: ""
        // Reuse the cached network type if it was refreshed less than 500 ms ago
        NetworkMonitor.networkLabel
        val networkType = NetworkMonitor.networkType

        // The body takes many positional arguments, so their order must match
        // AdAnalyticQueryBody's constructor exactly. Null inputs become empty strings, and a
        // missing costTime is sent as -1.
        repository.queryAdAnalytics(
            AdAnalyticQueryBody(
                deviceInteractor.getDeviceId(),
                "10003",
                AdAnalyticAppInfo(
                    channel,
                    context.getString(R.string.app_name),
                    BuildConfig.APPLICATION_ID,
                    BuildConfig.META_VERSION_CODE,
                    BuildConfig.META_VERSION_NAME
                ),
                BuildConfig.APPLICATION_ID,
                channel,
                AdAnalyticDeviceInfo(
                    deviceInteractor.getDeviceId(),
                    Build.BRAND,
                    Build.MANUFACTURER,
                    Build.MODEL,
                    Build.DEVICE,
                    Build.ID,
                    Build.PRODUCT,
                    "android",
                    Build.VERSION.RELEASE,
                    deviceInteractor.getAppVersion(),
                    deviceInteractor.getDeviceToken(),
                    deviceInteractor.getEffectiveUserId(),
                    context.resources.displayMetrics.density.toInt(),
                    context.resources.displayMetrics.densityDpi,
                    context.resources.displayMetrics.heightPixels,
                    context.resources.displayMetrics.widthPixels
                ),
                Build.BRAND,
                Build.MODEL,
                Build.MODEL,
                "android",
                Build.VERSION.RELEASE,
                gameId ?: "",
                "1000001",
                gameId ?: "",
                adSource ?: "",
                deviceInteractor.getAppVersion(),
                event.kind,
                ip,
                mac ?: "",
                createTime,
                AdAnalyticLocationInfo(latitude ?: -1.0, longitude ?: -1.0),
                AdAnalyticNetInfo(
                    ip,
                    mac ?: "",
                    networkType,
                    imsi,
                    operator ?: ""
                ),
                NetworkMonitor.networkLabel,
                deviceInteractor.getDeviceToken(),
                deviceInteractor.getEffectiveUserId(),
                gson.toJson(Pandora.instance.getAllGroupVids()),
                gson.toJson(Pandora.instance.getAllTodayGroupVids()),
                gson.toJson(Pandora.instance.getFeatureJoinVids()),
                gson.toJson(Pandora.instance.getTodayFeatureJoinVids()),
                adId ?: "",
                BuildConfig.APPLICATION_ID,
                adPosition ?: "",
                costTime ?: -1L,
                deviceInteractor.getSmId(),
                imsi,
                operator ?: "",
                createTime,
                uuid,
            )
        ).collect {

        }
    }

    /**
     * Expands the {imei} and {oaid} placeholders in a click-tracking URL and then sends it on the
     * IO dispatcher; a null URL is only logged.
     */
    private fun reportAdClick(url: String?) {
        timber.log.Timber.Forest.d("live-ad reportAdClick url=$url")
        if (url != null) {
            // The {imei} placeholder is filled with the serial number and {oaid} with the IMSI
            // value from DeviceInfo2, so the token names do not match the values put in.
            var newUrl = url.replace("{imei}", deviceInfo.getSerialNumber())
            newUrl = newUrl.replace("{oaid}", deviceInfo.getImsi())
            timber.log.Timber.Forest.d("live-ad reportAdClick newUrl=$newUrl")

            GlobalScope.launch(Dispatchers.IO) {
                repository.reportLiveAdClick(newUrl)
            }
        }
    }

    /**
     * Can be called again by ReliveManager through requestConfigCallback, and each call launches a
     * separate coroutine after its own delay.
     */
    fun requestLiveAdConfig(initialDelay: Long) {
        // Registering both callbacks on every call keeps ReliveManager pointed at this instance's
        // methods.
        ReliveManager.requestConfigCallback = ::requestLiveAdConfig
        ReliveManager.reportClickCallback = ::reportAdClick

        timber.log.Timber.Forest.d("live-ad requestLiveAdConfig")
        GlobalScope.launch(Dispatchers.IO) {
            delay(initialDelay)
            // The toggle is read after the delay, so a change made during the wait is picked up.
            ReliveManager.liveAdOpen = PandoraToggle.isLiveAdOpen()
            timber.log.Timber.Forest.d("live-ad 1. isLiveAdOpen=${ReliveManager.liveAdOpen}")

            // Sent before the branch, so the switch state is reported whether the feature is on or
            // off.
            sendEventWithParams(LiveAdEvents.liveAdFunOpen, "pandora_switch" to ReliveManager.liveAdOpen.toString())

            if (!ReliveManager.liveAdOpen) {
                // Turning the feature off also clears any stored configs.
                ReliveManager.setConfigs(null)
                return@launch
            }

            val isValid = ReliveManager.isValid()
            timber.log.Timber.Forest.d("live-ad 2. isValid=$isValid")
            // With valid cached configs the coroutine ends here, so the blacklist below is not
            // refreshed either.
            if (isValid) {
                return@launch
            }

            sendEvent(LiveAdEvents.liveAdMaterialRequest)

            val serialNumber = deviceInfo.getSerialNumber()
            val imsi = deviceInfo.getImsi()
            val result = repository.getReliveAdConfigs(serialNumber, imsi)

            timber.log.Timber.Forest.d("live-ad 3. result=$result")
            if (result.isSuccess) {
                // A success with null data leaves the existing configs in place, but the success
                // event is still sent.
                result.data?.let {
                    val cur = System.currentTimeMillis()
                    // Each item's expirationTime is read as hours and turned into an absolute time
                    // in milliseconds; for example, 2 hours gives cur + 2 * 1000 * 3600 = cur +
                    // 7,200,000.
                    for (item in it) {
                        item.expirationTimeLong = cur + item.expirationTime * 1000 * 3600
                    }
                    ReliveManager.setConfigs(it)
                    ReliveManager.configList = null
                }

                sendEvent(LiveAdEvents.liveAdMaterialSuccess)
            } else {
                sendEventWithParams(
                    LiveAdEvents.liveAdMaterialFailure,
                    "failure_reason" to (result.message ?: "")
                )
            }

            // The blacklist is fetched whether or not the config request succeeded; a failed
            // blacklist call leaves the stored value unchanged.
            val blackListResult = repository.getGameBlacklist()
            if (blackListResult.isSuccess) {
                val blackList = blackListResult.data?.firstOrNull()
                // Only the first entry is used; if there are no entries or the value is null, an
                // empty string is stored and overwrites any earlier list.
                val gameBlackList = blackList?.value ?: ""
                timber.log.Timber.Forest.d("live-ad saveGameBlackList gameBlackList=$gameBlackList")
                ReliveManager.getStore().kv.putString("live_ad_game_blacklist", gameBlackList)
            }
        }
    }

    /**
     * Tracks an event with no parameters through the shared AnalyticsTracker instance.
     */
    private fun sendEvent(event: EventDescriptor) = AnalyticsTracker.INSTANCE.trackEventPairs(event)

    /**
     * Passes the pairs on to the tracker unchanged as the event's parameters.
     */
    private fun sendEventWithParams(event: EventDescriptor, vararg params: Pair<String, Any>) =
        AnalyticsTracker.INSTANCE.trackEventPairs(event, *params)
}
