/*
 * Emits the current user's ban status for a game. A disk cache entry keyed by game and user serves
 * the result until it expires; otherwise the status is fetched from the user repository and cached
 * again.
 */
package com.meta.box.data.repository

import com.meta.box.data.base.DataResult
import com.meta.box.function.pandora.PandoraToggle
import kotlinx.coroutines.flow.FlowCollector

class QueryUserBannedInGame(
    private val gameId: Long,
    private val repository: MetaRepository
) {
    suspend operator fun invoke(flow: FlowCollector<DataResult<String>>) {
        // Any exception is caught and dropped, so in that case the collector gets nothing.
        runCatching {
            val cacheKey = "cache_key_game_user_banned_${gameId}_${repository.dataStores.getAccountCache().getUserId()}"
            val cache = repository.diskCache
            val value = cache.get<Pair<Long, DataResult<String>?>>(
                cacheKey,
                UserBannedCachePairType().type
            ) as Pair<Long, DataResult<String>?>?
            val lastCacheTime = value?.first ?: 0
            val cacheValue = value?.second
            timber.log.Timber.Forest.d("获取缓存信息key=%s, cache=%s", cacheKey, value)

            // 缓存时间（单位：分钟）
            val cacheTime = PandoraToggle.userBannedExpiredTime
            // A toggle value of zero or less bypasses the cache and always sends a request.
            if (cacheTime > 0 && System.currentTimeMillis() <= lastCacheTime && cacheValue != null) {
                timber.log.Timber.Forest.d("读取用户封禁的缓存")
                flow.emit(cacheValue)
            } else {
                timber.log.Timber.Forest.d("未读取用户封禁的缓存，执行http请求")
                val result = repository.userRepository.queryUserBanned(gameId)
                val ttl = if (result.isSuccess) {
                    cacheTime
                } else {
                    // 如果请求失败，就缩短5倍缓存时间
                    cacheTime / 5
                }
                // With a 10-minute toggle, a success expires 600,000 ms from now, and a failure
                // expires after 2 minutes.
                val nextCachetime = System.currentTimeMillis() + (ttl * 60 * 1000)
                cache.put(cacheKey, Pair(nextCachetime, result))
                flow.emit(result)
            }
        }
    }
}
