/*
 * Polls fetchPandoraConfig without end and applies each successful reply. It copies the send
 * strategy, kind lists and kind common params into repository fields and persists each one in
 * mmkv. It saves changed AB JSON and passes true or false to initCallback. While isInit is set,
 * failures retry after retryDelay until retryCount runs out. After that, and after the first
 * success, every round waits syncInterval.
 */
package analytics.config

import android.util.Log
import app.analytics.Pandora
import com.meta.analytics.internal.config.ConfigRepository
import kotlinx.coroutines.delay
import util.json.JsonUtils
import java.util.concurrent.ConcurrentHashMap

/**
 * 协程中请求远端的配置信息,并处理服务器返回数据
 */
internal suspend fun ConfigRepository.syncRemoteConfig() {
    // No exit condition, so the loop stops only when the coroutine is cancelled during delay.
    while (true) {
        // Params are rebuilt each round, so callbacks see current values.
        val params = Pandora.Params(ConcurrentHashMap(commonParams.map))
        paramCallbacks.forEach { it.invoke(params) }
        val result = try {
            //查询远程配置信息
            this@syncRemoteConfig.configApi.fetchPandoraConfig(params.map)
        } catch (error: Throwable) {
            null
        }

        if (Pandora.debug) Log.d("Pandora-log", RemoteConfigLog(result).invoke())
        if (result != null && result.isSuccess) {
            val data = result.data
            //更新发送策略
            this@syncRemoteConfig.sendStrategy = data.send_strategy
            this@syncRemoteConfig.mmkv.encode("key_send_strategy", JsonUtils.toJson3(this@syncRemoteConfig.sendStrategy))

            //更新特定的kind列表
            this@syncRemoteConfig.specificKindList = data.specific_kind_list
            this@syncRemoteConfig.mmkv.encode("key_specific_kind_list", this@syncRemoteConfig.specificKindList)

            //更新黑名单kind 列表
            this@syncRemoteConfig.blackKindList = data.black_kind_list
            this@syncRemoteConfig.mmkv.encode("key_black_kind_list", this@syncRemoteConfig.blackKindList)

            //转载远程的额外公共参数
            this@syncRemoteConfig.kindCommonParams.clear()
            if (!data.kind_common_params.isNullOrEmpty()) {
                this@syncRemoteConfig.kindCommonParams.putAll(data.kind_common_params)
            }
            this@syncRemoteConfig.mmkv.encode("kind_common_params", JsonUtils.toJson3(data.kind_common_params))

            //如果当前实验变了
            val newABJson = data.abtest_switch_parameter
            // A null AB payload counts as unchanged; true is reported only when it differs from
            // abParameter().
            if (newABJson != null && abParameter() != newABJson) {
                if (Pandora.debug) Log.d("Pandora-log", "pandora_refresh 实验数据有变化")
                if (Pandora.debug) Log.d("Pandora-log", SavePelriMexMessage(newABJson).invoke().toString())
                this@syncRemoteConfig.mmkv.putString("key_ab_config_json", newABJson.toString())
                this@syncRemoteConfig.initCallback?.onInitFinished(true)

            } else {
                this@syncRemoteConfig.initCallback?.onInitFinished(false)
            }

            // Ends the startup phase, so later failures wait syncInterval instead of retryDelay.
            this@syncRemoteConfig.isInit = false
            delay(this@syncRemoteConfig.syncInterval)
        } else {
            if (Pandora.debug) Log.d("Pandora-log", "syncRemoteConfig_isInit$isInit")
            this@syncRemoteConfig.initCallback?.onInitFinished(false)
            if (!isInit) {
                delay(this@syncRemoteConfig.syncInterval)
            } else {
                if (Pandora.debug) Log.d("Pandora-log", "syncRemoteConfig_retryCount${retryCount.get()}")
                // The counter is never reset here; starting at 3, failures retry twice, and the
                // third hits 0 and ends retrying.
                if (retryCount.decrementAndGet() > 0) {
                    delay(this@syncRemoteConfig.retryDelay)
                } else {
                    this@syncRemoteConfig.isInit = false
                    delay(this@syncRemoteConfig.syncInterval)
                }
            }
        }
    }
}
