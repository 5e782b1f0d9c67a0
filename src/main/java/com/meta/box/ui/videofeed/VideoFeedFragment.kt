/*
 * Hosts a vertically paged video feed in which a single ExoPlayer is moved between the page
 * fragments shown by a ViewPager2. The view model supplies lists of VideoItem through LiveData.
 * Diffs are applied to the adapter, and paging states drive the refresh, load-more, error-tip and
 * loading views. Loaded URLs are handed to the cache interactor for preloading. When a page
 * fragment resumes, an observer attaches the player to it, records the active URL in the view
 * model and precaches the next item. The player is built in init before the view binds it, and
 * released after the view is destroyed; its position is saved to the view model so the next view
 * can restore it.
 */
package com.meta.box.ui.videofeed

import androidx.recyclerview.widget.DiffUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.analytics.Pandora
import com.bumptech.glide.Glide
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.video.PlayableVideoState
import com.meta.box.data.model.video.VideoItem
import com.meta.box.databinding.FragmentVideoFeedBinding
import com.meta.box.databinding.StubYouthsLimitLayoutBinding
import com.meta.box.databinding.ViewVideoErrorBinding
import com.meta.box.function.analytics.resid.ResIdUtils
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import com.umeng.umcrash.UMCrash
import app.analytics2.EventNames
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import app.ui.handlers.gone
import app.ui.handlers.setClickListenerDefault
import app.ui.handlers.visible
import app.interactor.VideoCacheInteractor
import app.interactor.YouthLimitManager
import kotlin.math.max
import kotlinx.coroutines.launch
import app.kv.DataStores
import loadmore.LoadMoreListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.data2.ListEvent as LoadState

/**
 * The adapter callback gives each new page fragment a lifecycle observer, and AppInfoHandler turns
 * download-success events into a dialog while this screen is resumed.
 */
class VideoFeedFragment : BaseFragment(), VideoListAdapter.VideoFragmentCallback, AppInfoHandler {

    private val vm: VideoFeedViewModel by viewModel()

    private val gameDownloadViewModel: GameDownloadViewModel by viewModel()

    // 封装刷新组件状态同步
    private val pagingStateHelper by lazy {
        // Lazy, so it is first touched in initView, after the view lifecycle exists; bind there
        // must run before the paging observer calls updateState.
        VideoPagingStateHelper(viewLifecycleOwner)
    }

    private val loadMoreCallback by lazy {
        // One listener instance is shared by the adapter and the videoLoadMore view, so either
        // trigger requests the next page without a refresh.
        getLoadMoreListener()
    }

    companion object {
        private const val KEY_ARG_PRELOAD_VIDEOS = "preloadVideos"
        private const val KEY_ARG_SOURCE = "source"
    }

    /**
     * Created in initPlayer on every new view and released in onDestroyView, so it is valid only
     * between those two calls.
     */
    private lateinit var exoPlayer: ExoPlayer
    private var adapter: VideoListAdapter? = null
    private var tipBinding: ViewVideoErrorBinding? = null

    override val binding: FragmentVideoFeedBinding by LifecycleViewBindingProperty {
        FragmentVideoFeedBinding.inflate(viewBindingLayoutInflater())
    }

    private val youthslimitInteractor: YouthLimitManager by inject()
    private val metaKV: DataStores by inject()
    private val videoCacheInteractor: VideoCacheInteractor by inject()

    private val pagerCallBack = object : ViewPager2.OnPageChangeCallback() {

        // Position at which the last scroll settled (offset 0); comparing it with the reported
        // position tells the drag direction.
        private var currentPosition = 0

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)

            // 忽略超出适配器范围的位置
            val isIndexValid = position >= 0 && position < (adapter?.itemCount ?: 0)
            if (!isIndexValid) {
                binding.spvPlayer.translationY = 0f
                return
            }

            val isScrolled = positionOffset == 0f  // 滚动结束了
            if (!isScrolled) {
                // Worked example: with the pager settled on page 3 and a height of 2000, dragging
                // toward page 4 reports position 3 with offset 0.25, giving -500. Dragging back
                // toward page 2 reports position 2 with offset 0.75, giving +500, so the player
                // view moves with the page.
                if (currentPosition == position) { // 向上移动
                    binding.spvPlayer.translationY = -binding.spvPlayer.height.times(1f) * positionOffset
                } else {
                    binding.spvPlayer.translationY = binding.spvPlayer.height.times(1f) * (1f - positionOffset)
                }
            } else {
                binding.spvPlayer.translationY = 0f
                currentPosition = position
            }
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // 忽略超出适配器范围的位置
            val isIndexValid = position >= 0 && position < (adapter?.itemCount ?: 0)
            if (!isIndexValid) return

            onPagerPageSelected(position)
        }
    }

    /**
     * -1 means no page has been shown yet; only a fragment that implements PartialUpdateListener
     * sends analytics.
     */
    private fun dispatchVideoAnalytic(position: Int) {
        if (position == -1) return
        val item = adapter?.getFragment(position)
        if (item is PartialUpdateListener<*>) {
            (item as PartialUpdateListener<*>).onSendAnalytics()
        }
    }

    private fun getLoadMoreListener() = LoadMoreListener {
        vm.getFeedVideos(refresh = false)
    }

    /**
     * The new list is assigned before the precomputed DiffResult is dispatched, so rebinding reads
     * the new items; nothing happens once the adapter is gone.
     */
    fun onVideoListUpdated(state: Pair<DiffUtil.DiffResult, List<VideoItem>>) {
            adapter?.let {
                it.items = state.second ?: ArrayList()
                state.first.dispatchUpdatesTo(it)
            }
    }

    private fun initData() {
        vm.videoLiveData.observe(viewLifecycleOwner, FeedRefreshObserver(this, 0))
        // Each status first hides the error tip; it comes back only on a refresh error with an
        // empty list while the youth limit is off.
        vm.pagingStateLiveData.observe(viewLifecycleOwner) { status ->
            tipBinding?.groupTips?.visible(false)
            if (status == LoadState.RefreshError && adapter?.itemCount == 0) {
                initTipBinding()
                tipBinding?.groupTips?.visible(!metaKV.getYouthsLimitStore().isYouthsLimit())
            }
            pagingStateHelper.updateState(status)
            // The full-screen ball loader stays only while a refresh is starting; any other status
            // stops it.
            if (status != LoadState.RefreshStart && binding.smallBallView.visibility == View.VISIBLE) {
                binding.smallBallView.visible(false)
                binding.smallBallView.stopLoading()
            }
            if (status == LoadState.RefreshComplete || status == LoadState.RefreshToEnd) {
                // After a refresh, the adapter takes the view model's base offset so that adapter
                // positions map to the refreshed list.
                adapter?.basePosition = vm.adapterBasePosition
            }
            if (status == LoadState.RefreshError || status == LoadState.LoadMoreError) {
                // Both refresh and load-more failures send one event; the reason parameter tells
                // them apart.
                val builder = Pandora.instance.newEvent(EventNames.eventOnSlideOrPlayVideoFailed)
                builder.putParam("reason", if (status == LoadState.RefreshError) "refresh" else "more")
                builder.send()
            }
        }
        vm.pagingStateWithDataLiveData.observe(viewLifecycleOwner) { (status, items) ->
            // 刷新时取消之前的缓存任务，加载更多时追加缓存
            if (status == LoadState.RefreshComplete || status == LoadState.RefreshToEnd) {
                timber.log.Timber.Forest.d("lanfeng 准备缓存 %d 条数据，并且取消之前的任务", items.size)
                // Items with a null URL are passed as empty strings, so the URL list keeps the
                // item count.
                videoCacheInteractor.preloadUrls(items.map { it.video.url ?: "" }, true)
            }
            if (status == LoadState.LoadMoreComplete || status == LoadState.LoadMoreToEnd) {
                timber.log.Timber.Forest.d("lanfeng 准备缓存 %d 条数据", items.size)
                videoCacheInteractor.preloadUrls(items.map { it.video.url ?: "" }, false)
            }
        }
        // A true result inflates the youth-limit overlay.
        youthslimitInteractor.youthLimitResult.observe(viewLifecycleOwner) {
            updateYouthsLimitViewStatus(it)
        }
    }

    private fun initTipBinding() {
        // Inflated once into the root and reused; onDestroyView nulls it so the next view inflates
        // a fresh one.
        if (tipBinding == null) {
            val bind = ViewVideoErrorBinding.inflate(LayoutInflater.from(context), binding.root)
            Glide.with(this).load("https://cdn.assets.example/1626075917156_801.png")
                .into(bind.iconTips)
            // Retry shows the loader, requests a refresh and hides the tip until the next paging
            // status decides again.
            bind.btRetry.setClickListenerDefault {
                binding.smallBallView.startLoading()
                binding.smallBallView.visible()
                vm.getFeedVideos(refresh = true)
                bind.groupTips.visible(false)
            }
            tipBinding = bind
        }
    }

    private fun initListeners() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            vm.getFeedVideos(refresh = true)
        }
    }

    private fun initPlayer() {
        val builder = ExoPlayer.Builder(requireContext())
        // Playback reads through the interactor's media source factory, the same interactor that
        // preloadUrls and preCache fill.
        builder.setMediaSourceFactory(videoCacheInteractor.getMediaSourceFactory())
        exoPlayer = builder.build()

        // 1: 单个视频循环播放
        exoPlayer.repeatMode = 1

        // A saved URL and position are loaded before initView attaches the player to the view.
        restorePlayerState()
    }

    private fun initView() {
        // 绑定播放器到View
        binding.spvPlayer.player = exoPlayer
        // 初始化视频列表
        binding.vpVideoList.offscreenPageLimit = 1 // 获取前一项和后一项的显示
        // Starts from the view model's current list and base offset, so a recreated view shows the
        // feed it had before.
        adapter = VideoListAdapter(
            fragmentManager = childFragmentManager,
            lifecycle = viewLifecycleOwner.lifecycle,
            items = vm.videoLiveData.value?.second,
            basePosition = vm.adapterBasePosition,
            videoFragmentCallback = this,
        )
        adapter?.setOnLoadmoreListener(loadMoreCallback)
        binding.videoLoadMore.setOnLoadmoreListener(loadMoreCallback)
        binding.vpVideoList.adapter = adapter
        binding.vpVideoList.registerOnPageChangeCallback(pagerCallBack)
        pagingStateHelper.bind(binding.swipeRefreshLayout, binding.videoLoadMore, adapter)
    }

    /**
     * Checks that lastShowPosition is still a valid index, reports the slide direction, advances
     * vm.basePosition and sends analytics for the page being left.
     */
    private fun onPagerPageSelected(position: Int) {
        // region 分页异常问题检测
        if (vm.lastShowPosition == -1 || vm.lastShowPosition >= 0 && vm.lastShowPosition < (adapter?.itemCount ?: 0)) {
        } else {
            // An out-of-range lastShowPosition is logged as a custom crash report with all paging
            // counters. It is then reset to -1, so this selection counts as the first one and
            // sends no slide event.
            val pageErrorMsg = String.format(
                "vm.lastShowPosition:%s vm.basePosition:%s vm.adapterBasePosition:%s vm.dataSize:%s  vm.adapterItemCount:%s vm.adapterItemDataCount:%s position:%d",
                vm.lastShowPosition,
                vm.basePosition,
                vm.adapterBasePosition,
                vm.videoLiveData.value?.second?.size,
                adapter?.itemCount,
                adapter?.items?.size,
                position
            )
            UMCrash.generateCustomLog(RuntimeException(pageErrorMsg), "VideoFeed")
            vm.lastShowPosition = -1
        }
        // endregion 分页异常问题检测
        if (vm.lastShowPosition != -1) { // 初始页面不上报，最初的页面为-1
            if (vm.lastShowPosition < position) {
                Pandora.instance.newEvent(EventNames.eventOnSlideToNextVideo).send()
            } else if (vm.lastShowPosition > position) {
                Pandora.instance.newEvent(EventNames.eventOnSlideToPreviousVideo).send()
            }
        }
        val position0 = vm.lastShowPosition
        timber.log.Timber.Forest.d(
            "lanfeng onpage position changed before %d %d %d",
            *arrayOf(position0, position, vm.basePosition)
        )
        if (position0 != position) {
            // basePosition only grows. Example: adapter base 20 and position 3 give 23; if
            // vm.basePosition is already 25, it stays 25.
            vm.basePosition = max(
                vm.basePosition,
                (adapter?.basePosition ?: 0) + position
            )
            // Runs before lastShowPosition is overwritten, so analytics go to the page being left.
            dispatchVideoAnalytic(vm.lastShowPosition)
        }
        vm.lastShowPosition = position
        timber.log.Timber.Forest.d(
            "lanfeng onpage position changed after %d %d %d",
            *arrayOf(vm.lastShowPosition, position, vm.basePosition)
        )
    }

    /**
     * Shows the loader and requests a refresh; loadFirstData calls it.
     */
    private fun refreshFeedVideosWithLoading(position: Int) {
        binding.smallBallView.startLoading()
        binding.smallBallView.visible()
        vm.getFeedVideos(refresh = true)
    }

    /**
     * The order matters: initView binds exoPlayer and creates the adapter, and the observers in
     * initData use the adapter and the bound paging helper.
     */
    override fun init() {
        initPlayer()
        initView()
        initListeners()
        initData()
    }

    override fun loadFirstData() {
        refreshFeedVideosWithLoading(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments it returns early and the view model keeps its own preload list and
        // source.
        val args = VideoFeedFragmentArgs.fromBundle(arguments ?: return)
        vm.setPreloadVideos(args.preloadVideos?.toList())
        args.source?.let {
            vm.source = it
        }
    }

    /**
     * Detaches the adapter, the listeners, the pending reset runnable and the page callback so
     * that no view keeps a reference to this fragment after its view is gone.
     */
    override fun onDestroyView() {
        binding.vpVideoList.adapter = null
        adapter?.setOnLoadmoreListener(null)
        val videoLoadMore = binding.videoLoadMore
        videoLoadMore.handler.removeCallbacks(videoLoadMore.resetRunnable)
        videoLoadMore.binding?.smallBallLoadingView?.stopLoading()
        videoLoadMore.binding = null
        videoLoadMore.loadMoreListener = null
        binding.smallBallView.stopLoading()
        binding.spvPlayer.player = null
        tipBinding = null
        binding.vpVideoList.unregisterOnPageChangeCallback(pagerCallBack)
        super.onDestroyView()
        // Saves the playback position into the view model before the player is released.
        releasePlayer()
    }

    private fun releasePlayer() {
        // 保存播放状态
        savePlayerState()
        exoPlayer.release()
    }

    private fun restorePlayerState() {
        // Only runs when a page has recorded an active video; the seek target is clamped to at
        // least 0.
        vm.activeVideoPlayState?.let {
            exoPlayer.setMediaItem(MediaItem.fromUri(it.videoUrl))
            exoPlayer.prepare()
            exoPlayer.seekTo(it.position.coerceAtLeast(0L))
        }
    }

    private fun savePlayerState() {
        vm.activeVideoPlayState?.let {
            // Only the position is updated; the URL stays as the resumed page set it.
            it.position = exoPlayer.currentPosition
        }
    }

    /**
     * Sends analytics for the page visible when the screen pauses, and removes this fragment as
     * the download-success handler.
     */
    override fun onPause() {
        super.onPause()
        setKeepScreenOn(false)
        exoPlayer.pause()
        gameDownloadViewModel.setFallbackGameDownloadSuccessHandler(null)
        dispatchVideoAnalytic(binding.vpVideoList.currentItem)
    }

    override fun onResume() {
        super.onResume()
        // While the youth limit is enabled, nothing resumes: there is no playback, no
        // keep-screen-on flag and no download dialog.
        if (!youthslimitInteractor.isYouthLimitEnabled()) {
            gameDownloadViewModel.setFallbackGameDownloadSuccessHandler(this)
            setKeepScreenOn(true)
            exoPlayer.play()
        }
    }

    private fun setKeepScreenOn(boolean: Boolean) {
        with(requireActivity().window) {
            if (boolean) {
                addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }

    private fun updateYouthsLimitViewStatus(show: Boolean) {
        if (show) {
            val binding = StubYouthsLimitLayoutBinding.bind(this.binding.vsYouthsLimit.inflate())
            // The empty listener consumes taps on the overlay so the feed underneath does not
            // receive them.
            binding.viewBg.setOnClickListener { }
            binding.btnSwitchLimit.setClickListenerDefault {
                findNavController().navigate(R.id.youths_toggle_fragment, null, null)
            }
            // The error tip is hidden so it cannot appear on top of the youth-limit overlay.
            tipBinding?.groupTips?.gone()
        }
    }

    override fun onVideoFragmentInstantiated(videoFragment: VideoFragment, position: Int, item: VideoItem) {
        // Each instantiated page fragment gets its own observer, carrying that page's position and
        // item.
        videoFragment.lifecycle.addObserver(VideoFragmentLifecycleObserver(videoFragment, position, item))
    }

    /**
     * Keeps the page's fragment, adapter position and item, so the resume handler knows which
     * video became active and which one follows it.
     */
    inner class VideoFragmentLifecycleObserver(val videoFragment: VideoFragment, val position: Int, val item: VideoItem) : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResumed() {
            if (youthslimitInteractor.isYouthLimitEnabled()) {
                return
            }
            // The one shared player moves to whichever page resumed last. The active state starts
            // at position 0, and savePlayerState later updates it.
            videoFragment.attachPlayer(exoPlayer)
            // If the adapter is gone, the player is still attached, but no active state is
            // recorded and nothing is precached.
            val list = adapter?.items ?: return
            vm.activeVideoPlayState = PlayableVideoState(
                videoUrl = item.video.url ?: "", position = 0L
            )
            // 预缓存下一个视频
            viewLifecycleOwner.lifecycleScope.launch {
                // Precaching happens only when a next item exists and its URL is not null.
                if (position + 1 < list.size) {
                    val nextItem = list[position + 1]
                    val path = nextItem.video.url ?: return@launch
                    videoCacheInteractor.preCache(path, true)
                }
            }
        }
    }

    override fun getFragmentName(): String = "视频tab页面"

    /**
     * Uses the download's resource id, or falls back to the feed's source. It opens the success
     * dialog, sends the trigger event with that id's analytics map, and returns true to mark the
     * event as handled.
     */
    override fun handle(appInfoEntity: MetaAppInfoEntity): Boolean {
        val resId = gameDownloadViewModel.getDownloadResId(appInfoEntity.packageName)
        timber.log.Timber.Forest.d("VideoFeed AppDownloadSuccess Handled by default handler: %s %s", appInfoEntity.packageName, resId)
        val resIdBean = resId ?: vm.source
        val args = GameDownloadSuccessTipDialogArgs(appInfoEntity, resIdBean).toBundle()
        findNavController().navigate(R.id.dialog_video_feed_download_success_tip, args, null)
        val params = ResIdUtils.INSTANCE.getAnalyticsMap(resIdBean, false)
        val builder = Pandora.instance.newEvent(EventNames.eventFeedVideoPopTrigger)
        builder.putParams(params)
        builder.send()
        return true
    }
}
