/*
 * Hosts a game-circle home screen: a collapsible header with the circle's info, topic list and
 * linked games, above tabs whose pages are CircleBlockFragment instances in a ViewPager2. init()
 * wires the app bar, top list, tabs and clicks, then subscribes to view-model and interactor
 * LiveData. loadFirstData() and pull-to-refresh call viewModel.refresh, and each gameCircleDetail
 * emission ends the refresh and either fills the header or shows an error state. Publish callbacks
 * drive an inline progress bar and, on success, insert the new article at the top of the first
 * tab. Results from the article detail screen are pushed into the matching tab fragments, and
 * analytics events record visits, tab picks, clicks and time on screen.
 */
package com.meta.box.ui.community.main

import app.event.EventDescriptor as Event
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.meta.box.data.model.CircleBlockTab
import com.meta.box.data.model.community.ArticleDetailBean
import com.meta.box.data.model.community.ForbidStatusBean
import com.meta.box.data.model.community.GameCircleMainResult
import com.meta.box.data.model.community.operate.ArticleOperateResult
import com.meta.box.databinding.FragmentGameCircleMainBinding
import com.meta.box.databinding.ViewTabCircleBlockBinding
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.function.gamecircle.analytic.TopAnalyticHelper
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.community.block.CircleBlockFragment
import com.meta.box.ui.community.multigame.CircleMultiGameFragmentArgs
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.ui.handlers.dpToPxInt as dp
import app.analytics2.EventNames as EventConstants
import app.ui.handlers.setMarginsOrDefault as setMargin
import app.ui.handlers.setClickListenerDefault as setOnSafeClickListener
import app.ui.handlers.setItemClickHandler as setOnSafeItemClickListener
import animation2.GameDetailNavigation as GameDetailRouter
import app.interactor.AccountInteractor
import app.interactor.GameCircleInteractor
import app.interactor.PostPublisher as PublishPostInteractor
import java.io.File
import kotlin.math.abs
import app.ui.handlers.toast
import org.koin.android.ext.android.inject
import article.ArticleActionListener as OnPublishListener
import app.community.nav.CommunityNavigator as CommunityRouter
import app.analytics.Pandora as Analytics
import app.util2.NetworkMonitor as NetworkUtil
import app.util2.FormatUtil as NumberFormatUtil
import app.util2.ToastUtils as ToastUtil

class GameCircleMainFragment : BaseFragment() {

    companion object {
        /**
         * Prefix for every upload-related debug log line, so the whole publish flow can be
         * filtered together in the log output.
         */
        private const val UPLOAD_TAG = "checkcheck_upload_article"
    }

    override val binding: FragmentGameCircleMainBinding by LifecycleViewBindingProperty {
        FragmentGameCircleMainBinding.inflate(viewBindingLayoutInflater())
    }

    override fun getFragmentName(): String
        = "游戏圈-游戏圈主页"

    private val args: GameCircleMainFragmentArgs by navArgs()

    private val viewModel: GameCircleMainViewModel by viewModels()

    /**
     * Set in onResume and read in onPause to compute how long the screen stayed visible.
     */
    private var analyticStartTime = 0L

    private val topAdapter by lazy { GameCircleTopAdapter() }

    private val publishPostInteractor: PublishPostInteractor by inject()
    private val gameCircleInteractor: GameCircleInteractor by inject()
    private val accountInteractor: AccountInteractor by inject()

    /**
     * Built in initTopList and cleared in onDestroyView, because it holds view-bound objects such
     * as the layout manager and the app bar.
     */
    private var topAnalyticHelper: TopAnalyticHelper? = null
    /**
     * True from startRefresh until the next gameCircleDetail emission. It stops a second pull from
     * issuing another refresh and tells stopRefresh whether the refresh header must be finished.
     */
    private var isRefreshStatus = false

    /**
     * Prefers the game id from the loaded detail when it is positive. Before detail arrives, or
     * when that id is 0 or less, the navigation argument is used.
     */
    private fun getGameId(): Long {
        return getGameCircleDetail()?.androidGameId?.takeIf { it > 0 } ?: args.gameId
    }

    /**
     * Position 0 is treated as the newest tab. New posts and detail results are always pushed into
     * it.
     */
    private fun getNewestFragment(): CircleBlockFragment? {
        return getFragmentByPosition(0)
    }

    private fun getCurrentFragment(): CircleBlockFragment? {
        return getFragmentByPosition(binding.vpGameCircle.currentItem)
    }

    /**
     * Matches on the tab's blockId as a string. An unknown id gives index -1, which
     * getFragmentByPosition turns into null.
     */
    private fun getFragmentByBlockId(blockId: String): CircleBlockFragment? {
        val index = pagerAdapter.items.indexOfFirst { it.blockId.toString() == blockId }
        return getFragmentByPosition(index)
    }

    /**
     * ViewPager2's FragmentStateAdapter tags each page fragment "f" followed by its item id, so
     * the fragment is looked up by that tag. A page not yet created, a negative position or an
     * exception from the adapter all yield null.
     */
    private fun getFragmentByPosition(position: Int): CircleBlockFragment? {
        return runCatching {
            if (position < 0) return null
            childFragmentManager.findFragmentByTag("f" + pagerAdapter.getItemId(position))
                    as? CircleBlockFragment
        }.getOrNull()
    }

    private fun getGameCircleDetail(): GameCircleMainResult.GameCircleMainInfo? {
        return viewModel.gameCircleDetail.value?.gameCircle
    }

    private fun getGameCircleId(): String? {
        // As in getGameId, a non-empty id from the loaded detail wins over the navigation
        // argument, which may itself be null.
        return getGameCircleDetail()?.id?.takeIf { it.isNotEmpty() } ?: args.gameCircleId
    }

    /**
     * Relays publish events from the interactor. The first two callbacks report progress,
     * onArticleLoaded reports success, and onItemDeleted reports failure with progress fixed at 99
     * and the error flag set.
     */
    private val onPublishListener = object : OnPublishListener {
        override fun onItemClicked(taskTarget: String, localPath: String?, progress: Int) {
            timber.log.Timber.Forest.d("$UPLOAD_TAG onStartPublish: taskTarget: $taskTarget , progress: $progress, localPath: $localPath")
            onUploadArticle(taskTarget, progress, localPath, null)
        }

        override fun onItemShared(taskTarget: String, localPath: String, progress: Int) {
            timber.log.Timber.Forest.d("$UPLOAD_TAG onPublishProgress: taskTarget: $taskTarget , progress: $progress, localPath: $localPath")
            onUploadArticle(taskTarget, progress, localPath, null)
        }

        override fun onArticleLoaded(taskTarget: String, data: ArticleDetailBean?) {
            timber.log.Timber.Forest.d("$UPLOAD_TAG onPublishSuccess: taskTarget: $taskTarget , data: $data")
            onUploadArticleCompleted(data)
        }

        override fun onItemDeleted(taskTarget: String, errorMessage: String?) {
            timber.log.Timber.Forest.d("$UPLOAD_TAG onPublishProgress: taskTarget: $taskTarget , errorMessage: $errorMessage")
            onUploadArticle(taskTarget, 99, "", errorMessage, true)
        }
    }

    /**
     * Shows the inline publish bar for an upload that is in progress or has failed. The task kind
     * is read from taskTarget: image tasks show a thumbnail of localPath, text tasks show a fixed
     * icon, and any other target leaves the view untouched. On error, the status row offers a
     * republish action that asks the view model to retry the same taskTarget, then hides the bar
     * and resets progress to 0.
     */
    fun onUploadArticle(
        taskTarget: String,
        progress: Int,
        localPath: String?,
        errorMessage: String?,
        isError: Boolean = false
    ) {
        timber.log.Timber.Forest.d("${UPLOAD_TAG}, progress: $progress")
        val isUploadImage = when {
            taskTarget.contains("community_publish_image") -> true
            taskTarget.contains("community_publish_text") -> false
            else -> return
        }
        binding.includePublish.apply {
            root.isVisible = true
            pbUpload.isVisible = true
            pbUpload.setProgress(progress)
            llStatus.isVisible = isError
            if (isError) {
                tvUpload.text = getString(R.string.upload_error)
                ivStatus.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.icon_republish
                    )
                )
                tvStatus.text = getString(R.string.republish)
                tvStatus.setOnSafeClickListener {
                    viewModel.reUploadArticle(taskTarget)
                    root.isVisible = false
                    pbUpload.setProgress(0)
                }
                if (!errorMessage.isNullOrEmpty()) {
                    ToastUtil.showShortToast(requireContext(), errorMessage)
                }
            } else {
                tvUpload.text = getString(R.string.publishing)
            }
            if (isUploadImage) {
                // When localPath is null, Uri.fromFile throws, so runCatching yields a null uri
                // and Glide receives a null model.
                val uri = runCatching {
                    Uri.fromFile(if (localPath != null) File(localPath) else null)
                }.getOrNull()
                // Glide's frame time is in microseconds, so 1000000L asks for the frame one second
                // in, giving a still thumbnail when the path is a video. The corners are rounded
                // by 8 pixels.
                Glide.with(this@GameCircleMainFragment)
                    .load(uri)
                    .frame(1000000L)
                    .placeholder(R.drawable.placeholder_corner_8)
                    .transform(RoundedCorners(8))
                    .into(ivUpload)
            } else {
                ivUpload.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.icon_publish_text
                    )
                )
            }
        }
    }

    /**
     * Handles a successful publish. It toasts only while the fragment is resumed and hides and
     * resets the bar. If the server returned the article, it converts it through the view model,
     * jumps to the first tab without animation and inserts the article at the top of that page.
     */
    private fun onUploadArticleCompleted(data: ArticleDetailBean?) {
        if (isResumed) {
            ToastUtil.showCenteredToast(requireContext(), "已发布")
        }
        binding.includePublish.apply {
            root.isVisible = false
            pbUpload.setProgress(0)
        }
        if (data != null) {
            val feedInfo = viewModel.createNewArticle(data)
            setSelectFragmentByPosition(0)
            getNewestFragment()?.onInsertItemToTop(feedInfo)
        }
    }

    private fun setSelectFragmentByPosition(position: Int) {
        binding.vpGameCircle.setCurrentItem(position, false)
    }

    override fun init() {
        // initView must run first, because initTab creates the lateinit pagerAdapter that the tab
        // observer in initData writes to.
        initView()
        initData()
    }

    override fun loadFirstData() {
        // Shows the loading state before the first request, then refreshes with the resolved ids
        // plus args.blockId.
        binding.loadingStateView.showLoading()
        viewModel.refresh(getGameId(), getGameCircleId(), args.blockId)
    }

    private fun initData() {
        // Article detail results update the newest tab and, for each id in blockIdList, the tab
        // for that block. Ids with no created page are skipped.
        setFragmentResultListener("result_article_detail") { _, bundle ->
            bundle.getParcelable<ArticleOperateResult>("key_article_change")?.let { data ->
                val log = "checkcheck_detail_result $data, " +
                        pagerAdapter.items.toString()
                timber.log.Timber.Forest.d(log)
                getNewestFragment()?.onUpdateItem(data)
                data.blockIdList?.forEach { blockId ->
                    getFragmentByBlockId(blockId)?.onUpdateItem(data)
                }
            }
        }
        // Every observer is tied to viewLifecycleOwner, so each one stops when the view is
        // destroyed.
        publishPostInteractor.callback.observe(viewLifecycleOwner, onPublishListener)
        gameCircleInteractor.unreadCount.observe(viewLifecycleOwner) {
            updateNoticeCount(it)
        }
        viewModel.gameCircleDetail.observe(viewLifecycleOwner) {
            onGameCircleDetailChanged(it)
        }
        viewModel.blockTabs.observe(viewLifecycleOwner) {
            // A null tab list is ignored rather than clearing the pager.
            onBlockTabsChanged(it ?: return@observe)
        }
        viewModel.visitCircleAnalytic.observe(viewLifecycleOwner) {
            sendVisitCircleAnalytic(it)
        }
        viewModel.forbidLiveData.observe(viewLifecycleOwner) {
            onForbidStatusChanged(it)
        }
    }

    // Builds the analytics event, adds every parameter and sends it
    private fun sendEvent(event: Event, vararg params: Pair<String, Any>) {
        val builder = Analytics.INSTANCE.newEvent(event)
        for (param in params) {
            builder.put(param.first, param.second)
        }
        builder.send()
    }

    private fun sendVisitCircleAnalytic(gameCircleName: String?) {
        sendEvent(
            EventConstants.eventStartCommunityMain,
            "gamecirclename" to gameCircleName.toString()
        )
    }

    /**
     * Acts only when the first value is true and isNeedUpdate is still set. Clearing the flag
     * first means a re-emission does nothing until the view model sets it again. A positive
     * endQuitTime opens the community rule page with that time; otherwise the publish screen
     * opens, but only when a circle id is known.
     */
    private fun onForbidStatusChanged(pair: Pair<Boolean?, ForbidStatusBean?>) {
        if (pair.first == true && viewModel.isNeedUpdate) {
            viewModel.isNeedUpdate = false
            val endQuitTime = pair.second?.endQuitTime ?: 0L
            if (endQuitTime > 0) {
                CommunityRouter.INSTANCE.navigateToCommunityRule(this, endQuitTime)
            } else {
                getGameCircleId()?.let {
                    CommunityRouter.navigateToPublishPostWithRuleCheck(
                        this,
                        args.gameId,
                        it,
                        viewModel.gameCircleDetail.value?.gameCircle?.name
                    )
                }
            }
        }
    }

    /**
     * Counts above 99 show a fixed string resource instead of the number: 150 shows that string,
     * while 42 shows "42". For 0 or less both badges are hidden and keep their old text.
     */
    private fun updateNoticeCount(unReadCount: Int) {
        if (unReadCount > 0) {
            val count = if (unReadCount > 99) {
                getString(R.string.mgs_un_read_count)
            } else {
                unReadCount.toString()
            }
            binding.tvNoticeCount.text = count
            binding.tvBlackNoticeCount.text = count
        }
        binding.tvNoticeCount.isVisible = unReadCount > 0
        binding.tvBlackNoticeCount.isVisible = unReadCount > 0
    }

    /**
     * Every emission ends a pull refresh. A null detail means the load failed, and the network
     * state picks the error view: an online failure shows the retry error, an offline one shows
     * the network error.
     */
    private fun onGameCircleDetailChanged(detail: GameCircleMainResult?) {
        stopRefresh()
        if (detail != null) {
            updateView(detail)
            binding.loadingStateView.hide()
        } else if (NetworkUtil.isNetworkAvailable()) {
            binding.loadingStateView.showError()
        } else {
            binding.loadingStateView.showNetError()
        }
    }

    private lateinit var pagerAdapter: CircleBlockPagerAdapter
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Replaces the pager's items and rebuilds all pages. It then selects the first tab flagged
     * selected, or tab 0 when none is flagged.
     */
    private fun onBlockTabsChanged(blockTabs: ArrayList<CircleBlockTab>) {
        pagerAdapter.setItems(blockTabs)
        pagerAdapter.notifyDataSetChanged()
        var selectPosition = 0
        for (i in blockTabs.indices) {
            if (blockTabs[i].selected) {
                selectPosition = i
                break
            }
        }
        setSelectFragmentByPosition(selectPosition)
    }

    /**
     * Only the visual style changes here; page switching and analytics run in vpCallback.
     */
    private val tabCallback = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            setTabSelectUI(tab, true)
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            setTabSelectUI(tab, false)
        }
    }

    private val vpCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // The tab's tag is set by bindTabView, so data is null when no tab has been bound at
            // this position.
            val data = binding.circleTabLayout.getTabAt(position)?.tag as? CircleBlockTab
            sendTabSelectAnalytic(data)
            viewModel.updateSelectItem(data)
        }
    }

    /**
     * The adapter starts from whatever tabs the view model already holds, which may be none, and
     * onBlockTabsChanged fills it later. The mediator creates one tab per page and binds each one
     * through bindTabView.
     */
    private fun initTab() {
        binding.circleTabLayout.addOnTabSelectedListener(tabCallback)
        binding.vpGameCircle.registerOnPageChangeCallback(vpCallback)
        pagerAdapter = CircleBlockPagerAdapter(
            viewModel.blockTabs.value ?: arrayListOf(),
            childFragmentManager, viewLifecycleOwner.lifecycle
        )
        binding.vpGameCircle.adapter = pagerAdapter
        tabLayoutMediator = TabLayoutMediator(
            binding.circleTabLayout, binding.vpGameCircle
        ) { tab, position -> bindTabView(tab, position) }.also { it.attach() }
    }

    /**
     * Reads the tab data from the view model by position and returns without a custom view when
     * the list is missing. The data is stored in tab.tag for vpCallback. The text color set here
     * is the same for every tab; selection changes only size and weight, in setTabSelectUI.
     */
    private fun bindTabView(tab: TabLayout.Tab, position: Int) {
        val tabData = viewModel.blockTabs.value?.get(position) ?: return
        val view = ViewTabCircleBlockBinding.inflate(layoutInflater).apply {
            tabTextView.text = tabData.title
            context?.let {
                tabTextView.setTextColor(ContextCompat.getColor(it, R.color.color_1C1C1C))
            }
        }
        tab.tag = tabData
        tab.customView = view.root
    }

    private fun sendTabSelectAnalytic(tabData: CircleBlockTab?) {
        if (tabData == null) return
        val gameCircleName = getGameCircleDetail()?.name.toString()
        // Only two cases send an event. The NEWEST constant sends the newest-tab event, and a tab
        // of type 3 sends the block event with its blockId, or 0 when that is absent. Other tabs
        // send nothing.
        if (tabData == CircleBlockTab.NEWEST) {
            sendEvent(
                EventConstants.eventClickCommunityMainNewest,
                "gamecirclename" to gameCircleName
            )
        } else if (tabData.type == 3) {
            sendEvent(
                EventConstants.eventClickCommunityMainBlock,
                "gamecirclename" to gameCircleName,
                "blockid" to (tabData.blockId ?: 0)
            )
        }
    }

    /**
     * TextView.textSize is in sp, so selected tabs use 18sp bold text and the others 14sp regular
     * text.
     */
    private fun setTabSelectUI(tab: TabLayout.Tab, isSelect: Boolean) {
        val tv = tab.customView?.findViewById<TextView>(R.id.tabTextView) ?: return
        tv.textSize = if (isSelect) 18f else 14f
        tv.typeface = if (isSelect) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    /**
     * Cross-fades the light and black toolbars as the header collapses, after first passing the
     * offset to the current tab. The fade range is totalScrollRange minus the game row height.
     * With 600 and 200 the range is 400, so an offset of -100 gives the black bar alpha 0.25 and
     * the light bar 0.75. From 400 on, the black bar is fully shown over a white tab background.
     * Refresh and load-more stay enabled only while the bar is fully expanded.
     */
    private val appBarOffsetListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        getCurrentFragment()?.onTopBarOffsetChanged(verticalOffset)
        val enabled = verticalOffset == 0
        val overHeaderGameHeight = binding.includeHeader.llGame.height
        val offset = abs(verticalOffset)
        when {
            offset == 0 -> {
                binding.rlBlackToolbar.alpha = 0f
                binding.rlToolbar.alpha = 1f
                setStatusBarTextColor(false)
            }
            offset >= 0 && offset < appBarLayout.totalScrollRange - overHeaderGameHeight -> {
                val alpha = kotlin.math.abs(verticalOffset).toFloat() /
                        (appBarLayout.totalScrollRange - overHeaderGameHeight)
                binding.rlBlackToolbar.alpha = alpha
                binding.rlToolbar.alpha = 1 - alpha
                binding.tabLayoutContainer.background = null
            }
            offset >= appBarLayout.totalScrollRange - overHeaderGameHeight -> {
                binding.rlBlackToolbar.alpha = 1f
                binding.rlToolbar.alpha = 0f
                setStatusBarTextColor(true)
                binding.tabLayoutContainer.background = ContextCompat.getDrawable(
                    requireContext(), android.R.color.white
                )
            }
        }
        binding.swipeRefreshLayout.setEnableRefreshing(enabled)
        binding.swipeRefreshLayout.setEnableLoadMore(enabled)
    }

    /**
     * Sets the collapsed toolbar height to 64dp plus the status bar height, so the pinned bar
     * stays below the status bar.
     */
    private fun initAppBar() {
        val screenHeight = requireContext().resources.displayMetrics.heightPixels
        val minimumHeightDimen = dp(64)
        val ctx = requireContext()
        // Fall back to 24dp when the system status bar height is unavailable
        val defaultStatusBarHeight = (ctx.resources.displayMetrics.density * 24f + 0.5f).toInt()
        // Reads the platform status_bar_height dimension. A missing id or any exception falls back
        // to the computed default: density 3 gives 24 × 3 + 0.5, truncated to 72 pixels.
        val statusBarHeight = runCatching {
            val resources = ctx.resources
            val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (identifier > 0) resources.getDimensionPixelSize(identifier) else defaultStatusBarHeight
        }.getOrDefault(defaultStatusBarHeight)
        binding.collapsingToolbarLayout.minimumHeight = minimumHeightDimen + statusBarHeight
        // The community top area acts as the stretch header. A 40dp pull triggers refresh, the
        // header may stretch up to the screen height, and headerPreOffset is a quarter of that
        // height, for example 600 on a 2400-pixel screen.
        binding.swipeRefreshLayout.apply {
            setHeaderView(binding.includeHeader.rlCommunityTop)
            setEnableRefreshing(true)
            setEnableLoadMore(true)
            headerTriggerOffset = dp(40)
            headerMaxOffset = screenHeight
            headerPreOffset = (screenHeight / 4.0).toInt()
            // Any earlier refresh view is removed before the new one is added, so repeated calls
            // keep a single indicator. The indicator is a square the size of the trigger offset,
            // centered and shifted up by its own height.
            val view = LayoutInflater.from(requireContext())
                .inflate(R.layout.view_community_refresh, null)
            refreshView?.let { removeView(it) }
            refreshView = view
            onRefreshListener = { startRefresh() }
            val params = FrameLayout.LayoutParams(headerTriggerOffset, headerTriggerOffset)
            params.gravity = Gravity.CENTER_HORIZONTAL
            refreshView?.layoutParams = params
            refreshView?.translationY = -headerTriggerOffset.toFloat()
            addView(refreshView)
        }
        binding.appBarLayout.addOnOffsetChangedListener(appBarOffsetListener)
    }

    private fun initClickEvent() {
        // The light and black toolbars are swapped by alpha, so each back and notice button has a
        // twin with the same action.
        binding.ivBack.setOnSafeClickListener {
            findNavController().navigateUp()
        }
        binding.ivBlackBack.setOnSafeClickListener {
            findNavController().navigateUp()
        }
        // Tapping the title expands the header and scrolls the current tab back to its top.
        binding.tvTitle.setOnSafeClickListener {
            binding.appBarLayout.setExpanded(true)
            getCurrentFragment()?.onScrollToTop()
        }
        binding.ivNotice.setOnSafeClickListener {
            CommunityRouter.INSTANCE.navigateToCircleNotice(this)
            sendNoticeClickEvent()
        }
        binding.ivBlackNotice.setOnSafeClickListener {
            CommunityRouter.INSTANCE.navigateToCircleNotice(this)
            sendNoticeClickEvent()
        }
        // A single linked game opens its detail page directly. Several games open the multi-game
        // list with their ids joined by commas: [11, 22, 33] first builds "11,22,33," and the
        // substring drops the final comma.
        binding.includeHeader.rlCommunityGameClick.setOnSafeClickListener {
            val gameList = getGameList()?.map { it.gameId }
            if (gameList != null) {
                if (gameList.size == 1) {
                    val gameId = gameList[0]
                    val resId = ResIdBean().setCategoryID(4802).setGameId(gameId.toString())
                        .setParam1(1)
                    GameDetailRouter.navigateToDetail(this, gameId, resId, "", null, null, null, false)
                } else {
                    val ids = buildString {
                        gameList.forEach {
                            append(it)
                            append(",")
                        }
                    }.let {
                        it.substring(0, it.lastIndex)
                    }
                    findNavController().navigate(
                        R.id.circleMultiGameFragment,
                        CircleMultiGameFragmentArgs(ids).toBundle(),
                        null
                    )
                }
            }
        }
        // Logged-out users are sent to login. Otherwise the forbid status is requested, and
        // onForbidStatusChanged decides where to go once it arrives.
        binding.btCommunityPublish.setOnSafeClickListener {
            if (!accountInteractor.isLoggedInUser()) {
                gameCircleInteractor.goLogin(this)
            } else {
                viewModel.getForbidStatus()
                sendEvent(
                    EventConstants.eventClickCommunityPublish,
                    "gamecirclename" to getGameCircleDetail()?.name.toString()
                )
            }
        }
        binding.loadingStateView.setOnClickRetry {
            viewModel.refresh(getGameId(), getGameCircleId(), args.blockId)
        }
        // An offline retry only shows a toast; the request runs only once the network is back.
        binding.loadingStateView.setNetErrorClickRetry {
            if (!NetworkUtil.isNetworkAvailable()) {
                toast(R.string.net_unavailable)
            } else {
                viewModel.refresh(getGameId(), getGameCircleId(), args.blockId)
            }
        }
    }

    /**
     * Both counts are formatted, then written as a bold number followed by a regular label. Each
     * line shows only when its count is positive, and the divider shows only when both counts are.
     */
    private fun updateCountView(feedCount: Long, newFeedCount: Long) {
        val allCount = NumberFormatUtil.formatCount(feedCount)
        val newCount = NumberFormatUtil.formatCount(newFeedCount)

        val allCountString = SpannableStringBuilder()
        appendSpanText(allCountString, allCount, true)
        appendSpanText(allCountString, getString(R.string.community_num_discuss), false)
        val newCountString = SpannableStringBuilder()
        appendSpanText(newCountString, newCount, true)
        appendSpanText(newCountString, getString(R.string.community_num_new), false)

        binding.includeHeader.tvAllCount.text = allCountString
        binding.includeHeader.tvNewCount.text = newCountString
        binding.includeHeader.viewCommunityCountDiver.isVisible = feedCount > 0 && newFeedCount > 0
        binding.includeHeader.tvAllCount.isVisible = feedCount > 0
        binding.includeHeader.tvNewCount.isVisible = newFeedCount > 0
    }

    // Appends non-empty text to the builder, in bold when requested
    private fun appendSpanText(builder: SpannableStringBuilder, text: CharSequence?, bold: Boolean) {
        // Empty or null text throws here instead of appending nothing, so every caller must pass
        // non-empty text.
        if (TextUtils.isEmpty(text)) {
            throw NullPointerException("SpannableHelper.Builder#text(CharSequence text) params can not be empty!")
        }
        val start = builder.length
        builder.append(text)
        if (bold) {
            builder.setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                start + (text?.length ?: 0),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
    }

    private fun initTopList() {
        binding.includeHeader.recyclerviewTop.adapter = topAdapter
        // An item tap sends the topic event and opens article detail only when the item has a
        // resId.
        topAdapter.setOnSafeItemClickListener { _, _, position ->
            topAdapter.getItem(position).resId?.let { resId ->
                sendEvent(
                    EventConstants.eventClickCommunityMainTopic,
                    "source" to "3",
                    "gamecirclename" to getGameCircleDetail()?.name.toString(),
                    "resid" to resId
                )
                CommunityRouter.navigateToArticleDetailWithDefaults(this, resId, args.gameId, null, null, null)
            }
        }

        val screenHeight = requireContext().resources.displayMetrics.heightPixels
        // The helper receives lambdas rather than values, so it reads the circle name and the game
        // row and toolbar heights at the moment it needs them.
        topAnalyticHelper = TopAnalyticHelper(
            screenHeight,
            binding.includeHeader.recyclerviewTop.layoutManager,
            binding.appBarLayout,
            topAdapter,
            viewLifecycleOwner,
            { getGameCircleDetail()?.name.toString() },
            { binding.includeHeader.llGame.height },
            { binding.rlBlackToolbar.height }
        )
    }

    private fun getGameList(): ArrayList<GameCircleMainResult.GameDetailBean>? {
        return getGameCircleDetail()?.androidGameList
    }

    private fun updateTopList(
        topList: List<GameCircleMainResult.TopListData>?,
        gameList: List<GameCircleMainResult.GameDetailBean>?
    ) {
        topAdapter.submitData(viewLifecycleOwner.lifecycle, topList, true)
        // 没有话题列表和游戏列表隐藏view
        val hasTopList = !topList.isNullOrEmpty()
        val hasGameList = !gameList.isNullOrEmpty()
        binding.includeHeader.recyclerviewTop.isVisible = hasTopList
        binding.includeHeader.rlCommunityGame.isVisible = hasGameList
        binding.includeHeader.viewTopCommentDiver.isVisible = hasTopList && hasGameList
        // 调整游戏和讨论之间的距离
        val space = dp(if (hasTopList || hasGameList) 16 else 24)
        // The negative top margin pulls the tab container up over the header: 16dp when either
        // list is shown, 24dp when both are hidden.
        binding.nsTabLayoutContainer.setMargin(0, -space, 0, 0)
    }

    private fun updateView(data: GameCircleMainResult) {
        val mainInfo = data.gameCircle
        updateTopList(data.topList, data.gameCircle.androidGameList)
        // The publish button appears only when the circle has both an id and a name.
        binding.btCommunityPublish.isVisible = !mainInfo.id.isNullOrEmpty() && !mainInfo.name.isNullOrEmpty()
        binding.includeHeader.tvGameName.text = mainInfo.name
        binding.tvTitle.text = mainInfo.name
        updateCountView(mainInfo.feedCount, mainInfo.newFeedCount)
        // The icon is rounded by 8dp converted to pixels; the cover is loaded without any
        // transform.
        Glide.with(this)
            .load(mainInfo.icon)
            .transform(RoundedCorners(dp(8)))
            .into(binding.includeHeader.ivGameIcon)
        Glide.with(this)
            .load(mainInfo.backend)
            .into(binding.includeHeader.ivCover)
        binding.includeHeader.tvDescription.text = mainInfo.description
    }

    /**
     * Reloads the circle detail and tells the current tab to refresh its list. The flag blocks
     * overlapping pulls until stopRefresh runs.
     */
    private fun startRefresh() {
        if (isRefreshStatus) {
            return
        }
        isRefreshStatus = true
        viewModel.refresh(getGameId(), getGameCircleId(), args.blockId)
        getCurrentFragment()?.onRefresh()
    }

    /**
     * Runs on every detail emission but finishes the header animation only when a pull started the
     * refresh.
     */
    private fun stopRefresh() {
        if (!isRefreshStatus) return
        isRefreshStatus = false
        binding.swipeRefreshLayout.finishRefreshing()
    }

    private fun sendNoticeClickEvent() {
        sendEvent(
            EventConstants.eventClickMessage,
            "location" to "1"
        )
    }

    override fun onResume() {
        super.onResume()
        // Starts the visible-time clock and requests a fresh unread count, which arrives through
        // the unreadCount observer.
        analyticStartTime = System.currentTimeMillis()
        gameCircleInteractor.fetchUnreadNoticeCount()
    }

    override fun onPause() {
        super.onPause()
        // Sends the time since the last onResume, in milliseconds, and skips the event when no
        // detail has been loaded.
        val data = getGameCircleDetail() ?: return
        sendEvent(
            EventConstants.eventCommunityMainUseTime,
            "gamecirclename" to data.name.toString(),
            "duration" to System.currentTimeMillis() - analyticStartTime
        )
    }

    override fun onDestroyView() {
        // Removes listeners, detaches the mediator and drops the adapters and refresh view before
        // super.onDestroyView(), so nothing set up in init keeps calling into or holding the old
        // view. The refresh flag is reset so that a new view starts idle.
        binding.appBarLayout.removeOnOffsetChangedListener(appBarOffsetListener)
        clearFragmentResultListener("result_article_detail")
        topAnalyticHelper?.clear()
        topAnalyticHelper = null
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        binding.includeHeader.recyclerviewTop.adapter = null
        binding.vpGameCircle.adapter = null
        binding.circleTabLayout.clearOnTabSelectedListeners()
        binding.swipeRefreshLayout.apply {
            refreshView = null
            onRefreshListener = null
        }
        isRefreshStatus = false
        super.onDestroyView()
    }

    private fun initView() {
        initAppBar()
        initTopList()
        initTab()
        initClickEvent()
    }

}
