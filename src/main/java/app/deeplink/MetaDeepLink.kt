/*
 * Sends an incoming link, or server-held relay data when no link is given, to DataRelayHelper or
 * DeepLinkJumper. handle launches a global coroutine on the main dispatcher. A uri with a
 * non-empty funId and parseable info goes to the data relay, and any other uri goes to the jumper.
 * Without a uri, handleRelayIfNeeded tries the Mgs relay first and falls back to the share relay.
 * Each relay path writes a marker to the profile store after dispatching, and later calls check
 * that marker, so the same data is not dispatched twice.
 */
package app.deeplink

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.fragment.app.Fragment
import api.MetaApiService
import kotlinx.coroutines.flow.first
import app.kv.DataStores
import app.util2.GsonHolder
import app.util2.PackageUtils
import app.util2.WebUtils
import com.meta.box.data.model.DataRelayInfo
import com.meta.box.data.model.game.share.RelayDataKt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

// 主要功能
// 1. 处理相关跳转的Uri
// 2. 处理相关接口的调用
object MetaDeepLink {
    /**
     * DataStores is resolved from Koin only on the first read of relayService, which casts the
     * lazy value on every access.
     */
    private val serviceLazy = PackageUtils.createLazy {
        GlobalContext.get().get<DataStores>()
    }
    private val relayService get() = serviceLazy.value as DataStores
    /**
     * The API service is resolved eagerly when the object is first used, so Koin must already be
     * started before MetaDeepLink is touched.
     */
    private val relayApi = GlobalContext.get().get<MetaApiService>()

    fun handle(
        activity: Activity,
        fragment: Fragment?,
        uri: Uri?,
        useLandGuide: ((Uri) -> Unit)?
    ): Job {
        // Callers can cancel or join the returned Job. The Main dispatcher keeps helper calls on
        // the UI thread, and the API calls suspend rather than block it.
        return GlobalScope.launch(Dispatchers.Main) {
            if (uri != null) {
                // 通过 DataRelay 跳转构造
                val funId = uri.getQueryParameter("funId")
                val infoStr = uri.getQueryParameter("info")
                // A missing info parameter gives null, and malformed JSON is logged and gives
                // null. Either way the uri goes to the jumper.
                val info = try {
                    GsonHolder.GSON.fromJson(infoStr, DataRelayInfo::class.java)
                } catch (e: Exception) {
                    timber.log.Timber.Forest.e(e)
                    null
                }
                if (!funId.isNullOrEmpty() && info != null) {
                    // A non-numeric funId such as "abc" passes the emptiness check and is
                    // dispatched as 0.
                    val funIdInt = funId.toIntOrNull() ?: 0
                    DataRelayHelper.INSTANCE.dispatchDataRelay(
                        activity,
                        fragment,
                        info,
                        funIdInt,
                        uri, useLandGuide
                    )
                } else {
                    DeepLinkJumper.INSTANCE.jumpToUri(activity, fragment, uri, useLandGuide)
                }
            } else {
                // 调用接口拉取数据(Mgs拉下来的数据)
                handleRelayIfNeeded(activity, fragment)
            }
        }
    }

    suspend fun handleRelayIfNeeded(activity: Activity, fragment: Fragment?) {
        // Mgs 数据未处理时才处理分享数据
        if (handleMgsRelayData(activity, fragment)) {
            return
        }
        handleShareRelayData(activity, fragment)
    }

    private suspend fun handleMgsRelayData(activity: Activity, fragment: Fragment?): Boolean {
        // Only the first emission is read. A failed result or null data returns false, which lets
        // the share path run.
        val dataResult = relayApi.getDataRelay().first()
        if (!dataResult.isSuccess) {
            return false
        }
        val relayData = dataResult.data ?: return false
        val profileStore = relayService.getProfileStore()
        val lastDispatchTime = profileStore.dispatchClickTime
        // The data must not be acquired yet and must carry a newer click time. For example, with a
        // stored time of 100, a clickTime of 100 is skipped and 101 is dispatched.
        val canDispatch = relayData.acquired <= 0 && relayData.clickTime > lastDispatchTime
        if (!canDispatch) {
            return false
        }
        DataRelayHelper.INSTANCE.dispatchDataRelay(
            activity,
            fragment,
            relayData.info,
            relayData.funId,
            null, null
        )
        // Written only after dispatch, so this clickTime is rejected on later calls.
        relayService.getProfileStore().dispatchClickTime = relayData.clickTime
        return true
    }

    private suspend fun handleShareRelayData(activity: Activity, fragment: Fragment?): Boolean {
        val context by lazy {
            GlobalContext.get().get<Context>()
        }
        val relayResult = relayApi.getRelayData(WebUtils.getUserAgent(context), null)
        if (!relayResult.isSuccess || relayResult.data == null) {
            return false
        }
        val shareRelayData = relayResult.data!!
        val info = RelayDataKt.toDataRelayInfo(shareRelayData)
        // Any null or empty field among the four returns false without touching the store.
        val canDispatch = !info.uniqueId.isNullOrEmpty()
                && info.gameId != null
                && !info.pkgName.isNullOrEmpty()
                && !info.shareId.isNullOrEmpty()
        if (!canDispatch) {
            return false
        }
        val profileStore = relayService.getProfileStore()
        val shareRelayDataProcessTime = profileStore.shareRelayDataProcessTime
        // Once a processing time has been recorded, later calls never dispatch share data again.
        if (shareRelayDataProcessTime > 0L) {
            return false
        }
        DataRelayHelper.INSTANCE.dispatchDataRelay(
            activity,
            fragment,
            info,
            3,
            null, null
        )
        // The current wall-clock time is positive, so it closes the check above for every later
        // call.
        relayService.getProfileStore().shareRelayDataProcessTime = System.currentTimeMillis()
        return true
    }
}
