/*
 * Emits recommended-game results, picking one of two backends by a game-store flag. The first path
 * fetches a fixed list, filters and emits it, and on a successful first page stores per-ad request
 * times and caches the result. If that fetch fails with limit 0, it also emits the cached result
 * minus expired ads, which it reports to the recommend service's filter list.
 */
package app.repository.async

import app.data2.DataSource2
import logging.Logger2
import com.meta.box.data.base.ApiResult
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.recommend.RecommendGameInfo
import com.meta.box.data.model.recommend.RecommendGamesApiResult
import com.meta.box.data.repository.RecommendRepository
import com.meta.box.function.pandora.PandoraToggle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RecommendFetcher(
    private val repository: RecommendRepository,
    private val loadType: Int,
    private val pageIndex: Int,
    private val limit: Int,
    private val requestTime: Long,
) {

    fun fetch(): Flow<DataResult<RecommendGamesApiResult>> = flow {
        // The store flag picks the path; this branch ignores loadType and requestTime, the else
        // branch ignores pageIndex.
        if (repository.dataSource.getGameStore().isOldRecommend()) {
            val ttaiData = DataSource2.instance.getDataResult {
                val data = repository.api.getTtaiRecommendGames(187806)
                ApiResult(
                    data.code,
                    data.message,
                    RecommendGamesApiResult(items = data.data as MutableList<RecommendGameInfo>)
                )
            }

            // Copies the response-level reqId onto each item; nothing happens when data is null.
            ttaiData.data?.items?.forEach {
                it.reqId = ttaiData.data.reqId
            }

            ttaiData.data?.items = repository.filterItems(ttaiData.data, -1)
            // This emit happens on both success and failure, so a collector may see a failed
            // result before the cached fallback.
            emit(ttaiData)

            if (ttaiData.isSuccess) {
                // Only page zero records ad times and writes the cache; each ad gets one shared
                // timestamp under the key read back in the expiry check below.
                if (pageIndex == 0) {
                    val recommendLists = ttaiData.data?.items
                    if (!recommendLists.isNullOrEmpty()) {
                        val currentTime = System.currentTimeMillis()
                        for ((index, recommendInfo) in recommendLists.withIndex()) {
                            if (recommendInfo.fromAdType()) {
                                Logger2.instance.log("HOME_RECOMMEND_AD saveFeedListAdTime ==> $index ${recommendInfo.id} ${recommendInfo.displayName} ${recommendInfo.packageName} $currentTime")
                                repository.getRecommendService().metaKV.getGameStore().mmkv.putLong(
                                    "key_recommend_request_adtime_${recommendInfo.id}",
                                    currentTime,
                                )
                            }
                        }
                    }
                    //缓存首页推荐数据
                    repository.cache.put("cache_key_recommend", ttaiData)
                }
            }

            // Falls through to the cache only when the fetch failed and limit is 0; a failure with
            // limit 20 ends here.
            if (ttaiData.isSuccess || limit != 0) {
                return@flow
            }

            val cacheData = repository.getRecommendCache() ?: return@flow

            val filterPagerMaps = ArrayList<Map<String, String>>()
            val items = cacheData.data?.items
            Logger2.instance.log("HOME_RECOMMEND_AD filterFeedListAdExpired start ${items?.size}")
            if (!items.isNullOrEmpty()) {
                val iterator = items.iterator()
                // index rises before any removal, so position is the place in the unfiltered list:
                // for [expired ad, game, expired ad] the positions are 0 and 2.
                var index = -1
                while (iterator.hasNext()) {
                    index++
                    val recommendInfo = iterator.next()
                    if (recommendInfo.fromAdType()) {
                        val gameId = recommendInfo.id
                        val currentTime = System.currentTimeMillis()
                        var requestTime =
                            repository.getRecommendService().metaKV.getGameStore().mmkv.getLong(
                                "key_recommend_request_adtime_$gameId",
                                0,
                            )
                        // A missing or non-positive stored time becomes now, making the age zero
                        // so that ad is kept.
                        if (requestTime <= 0L) {
                            requestTime = System.currentTimeMillis()
                        }

                        // The toggle is scaled by 60 and compared with seconds, e.g. 30 gives
                        // 1800; an ad stored 40 minutes ago has after 2400 and is removed.
                        val expiredTime = PandoraToggle.recommendAdExpiredTime * 60
                        val after = (currentTime - requestTime) / 1000
                        val isAdExpired = after > expiredTime
                        Logger2.instance.log("HOME_RECOMMEND_AD isAdExpired:$isAdExpired gameId:$gameId currentTime:$currentTime reqTime:${requestTime} expiredTime:$expiredTime after:$after")

                        if (isAdExpired) {
                            filterPagerMaps.add(
                                mapOf(
                                    Pair("gameId", gameId.toString()),
                                    Pair("gameName", recommendInfo.displayName ?: ""),
                                    Pair("gamePackage", recommendInfo.packageName),
                                    Pair("extra", recommendInfo.extra ?: ""),
                                    Pair("position", index.toString()),
                                    Pair("contentType2", recommendInfo.contentType2.toString()),
                                )
                            )

                            Logger2.instance.log("HOME_RECOMMEND_AD filterFeedListAdExpired ==> $index ${recommendInfo.id} ${recommendInfo.displayName} ${recommendInfo.packageName}")
                            iterator.remove()
                        }
                    }
                }
                val recommendService = repository.getRecommendService()
                // The filter list is replaced only when at least one ad expired; otherwise its
                // previous contents stay.
                if (filterPagerMaps.isNotEmpty()) {
                    recommendService.filterList.clear()
                    recommendService.filterList.addAll(filterPagerMaps)
                    Logger2.instance.log("HOME_RECOMMEND_AD updateFilterList ${recommendService.filterList}")
                }
            }

            Logger2.instance.log("HOME_RECOMMEND_AD filterFeedListAdExpired end ${items?.size}")

            // Emits the cached result after removals, even when every item was removed.
            emit(cacheData)
        } else {
            val data = DataSource2.instance.getDataResult {
                repository.getRecommendGames(loadType, limit, requestTime)
            }
            // The paged result gets the same filterItems pass as the first path before its single
            // emit.
            data.data?.items = repository.filterItems(data.data, -1)
            emit(data)
        }
    }
}
