/*
 * Holds device and install identity: ids, channel, version, memory, CPU hardware, boot time, user
 * agent and whether the app was installed today. Most getters read a nullable field that is set
 * from outside and fall back to a default string. The costly probes keep their first usable answer
 * in a private cache field. The sm id comes from the device-id store when it is valid; otherwise
 * it is generated off the main thread, saved back and posted to smIdLive, and netChangeListener
 * asks for it again while none is known.
 */
package app.interactor

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageInfo
import android.os.SystemClock
import android.webkit.WebSettings
import androidx.lifecycle.MutableLiveData
import app.kv.DataStores
import app.util2.DateTimeUtils
import app.util2.generateSmid
import app.util2.StorageSpaceUtil
import com.meta.box.data.model.NetType
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import timber.log.Timber
import java.io.BufferedReader
import java.io.FileReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Pattern

class DeviceInfo2(@JvmField val metaKv: DataStores, val context: Context) {

    val packageName: String = context.packageName
    var extraInfo: String = ""
    /**
     * Receives every generator result, null or empty ones included, through postValue, so it works
     * from any thread.
     */
    val smIdLive = MutableLiveData<String>()

    /** The OAID (device token) once known: the cached one at start-up or the one the device-id SDK answers. */
    val oaidLiveData = MutableLiveData<String>()

    /** The IMEI read at start-up (empty without READ_PHONE_STATE). */
    @JvmField
    var imei: String? = null

    /** The install's tracking flag from the channel extras, read again after each update. */
    @JvmField
    var trackingFlag: String? = null

    /** The pseudo-unique id of a device whose serial can't be read: its build fingerprint with the serial "serial". */
    fun defaultPseudoId(): String =
        java.util.UUID(app.util2.DeviceUtils2.buildDeviceFingerprint().hashCode().toLong(), "serial".hashCode().toLong()).toString()

    /**
     * Returns at once in both paths, so smId may still be null right after this call while
     * generation runs in GlobalScope.
     */
    fun fetchSmId() {
        val savedSmId = metaKv.getDeviceIdStore().getSmId()
        // 忽略 000000 这种错误id
        val valid = if (!savedSmId.isNullOrEmpty()) {
            val pattern = Pattern.compile("^0+$")
            !pattern.matcher(savedSmId).matches()
        } else false
        if (valid) {
            smId = savedSmId
            return
        }
        // On a non-empty id, sets smId and saves it under key_sm_id so the next call takes the
        // saved-id path; smIdLive is posted either way.
        val block: (String?) -> Unit = {
            if (!it.isNullOrEmpty()) {
                smId = it
                metaKv.getDeviceIdStore().mmkv.putString("key_sm_id", it)
            }
            smIdLive.postValue(it)
        }
        GlobalScope.launch { generateSmid(context, block) }
    }

    /**
     * Volatile because the generator callback writes it from a coroutine while the getters read it
     * on other threads.
     */
    @Volatile
    @JvmField
    var smId: String? = null

    fun getSmId(): String {
        return smId ?: ""
    }

    val coreService by GlobalContext.get().inject<NetworkStatusMonitor>()
    val configService by GlobalContext.get().inject<InstallTimeProvider>()

    /**
     * Any network change triggers fetchSmId while getSmId is blank, so a missing id is asked for
     * again; both NetType values are only logged.
     */
    val netChangeListener: (NetType, NetType) -> Unit = { old, new ->
        Timber.d("net changed old:$old, new:$new")
        if (getSmId().isBlank()) {
            fetchSmId()
        }
    }
    val userIdLive = MutableLiveData<String>()

    @JvmField
    var fallbackId: String? = null

    @JvmField
    var userId: String? = null

    fun getUserId(): String {
        return this.userId ?: ""
    }

    @JvmField
    var channel: String? = null

    @JvmField
    var subChannel: String? = null

    @JvmField
    var appVersion: String? = null

    fun getAppVersion(): String {
        return appVersion ?: "0"
    }

    @JvmField
    var androidId: String? = null

    fun getAndroidId(): String {
        return androidId ?: ""
    }

    private var todayInstalled: Boolean? = null

    fun getChannel(): String {
        return channel ?: "default"
    }

    fun getSubChannel(): String {
        return subChannel ?: "default"
    }

    /**
     * Uses userId when it is non-empty, otherwise fallbackId, and returns an empty string when
     * neither is set.
     */
    fun getEffectiveUserId(): String {
        return if (getUserId().isNotEmpty()) {
            getUserId()
        } else {
            fallbackId ?: ""
        }
    }

    /** What the native-library version list is asked with: the ABIs this device loads, best first. */
    fun getLibraryParam(): String = android.os.Build.SUPPORTED_ABIS.joinToString(",")

    @Volatile
    @JvmField
    var deviceToken: String? = null

    fun getDeviceToken(): String {
        return this.deviceToken ?: ""
    }

    private var totalMemCache: Long? = null
    /**
     * Total RAM in bytes from ActivityManager; an exception leaves 0, and only a positive value is
     * cached, so a failed read is retried on the next call.
     */
    fun getTotalMemory(): Long {
        val cachedReuslt = totalMemCache
        if (cachedReuslt != null) {
            return cachedReuslt
        }
        var ret: Long = 0
        try {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            am.getMemoryInfo(memoryInfo)
            ret = memoryInfo.totalMem
        } catch (e: Exception) {
        }
        if (ret > 0) {
            totalMemCache = ret
        }
        return ret
    }

    private var hardwareCache: String? = null
    fun getHardware(): String {
        val cachedHardware = hardwareCache
        if(cachedHardware != null) {
            return cachedHardware
        }
        var reader: BufferedReader? = null
        var ret = "unknown"
        try {
            // Takes the first line containing Hardware, in any case, and keeps the trimmed text
            // after its first colon. A missing file or a line without a colon ends in the catch
            // and leaves unknown, which is returned uncached.
            reader = BufferedReader(FileReader("/proc/cpuinfo"), 8192)
            var line = reader.readLine()
            while (line != null) {
                if (line.contains("Hardware", true)) {
                    ret = line.split(":")[1].trim()
                    break
                }
                line = reader.readLine()
            }
        } catch (e: Exception) {

        } finally {
            kotlin.runCatching { reader?.close() }
        }
        if (ret.isNotEmpty() && ret != "unknown") {
            hardwareCache = ret
        }
        return ret
    }

    private var bootTimeCache: Long? = null
    /**
     * Caches the boot time (wall-clock millis at boot) only when it is positive; zero or less
     * is returned uncached.
     */
    fun getBootTime(): Long {
        val ret = bootTimeCache
        if (ret != null) {
            return ret
        }
        // Wall-clock now minus the time since boot gives the boot instant, e.g. 1,000,000 ms now
        // minus 400,000 ms elapsed gives 600,000.
        val re =  System.currentTimeMillis() - SystemClock.elapsedRealtime()
        if (re > 0) {
            bootTimeCache = re
        }
        return re
    }

    /**
     * Computed once on first access; falls back to the http.agent property when WebView throws,
     * and becomes an empty string when both are null or empty.
     */
    val userAgent: String by lazy {
        val defaultValue = try {
            WebSettings.getDefaultUserAgent(context)
        } catch (e: Exception) {
            System.getProperty("http.agent")
        }

        val length = defaultValue?.length
        val buffer = StringBuilder()
        if(length != null && length != 0) {
            for(i in 0 until length) {
                val c = defaultValue[i]
                if (c.code > 31 && c.code < 127) {
                    buffer.append(c)
                } else {
                    buffer.append(String.format("\\u%04x", c.code))
                }
            }
        }
        buffer.toString()
    }
    /**
     * Cached for the object's life after the first call, so a long-lived instance keeps its first
     * answer.
     */
    val todayInstallApp: Boolean
        get() {
            val cachedContent = todayInstalled
            if (cachedContent != null) {
                Timber.d("isTodayInstalled:$cachedContent")
                return cachedContent
            }
            // Only firstInstallTime is used; a failed package lookup falls back to 0 millis.
            val installInfo = kotlin.runCatching {
                val packageManager = context.packageManager
                val packageInfo: PackageInfo = packageManager.getPackageInfo(context.packageName, 0)
                val firstInstallTime: Long = packageInfo.firstInstallTime
                val updateTime: Long = packageInfo.lastUpdateTime
                firstInstallTime to updateTime
            }.getOrElse { 0L to 0L }.first
            val today = DateTimeUtils.getTodayString()
            val format = SimpleDateFormat("yyyy-MM-dd")
            val dateString = kotlin.runCatching {
                format.format(Date(installInfo))
            }.getOrDefault("")
            Timber.d("isTodayInstalled : today:$today, dateString:$dateString")
            // A plain string comparison, so it only matches if getTodayString uses the same
            // yyyy-MM-dd form.
            val result = today == dateString
            todayInstalled = result
            return result
        }

}
