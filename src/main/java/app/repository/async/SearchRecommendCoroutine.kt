/*
 * Gathers build, device, network, account and remote-toggle values, then requests a recommendation
 * feed through getRecommendFeedV2 and emits its DataResult once. Several values come from Koin's
 * global container, which must already be started when the flow is collected, since
 * GlobalContext.get() fails otherwise.
 */
package app.repository.async

import android.text.TextUtils
import com.meta.box.data.base.DataResult
import com.meta.box.function.pandora.PandoraToggle
import app.data2.DataSource2
import app.interactor.DeviceInfo2
import app.interactor.EdgeRecManager
import app.interactor.UserPrivilegeInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.koin.core.context.GlobalContext
import app.util2.FileUtils
import okio.ByteString.Companion.encodeUtf8
import app.util2.NetworkMonitor

/**
 * Nothing is read when the flow is built; every value below is gathered inside the block, so each
 * collection re-reads device state and sends a fresh request.
 */
fun searchRecommendFlow(repository: SearchRepository): Flow<DataResult<*>> = flow<DataResult<*>> {
    // The account uuid is sent only as the lowercase hex MD5 of its UTF-8 bytes, and a null uuid
    // is hashed as an empty string instead of failing; beingPrivilege turns the privilege check
    // into 1 or 0.
    emit(DataSource2.instance.getDataResult(
        block = {
            val store = repository.store
            val ginsengVersionCode = repository.lazyService.appVersion
            val accessToken = repository.lazyService.deviceToken
            val md5 = repository.dataSource.getAccountCache().getUuid().orEmpty().encodeUtf8().md5().hex()
            val netTypeLabel = NetworkMonitor.networkLabel
            val availableExternalStorageSizeBytes = FileUtils.getAvailableExternalBytes()
            val brand = android.os.Build.BRAND
            val device = android.os.Build.DEVICE
            val model = android.os.Build.MODEL
            val manufacturer = android.os.Build.MANUFACTURER
            val systemVersion = android.os.Build.VERSION.RELEASE
            val metaVersion = com.meta.box.BuildConfig.META_VERSION_NAME
            val osType = "android"
            val bootTime = GlobalContext.get().get<DeviceInfo2>().getBootTime()
            val hardware = GlobalContext.get().get<DeviceInfo2>().getHardware()
            val totalMemory = GlobalContext.get().get<DeviceInfo2>().getTotalMemory()
            val dlpVersionName = GlobalContext.get().get<EdgeRecManager>().readDlpVersion()
            val newInstall = GlobalContext.get().get<DeviceInfo2>().todayInstallApp
            val checkBeingPrivilege = GlobalContext.get().get<UserPrivilegeInteractor>().isPrivilegeActive()
            val isSupportFullScreenAd = PandoraToggle.isOpenFeedAd()
            //创建控制参数
            val paramMap = hashMapOf<String, String>()
            val rsArr = PandoraToggle.getRsConfig()
            if (!TextUtils.isEmpty(rsArr)) {
                // rsConfigArr is added only when the toggle returns a non-empty string, so null or
                // empty values leave the key out, while libra is always put in the map.
                paramMap["rsConfigArr"] = rsArr
            }
            val toggle = PandoraToggle.controlRecommendLibra()
            paramMap["libra"] = toggle
            store.getRecommendFeedV2(
                type = "",
                gameId = "5501",
                geaLoginWay = 1,
                is_login = 0,
                createTimes = 1,
                quit_time = 0,
                networkInfo = netTypeLabel,
                availableExternalStorageSizeBytes = availableExternalStorageSizeBytes,
                ad_sence = 3,
                ad_system_version = 1,
                brand = brand,
                device = device,
                model = model,
                manufacturer = manufacturer,
                systemVersion = systemVersion,
                gameVersionCode = ginsengVersionCode,
                deviceToken = accessToken,
                metaAppVersion = metaVersion,
                osType = osType,
                accountId = md5,
                bootTime = bootTime,
                hardware = hardware,
                totalMemory = totalMemory,
                dlpVersionName = dlpVersionName,
                newInstall = newInstall,
                beingPrivilege = if (checkBeingPrivilege) 1 else 0,
                isSupportFullScreenAd = isSupportFullScreenAd,
                paramMap = paramMap
            )
        }
    ))
}
