package com.meta.box.data.repository

import api2.MetaApi
import com.google.gson.reflect.TypeToken
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.recommend.RecommendGameInfo
import com.meta.box.data.model.recommend.RecommendGamesApiResult
import app.interactor.DeviceInfo2
import app.interactor.SessionParamCache
import app.kv.DataStores
import app.data.local.SimpleDiskLruCache
import app.util2.NetworkMonitor
import app.util2.StorageSpaceUtil
import com.meta.box.data.base.ApiResult
import com.meta.box.function.pandora.PandoraToggle

class RecommendRepository(
    val api: MetaApi,
    val dataSource: DataStores,
    val cache: SimpleDiskLruCache,
    val config: DeviceInfo2
) {
    /**
     * Resolved on first access rather than at construction. Throws IllegalStateException if the
     * Koin application is not available then.
     */
    private val recommendService = lazy {
        org.koin.core.context.GlobalContext.get().get<SessionParamCache>()
    }

    fun getRecommendService(): SessionParamCache = recommendService.value

    suspend fun getRecommendCache(): DataResult<RecommendGamesApiResult>? {
        return cache.get<DataResult<RecommendGamesApiResult>>(
            "cache_key_recommend",
            object : TypeToken<DataResult<RecommendGamesApiResult>>() {}.type
        )?.apply {
            // Everything read from disk is flagged as cache. Items get cacheType 2, or 4 when
            // there is no network.
            isCache = true
            data?.items = attachCacheInfo(data, 2)
        }
    }

    /** The result's items marked by [cacheType] as attachCacheInfo does, each game once. */
    fun filterItems(result: RecommendGamesApiResult?, cacheType: Int): MutableList<RecommendGameInfo>? =
        attachCacheInfo(result, cacheType)?.distinctBy { it.id }?.toMutableList()

    /**
     * A page of the personalised home feed: [scene] is the refresh kind (0 start or retry, 1 pull),
     * [offset] the rows already shown and [lastGameId] the last game the feed showed. The third-party
     * ad flag follows the feed-ad switch, as the search page's recommend request sends it.
     */
    suspend fun getRecommendGames(scene: Int, offset: Int, lastGameId: Long): ApiResult<RecommendGamesApiResult> = api.getRecommendGameFeed(
        null, null, FEED_PAGE_SIZE, offset, scene, lastGameId, NetworkMonitor.networkLabel,
        StorageSpaceUtil.getAvailableBytes(), 2, 0, android.os.Build.BRAND, android.os.Build.DEVICE, android.os.Build.MODEL,
        android.os.Build.MANUFACTURER, android.os.Build.VERSION.RELEASE, "", "", config.getAppVersion(), "",
        dataSource.getAccountCache().getNewUser(), StorageSpaceUtil.getTotalBytes(), config.getHardware(), config.getTotalMemory(), 0,
        config.todayInstallApp, 0, PandoraToggle.isOpenFeedAd(), emptyMap()
    )

    fun attachCacheInfo(result: RecommendGamesApiResult?, cacheType: Int): MutableList<RecommendGameInfo>? {
        val isFetchFailed = !NetworkMonitor.isNetworkAvailable()
        // 无网络时缓存类型固定为4
        val type = if (isFetchFailed) 4 else cacheType
        // Any positive type counts as cached, so passing 0 marks fresh data only while online.
        val isCache = type > 0 // 数据来自缓存
        // Each item copies hasRec from the result. A null result or null items returns null.
        result?.items?.forEach {
            it.hasRec = result.hasRec
            it.isCache = isCache
            it.cacheType = type
        }
        return result?.items
    }

    companion object {
        /** Rows a home feed page asks for (the home screen's page size). */
        const val FEED_PAGE_SIZE = 20
    }
}
