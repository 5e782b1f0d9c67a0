/*
 * Fills the shared DeviceInfo from Koin with device identifiers, channel names and an install
 * tracking flag when invoked. Most values are first read from the settings MMKV store and computed
 * only when that cached value is null or empty, then written back so later launches reuse them.
 * The OAID may instead arrive later through an SDK callback. Tracking handling depends on
 * comparing configService.installTime with a cached first install time. Finally the device info's
 * network-change listener is attached to the core service.
 */
package app.startup2

import app.callbacks.CallbackBridge
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import app.interactor.DeviceInfo2 as DeviceInfo
import app.interactor.OaidSaveLambda
import app.util2.ChannelUtil2
import app.util2.DeviceUtils2
import cn.shuzilm.core.Main
import com.meta.box.data.model.NetType
import org.koin.core.context.GlobalContext
import timber.log.Timber
import java.util.UUID
import kotlin.jvm.internal.Lambda
import android.content.pm.PackageManager

/**
 * Extends Lambda and Function0 so this object can be passed wherever a () -> Unit is expected,
 * with invoke as the body.
 */
object DeviceInitAction : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // Every value set below lands on this single DeviceInfo instance resolved from the global
        // Koin container, so Koin must be started before invoke runs.
        val deviceInfo = GlobalContext.get().get<DeviceInfo>()
        val kvMeta = deviceInfo.metaKv
        val context = deviceInfo.context
        // Initialise the Shuzilm SDK unless both cached ids are present
        if (!kvMeta.getDeviceIdStore().oaid.isNullOrEmpty()) {
            if (kvMeta.getDeviceIdStore().smId.isNullOrEmpty()) {
                Main.init(
                    context,
                    "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBALuR7I1yWqoMvnnSMGflZNtXgYrgz1jfzKMS8KHXtNWJjGtFy/Cs9WweVULtCk2hwyE4+bIhLwv+8z4U3y6yLLcCAwEAAQ=="
                )
            }
        } else {
            Main.init(
                context,
                "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBALuR7I1yWqoMvnnSMGflZNtXgYrgz1jfzKMS8KHXtNWJjGtFy/Cs9WweVULtCk2hwyE4+bIhLwv+8z4U3y6yLLcCAwEAAQ=="
            )
        }

        deviceInfo.imei = kvMeta.getSettingsStore().mmkv.getString("meta_device_imei", "")
        if (deviceInfo.imei.isNullOrEmpty()) {
            // Without READ_PHONE_STATE the id stays empty.
            if (ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
                deviceInfo.imei = ""
            } else {
                var imei = ""
                // Any exception from getSystemService or the telephony call is logged and leaves
                // imei as an empty string.
                runCatching {
                    val telManager = context.getSystemService("phone") as TelephonyManager
                    // API 26 and above use TelephonyManager.imei, older versions use deviceId; a
                    // null result becomes an empty string.
                    imei = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        telManager.imei ?: ""
                    } else {
                        telManager.deviceId ?: ""
                    }
                }.onFailure { Timber.d(it) }
                deviceInfo.imei = imei
            }
            // Empty and "0" are not cached, so the lookup runs again on every start until a real
            // value is read.
            if (!deviceInfo.imei.isNullOrEmpty() && "0" != deviceInfo.imei) {
                kvMeta.getSettingsStore().mmkv.putString("meta_device_imei", deviceInfo.imei)
            }
        }

        // When no OAID is cached, the SDK is asked for it and the result goes to OaidSaveLambda
        // through CallbackBridge, so deviceToken and oaidLiveData are not set here in that case.
        val tempSmId = kvMeta.getDeviceIdStore().oaid
        if (tempSmId.isNullOrEmpty()) {
            Main.getOpenAnmsID(context, CallbackBridge(OaidSaveLambda(deviceInfo)))
        } else {
            deviceInfo.deviceToken = tempSmId
            // postValue lets this run off the main thread while observers are still notified on
            // the main thread.
            deviceInfo.oaidLiveData.postValue(tempSmId)
        }

        deviceInfo.fetchSmId()
        deviceInfo.userId = kvMeta.getSettingsStore().mmkv.getString("meta_device_android_id", "")
        if (deviceInfo.userId.isNullOrEmpty()) {
            var androidId = ""
            runCatching {
                // Any exception from the settings lookup is logged and leaves androidId empty.
                androidId = Settings.System.getString(context.contentResolver, "android_id")
            }.onFailure { Timber.d(it) }
            deviceInfo.userId = androidId
            // Discard a known invalid ANDROID_ID value
            if ("9774d56d682e549c" == androidId) {
                deviceInfo.userId = ""
            }
            if (!deviceInfo.userId.isNullOrEmpty()) {
                kvMeta.getSettingsStore().mmkv.putString("meta_device_android_id", deviceInfo.userId)
            }
        }
        // The androidId field holds a random UUID generated once per installation and kept in
        // MMKV, not the platform ANDROID_ID, which is stored in userId above.
        deviceInfo.androidId = kvMeta.getSettingsStore().mmkv.getString("mmkv_installation_id", "")
        if (deviceInfo.androidId.isNullOrEmpty()) {
            val installationId = UUID.randomUUID().toString()
            deviceInfo.androidId = installationId
            if (installationId.isNotEmpty()) {
                kvMeta.getSettingsStore().mmkv.putString("mmkv_installation_id", deviceInfo.androidId)
            }
        }
        deviceInfo.fallbackId = kvMeta.getSettingsStore().mmkv.getString("key_unique_psuedo_id", "")
        if (deviceInfo.fallbackId.isNullOrEmpty()) {
            // Build.SERIAL is read reflectively; any failure yields null, which falls through to
            // defaultPseudoId below.
            val serial = runCatching {
                runCatching { Build::class.java.getField("SERIAL").get(null).toString() }.getOrNull()
            }.getOrDefault(deviceInfo.defaultPseudoId())
            val pseudoId = if (serial.isNullOrEmpty()) {
                deviceInfo.defaultPseudoId()
            } else {
                runCatching {
                    // The UUID takes the hash of DeviceUtils2.buildDeviceFingerprint() as its high
                    // 64 bits and the serial's hash as its low 64 bits; each Int hash is
                    // sign-extended, e.g. a hash of -1 becomes 0xFFFFFFFFFFFFFFFF.
                    UUID(
                        DeviceUtils2.buildDeviceFingerprint().hashCode().toLong(),
                        serial.hashCode().toLong()
                    ).toString()
                }.getOrDefault(deviceInfo.defaultPseudoId())
            }
            deviceInfo.fallbackId = pseudoId
            if (!pseudoId.isNullOrEmpty()) {
                kvMeta.getSettingsStore().mmkv.putString("key_unique_psuedo_id", deviceInfo.fallbackId)
            }
        }

        // channel is recomputed on each invoke, while subChannel stays pinned to the first channel
        // value stored under "channel", so a later channel change does not alter it.
        deviceInfo.channel = ChannelUtil2.INSTANCE.getChannelName(context)
        deviceInfo.subChannel = kvMeta.getSettingsStore().mmkv.getString("channel", "")
        if (deviceInfo.subChannel.isNullOrEmpty()) {
            deviceInfo.subChannel = deviceInfo.channel
            kvMeta.getSettingsStore().mmkv.putString("channel", deviceInfo.channel)
        }
        val configService = deviceInfo.configService
        val installContext = configService.context
        // First install time comes from PackageManager once and is then cached; any exception,
        // such as the package lookup failing, yields 0.
        val firstInstallTime = runCatching {
            if (configService.metaKV.getSettingsStore().mmkv.getLong("meta_first_install_time", 0L) <= 0L) {
                val installTime = installContext.packageManager
                    .getPackageInfo(installContext.packageName, 0).firstInstallTime
                configService.metaKV.getSettingsStore().mmkv.putLong("meta_first_install_time", installTime)
                installTime
            } else {
                configService.metaKV.getSettingsStore().mmkv.getLong("meta_first_install_time", 0L)
            }
        }.getOrDefault(0L)
        Timber.d(
            "InstallStatus::  firstInstallTime:%s  lastInstallTime:%s",
            firstInstallTime,
            configService.installTime
        )
        // Fresh or unknown installs take this path: installTime or firstInstallTime is 0, or
        // installTime is not later than firstInstallTime. E.g. 1000 against 1000 lands here, while
        // 2000 against 1000 takes the update path below.
        if (configService.installTime == 0L || firstInstallTime == 0L || configService.installTime <= firstInstallTime) {
            deviceInfo.trackingFlag = kvMeta.getSettingsStore().mmkv.getString("meta_tracking_flag", "")
            if (!deviceInfo.trackingFlag.isNullOrEmpty()) {
                Timber.d("INSTALL-DEVICE:: 缓存获取Tracking " + deviceInfo.trackingFlag)
            } else {
                Timber.d("INSTALL-DEVICE:: 首次安装 获取Tracking")
                // The flag comes from the "tracking" entry of the channel info extras; a missing
                // info, extras or key gives an empty string, which is still written but counts as
                // missing, so the fetch repeats next start.
                deviceInfo.trackingFlag = ChannelUtil2.INSTANCE.getChannelInfo(context)?.extras?.get("tracking") ?: ""
                kvMeta.getSettingsStore().mmkv.putString("meta_tracking_flag", deviceInfo.trackingFlag)
                Timber.d("INSTALL-DEVICE:: Tracking: " + deviceInfo.trackingFlag)
            }
        } else {
            deviceInfo.trackingFlag = kvMeta.getSettingsStore().mmkv.getString("meta_tracking_flag", "")
            // On an update install the cached flag is reused only when non-empty and already
            // refetched for this same installTime; meta_reacquire_tracking is set before fetching,
            // so tracking is refetched once per update.
            if (!deviceInfo.trackingFlag.isNullOrEmpty() &&
                kvMeta.getSettingsStore().mmkv.getString("meta_reacquire_tracking", "") ==
                deviceInfo.configService.installTime.toString()
            ) {
                Timber.d("INSTALL-DEVICE:: 覆盖-缓存获取Tracking " + deviceInfo.trackingFlag)
            } else {
                kvMeta.getSettingsStore().mmkv.putString(
                    "meta_reacquire_tracking",
                    deviceInfo.configService.installTime.toString()
                )
                Timber.d("INSTALL-DEVICE:: 覆盖安装 重新获取Tracking")
                deviceInfo.trackingFlag = ChannelUtil2.INSTANCE.getChannelInfo(context)?.extras?.get("tracking") ?: ""
                kvMeta.getSettingsStore().mmkv.putString("meta_tracking_flag", deviceInfo.trackingFlag)
                Timber.d("INSTALL-DEVICE:: Tracking: " + deviceInfo.trackingFlag)
            }
        }
        Timber.d("ramSize:" + deviceInfo.getTotalMemory())
        Timber.d("cpu: " + deviceInfo.getHardware())
        Timber.d("cpu: " + deviceInfo.getBootTime())
        val networkMonitor = deviceInfo.coreService
        val netChangeListener: (NetType, NetType) -> Unit = deviceInfo.netChangeListener
        // Registers the (NetType, NetType) callback in the core service's netLifecycleCallback
        // collection.
        networkMonitor.netLifecycleCallback.add(netChangeListener)
    }
}
