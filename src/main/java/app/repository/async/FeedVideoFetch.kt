/*
 * Fetches one page of the recommended video feed through DataSource2.getDataResult. It stamps each
 * returned item with the page number, request id and the current account's like state, caches the
 * result when page 1 succeeds, and then emits it to the collector. The cache write happens before
 * the emit, so by the time a collector receives page 1 it is already stored.
 */
package app.repository.async

import android.os.Build
import com.meta.box.BuildConfig
import com.meta.box.data.base.DataResult
import repository.FeedVideoRepository
import com.meta.box.function.pandora.PandoraToggle
import app.data2.DataSource2
import app.util2.FileUtils
import app.util2.NetworkMonitor
import com.meta.box.data.base.PagingApiResult
import com.meta.box.data.model.video.VideoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

// 拉取推荐视频流，第一页成功时写入缓存
internal class FeedVideoFetch(
    private val pageNum: Int,
    private val repository: FeedVideoRepository,
    private val sourceType: Int,
    private val filterType: Int,
    private val limit: Int,
    private val offset: Int,
    private val sceneType: Int,
    private val cursor: Long?,
    private val extraParams: String
) {
    suspend fun invoke(flow: FlowCollector<DataResult<PagingApiResult<VideoItem>>>) {
        // Device, network, free external storage and app version are read fresh on every call and
        // sent with the request.
        val result = DataSource2.getDataResult {
            val brand = Build.BRAND
            val device = Build.DEVICE
            val model = Build.MODEL
            val manufacturer = Build.MANUFACTURER
            val os_version = Build.VERSION.RELEASE
            val network = NetworkMonitor.networkLabel
            val disk = FileUtils.getAvailableExternalBytes()
            val versionName = BuildConfig.META_VERSION_NAME

            // rsConfigArr is added only when the toggle config is non-empty, while libra is always
            // sent.
            val externMap = HashMap<String,String>()
            PandoraToggle.rsConfig.also { if(it.isNotEmpty()) externMap["rsConfigArr"]=it }
            externMap["libra"] = PandoraToggle.controlRecommendLibra()

            val apiResult = repository.metaApi.getFeedVideoList(
                pageNum,
                sourceType,
                filterType,
                "3001",
                limit,
                brand,
                device,
                model,
                manufacturer,
                os_version,
                offset,
                network,
                1,
                0,
                disk,
                "",
                "",
                versionName,
                sceneType,
                cursor,
                extraParams,
                externMap
            )
            // The per-item like lookups against the like store run on the IO dispatcher.
            withContext(Dispatchers.IO) {
                // The requested page number is written onto the response, so whoever reads it
                // knows which page it holds.
                apiResult.data?.pageNum = pageNum
                var already = false
                apiResult.data?.dataList?.forEach { item ->
                    item.reqId = apiResult.data!!.reqId
                    already = repository.dataSource.getVideoLikeStore().isVideoLiked(
                        repository.dataSource.getAccountCache().getUuid(), item.itemId.toString()
                    )
                    item.isLike = if (already) 1 else 0
                    // A liked item gets isLike 1 and one extra like, so a likeCnt of 12 becomes
                    // 13; unliked items keep 0 and their count.
                    if (already) item.likeCnt++
                }
            }
            apiResult
        }
        // Only a successful first page replaces the cached feed; later pages and failures leave
        // the cache as it was.
        if (result.isSuccess && pageNum==1){
            repository.diskCache.put("cache_key_video_feed", result.data)
        }
        flow.emit(result)
    }
}
