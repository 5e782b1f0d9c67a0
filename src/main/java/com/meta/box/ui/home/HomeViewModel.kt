package com.meta.box.ui.home

import ad.feed.InFeedAdController
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.MetaApiService
import app.data2.PageParams
import app.interactor.DeviceInfo2
import app.interactor.EdgeRecManager
import app.kv.DataStores
import app.kv.VideoLikeStore
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.MultiSourceDrawable
import com.meta.box.data.model.game.SuperGameInfo
import com.meta.box.data.model.home.HomeFragmentHeader
import com.meta.box.data.model.home.SurveyItem
import com.meta.box.data.model.inviteuser.InviteUserSuccessPopUpInfo
import com.meta.box.data.model.recommend.RecommendGameInfo
import com.meta.box.data.model.search.SearchAdInfo
import com.meta.box.data.model.video.GameInfo
import com.meta.box.data.model.video.GameTag
import com.meta.box.data.model.video.VideoCover
import com.meta.box.data.model.video.VideoInfo
import com.meta.box.data.model.video.VideoItem
import com.meta.box.function.ad.feed.InFeedAdTask
import com.meta.box.util.extension.LifecycleCallback
import home.PlayedGameSource
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * The home feed: the recommended games page by page, the played games (from [playedGameSource]),
 * the header rows (location permission, surveys), the search bar's rolling words, the super
 * recommendation and the invite-success pop-up.
 */
class HomeViewModel(
    private val metaKV: DataStores,
    private val metaRepository: MetaApiService,
    private val deviceInfo: DeviceInfo2,
    private val edgeRecManager: EdgeRecManager,
    private val playedGameSource: PlayedGameSource,
) : ViewModel(), PlayedGameSource by playedGameSource {

    private val _gamesLiveData = MutableLiveData<Pair<PageParams, List<RecommendGameInfo>>>()
    val gamesLiveData: LiveData<Pair<PageParams, List<RecommendGameInfo>>> = _gamesLiveData

    private val _inviteSuccessLiveData = MutableLiveData<InviteUserSuccessPopUpInfo?>()
    val inviteSuccessLiveData: LiveData<InviteUserSuccessPopUpInfo?> = _inviteSuccessLiveData

    private val _recommendSearchLiveData = MutableLiveData<List<SearchAdInfo>>()
    val recommendSearchLiveData: LiveData<List<SearchAdInfo>> = _recommendSearchLiveData

    private val _superGameLiveData = MutableLiveData<SuperGameInfo>()
    val superGameLiveData: LiveData<SuperGameInfo> = _superGameLiveData

    private val _headerBackgroundLiveData = MutableLiveData<MultiSourceDrawable>()
    val headerBackgroundLiveData: LiveData<MultiSourceDrawable> = _headerBackgroundLiveData

    private val _headersLiveData = MutableLiveData<MutableList<HomeFragmentHeader>>()
    val headersLiveData: LiveData<MutableList<HomeFragmentHeader>> = _headersLiveData

    /** Asked to show the location request when the permission header is tapped. */
    val requestLocationPermissionCallback = LifecycleCallback<() -> Unit>()

    /** How many pages were asked for since the last refresh, and the experiment group of the feed. */
    var reqCount = 0
        private set
    var libra: String = ""
        private set

    private var page = 1
    private var feedType = 0
    private var loadingSuperGame = false
    private var surveys: List<SurveyItem> = emptyList()

    fun refreshData(activity: Activity, type: Int, lastGameId: Long) {
        feedType = type
        reqCount = 0
        loadPage(activity, 1, lastGameId, LoadType.Refresh)
    }

    fun loadMore(activity: Activity) {
        val lastGameId = _gamesLiveData.value?.second?.lastOrNull()?.id ?: 0L
        loadPage(activity, page + 1, lastGameId, LoadType.LoadMore)
    }

    private fun loadPage(activity: Activity, requestPage: Int, lastGameId: Long, loadType: LoadType) = viewModelScope.launch {
        reqCount++
        metaRepository.getRecommendByScene(requestPage, PAGE_SIZE, lastGameId, feedType).collect { result ->
            val old = if (loadType == LoadType.Refresh) emptyList() else _gamesLiveData.value?.second.orEmpty()
            val data = result.data
            if (!result.isSuccess || data == null) {
                _gamesLiveData.value = PageParams(null, page, LoadType.Fail, true).apply { errorMsg = result.message } to old
                return@collect
            }
            page = requestPage
            data.reqId?.let { libra = it }
            val items = data.items.orEmpty()
            val hasMore = data.isEnd != true && items.isNotEmpty()
            val status = if (hasMore) loadType else LoadType.End
            _gamesLiveData.value = PageParams(null, page, status, hasMore) to old + items
            // the page's ad rows load their in-feed ads one at a time, keyed by their place in the list
            items.forEachIndexed { i, info -> if (info.isAdvertising) InFeedAdController.loadInFeedAd(InFeedAdTask(WeakReference(activity), old.size + i, info)) }
        }
    }

    fun removeGame(position: Int) {
        val (params, list) = _gamesLiveData.value ?: return
        if (position !in list.indices) return
        _gamesLiveData.value = PageParams(params.keyword, params.page, LoadType.Update, params.hasMore) to
            list.filterIndexed { index, _ -> index != position }
    }

    fun getSuperGameInfo(gameId: Long, isChannel: Boolean = false) = viewModelScope.launch {
        if (gameId <= 0L) return@launch
        loadingSuperGame = true
        metaRepository.getSuperGameInfo(gameId).collect { result ->
            loadingSuperGame = false
            result.data?.let {
                if (isChannel) metaKV.superGameKV().setChannelGameShown(true)
                _superGameLiveData.value = it
            }
        }
    }

    fun isLoadingSuperGameInfo(): Boolean = loadingSuperGame

    fun inviteUserSuccessPopUp() = viewModelScope.launch {
        metaRepository.getInvitePopups().collect { result ->
            _inviteSuccessLiveData.value = result.data?.firstOrNull()
        }
    }

    fun getRecommendSearchList() = viewModelScope.launch {
        metaRepository.getSearchAds().collect { result ->
            _recommendSearchLiveData.value = result.data.orEmpty()
        }
    }

    fun getSurveyList() = viewModelScope.launch {
        surveys = metaRepository.getSurveyList().data.orEmpty()
        publishHeaders(_headersLiveData.value?.any { it is HomeFragmentHeader.PermissionHeader } == true)
    }

    fun removeSurveyList() {
        surveys = emptyList()
        publishHeaders(_headersLiveData.value?.any { it is HomeFragmentHeader.PermissionHeader } == true)
    }

    fun checkLocationPermission(context: Context) {
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        publishHeaders(!granted)
    }

    private fun publishHeaders(askPermission: Boolean) {
        val headers = mutableListOf<HomeFragmentHeader>()
        if (askPermission) headers.add(HomeFragmentHeader.PermissionHeader)
        if (surveys.isNotEmpty()) headers.add(HomeFragmentHeader.SurveyHeader(surveys))
        _headersLiveData.value = headers
    }

    fun updateHeaderStyle(drawable: MultiSourceDrawable) {
        _headerBackgroundLiveData.value = drawable
    }

    /**
     * The feed video of a recommended game, to open in the video page at [progress] ms.
     */
    fun buildVideoItem(gameInfo: RecommendGameInfo, progress: Long): VideoItem {
        val video = gameInfo.video
        // the game id with the high bits set serves as the video's id
        val videoId = gameInfo.id or 0x7f00000000000000L
        return VideoItem(
            videoId,
            (gameInfo.id % 10000).toInt(),
            if (isVideoLiked(videoId)) 1 else 0,
            progress,
            gameInfo.iconUrl,
            "@${gameInfo.displayName}",
            gameInfo.briefIntro,
            VideoCover(video?.cover, video?.height, video?.width),
            VideoInfo(video?.url, video?.height, video?.width),
            gameInfo.cdnUrl,
            GameInfo(
                gameInfo.id, gameInfo.packageName.orEmpty(), gameInfo.iconUrl, gameInfo.displayName,
                gameInfo.tags?.map { GameTag(it) }, gameInfo.fileSize, gameInfo.rating.toDouble()
            ),
            gameInfo.reqId
        )
    }

    private fun isVideoLiked(videoId: Long): Boolean =
        (metaKV.videoLikeStore.value as VideoLikeStore).isVideoLiked(deviceInfo.getUserId(), videoId.toString())

    override fun onCleared() {
        playedGameSource.onCleared()
        super.onCleared()
    }

    companion object {
        private const val PAGE_SIZE = 20

        @JvmStatic
        fun invokeOnListChanged(block: () -> Unit, list: List<*>?) {
            block()
        }

        @JvmStatic
        fun invokeOnFlagChanged(block: () -> Unit, flag: Boolean?) {
            block()
        }
    }
}
