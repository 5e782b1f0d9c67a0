/*
 * Base fragment for a paged community article feed. Subclasses supply the recycler view, adapter,
 * view model and texts. init wires a scroll listener, a video player helper, load-more and click
 * handlers, then observes the view model's feedList, and updateList routes each page by load type
 * into the adapter and loading view. Video autoplay runs through handleVideoPlay, which moves the
 * helper's single player onto the visible row with the largest visible share. It is triggered when
 * scrolling goes idle while resumed, on resume, and once through handleAdapterPlayVideo.
 * onDestroyView releases the player, detaches the adapter and resets the one-shot autoplay flag so
 * a recreated view can autoplay again.
 */
package com.meta.box.ui.community.feedbase

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.community.CircleArticleFeedInfo
import com.meta.box.data.model.community.VideoResource
import com.meta.box.data.model.community.operate.ArticleOperateResult
import com.meta.box.databinding.ItemCircleFeedBinding
import com.meta.box.function.gamecircle.analytic.ArticleFeedAnalyticHelper
import com.meta.box.party.R
import com.meta.box.ui.community.block.CircleBlockAdapter
import com.meta.box.ui.view.PageListView
import events.CommunityTracker
import app.analytics2.EventNames
import app.ui.handlers.setItemChildClickHandler as setOnSafeItemChildClickListener
import app.ui.handlers.setItemClickHandler as setOnSafeItemClickListener
import app.zalrezo.FeedVideoPlayer
import app.zalrezo.VideoItem2
import app.community.nav.CommunityNavigator
import app.util2.NetworkMonitor
import app.data2.PageParams
import app.analytics.Pandora.INSTANCE as Pandora
import timber.log.Timber
import widgets.EndLoadMoreView

abstract class BaseCircleFeedFragment : BaseTabRefreshFragment() {

    companion object {
        const val UPDATE_TYPE_LIST_ADD_TO_TOP = "update_type_list_add_to_top"
        const val UPDATE_TYPE_LIST_DELETE = "update_type_list_delete"
        const val UPDATE_TYPE_ARTICLE_DETAIL_CHANGED = "update_type_article_detail_changed"
    }

    /**
     * Null by default; when a subclass returns a value, getCommonAnalyticMap adds it under
     * "blockid".
     */
    open val blockId: String?
        get() = null

    /**
     * Called with true by loadFirstData and onRefresh and with false by the load-more listener;
     * results come back through feedList, observed in initData.
     */
    abstract fun loadData(isRefresh: Boolean)

    /**
     * 点击用户区域时是否跳转到个人主页
     */
    abstract val isJump2Homepage: Boolean

    /**
     * 空文字提示
     */
    abstract val emptyText: String

    /**
     * 空列表icon
     */
    @get:DrawableRes
    abstract val emptyDrawableId: Int?

    /**
     * 加载完成文字提示
     */
    abstract val loadMoreEndText: String

    abstract fun fetchFeedViewModel(): BaseCircleFeedViewModel

    /**
     * RecyclerView
     */
    abstract val rvArticle: RecyclerView

    /**
     * Adapter
     */
    abstract val adapter: CircleBlockAdapter

    /**
     * 来源
     */
    abstract val source: String

    /**
     * 所在游戏id
     */
    abstract val gameIdSource: Long

    /**
     * Created in initData and cleared and nulled in onDestroyView, so onTopBarOffsetChanged
     * forwards offsets only while a view exists.
     */
    private var articleShowAnalyticHelper: ArticleFeedAnalyticHelper<CircleArticleFeedInfo, ItemCircleFeedBinding>? =
        null

    /**
     * Shared by click reports and the exposure helper. For example, source "home", circle "A" and
     * resId "42" give three keys; with blockId "7" a fourth, blockid=7, is added.
     */
    private fun getCommonAnalyticMap(
        gameCircleName: String,
        resId: String
    ): HashMap<String, String> {
        val map = mapOf(
            "source" to source,
            "gamecirclename" to gameCircleName,
            "resid" to resId
        ).toMutableMap()

        blockId?.let {
            map["blockid"] = it
        }
        // toMap with a destination copies the entries into the new HashMap and returns that map.
        return map.toMap(hashMapOf())
    }

    /**
     * Navigation happens before the click report; every call in this class leaves trackClick true
     * and modifyId and replyId null.
     */
    private fun goArticleDetail(
        resId: String,
        gameCircleName: String,
        modifyId: String? = null,
        commentId: String? = null,
        replyId: String? = null,
        trackClick: Boolean = true,
    ) {
        CommunityNavigator.navigateToArticleDetailWithDefaults(
            this,
            resId,
            gameIdSource,
            modifyId,
            commentId,
            replyId
        )
        if (trackClick) {
            reportArticleClick(gameCircleName, resId)
        }
    }

    private fun reportArticleClick(gameCircleName: String, resId: String) {
        val pairs = getCommonAnalyticMap(gameCircleName, resId)
        Pandora.event(EventNames.eventClickCommunityMainTopic)
            .addParams(pairs)
            .send()
    }

    /**
     * Same EndLoadMoreView instance that is installed as the load-more footer; dropped in
     * onDestroyView.
     */
    private var controlLoadMoreView: EndLoadMoreView? = null

    private fun initAdapter() {
        adapter.loadMoreModule.apply {
            isEnableLoadMore = true
            val view = EndLoadMoreView().apply {
                endText = loadMoreEndText
            }
            loadMoreView = view
            controlLoadMoreView = view

            // Each load-more request asks for the next page rather than a refresh.
            setOnLoadMoreListener { loadData(false) }
        }
        // Only taps on these child ids reach the child-click listener below; other taps go to the
        // item-click listener.
        adapter.addChildClickViewIds(
            R.id.rl_user,
            R.id.ll_like,
            R.id.ll_hate,
            R.id.ll_dizzy,
            R.id.ll_comment
        )
        adapter.setOnSafeItemChildClickListener { adapter, v, position ->
            val item = adapter.getItem(position) as CircleArticleFeedInfo
            val resId = item.resId.orEmpty()
            // Rows without a resId cannot be evaluated or opened, so the tap is ignored.
            if (resId.isEmpty()) {
                return@setOnSafeItemChildClickListener
            }
            when (v.id) {
                R.id.rl_user -> {
                    // The user tap is reported even when isJump2Homepage is false; only navigation
                    // depends on it.
                    CommunityTracker.Feed.reportUserClick()
                    if (isJump2Homepage) {
                        CommunityNavigator.INSTANCE.navigateToCircleHomepage(this, item.uid.orEmpty())
                    }
                }

                R.id.ll_like -> {
                    Pandora.event(EventNames.eventClickCommunityMainLike)
                        .params("resid", resId)
                        .params("type", "1")
                        .params("gamecirclename", item.gameCircleName.toString())
                        .send()
                    // Like passes code 1 through getOppositeEvaluate together with the row's
                    // current evalutestatus; hate and dizzy below do the same with -1 and 2.
                    fetchFeedViewModel().evaluate(resId, item.getOppositeEvaluate(1), item.evalutestatus)
                }

                R.id.ll_hate -> {
                    Pandora.event(EventNames.eventClickCommunityMainNolike)
                        .params("resid", resId)
                        .params("type", "1")
                        .params("gamecirclename", item.gameCircleName.toString())
                        .send()
                    fetchFeedViewModel().evaluate(resId, item.getOppositeEvaluate(-1), item.evalutestatus)
                }

                R.id.ll_dizzy -> {
                    Pandora.event(EventNames.eventClickCommunityMainDizzy)
                        .params("resid", resId)
                        .params("type", "1")
                        .params("gamecirclename", item.gameCircleName.toString())
                        .send()
                    fetchFeedViewModel().evaluate(resId, item.getOppositeEvaluate(2), item.evalutestatus)
                }

                R.id.ll_comment -> {
                    goArticleDetail(resId, item.gameCircleName.orEmpty())
                }
            }
        }
        // A tap on any other part of the row opens the article detail and reports the click.
        adapter.setOnSafeItemClickListener { adapter, v, position ->
            val item = adapter.getItem(position) as CircleArticleFeedInfo
            val resId = item.resId.orEmpty()
            if (resId.isEmpty()) {
                return@setOnSafeItemClickListener
            }
            goArticleDetail(resId, item.gameCircleName.orEmpty())
        }
        // Attached only after the load-more module and both listeners are set up.
        rvArticle.adapter = adapter
    }

    private fun initPlayerHelper() {
        playerHelper = FeedVideoPlayer(requireContext())
    }

    /**
     * Created in initView and released and nulled in onDestroyView; handleVideoPlay returns early
     * while it is null.
     */
    private var playerHelper: FeedVideoPlayer? = null

    private fun initView() {
        rvArticle.addOnScrollListener(scrollListener)
        initPlayerHelper()
        initAdapter()
    }

    /**
     * One-shot guard for handleAdapterPlayVideo, reset in onDestroyView.
     */
    private var playedVideo = false

    /**
     * 适配器完成加载适配后第一次尝试播放视频
     */
    fun handleAdapterPlayVideo() {
        if (!playedVideo) {
            playedVideo = true
            handleVideoPlay()
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // The isResumed check keeps a scroll that settles while paused from starting playback.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && isResumed) {
                handleVideoPlay()
            }
        }
    }

    /**
     * Picks the visible row with the largest visible share and, if it has a registered video,
     * moves the shared player to it. Otherwise current playback is left as is.
     */
    private fun handleVideoPlay() {
        val helper = playerHelper ?: return
        val adapter = adapter
        val recyclerView = rvArticle
        val headerCount = adapter.headerLayoutCount
        val layoutManager = recyclerView.layoutManager
        if (layoutManager !is LinearLayoutManager) return
        // Only rows registered through onAddVideo can play, so with none registered there is
        // nothing to choose.
        if (helper.videoResources.isNullOrEmpty()) return
        val start = layoutManager.findFirstVisibleItemPosition()
        val end = layoutManager.findLastVisibleItemPosition()

        Timber.d("checkcheck_feedvideo 符合条件的, $start, $end")
        // Positions here include header rows (0 until headerCount). For example, with one header
        // and start 0, it returns, so nothing switches while a header is on screen.
        if (start < headerCount || end < headerCount) return

        var maxPercent = 0f

        // 要计算的目标position，注意这并不是adapter.data中绑定数据的position
        var position = -1
        for (index in start..end) {
            // Positions without a laid-out holder are skipped.
            val vh = recyclerView.findViewHolderForAdapterPosition(index) ?: continue
            var percent = 0f
            val itemView = vh.itemView
            val vLoc = intArrayOf(0, 0)
            val parent = intArrayOf(0, 0)
            itemView.getLocationOnScreen(vLoc)
            recyclerView.getLocationOnScreen(parent)
            // 相对ViewGroup的y偏移量
            val slideTop = vLoc[1] - parent[1]

            // Example: item height 400, slideTop -100 gives 100 * 300 / 400 = 75%.
            if (slideTop < 0) { // item的头部不可见，部分区域超出屏幕上方了
                // 可见区域高度和头部滑出的高度,100% * 分子 / 分母
                percent = 100f * (itemView.height + slideTop) / itemView.height
            } else if (slideTop + itemView.height < recyclerView.height) {
                // 整个item都在可见区域内
                percent = 100f
            } else {
                // 底部超出可见区域
                percent = 100f * (recyclerView.height - slideTop) / itemView.height
            }
            // The strict comparison means a tie keeps the earlier, higher row.
            if (percent > maxPercent) {
                // 最大占比，说明可见区域更多
                maxPercent = percent
                position = index
            }
        }
        Timber.d("checkcheck_feedvideo maxPercent, $maxPercent")
        // Under 30% visible is treated as no candidate; -1 then fails the range check below.
        if (maxPercent < 30) {
            Timber.d("checkcheck_feedvideo 最大展示比的帖子只展示了一点，就不播放了")
            position = -1
        }

        // Converts to a data index. With one header, position 3 becomes index 2, while -1 or a
        // header position is out of range and returns without touching playback.
        if (position - headerCount !in 0 until adapter.data.size) {
            Timber.d("checkcheck_feedvideo 计算的 position !in 0 until adapter.data.size，不播放")
            return
        }
        Timber.d("checkcheck_feedvideo 应当播放with header, $position")


        val item = adapter.getItem(position - headerCount) as CircleArticleFeedInfo
        val resId = item.resId ?: return
        // 这个加了header的position是为了通过adapter找到对应的view
        val vh = adapter.getViewByPosition(position, R.id.pageListView) as? PageListView ?: return
        // Only resIds registered through onAddVideo have a resource.
        val vr = helper.videoResources[resId] ?: return
        val newItem = VideoItem2(resId, vh, vr)
        Timber.d("checkcheck_feedvideo changePlayVideo, $newItem")
        val same = helper.currentItem?.resId == newItem.resId
        // The same article is already current, so it keeps playing instead of restarting.
        if (same) {
            Timber.d("checkcheck_feedvideo isTheSame, $resId")
            return
        } else {
            // 停止之前的
            helper.currentItem?.apply {
                (playerView as PageListView?)?.onInactive()
            }
            helper.currentItem?.release()
            helper.currentItem = newItem
            // 使用现在的
            helper.player?.let { player ->
                (newItem.playerView as PageListView?)?.let { view ->
                    view.binding.player.player = player
                    view.binding.control.player = player
                }
            }
            (newItem.playerView as PageListView?)?.onActive()
        }


    }

    private fun initData() {
        val displayMetrics = requireContext().resources.displayMetrics
        val screenHeight = displayMetrics.heightPixels
        // Screen height and the view lifecycle are handed to the exposure helper, which builds its
        // report params with the same map as click reports.
        articleShowAnalyticHelper = ArticleFeedAnalyticHelper(
            screenHeight,
            viewLifecycleOwner,
            rvArticle,
            adapter,
            {
                getCommonAnalyticMap(it.gameCircleName.toString(), it.resId.toString())
            }
        )
        // Bound to viewLifecycleOwner so updates stop with the view and restart with a new one.
        fetchFeedViewModel().feedList.observe(viewLifecycleOwner) { updateList(it) }
    }

    /**
     * Open so subclasses can extend the handling; b is the page's items and may be null.
     */
    open fun updateList(it: Pair<PageParams, List<CircleArticleFeedInfo>?>) {
        val (pageParams, b) = it
        when (pageParams.loadType) {
            LoadType.Refresh, LoadType.RefreshEnd -> {
                // Playback stops before the whole list is replaced, because the rows are rebound.
                playerHelper?.clearPlayingItem()
                adapter.submitData(
                    viewLifecycleOwner.lifecycle,
                    b, true
                )
                // An empty refresh with a keyword shows an error, or a network error when offline,
                // and returns. Without a keyword it shows the empty state, using drawable 0 when
                // emptyDrawableId is null.
                if (b.isNullOrEmpty()) {
                    if (!pageParams.keyword.isNullOrEmpty()) {
                        if (NetworkMonitor.isNetworkAvailable()) {
                            loadingView.showError()
                        } else {
                            loadingView.showNetError()
                        }
                        return
                    }
                    loadingView.showEmpty(emptyText, emptyDrawableId ?: 0)
                } else {
                    loadingView.hide()
                    // RefreshEnd ends load-more at once, while Refresh resets it so the next page
                    // can be requested.
                    if (pageParams.loadType == LoadType.RefreshEnd) {
                        adapter.loadMoreModule.loadMoreEnd()
                    } else {
                        adapter.resetLoadMore()
                    }
                }
            }
            LoadType.LoadMore -> {
                adapter.submitData(viewLifecycleOwner.lifecycle, b)
                adapter.loadMoreModule.loadMoreComplete()
                loadingView.hide()
            }
            LoadType.End -> {
                adapter.submitData(viewLifecycleOwner.lifecycle, b)
                adapter.loadMoreModule.loadMoreEnd()
                loadingView.hide()
            }
            // Existing data stays; only the footer switches to its failed state.
            LoadType.Fail -> {
                adapter.loadMoreModule.loadMoreFail()
                loadingView.hide()
            }
            // Update changes only the data; loading view and load-more state stay as they are.
            LoadType.Update -> {
                adapter.submitData(viewLifecycleOwner.lifecycle, b)
            }
            else -> {
                loadingView.hide()
            }
        }
    }

    /**
     * initView runs first so the adapter is attached and playerHelper exists before initData
     * starts observing and builds the exposure helper.
     */
    override fun init() {
        super.init()

        initView()
        initData()
    }

    /**
     * First load and pull-to-refresh both reload from the first page.
     */
    override fun loadFirstData() =
        loadData(true)

    override fun onRefresh() =
        loadData(true)

    override fun onTopBarOffsetChanged(verticalOffset: Int) {
        articleShowAnalyticHelper?.onTopBarOffsetChanged(verticalOffset)
    }

    /**
     * Returns whatever the view model reports for applying the operation result to the list.
     */
    override fun onUpdateItem(articleOperateResult: ArticleOperateResult): Boolean {
        return fetchFeedViewModel().updateListFromDetail(articleOperateResult)
    }

    fun onClickImg(adapterPosition: Int, articleData: CircleArticleFeedInfo) {
        // Articles without a resId are ignored; otherwise the detail opens and the click is
        // reported.
        val resId = articleData.resId ?: return
        goArticleDetail(resId, articleData.gameCircleName.orEmpty())
    }

    fun onClickComment(
        adapterPosition: Int,
        comment: CircleArticleFeedInfo.TopComment?,
        articleData: CircleArticleFeedInfo
    ) {
        val resId = articleData.resId ?: return
        // The top comment's task_id is passed as commentId; with no comment it stays null.
        goArticleDetail(resId, articleData.gameCircleName.orEmpty(), commentId = comment?.task_id)
    }

    /**
     * Registers or replaces the video for resId, keyed the same way handleVideoPlay looks it up;
     * it is ignored for an empty resId or when no player helper exists.
     */
    fun onAddVideo(resId: String, url: String) {
        if (resId.isEmpty()) return
        playerHelper?.let {
            it.videoResources[resId] = VideoResource(url, resId)
        }
    }

    fun onScrollToTop() {
        rvArticle.smoothScrollToPosition(0)
    }

    override fun onPause() {
        // Playback stops before the fragment pauses; onResume then runs handleVideoPlay again.
        playerHelper?.clearPlayingItem()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        handleVideoPlay()
    }

    /**
     * The exposure helper, player and resources are released, then the adapter is detached. The
     * load-more listener is removed and the footer is reset with loadMoreComplete, and playedVideo
     * is cleared so a new view autoplays again.
     */
    override fun onDestroyView() {
        articleShowAnalyticHelper?.clear()
        articleShowAnalyticHelper = null
        controlLoadMoreView = null
        playerHelper?.apply {
            Timber.d("checkcheck_feedvideo release")
            videoResources.clear()
            clearPlayingItem()
            player?.release()
            player = null
        }
        playerHelper = null
        rvArticle.adapter = null
        adapter.loadMoreModule.setOnLoadMoreListener(null)
        adapter.loadMoreModule.loadMoreComplete()
        playedVideo = false
        super.onDestroyView()
    }
}
