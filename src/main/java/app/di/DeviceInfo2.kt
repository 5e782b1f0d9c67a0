package app.di

import android.content.Context
import android.text.TextUtils
import app.interactor.AccountInteractor
import app.interactor.DeviceInteractor
import app.kv.DataStores
import app.lock.LockManager2
import app.lifecycle.VirtualCore
import app.bridge.MVCore
import app.util2.ChannelUtil2
import app.util2.NetworkMonitor
import app.util2.PackageUtils
import com.meta.box.BuildConfig
import com.meta.verse.lib.MetaVerseCore

class DeviceInfo2(
    private val metaKV: DataStores,
    private val account: AccountInteractor,
    private val device: DeviceInteractor,
    val context: Context
) {

    /**
     * Read once at construction, so later changes to hardwareId are not picked up. A null
     * hardwareId becomes an empty string.
     */
    val deviceId: String = device.hardwareId ?: ""

    val packageName = BuildConfig.APPLICATION_ID

    // 元游版本号（元云版本号）
    val versionCode = BuildConfig.META_VERSION_CODE

    // 元游版本名（元云版本名）
    val versionName: String = BuildConfig.META_VERSION_NAME

    // 实际版本号
    val realVersionCode = BuildConfig.REAL_APK_VERSION_CODE

    // 实际版本名
    val realVersionName = BuildConfig.REAL_APK_VERSION_NAME

    val superGameId: Long = ChannelUtil2.INSTANCE.getSuperGameId()

    val buildTag = "2022_08_30_14_06"


    // 系统类型
    val osRelease: String by lazy {
        // Reads the system property by reflection. A non-empty value gets an "ohos" prefix, so
        // "3.0.0" becomes "ohos3.0.0".
        try {
            val c = Class.forName("android.os.SystemProperties")
            val get = c.getMethod("get", String::class.java)
            val version = get.invoke(c, "hw_sc.build.platform.version") as String
            if (!TextUtils.isEmpty(version)) {
                return@lazy "ohos$version"
            }
        } catch (_: Exception) {}
        android.os.Build.VERSION.RELEASE
    }

    val sdkInt: Int = android.os.Build.VERSION.SDK_INT

    val brand = android.os.Build.BRAND
    val manufacturer = android.os.Build.MANUFACTURER
    val model = android.os.Build.MODEL

    /**
     * Brand and model are joined with no separator, so "Foo" and "X1" give "FooX1".
     */
    val deviceName = "$brand$model"

    val buildTime = android.os.Build.TIME

    // 渠道
    val channel = "a"

    val kernelVersion: String = System.getProperty("os.version") ?: ""

    /**
     * These getters run again on every access, unlike the vals above, which are fixed when this
     * object is built.
     */
    val accountId: Int
        get() = account.getLoginType()

    val sessionKey: String
        get() = metaKV.getAccountCache().getSessionId() ?: ""

    /**
     * 1 while LockManager2 reports locked, else 0.
     */
    val minorMode: Int
        get() = if (LockManager2.isLocked()) 1 else 0

    fun getAndroidId(): String {
        return device.getAndroidId()
    }


    fun getMacAddress(): String {
        return device.getMacAddress()
    }

    fun getSerialNumber(): String {
        return device.getSerialNumber()
    }

    fun getImei(): String {
        return device.getImei()
    }

    fun getOaid(): String {
        return device.getOaid()
    }

    /**
     * Any failure yields the literal "unknow", spelled exactly so. The same applies to the three
     * methods below.
     */
    fun getMetaVersion():String{
        return kotlin.runCatching {
            VirtualCore.version()
        }.getOrElse { "unknow" }
    }

    fun getChannelVersion():String{
        return kotlin.runCatching {
            MetaVerseCore.get().engineVersion()
        }.getOrElse { "unknow" }
    }

    fun getMetaSdkVersion():String{
        return kotlin.runCatching {  MVCore.version() }.getOrElse { "unknow" }
    }

    fun getNetworkType():String{
        return kotlin.runCatching {  NetworkMonitor.networkLabel }.getOrElse { "unknow" }

    }

    fun getUserAgent(): String {
        return device.getUserAgent()
    }

    fun getImsi(): String {
        return device.getImsi()
    }

    fun getDeviceToken(): String {
        val token = device.getDeviceToken()
        if (token.isNotEmpty()) {
            return token
        }
        return ""
    }

    /** The id the API knows this device by: the Android id, else the pseudo id. */
    fun getOnlyId(): String = device.getEffectiveUserId()

    /** The id made once at the first start of this installation (DeviceInitAction keeps it). */
    fun getInstallationId(): String = metaKV.getSettingsStore().mmkv.getString("mmkv_installation_id", "") ?: ""

    fun getChannelId(): String = device.getChannel()

    fun getApkChannelId(): String = device.getSubChannel()

    fun getSmid(): String = device.getSmId()

    /** The install's tracking flag from the channel extras (DeviceInitAction keeps it). */
    fun getTracking(): String = metaKV.getSettingsStore().mmkv.getString("meta_tracking_flag", "") ?: ""

    fun getUuid(): String? = metaKV.getAccountCache().getUuid()

    /** Whether the account is new (as the account cache says). */
    fun getUserStatus(): Int = metaKV.getAccountCache().getNewUser()

    /** Whether the user is in a locked area now (the lock-area check's answer). */
    fun isLockLocation(): Boolean = LockManager2.isLocked()

    /** The device's clock now, in milliseconds. */
    fun getDeviceTime(): Long = System.currentTimeMillis()

    /** The signed-in account's token; null when signed out. */
    fun getToken(): String? = metaKV.getAccountCache().getLoginToken()

    /** The device's model name, as customer service is told. */
    @JvmField
    val phoneModel: String = model

    /** The Android release the device runs, e.g. "13". */
    fun getAndroidVersion(): String = android.os.Build.VERSION.RELEASE ?: ""

    /** The kernel's full build line (/proc/version); empty where it can't be read. */
    @JvmField
    val phoneKernelVersion: String = try {
        java.io.File("/proc/version").readText().trim()
    } catch (e: Exception) {
        ""
    }
}
