package app.interactor

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import app.kv.DataStores
import java.net.NetworkInterface

/**
 * The device's identifiers: those DeviceInfo2 collects at start-up, and the hardware and
 * telephony ones read here on demand ("" where a permission or the hardware is missing).
 */
class DeviceInteractor(private val context: Context, private val deviceInfo: DeviceInfo2, private val metaKv: DataStores) {

    /** The id derived from the device's build fingerprint and serial; null before start-up set it. */
    val hardwareId: String?
        get() = deviceInfo.fallbackId?.ifEmpty { null }

    fun getDeviceId(): String = hardwareId ?: ""

    fun getAppVersion(): String = deviceInfo.getAppVersion()

    fun getDeviceToken(): String = deviceInfo.getDeviceToken()

    fun getEffectiveUserId(): String = deviceInfo.getEffectiveUserId()

    fun getSmId(): String = deviceInfo.getSmId()

    fun getChannel(): String = deviceInfo.getChannel()

    fun getSubChannel(): String = deviceInfo.getSubChannel()

    fun getAndroidId(): String = deviceInfo.getAndroidId()

    fun getUserAgent(): String = deviceInfo.userAgent

    fun getOaid(): String = metaKv.getDeviceIdStore().getOaid() ?: ""

    /** The IMEI start-up stored (read only with READ_PHONE_STATE). */
    fun getImei(): String = metaKv.getSettingsStore().mmkv.getString("meta_device_imei", "") ?: ""

    fun getSerialNumber(): String {
        val serial = runCatching {
            @Suppress("DEPRECATION")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Build.getSerial() else Build.SERIAL
        }.getOrNull()
        return if (serial == null || serial == Build.UNKNOWN) "" else serial
    }

    fun getImsi(): String {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) return ""
        return runCatching { (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).subscriberId }.getOrNull() ?: ""
    }

    /** The Wi-Fi interface's hardware address as "AA:BB:CC:DD:EE:FF". */
    fun getMacAddress(): String {
        val bytes = runCatching { NetworkInterface.getByName("wlan0")?.hardwareAddress }.getOrNull() ?: return ""
        return bytes.joinToString(":") { String.format("%02X", it) }
    }
}
