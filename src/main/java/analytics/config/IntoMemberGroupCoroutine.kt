/*
 * Reports a numeric vid to the member-group endpoint at most once and emits whether it counts as
 * reported. An empty vid, a vid already in sentVids, or a persisted mmkv marker each emit true
 * without a request. Otherwise the fetchPelriMex reply decides the result. Only success writes
 * both markers, so a failed vid is requested again on a later call.
 */
package analytics.config

import android.util.Log
import app.analytics.Pandora
import com.meta.analytics.internal.config.ConfigRepository
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.ConcurrentHashMap

/**
 * 协程中请求实验分流
 */
internal suspend fun ConfigRepository.intoMemberGroup(vid: String, collector: FlowCollector<Boolean>) {
    if (vid.isEmpty() || sentVids.contains(vid)) {
        if (Pandora.debug) Log.d("Pandora-log", "pandora_intoMemberGroup%s vid=$vid%s" + "当前实验已经上报过")
        collector.emit(true)
        return
    }

    //已经成功上报过,不再重复上报
    val key = "key_vid_into_group_has_send_" + vid
    // The mmkv marker survives restarts; copying it into sentVids lets later calls stop at the
    // in-memory check.
    if (mmkv.containsKey(key)) {
        if (Pandora.debug) Log.d("Pandora-log", "pandora_intoMemberGroup%s" + "vid=$vid%s" + "当前实验已经上报过")
        sentVids.add(vid)
        collector.emit(true)
        return
    }

    // Counts every attempt that reaches the request, successful or not.
    vidCounts[vid] = (vidCounts[vid] ?: 0) + 1

    // Callbacks modify a copy, so commonParams stays unchanged.
    val params = Pandora.Params(ConcurrentHashMap(commonParams.map))
    paramCallbacks.forEach { it.invoke(params) }

    // toInt runs outside the try, so a non-numeric vid throws instead of emitting false.
    params.put("vid_list", listOf(vid.toInt()))
    // Any thrown error becomes null and is handled as a failure.
    val result = try {
        configApi.fetchPelriMex(params.map)
    } catch (error: Throwable) {
        null
    }

    var isSuccess = false
    if (result != null) {
        if (Pandora.debug) Log.d("Pandora-log", IntoResultLog(result, vid).invoke())
        isSuccess = result.isSuccess == true
    }

    if (isSuccess) {
        // 标记分流接口已经调用过,避免重复调用
        sentVids.add(vid)

        // 标记当前实验上报接口调用成功
        mmkv.putBoolean(key, true)
    }

    collector.emit(isSuccess)
}
