package app.di

import android.content.Context
import app.interactor.DeviceInfo2
import app.kv.DataStores
import com.meta.box.BuildConfig
import com.meta.verse.lib.MetaVerseCore

/**
 * The device, app and account values CommonParamsInterceptor sends as headers with every API
 * request. Values that change (account, ids, engine) are read at each call.
 */
class CommonParams(context: Context, @JvmField val metaKV: DataStores, private val deviceInfo: DeviceInfo2) {

    @JvmField
    val appVersionCode: Int = BuildConfig.META_VERSION_CODE

    @JvmField
    val selfPackageName: String = context.packageName

    /** The super game the app was installed for (-1 for none), as stored at start. */
    @JvmField
    val superGameId: Long = metaKV.getAppStateStore().getSuperGameId()

    /** Brand and model of the device, as the search API is told. */
    val deviceName: String = android.os.Build.BRAND + android.os.Build.MODEL

    /** Whether the user's location falls in a locked area; set when the lock check answers. */
    @Volatile
    var isLockLocation: Boolean = false

    fun getUuid(): String = metaKV.getAccountCache().getUuid() ?: ""

    fun getOnlyId(): String = deviceInfo.getEffectiveUserId()

    fun getChannelId(): String = deviceInfo.getChannel()

    fun getApkChannelId(): String = deviceInfo.getSubChannel()

    fun getUserStatus(): Int = metaKV.getAccountCache().getNewUser()

    fun getSmid(): String = deviceInfo.getSmId()

    fun getOaid(): String = metaKV.getDeviceIdStore().getOaid() ?: ""

    fun getKernelVersion(): String = System.getProperty("os.version") ?: ""

    fun getMetaverseEngineVersion(): String = MetaVerseCore.get().engineVersion() ?: ""

    fun getMetaverseVersion(): String = MetaVerseCore.get().version() ?: ""
}
