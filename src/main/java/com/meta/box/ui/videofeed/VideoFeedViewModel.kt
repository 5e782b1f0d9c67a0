/*
 * Loads a paged video feed, puts any preloaded videos first, removes duplicate items, and
 * publishes each list with its DiffUtil result through LiveData. getFeedVideos gives
 * PagingDataHelper a flow for each page, and that helper was built with the three mutable paging
 * LiveData fields. like and clearVideos post straight to the same video LiveData, diffing against
 * its current value. checkVideoInfo fetches app metadata for a video whose game has neither na nor
 * apkUrl and publishes it through videoMetaInfoLiveData. setPreloadVideos must be called before
 * the load that should show those videos, because they are consumed once.
 */
package com.meta.box.ui.videofeed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import com.meta.box.data.repository.MetaRepository
import app.data2.ListEvent
import app.data2.PagingDataHelper
import app.interactor.AccountInteractor
import app.kv.DataStores
import com.meta.box.data.base.DataResult
import com.meta.box.data.base.PagingApiResult
import com.meta.box.data.interactor.GameDownloaderInteractor
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.video.LikeStatePayload
import com.meta.box.data.model.video.PlayableVideoState
import com.meta.box.data.model.video.VideoItem
import com.meta.box.function.analytics.resid.ResIdBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class VideoFeedViewModel(
    private val metaRepository: MetaRepository,
    private val accountInteractor: AccountInteractor,
    private val downloadInteractor: GameDownloaderInteractor,
    private val metaKV: DataStores,
) : ViewModel() {
    private val _videoLiveData = MutableLiveData<Pair<DiffUtil.DiffResult, List<VideoItem>>>()
    private val _pagingStateLiveData = MutableLiveData<ListEvent>()
    private val _pagingStateWitDataLiveData = MutableLiveData<Pair<ListEvent, List<VideoItem>>>()
    private val _videoMetaInfoLiveData = MutableLiveData<MetaAppInfoEntity>()

    val videoMetaInfoLiveData: LiveData<MetaAppInfoEntity>
        get() = _videoMetaInfoLiveData

    val videoLiveData: LiveData<Pair<DiffUtil.DiffResult, List<VideoItem>>>
        get() = _videoLiveData
    /**
     * The helper is built with the video, state and state-with-data LiveData fields, the diff
     * callback and a first page of INIT_PAGE_NUM (1).
     */
    private val pagingDataHelper = PagingDataHelper(
        _videoLiveData,
        _pagingStateLiveData,
        _pagingStateWitDataLiveData,
        DiffCallback(),
        INIT_PAGE_NUM
    )

    /**
     * gameId and paramExtra are read again on every page request, so changes here affect the next
     * load.
     */
    var source = ResIdBean().apply {
        categoryId = 5600 // 视频流
    }

    var activeVideoPlayState: PlayableVideoState? = null

    fun getFeedVideos(
        refresh: Boolean,
        isSpecial: Boolean = false,
        subType: Int = 5,
    ) = viewModelScope.launch {
        // A refresh copies basePosition into adapterBasePosition before any page is requested.
        if (refresh){
            adapterBasePosition = basePosition
        }

        pagingDataHelper.load(refresh) { page ->
            flow {
                // A missing or non-numeric gameId gives a null relatedId.
                val gameId = source.gameId?.toLongOrNull()

                metaRepository.getVideoPage(
                    isSpecial = isSpecial,
                    page = page,
                    size = PAGE_SIZE,
                    loginType = accountInteractor.getLoginType(),
                    sourceType = 1,
                    subType = subType,
                    categoryId = source.categoryId,
                    relatedId = gameId,
                    relatedCmsIds = source.paramExtra
                ).collect(object : FlowCollector<DataResult<PagingApiResult<VideoItem>>> {
                    override suspend fun emit(value: DataResult<PagingApiResult<VideoItem>>) {
                        handleResult(value)
                    }

                    private suspend fun handleResult(result: DataResult<PagingApiResult<VideoItem>>) {
                        // A refresh or a failed result replaces the list instead of appending to
                        // it, so it is not filtered against the current list.
                        if (!result.isSuccess || refresh){
                            val videoList = mutableListOf<VideoItem>()

                            //如果是首次加载，需要先把预览视频加上
                            preloadVideos?.let {
                                videoList.addAll(it)
                                preloadVideos = null
                            }

                            videoList.addAll(result.data?.dataList ?: listOf())

                            // distinctBy keeps the first occurrence, so a preloaded copy wins over
                            // the page copy: preload [A,B] and page [B,C] give [A,B,C] with B from
                            // the preload.
                            val data = result.data?.copy(dataList = videoList.distinctBy { it.itemId })

                            this@flow.emit(result.copy(data = data))
                            return
                        }

                        // An appended page is deduplicated within itself and then against the
                        // posted list, e.g. current [A,B] and page [B,C,C] give [C].
                        val uniqueNewList :List<VideoItem>? = result.data?.dataList?.distinctBy { it.itemId }
                        val filterVideoList = mutableListOf<VideoItem>()

                        //去重逻辑
                        val currentList = videoLiveData.value?.second

                        // If no list has been posted yet, every unique item is kept; if the page
                        // data is null, the filtered list stays empty.
                        if (currentList != null && uniqueNewList != null){
                            // This compares each new item with every current item, so the check
                            // runs on the IO dispatcher.
                            withContext(Dispatchers.IO) {
                                filterVideoList.addAll(uniqueNewList.filter { newItem ->
                                    !currentList.any { it.itemId == newItem.itemId }
                                })
                            }
                        }else if (uniqueNewList != null){
                            filterVideoList.addAll(uniqueNewList)
                        }

                        // When result.data is null, finalData is null as well.
                        val finalData = result.data?.copy(dataList = filterVideoList)

                        this@flow.emit(result.copy(data = finalData))
                    }
                })
            }
        }
    }

    /**
     * Starts at -1, and nothing in this class reads or writes it after that.
     */
    var lastShowPosition = -1

    private companion object {
        private const val INIT_PAGE_NUM = 1
        private const val PAGE_SIZE = 10
    }

    val pagingStateLiveData: LiveData<ListEvent>
        get() = _pagingStateLiveData

    val pagingStateWithDataLiveData: LiveData<Pair<ListEvent, List<VideoItem>>>
        get() = _pagingStateWitDataLiveData

    /**
     * Items match by itemId and have equal contents only when the whole VideoItem is equal. When
     * isLike differs, the change is tagged with LikeStatePayload, whatever else changed, so the
     * adapter can rebind just the like state.
     */
    class DiffCallback : DiffUtil.ItemCallback<VideoItem>() {
        override fun areItemsTheSame(oldItem: VideoItem, newItem: VideoItem): Boolean {
            return oldItem.itemId == newItem.itemId
        }

        override fun areContentsTheSame(oldItem: VideoItem, newItem: VideoItem): Boolean {
            return oldItem == newItem
        }

        override fun getChangePayload(oldItem: VideoItem, newItem: VideoItem): Any? {
            return if (oldItem.isLike != newItem.isLike) {
                LikeStatePayload()
            } else super.getChangePayload(oldItem, newItem)
        }
    }

    /**
     * The updated item is built from the passed video and not from the list entry, e.g. likeCnt 10
     * with like = true gives isLike 1 and likeCnt 11. setUserVisibility runs after the list work
     * finishes, even when the video is not in the list.
     */
    fun like(video: VideoItem, like: Boolean) = viewModelScope.launch {
        withContext(Dispatchers.IO){
            val currentList = _videoLiveData.value?.second ?: return@withContext
            val newItem = video.copy(
                isLike = if (like) 1 else 0,
                likeCnt = video.likeCnt + if (like) 1 else -1
            )
            // A copy keeps currentList unchanged so the diff can compare old and new.
            val newList = ArrayList(currentList)
            val index = newList.indexOfFirst { it.itemId == video.itemId }
            // only the list that actually contains the video is updated and posted
            if (index != -1) {
                newList[index] = newItem
                val diffResult = com.meta.box.data.base.PagingDataHelper.diffData(
                    currentList,
                    newList,
                    DiffCallback()
                )
                _videoLiveData.postValue(diffResult to newList)
            }
        }
        metaRepository.setUserVisibility(
            itemId = video.itemId.toString(),
            show = like
        )
    }

    var adapterBasePosition = 0
    var basePosition = 0

    /**
     * Set through setPreloadVideos and cleared by the first refresh or failed load that adds it to
     * the list.
     */
    private var preloadVideos: List<VideoItem>? = null

    fun setPreloadVideos(preloadVideos: List<VideoItem>?) {
        this.preloadVideos = preloadVideos
    }

    /**
     * Posts the diff from the current list to an empty one, so the adapter can remove every row.
     */
    fun clearVideos() = viewModelScope.launch {
        _videoLiveData.postValue(
            Pair(
                com.meta.box.data.base.PagingDataHelper.diffData(
                    _videoLiveData.value?.second,
                    listOf(),
                    DiffCallback()
                ),
                arrayListOf()
            )
        )
    }

    /**
     * Builds the analytics bean for one video. source and isSpec are 7 under the new recommend
     * store flag and 1 otherwise.
     */
    fun getVideoFeedResIdBean(videoItem: VideoItem, position: Int): ResIdBean {
        val isNewRecommend = !metaKV.gameStore.isOldRecommend()
        return ResIdBean().apply {
            categoryId = 5600
            source = if (isNewRecommend) 7 else 1
            gameId = videoItem.game?.id.toString()
            // position is zero-based, so the first video gets param1 1.
            param1 = position + 1L
            param2 = videoItem.itemId
            // A missing reqId is sent as an empty string.
            setReqId(videoItem.reqId ?: "")
            isSpec = if (isNewRecommend) 7 else 1
            type = 7
        }
    }

    fun checkVideoInfo(videoItem: VideoItem) {
        timber.log.Timber.Forest.d("checkVideoInfo videoItem: ${videoItem.itemId} ${videoItem.game?.id}/${videoItem.game?.displayName} apkUrl:${videoItem.game?.apkUrl} na:${videoItem.game?.na} cdnurl:${videoItem.cdnUrl}")
        // A video whose game already has na or apkUrl needs no lookup.
        if (!videoItem.game?.na.isNullOrEmpty()) return
        if (!videoItem.game?.apkUrl.isNullOrEmpty()) return

        viewModelScope.launch {
            if (videoItem.cdnUrl.isNullOrEmpty()) {
                // Without a cdnUrl, the lookup runs only for a positive game id, so a missing or
                // zero id does nothing.
                if ((videoItem.game?.id ?: 0L) > 0L) {
                    metaRepository.getAppInfoByGameId(videoItem.game!!.id).collect(
                        object : FlowCollector<DataResult<MetaAppInfoEntity>> {
                            override suspend fun emit(value: DataResult<MetaAppInfoEntity>) {
                                timber.log.Timber.Forest.d("checkVideoInfo gameId ${videoItem.game?.id}/${videoItem.game?.displayName} --> $value")
                                postData(value.data)
                            }
                        }
                    )
                }
            } else {
                // When a cdnUrl exists, the lookup goes by URL instead of game id.
                metaRepository.getAppInfoByUrl(videoItem.cdnUrl!!).collect(
                    object : FlowCollector<DataResult<MetaAppInfoEntity>> {
                        override suspend fun emit(value: DataResult<MetaAppInfoEntity>) {
                            timber.log.Timber.Forest.d("checkVideoInfo cdnUrl ${videoItem.game?.id}/${videoItem.game?.displayName} --> $value")
                            postData(value.data)
                        }
                    }
                )
            }
        }
    }

    private fun postData(entity: MetaAppInfoEntity?) {
        // Null entities and entities with id 0 are dropped, so observers only get resolved app
        // info.
        if (entity == null || entity.id == 0L) return
        _videoMetaInfoLiveData.postValue(entity)
    }
}
