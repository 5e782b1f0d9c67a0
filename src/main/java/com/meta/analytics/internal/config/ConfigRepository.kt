package com.meta.analytics.internal.config

import analytics.config.ConfigApi
import analytics.config.intoMemberGroup
import app.analytics.Pandora
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.meta.analytics.internal.entity.SendStrategy
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import util.json.JsonUtils
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * The analytics config of the server (send strategy, kind lists, extra common params, AB config),
 * kept in mmkv so that the last one received holds until the next sync.
 */
class ConfigRepository(
    @JvmField val mmkv: MMKV,
    @JvmField val configApi: ConfigApi,
    @JvmField val commonParams: Pandora.Params,
    @JvmField val paramCallbacks: List<Function1<Pandora.Params, Unit>>
) {
    var sendStrategy: SendStrategy = runCatching {
        JsonUtils.getGson().fromJson(mmkv.decodeString("key_send_strategy"), SendStrategy::class.java)
    }.getOrNull() ?: SendStrategy()
    var specificKindList: Set<String>? = mmkv.getStringSet("key_specific_kind_list", emptySet())
    var blackKindList: Set<String>? = mmkv.getStringSet("key_black_kind_list", emptySet())
    val kindCommonParams: ConcurrentHashMap<String, Any> = ConcurrentHashMap(runCatching {
        JsonUtils.getGson().fromJson<Map<String, Any>>(mmkv.decodeString("kind_common_params"), Map::class.java)
    }.getOrNull() ?: emptyMap())

    @JvmField
    var databaseInitCallback: Pandora.InitCallback? = null
    val initCallback: Pandora.InitCallback? get() = databaseInitCallback

    /** True until the first successful sync or the retries run out. */
    var isInit = true
    val syncInterval = 10 * 60 * 1000L
    val retryCount = AtomicInteger(3)
    val retryDelay = 5 * 1000L

    /** Vids whose group join the server confirmed in this process, and join attempts per vid. */
    val sentVids: MutableSet<String> = Collections.synchronizedSet(HashSet())
    val vidCounts = ConcurrentHashMap<String, Int>()

    fun getParams(): Map<String, Any> = kindCommonParams

    fun config(): SendStrategy = sendStrategy

    /** The stored AB config, null when none was received or it does not parse. */
    fun abParameter(): JsonObject? = runCatching {
        JsonParser.parseString(mmkv.decodeString("key_ab_config_json")).asJsonObject
    }.getOrNull()

    fun getCachePelriMex(): JsonObject = abParameter() ?: JsonObject()

    fun updateVidSets(all: Set<String>, allToday: Set<String>, feature: Set<String>, featureToday: Set<String>) {
        mmkv.encode("key_all_group_ab", HashSet(all))
        mmkv.encode("key_all_today_group_ab", HashSet(allToday))
        mmkv.encode("key_feature_join_ab", HashSet(feature))
        mmkv.encode("key_today_feature_join_ab", HashSet(featureToday))
    }

    /** Tells the server that the member joined the group of vid. */
    suspend fun fetchConfig(vid: String) {
        flow<Boolean> { intoMemberGroup(vid, this) }.collect { }
    }
}
