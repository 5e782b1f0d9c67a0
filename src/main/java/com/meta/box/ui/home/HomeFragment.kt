/*
 * Drives the home screen: a recommend feed in a two- or three-column grid, a collapsible header
 * with a horizontal recently-played list, a search bar, and a chain of dialogs shown on resume.
 * Lifecycle hooks set things up in order: onCreate registers on the EventBus, init() builds the
 * views and observers, and loadFirstData() sends the first requests to HomeViewModel. Results come
 * back through LiveData into loadComplete, the played adapter and the header views. Clicks route
 * by item type to game detail, video, article, ad or web pages, and each step reports analytics.
 * Several dialogs wait on the "youthsLimit" fragment result and on isResumed before they show.
 */
package com.meta.box.ui.home

import org.koin.core.annotation.KoinInternalApi
import org.koin.android.ext.android.getKoinScope
import app.data2.ListResult
import com.meta.box.data.model.MyGameItem
import com.meta.box.data.model.privilege.UserDressUpInfo
import home.HomeFragmentObserver
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.EventNames
import widget.AppBarStateChangeListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.appbar.AppBarLayout
import com.meta.box.data.base.LoadType
import com.meta.box.data.interactor.GameDownloaderInteractor
import com.meta.box.data.model.MultiSourceDrawable
import com.meta.box.data.model.event.DeepLinkNewIntentEvent
import com.meta.box.data.model.event.LoginStatusEvent
import com.meta.box.data.model.event.RecommendToggleEvent
import com.meta.box.data.model.game.GameInfo
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.game.SuperGameInfo
import com.meta.box.data.model.kefu.CustomerServiceSource
import com.meta.box.data.model.recommend.RecommendGameInfo
import com.meta.box.data.model.search.SearchAdInfo
import com.meta.box.databinding.FragmentHomeBinding
import com.meta.box.databinding.AdapterHomeTwoRowStyleBinding
import com.meta.box.function.analytics.observer.HomeAnalyticsObserver
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.function.analytics.resid.ResIdUtils
import com.meta.box.function.pandora.PandoraToggle
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.base.BaseVBViewHolder
import com.meta.box.ui.dialog.DownloadedGuideDialog
import com.meta.box.ui.home.adapter.BaseHomeAdapter
import com.meta.box.ui.home.adapter.ThreeRowHomeAdapter
import com.meta.box.ui.home.adapter.TwoRowHomeAdapter
import com.meta.box.ui.mine.AccountGuestPayedBindDialog
import com.meta.box.ui.mygame.MyGameViewModel
import com.meta.box.ui.parental.ParentalModelFragmentArgs
import com.meta.box.ui.parental.ParentalViewModel
import com.meta.box.ui.predownload.PreDownloadNoticeDialog
import com.meta.box.ui.realname.RealNameFragmentArgs
import com.meta.box.ui.search.SearchFragmentArgs
import com.meta.box.ui.supergame.SuperRecommendGameDialog
import com.meta.box.ui.videofeed.BridgedVideoFragmentArgs
import com.meta.box.ui.virtualspace.VirtualSpaceHomeFragmentArgs
import com.meta.box.ui.youthslimit.YouthsLimitDialog
import com.meta.box.util.property.LifecycleViewBindingProperty
import animation2.GameDetailNavigation
import ad.feed.InFeedAdController
import home.HomeStyleHolder
import home.ClickCallback
import app.interactor.AccountInteractor
import app.interactor.EdgeRecManager
import app.interactor.UpdateChecker
import app.interactor.UserPrivilegeInteractor
import app.interactor.YouthLimitManager
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.kv.DataStores
import mode.AppMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import app.data2.PageParams
import protocol.ProtocolHolder
import app.community.nav.CommunityNavigator
import app.community.nav.CustomerServiceLauncher
import app.community.nav.QrCodeScanLauncher
import app.community.nav.WebNavigator
import timber.log.Timber
import app.ui.handlers.toast
import app.ui.handlers.toast as toastText
import app.analytics.Pandora.INSTANCE as Tracker
import app.util2.ChannelUtil2
import app.util2.DateTimeUtils
import app.util2.GuestPayUtil
import app.util2.NetworkMonitor
import app.ui.handlers.setClickListenerDefault as clickWithTrack
import app.ui.handlers.hide
import app.ui.handlers.setItemClickHandler as itemClickWithTrack
import app.ui.handlers.visible
import android.content.pm.PackageManager

class HomeFragment : BaseFragment() {

    /**
     * The creator gets a lambda that yields the activity, so requireActivity() runs only when the
     * view model is first read, not while the fragment is being constructed.
     */
    @OptIn(KoinInternalApi::class) private val viewModel: HomeViewModel by lazy(HomeViewModelCreator({ requireActivity() }, getKoinScope()))

    /**
     * Built in onCreate and kept for the fragment's whole life. Every use goes through ?., so
     * analytics calls made before it exists do nothing.
     */
    private var analyticsObserve: HomeAnalyticsObserver? = null

    /**
     * The style is read once, on first access, and the adapter then stays the same for this
     * fragment instance. initRecommendRv reads the same homeStyle to choose the span count, so
     * columns and item layout agree: style 2 gives two columns, any other value gives three.
     */
    private val homeAdapter: BaseHomeAdapter<*> by lazy {
        val glideRequests = Glide.with(this)
        if (HomeStyleHolder.homeStyle == 2) {
            TwoRowHomeAdapter(glideRequests)
        } else {
            ThreeRowHomeAdapter(glideRequests)
        }
    }
    /**
     * Lazy and held by the fragment, so it outlives each view. onDestroyView detaches it from its
     * RecyclerView.
     */
    private val playedAdapter: GamePlayedAdapter by lazy { GamePlayedAdapter() }

    /**
     * Highest feed position reported as shown so far, and the id of that item. Only a larger
     * position replaces them. lastGameId is passed to every refreshData call.
     */
    private var lastGamePosition = -1
    private var lastGameId = 0L
    /**
     * Set once a super-game dialog has shown. initData then skips registering the super-game
     * observer when the view is rebuilt.
     */
    private var previousShowDeepLinkFlag = false

    /**
     * Lives on the fragment rather than the view, so initAppBar can restore a collapsed bar after
     * the view is recreated. It starts as IDLE, which keeps the top search row visible.
     */
    private var appBarState: AppBarStateChangeListener.AppBarState? = AppBarStateChangeListener.AppBarState.IDLE

    private val updateInteractor: UpdateChecker by inject()
    private val youthslimitInteractor: YouthLimitManager by inject()
    private val edgeRecIterator: EdgeRecManager by inject()
    private val metaKV: DataStores by inject()
    /**
     * Resolved from the global Koin context rather than the fragment's scope, unlike the other
     * injected fields.
     */
    private val downloadInteractor: GameDownloaderInteractor by GlobalContext.get().inject()
    private val accountInteractor: AccountInteractor by inject()

    /**
     * The binding is tied to the view lifecycle. Code that may run outside the view's life checks
     * isBindingAvailable() first, as the RecommendToggleEvent handler does.
     */
    override val binding: FragmentHomeBinding by LifecycleViewBindingProperty {
        FragmentHomeBinding.inflate(layoutInflater)
    }

    @OptIn(KoinInternalApi::class) private val myGameViewModel: MyGameViewModel by lazy(MyGameViewModelCreator({ requireActivity() }, getKoinScope()))
    private val userPrivilegeInteractor: UserPrivilegeInteractor by inject()

    /**
     * lateinit: assigned in initView and used again in onDestroyView. Both run only while a view
     * exists.
     */
    private lateinit var homeFragmentHeaderViews: HomeFragmentHeaderViews
    /**
     * Holds the last invite observer that was created, which is also added to the view lifecycle.
     */
    private var inviteUserObserver: InviteUserSuccessObserver? = null

    /**
     * The top search row hides only in the COLLAPSED state and shows in every other state,
     * including a null state.
     */
    private val appBarStateChangeListener = object : AppBarStateChangeListener() {
        override fun onStateChanged(appBarLayout: AppBarLayout?, state: AppBarStateChangeListener.AppBarState?) {
            appBarState = state
            if (appBarState == AppBarStateChangeListener.AppBarState.COLLAPSED) {
                binding.rlHomeTopSearch.isInvisible = true
            } else {
                binding.rlHomeTopSearch.isInvisible = false
            }
        }
    }

    @OptIn(KoinInternalApi::class) private val parentalViewModel: ParentalViewModel by lazy(ParentalViewModelCreator({ requireActivity() }, getKoinScope()))

    /**
     * Views must exist before initData, because its observers write to views and adapters that
     * initView sets up.
     */
    override fun init() {
        initView()
        initData()
    }

    /**
     * Registration here is paired with unregister in onDestroy. Events can therefore arrive while
     * no view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        analyticsObserve = HomeAnalyticsObserver(this, metaKV)
        // Reading homeAdapter here creates the lazy adapter before any view exists. Only the
        // two-row adapter has the pre-download banner API.
        if (PandoraToggle.isPreDownload() != 0 && homeAdapter is TwoRowHomeAdapter) {
            // Observed with the fragment as owner, since no view lifecycle exists yet. The flags
            // are checked in order: isTop shows the banner for the game, a finished pre-download
            // force-hides it, and any other callback hides it only if it belongs to this game's id
            // and package.
            downloadInteractor.installCallbacks.observe(this) { game: MetaAppInfoEntity, isTop: Boolean, isPreDownloadFinish: Boolean ->
                if (isTop) {
                    (homeAdapter as TwoRowHomeAdapter).showGamePreDownload(game)
                } else if (isPreDownloadFinish) {
                    (homeAdapter as TwoRowHomeAdapter).hideGamePreDownloadForce()
                } else {
                    (homeAdapter as TwoRowHomeAdapter).hideGamePreDownloadIfNeed(game.id, game.packageName)
                }
            }
        }
    }

    private fun initView() {
        // The header views are built against the view model and then attached to the adapter.
        // onDestroyView calls onDestroy on them.
        homeFragmentHeaderViews = HomeFragmentHeaderViews(viewModel).apply {
            onCreate(this@HomeFragment, homeAdapter)
        }
        initTopView()
        initPlayedGame()
        initAppBar()
        initRecommendRv()
        initLoadingView()
        setHideListener()
        setShowListener()
        initRealNameView()

        // Runs last, so the search views stay hidden whatever the earlier steps set.
        hideSearch()
    }

    private fun initData() {
        // loadComplete suspends while the adapter takes the new list, so it runs in a coroutine.
        // The refresh spinner is cleared first, whatever the result.
        viewModel.gamesLiveData.observe(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                binding.refresh.isRefreshing = false
                loadComplete(it)
            }
        }
        viewModel.hasCanUpdateData.observe(viewLifecycleOwner) {
            updateVirtualSpaceRedDotPrompt(it)
        }
        // an in-feed ad that loaded, showed or failed redraws its row (the row reads the status from its item)
        viewLifecycleOwner.lifecycleScope.launch {
            InFeedAdController.taskChannel.collect { task ->
                val position = homeAdapter.data.indexOfFirst { it === task.info }
                // The adapter position counts header views, so the header count is added to the
                // data index. An ad whose item is no longer in the list (indexOfFirst gives -1)
                // causes no redraw.
                if (position >= 0) homeAdapter.notifyItemChanged(position + homeAdapter.headerLayoutCount)
            }
        }
        viewModel.playedGameLiveDataEntity.observe(viewLifecycleOwner) { list ->
            viewLifecycleOwner.lifecycleScope.launch {
                // The collapsing header may scroll only when there are played games. An empty or
                // null list pins the header and hides the played section.
                playedAdapter.submitData(list, true)
                val isEmpty = list.isNullOrEmpty()
                switchCollapsingStatus(!isEmpty)
                binding.clPlayedGames.visible(!isEmpty)
            }
        }
        // The pair holds the adapter position and a payload, so only that row rebinds with the
        // download update.
        viewModel.gameDownloadLiveData.observe(viewLifecycleOwner) {
            playedAdapter.notifyItemChanged(it.first, it.second)
        }
        updateInteractor.updateInfo.observe(viewLifecycleOwner) {
            // The flag is set before the dialog shows, so later emissions of update info do not
            // open a second update dialog.
            if (it != null && !UpdateDialogFragment.isShowedUpdate) {
                UpdateDialogFragment.isShowedUpdate = true
                UpdateDialogFragment.show(this, it)
            }
        }
        youthslimitInteractor.result.observe(viewLifecycleOwner) {
            // Shows the youth dialog at most once per day, keyed by today's date string. The
            // return value is kept in isShowedYouths, and later dialog chains check it to decide
            // whether to wait for the "youthsLimit" result.
            if (!metaKV.getYouthsLimitStore().isTipShown(DateTimeUtils.getTodayString())) {
                isShowedYouths = YouthsLimitDialog().show(childFragmentManager)
            }
        }
        // A null user info is ignored. The real-name tip bar shows only while no ID card is bound.
        // The status event is sent on every emission, with "1" when bound and "0" when not.
        accountInteractor.userInfo.observe(viewLifecycleOwner) { info -> info ?: return@observe
            binding.vRealNameTipWrapper.visible(!info.bindIdCard)
            if (!info.bindIdCard) {
                Tracker.event(EventNames.eventRealNameHomeBottomTipsShow).send()
            }
            val status = if (info.bindIdCard) "1" else "0"
            Tracker.event(EventNames.eventRealNameStatus).apply {
                putAll(mapOf("status" to status))
            }.send()
        }
        viewModel.inviteSuccessLiveData.observe(viewLifecycleOwner) { info ->
            val inviteKV = metaKV.getInvitePrefs()
            Timber.d("HOME_VIEW_MODEL_TEST 弹窗 info=$info ${inviteKV.mmkv.getBoolean(inviteKV.viewShowedKey, false)}")
            if (info != null) {
                // The "shown" flag is read again here. An invite observer is created only while
                // that flag is false and the info is not null.
                val currentInviteKV = metaKV.getInvitePrefs()
                if (!currentInviteKV.mmkv.getBoolean(currentInviteKV.viewShowedKey, false)) {
                    val observer = InviteUserSuccessObserver(
                        WeakReference(requireActivity() as AppCompatActivity),
                        viewLifecycleOwner,
                        metaKV
                    )
                    // Only the newest observer is kept in this field. Each one is added to the
                    // view lifecycle, which drives it from then on.
                    inviteUserObserver = observer
                    observer.setViewListener(object : ClickCallback {
                        override fun onClick() {
                            Timber.d("InviteUserSuccessObserver onClick")
                            Tracker.event(EventNames.inviteUserSuccessClick).send()
                            WebNavigator.openWebPage(WebNavigator.instance, this@HomeFragment, null, info.link, false, null, null, false, false, null, 498)
                        }
                    })
                    viewLifecycleOwner.lifecycle.addObserver(observer)
                }
            }
        }
        // An empty list leaves the plain search hint in place. A non-empty list swaps the hint for
        // the flipper and rebuilds its children.
        viewModel.recommendSearchLiveData.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                binding.flipper.visible()
                binding.tvHomeSearchHint.visible(false)
                initViewFlipperView(it)
            }
        }
        // Checked only when the view is built. Once a super-game dialog has shown, later views
        // never observe superGameLiveData here again.
        if (!previousShowDeepLinkFlag) {
            viewModel.superGameLiveData.observe(viewLifecycleOwner) {
                // The KV writes clear the history and deep-link sources after a dialog shows. On a
                // later emission only the channel clause of canShowSuperGameDialog can still hold.
                if (canShowSuperGameDialog()) {
                    showSuperGameDialog(it)
                    metaKV.superGameKV().setNeedHistoryGame(false)
                    metaKV.superGameKV().setDeepLinkGameId(-1L)
                    previousShowDeepLinkFlag = true
                }
            }
        }

        // Paired with parentalViewModel.removeObserver() in onDestroyView.
        parentalViewModel.observeForever()

        if (PandoraToggle.isControlOrnament()) {
            // With ornament control on, dress-up data themes the top area through
            // HomeFragmentObserver. With it off, the default images are applied at once.
            userPrivilegeInteractor.dressUp.observe(viewLifecycleOwner, HomeFragmentObserver(this, 0))
        } else {
            updateTopView(null, null, null)
        }

        if (PandoraToggle.isOpenDownloadDialog()) {
            // When a download succeeds for a game that is in the played list, the guide dialog
            // points at that row. Downloads of games not in the list are ignored.
            downloadInteractor.observe(viewLifecycleOwner, object : GameDownloaderInteractor.EmptyDownloadCallback() {
                override fun onSucceed(infoEntity: MetaAppInfoEntity, apkFile: File, versionCode: Int) {
                    super.onSucceed(infoEntity, apkFile, versionCode)
                    val index = playedAdapter.data.indexOfFirst { game -> game.gameId == infoEntity.id }
                    if (index != -1) {
                        showDownloadedGuide(index)
                    }
                }
            })
        }
    }

    /**
     * Written by the youth-limit observer. The dialog chains read it to decide whether to wait for
     * the "youthsLimit" fragment result before they show.
     */
    var isShowedYouths = false

    private fun initRecommendRv() {
        // Row taps go to setOnGameItemClick with the data position the adapter reports.
        homeAdapter.setOnItemClickListener { _, view, position ->
            setOnGameItemClick(position, view)
        }
        // Only these two child views produce child clicks. Both remove the row through the view
        // model, so the list update comes back through gamesLiveData.
        homeAdapter.addChildClickViewIds(R.id.ivClose, R.id.v_in_feed_ad_close)
        homeAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = homeAdapter.getItem(position) as RecommendGameInfo
            // The plain close button removes the row and reports its type and ad id, sending empty
            // strings when either is null.
            if (view.id == R.id.ivClose) {
                viewModel.removeGame(position)
                Tracker.event(EventNames.feedItemClose).apply {
                    put("icon_type", item.type ?: "")
                    put("adid", item.homeAdInfo?.adId ?: "")
                }.send()
            } else if (view.id == R.id.v_in_feed_ad_close && position >= 0 && position < adapter.data.size) {
                val gameId = item.id
                var adPosition = -1
                // Looks through every task, so if several tasks share the game id, the last one
                // found wins. Its key is then used to drop both the task and the cached view.
                for ((key, task) in InFeedAdController.taskMap) {
                    if (task.info.id == gameId) {
                        adPosition = key
                    }
                }
                if (adPosition != -1) {
                    InFeedAdController.taskMap.remove(adPosition)
                    InFeedAdController.viewMap.remove(adPosition)
                }
                viewModel.removeGame(position)
                Tracker.event(EventNames.feedItemAdClose).apply {
                    put("icon_type", "noself_feedad")
                    put("show_categoryid", 3001)
                }.send()
            }
        }
        val context = requireContext()
        // Must match the adapter chosen in homeAdapter: style 2 gives a two-column grid, any other
        // style a three-column grid.
        binding.rv.layoutManager = if (HomeStyleHolder.homeStyle == 2) {
            GridLayoutManager(context, 2)
        } else {
            GridLayoutManager(context, 3)
        }
        binding.rv.adapter = homeAdapter
        // Pull-to-refresh always asks for a recommend refresh of type 1. Played games and surveys
        // are reloaded only when the network is up.
        binding.refresh.setOnRefreshListener {
            Tracker.event(EventNames.eventHomeRecommendPullRefresh).send()
            refresh(1)
            if (NetworkMonitor.isNetworkAvailable()) {
                refreshMyGames(1)
                refreshSurveyList()
            }
        }

        binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Video autoplay and the completely-visible range exist only in the two-row
                // adapter. The three-row style ignores scroll state.
                if (homeAdapter is TwoRowHomeAdapter) {
                    // GridLayoutManager extends LinearLayoutManager, so the cast holds for both
                    // styles.
                    val firstPosition =
                        (binding.rv.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                    val lastPosition =
                        (binding.rv.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                    // Nothing is done when no item is completely visible (-1) or when adapter
                    // position 0 is the first completely visible one.
                    if (firstPosition <= 0) return
                    val headersSize = homeAdapter.headerLayoutCount
                    val adjustSize = homeAdapter.data.size

                    val realFirstPosition = firstPosition
                    // Clamps an overshooting last position to the data size. For example, with
                    // data.size 10 and lastPosition 12, 10 is used. After subtracting one header
                    // this gives data index 9, the last item.
                    val realLastPosition =
                        if (lastPosition > homeAdapter.data.size) adjustSize else lastPosition
                    (homeAdapter as TwoRowHomeAdapter).setCompletelyVisibleRange(
                        realFirstPosition, realLastPosition
                    )

                    // getItemOrNull maps adapter positions to data indices by subtracting headers,
                    // and yields null past either end.
                    val firstGame = homeAdapter.getItemOrNull(realFirstPosition - headersSize) as GameInfo?
                    val lastGame = homeAdapter.getItemOrNull(realLastPosition - headersSize) as GameInfo?
                    Timber.e("VIDEO_AUTO_PLAY first=$realFirstPosition ${firstGame?.displayName} last=$realLastPosition ${lastGame?.displayName}")

                    // Only after scrolling stops does each
                    // fully visible video item with a bound holder get a play check; items without
                    // a holder are skipped.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        (homeAdapter as TwoRowHomeAdapter).setViewScrolling(false)
                        // The loop works in data indices. It adds the header count back to look up
                        // bound view holders. A visible video whose holder is not bound, or is of
                        // another type, is skipped.
                        val firstVisibleItem = realFirstPosition - headersSize
                        val lastVisibleItem = realLastPosition - headersSize
                        for (i in firstVisibleItem..lastVisibleItem) {
                            val gameInfo = homeAdapter.getItemOrNull(i) as RecommendGameInfo? ?: continue
                            if (gameInfo.isVideo) {
                                var cachedChildView = binding.rv.findViewHolderForAdapterPosition(i + headersSize)
                                cachedChildView = cachedChildView ?: continue
                                (homeAdapter as TwoRowHomeAdapter).checkPlayVideo(cachedChildView as? BaseVBViewHolder<AdapterHomeTwoRowStyleBinding> ?: continue)
                            }
                        }
                    } else {
                        (homeAdapter as TwoRowHomeAdapter).setViewScrolling(true)
                    }
                }
            }
        })

        // Load-more setup reads the remote config and user state. The RecommendToggleEvent handler
        // calls it again.
        setRecommendLoadMore()
    }

    private fun setRecommendLoadMore() {
        // Both the enable flag here and the listener below read isLoadMoreEnabled(), so a disabled
        // config leaves no listener attached.
        val loadMoreModule = homeAdapter.loadMoreModule
        // Shrunk library member of the load-more module, kept as the binary names it
        loadMoreModule.isEnableLoadMore = ProtocolHolder.provider().homeConfig().isLoadMoreEnabled()
        // A stored new-user value of 0 picks the old-user prefetch count. Any other value picks
        // the new-user count.
        homeAdapter.loadMoreModule.preLoadNumber = if (metaKV.accountCache.getNewUser() == 0) {
            PandoraToggle.preLoadNumOld
        } else {
            PandoraToggle.preLoadNumNew
        }
        val loadMoreListener = OnLoadMoreListener {
            // Load-more is ignored while a pull refresh is running. With no network it is marked
            // failed at once, so the footer offers a retry instead of waiting.
            if (!binding.refresh.isRefreshing) {
                if (!NetworkMonitor.isNetworkAvailable()) {
                    homeAdapter.loadMoreModule.loadMoreFail()
                } else {
                    viewModel.loadMore(requireActivity())
                }
            }
        }
        homeAdapter.loadMoreModule.setOnLoadMoreListener(
            if (!ProtocolHolder.provider().homeConfig().isLoadMoreEnabled()) null else loadMoreListener
        )
    }

    private fun initAppBar() {
        // The header starts pinned and unlocks only when the played list arrives non-empty.
        switchCollapsingStatus(false)
        // 35 dp converted to pixels with rounding. At density 3.0 this gives 105.5, truncated to
        // 105 px.
        binding.collapsingToolbarLayout.minimumHeight = (requireContext().resources.displayMetrics.density * 35.0f + 0.5f).toInt()
        binding.appBarLayout.addOnOffsetChangedListener(appBarStateChangeListener)

        // Restores the bar from the state stored on the fragment. A collapsed bar stays collapsed
        // after the view is rebuilt.
        if (appBarState == AppBarStateChangeListener.AppBarState.COLLAPSED) {
            binding.appBarLayout.setExpanded(false)
            binding.rlHomeTopSearch.isInvisible = true
        } else {
            binding.rlHomeTopSearch.isInvisible = false
        }

        binding.viewSearchBg.clickWithTrack {
            // The flipper's child index lines up with the search list index, because
            // initViewFlipperView adds one child per item in list order. That lets the displayed
            // hint pick its matching SearchAdInfo.
            if (binding.flipper.isVisible) {
                val index = binding.flipper.indexOfChild(binding.flipper.currentView)
                val searchDataList = viewModel.recommendSearchLiveData.value
                val searchAdInfo = searchDataList?.get(index)
                searchAdInfo?.let {
                    SearchFragmentArgs(it).toBundle()
                        .let { bundle ->
                            findNavController().navigate(R.id.search, bundle, null)
                        }
                }
            } else {
                SearchFragmentArgs(SearchAdInfo()).toBundle()
                    .let { bundle ->
                        findNavController().navigate(R.id.search, bundle, null)
                    }
            }

            Tracker.event(EventNames.homeSearchClick).send()
        }

        // Local helper: when AppMode asks to hide search, the three search views become invisible
        // but keep their space.
        fun visibleChanged(visible: Boolean) {
            binding.viewSearchBg.isInvisible = visible
            binding.ivHomeSearch.isInvisible = visible
            binding.tvHomeSearchHint.isInvisible = visible
        }
        visibleChanged(AppMode.isHideSearch())
    }

    private fun initTopView() {
        binding.llHomeFeedback.clickWithTrack {
            Tracker.event(EventNames.eventHomeComplaintsClickEnter).send()
            // With parental mode on, the feedback entry opens the parental model page instead of
            // customer service.
            if (parentalViewModel.toggle) {
                ParentalModelFragmentArgs("").toBundle().let {
                    findNavController().navigate(R.id.parentalModelHome, it, null)
                }
            } else {
                CustomerServiceLauncher.`launchCustomerService$default`(CustomerServiceLauncher.INSTANCE,
                    requireActivity(),
                    null, null, CustomerServiceSource.Normal, null, false, "家长投诉", false, null, 406
                )
            }
        }
    }

    private fun initPlayedGame() {
        binding.rvRecentlyPlayed.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.HORIZONTAL, false
        )
        binding.rvRecentlyPlayed.adapter = playedAdapter
        binding.rvRecentlyPlayed.setHasFixedSize(true)
        // Played items that can update open virtual space when it is in use. Otherwise the tap is
        // reported with resource ids and opens game detail, falling back to an empty ResIdBean
        // when the analytics observer is missing.
        playedAdapter.itemClickWithTrack { _, _, position ->
            val gameInfo = playedAdapter.getItem(position)
            if (PandoraToggle.isUseVirtualSpace() && gameInfo.canUpdate) {
                VirtualSpaceHomeFragmentArgs(1, 1).toBundle().let {
                    findNavController().navigate(R.id.virtualSpace, it, null)
                }
            } else {
                val resIds = analyticsObserve?.getPlayedResIdBean(
                    gameInfo,
                    position
                ) ?: ResIdBean()
                val params = ResIdUtils.INSTANCE.getAnalyticsMap(resIds, false)
                params["gpackagename"] = gameInfo.packageName.toString()
                Tracker.event(EventNames.itemClick).apply {
                    putAll(params)
                }.send()
                GameDetailNavigation.navigate(
                    this, gameInfo.gameId,
                    resIds,
                    gameInfo.packageName.orEmpty(),
                    gameInfo.cdnUrl,
                    gameInfo.iconUrl,
                    gameInfo.name,
                    gameInfo.gameId > 0, false,
                )
            }
            // The game is marked as clicked only once its load percent reaches 1. Partly loaded
            // games stay unmarked.
            if (gameInfo.loadPercent >= 1f) {
                metaKV.accountCache.markMyGameClicked(gameInfo.gameId)
            }
        }
        // Both shortcuts open virtual space when it is enabled, with show-tab types 0 and 2.
        // Otherwise they open the plain my-game page.
        binding.ivRecentlyPlay.clickWithTrack {
            judgeJumpMyPlayedGames(0)
        }
        binding.ivHomeDownload.clickWithTrack {
            judgeJumpMyPlayedGames(2)
        }
        binding.ivHomeScan.clickWithTrack {
            QrCodeScanLauncher.instance.scanWithCameraPermission(
                requireActivity(),
                this,
                REQUEST_SCAN_HOME, null, null, null
            )
        }
    }

    /**
     * Each PageParams is applied at most once. The submitData callbacks set isExit when done, so a
     * redelivered pair returns here without touching the adapter again. Fail and any other load
     * type never set it.
     */
    private suspend fun loadComplete(pair: Pair<PageParams, List<RecommendGameInfo>>) {
        val (params, result) = pair
        if (params.isExit) return
        when (params.loadType) {
            // Append to the adapter's current data
            LoadType.LoadMore -> {
                homeAdapter.submitData(result) {
                    // Shrunk library member of the load-more module, kept as the binary names it
                    homeAdapter.loadMoreModule.loadMoreComplete()
                    params.isExit = true
                }
            }

            // The error view depends on the network: a generic error with the server message when
            // online, the net-error view and a toast when offline. Either way the footer is marked
            // failed.
            LoadType.Fail -> {
                if (NetworkMonitor.isNetworkAvailable()) {
                    binding.lv.showError()
                    toastText(params.errorMsg)
                } else {
                    binding.lv.showNetError()
                    toast(R.string.net_unavailable)
                }
                homeAdapter.loadMoreModule.loadMoreFail()
            }

            // End appends the last page and turns the footer into its end state.
            LoadType.End -> {
                homeAdapter.submitData(result) {
                    binding.lv.hide()
                    binding.refresh.isRefreshing = false
                    homeAdapter.loadMoreModule.loadMoreEnd()
                    params.isExit = true
                }
            }

            // Refresh replaces the list (the extra true argument), resets load-more and tells
            // analytics that the recommend list was refreshed.
            LoadType.Refresh -> {
                homeAdapter.submitData(result, true) {
                    binding.lv.hide()
                    binding.refresh.isRefreshing = false
                    analyticsObserve?.onRefreshRecommendList()
                    homeAdapter.resetLoadMore()
                    params.isExit = true
                }
            }
            // Update applies the result to the list with no change to the footer or loading views.
            LoadType.Update -> {
                homeAdapter.submitData(result) {
                    params.isExit = true
                }
            }

            else -> {}
        }
    }

    private fun judgeJumpMyPlayedGames(showTabType: Int) {
        if (PandoraToggle.isUseVirtualSpace()) {
            VirtualSpaceHomeFragmentArgs(0, showTabType).toBundle().let {
                findNavController().navigate(R.id.virtualSpace, it, null)
            }
        } else {
            findNavController().navigate(
                R.id.my_game, null, null
            )
        }
    }

    private fun setShowListener() {
        // Every shown item goes to analytics along with the request count and libra values. The
        // furthest position and its id are also tracked for later refresh requests.
        homeAdapter.setItemShowListener { game, position ->
            if (lastGamePosition < position) {
                lastGamePosition = position
                lastGameId = game.id
            }
            analyticsObserve?.onRecommendListItemShow(
                position, game, viewModel.reqCount, viewModel.libra
            )
        }
        playedAdapter.setItemShowListener { game, position ->
            analyticsObserve?.onPlayedListItemShow(game, position)
        }
    }

    /**
     * Time and game id of the last downloaded guide shown. Together they throttle the guide.
     */
    private var downloadedGuideShowTime = 0L
    private var lastDownloadedId = 0L

    private fun showDownloadedGuide(position: Int) {
        val item = playedAdapter.getItem(position)
        // The guide shows only if at least 2000 ms have passed and the game differs from the last
        // one. For example, game A at 0 ms shows, game B at 1500 ms is dropped, and game A at 3000
        // ms is dropped as a repeat.
        val isValidClick = System.currentTimeMillis() - downloadedGuideShowTime >= 2000
        if (isValidClick && lastDownloadedId != item.gameId) {
            downloadedGuideShowTime = System.currentTimeMillis()
            lastDownloadedId = item.gameId
            // Waits for the resumed state, scrolls the played row to the start and waits 500 ms.
            // The item's position is then looked up again, since the list may have shifted. If the
            // name view is not bound, the dialog is not shown.
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                binding.rvRecentlyPlayed.smoothScrollToPosition(0)
                delay(500L)
                val itemIndex = playedAdapter.getItemPosition(item)
                val iconPosition = playedAdapter.getViewByPosition(itemIndex, R.id.tv_game_name) ?: return@launchWhenResumed
                DownloadedGuideDialog.show(iconPosition, childFragmentManager)
            }
        }
    }

    private fun showPreDownloadGameDialog() {
        val fm = requireActivity().supportFragmentManager
        // When the youth dialog showed, the notice waits for its "youthsLimit" result from the
        // activity's fragment manager. Both paths show it only while this fragment is resumed.
        if (isShowedYouths) {
            fm.setFragmentResultListener("youthsLimit", viewLifecycleOwner) { _, _ ->
                viewLifecycleOwner.lifecycleScope.launch {
                    if (!isResumed) return@launch
                    PreDownloadNoticeDialog.showIfNeed(this@HomeFragment)
                }
            }
        } else {
            viewLifecycleOwner.lifecycleScope.launch {
                if (!isResumed) return@launch
                PreDownloadNoticeDialog.showIfNeed(this@HomeFragment)
            }
        }
    }

    private fun showRealNameNoticeDialog() {
        val fm = requireActivity().supportFragmentManager
        // The wait for the youth result happens only when the youth dialog showed and today's tip
        // is not yet recorded. Every other case shows the real-name notice right away.
        if (isShowedYouths) {
            val result = metaKV.getYouthsLimitStore().isTipShown(DateTimeUtils.getTodayString())
            if (!result) {
                fm.setFragmentResultListener("youthsLimit", viewLifecycleOwner) { _, _ ->
                    viewLifecycleOwner.lifecycleScope.launch {
                        RealNameNoticeShowIfResumed(this@HomeFragment)()
                    }
                }
                return
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            RealNameNoticeShowIfResumedAlt(this@HomeFragment)()
        }
    }

    /**
     * Shows the super-game dialog, then the pre-download notice, then the real-name notice. It
     * shows nothing unless the fragment is resumed, and when the youth dialog showed it first
     * waits for the "youthsLimit" result.
     */
    private fun showSuperGameDialog(info: SuperGameInfo) {
        val fm = requireActivity().supportFragmentManager
        if (isShowedYouths) {
            fm.setFragmentResultListener("youthsLimit", viewLifecycleOwner) { _, _ ->
                if (isResumed) {
                    SuperRecommendGameDialog.show(this@HomeFragment, info)
                    viewLifecycleOwner.lifecycleScope.launch {
                        PreDownloadNoticeDialog.showIfNeed(this@HomeFragment)
                    }
                    showRealNameNoticeDialog()
                }
            }
        } else if (isResumed) {
            SuperRecommendGameDialog.show(this@HomeFragment, info)
            viewLifecycleOwner.lifecycleScope.launch {
                PreDownloadNoticeDialog.showIfNeed(this@HomeFragment)
            }

            showRealNameNoticeDialog()
        }
    }

    /**
     * Shared by showSuperGameOrPreDownloadDialog. Through showSuperGameDialog, its arrival also
     * triggers the pre-download and real-name notices.
     */
    private val superGameObserver = Observer<SuperGameInfo> { showSuperGameDialog(it) }

    private fun showSuperGameOrPreDownloadDialog() {
        // While the channel super-game is unshown and its info is still loading, the dialog chain
        // waits for that info. Otherwise the remaining dialogs run now, and the guest bind dialog
        // runs only on this path.
        if (!metaKV.superGameKV().isChannelGameShown() && viewModel.isLoadingSuperGameInfo()) {
            // One observer instance, so a resume while the info still loads adds no second one.
            viewModel.superGameLiveData.observe(viewLifecycleOwner, superGameObserver)
        } else {
            showPreDownloadGameDialog()
            showRealNameNoticeDialog()
            showGuestPayedBindDialog()
        }
    }

    override fun onResume() {
        super.onResume()

        // With parental mode on, the dialog chain runs only after the parental dialog reports that
        // it did not show. The observer is replaced on each resume.
        if (parentalViewModel.toggle) {
            // Old observers are cleared first, so the parental check runs the chain once per
            // emission, not once per resume.
            parentalViewModel.checkLiveData.removeObservers(viewLifecycleOwner)
            parentalViewModel.checkLiveData.observe(viewLifecycleOwner) {
                parentalViewModel.showParentalModelDialog(this) { isShow: Boolean ->
                    if (!isShow && isResumed) {
                        showSuperGameOrPreDownloadDialog()
                    }
                }
            }
        } else if (isResumed) {
            showSuperGameOrPreDownloadDialog()
        }
        // A pre-download notice is also attempted when the last install was at most 3000 ms ago.
        // For example, an install at 10000 ms followed by a resume at 12500 ms qualifies.
        if (System.currentTimeMillis() - metaKV.getDownloadKV().lastInstallTime() <= 3000) {
            viewLifecycleOwner.lifecycleScope.launch {
                if (!isResumed) return@launch
                PreDownloadNoticeDialog.showIfNeed(this@HomeFragment)
            }
        }
        // Played games are reloaded on every resume so that update state stays current, but only
        // when the download-update toggle is on.
        if (PandoraToggle.isOpenDownloadUpdate()) {
            refreshMyGames(0)
        }
    }

    private fun setHideListener() {
        // Video progress is reported only for the two-row style. The player lookup is wrapped in
        // runCatching, and a missing player reports 0 for both total and progress.
        homeAdapter.setItemHideListener { game, view, position ->
            if (homeAdapter is TwoRowHomeAdapter) {
                if (game.isVideo) {
                    val player = runCatching {
                        view.findViewById<StyledPlayerView>(R.id.playerView)?.player
                    }.getOrNull()
                    val progress = player?.currentPosition ?: 0L
                    val total = player?.duration ?: 0L
                    Timber.d("TMJ_TEST hide name=${game.displayName} position=$position total=$total pro=$progress")
                    analyticsObserve?.onRecommendVideoItemHide(game, total, progress)
                }
            }
            analyticsObserve?.onRecommendListItemHide(position, game)
        }
    }

    private fun showGuestPayedBindDialog() {
        // The bind dialog needs all of these: a guest account, a toggle value of 2, a guest
        // payment on this account, a locally stored account, and a last home prompt at least
        // 604800000 ms (seven days) ago.
        val isShow =
            if (GuestPayUtil.getAccountManager().isGuest()) {
                val toggle = GuestPayUtil.mToggle
                val isShowInHome = toggle == 2
                Timber.tag("GuestLoginStatusPayUtil").d("游客支付过后是否在[首页]显示绑定弹窗=${isShowInHome}，mToggle=$toggle ")
                if (isShowInHome && GuestPayUtil.isGuestCurrentAccountPayed()) {
                    val uuid = GuestPayUtil.getAccountManager().userInfo.value?.uuid
                    val account = GuestPayUtil.getAccountRepository().getLocalAccountKV().queryUser(uuid)
                    // With dialogHomeTime at 1000 ms, the dialog is allowed from 604801000 ms
                    // onward. A missing local account never allows it.
                    val isTimeUp = account != null &&
                            account.dialogHomeTime + 604800000 <= System.currentTimeMillis()
                    Timber.tag("GuestLoginStatusPayUtil")
                        .d("检测时间间隔=$isTimeUp，uuid=$uuid dialogHomeTime:${account?.dialogHomeTime} currentTimeMillis:${System.currentTimeMillis()} user:$account")
                    isTimeUp
                } else false
            } else false
        Timber.tag("GuestLoginStatusPayUtil").e("是否在首页显示弹窗=$isShow")
        if (isShow) {
            viewLifecycleOwner.lifecycleScope.launch {
                // isResumed is checked before the 100 ms delay. Confirming the dialog starts the
                // account upgrade navigation.
                if (!isResumed) return@launch
                delay(100L)
                AccountGuestPayedBindDialog.Companion(null).show(this@HomeFragment, "2") {
                    AccountUpgradeNavigation(this@HomeFragment).invoke()
                }
            }
        }
    }

    override fun isStatusBarTextDark(): Boolean {
        // Dark status-bar text follows whether youth limit is enabled.
        return youthslimitInteractor.isYouthLimitEnabled()
    }

    override fun onDestroyView() {
        // The listener is removed and the module completed while the old view still exists,
        // because the adapter outlives the view.
        homeAdapter.loadMoreModule.run {
            setOnLoadMoreListener(null)
            loadMoreComplete()
        }
        binding.appBarLayout.removeOnOffsetChangedListener(appBarStateChangeListener)
        // Both adapters are fragment fields that survive view recreation. Detaching them here
        // unbinds them from the RecyclerViews that are about to be destroyed.
        binding.rv.adapter = null
        binding.rvRecentlyPlayed.adapter = null

        parentalViewModel.removeObserver()
        homeFragmentHeaderViews.onDestroy()
        super.onDestroyView()
    }

    /**
     * The first load refreshes recommends with type 0, then played games and virtual-space update
     * state. One super-game source is then chosen in priority order: an unshown channel game with
     * a non-zero id, then the history game, then a pending deep-link id.
     */
    override fun loadFirstData() {
        refresh(0)
        refreshMyGames(0)
        refreshVirtualSpaceCanUpdate()

        val channel = ChannelUtil2.INSTANCE
        if (!metaKV.superGameKV().isChannelGameShown() && channel.superGameId != 0L) {
            viewModel.getSuperGameInfo(channel.superGameId, true)
        } else if (metaKV.superGameKV().isNeedHistoryGame()) {
            loadHistoryGame()
        } else if (metaKV.superGameKV().deepLinkGameId() > 0) {
            loadDeepLinkSuperGame()
        }

        // The invite popup request is skipped when the app mode hides invites.
        if (PandoraToggle.isInviteUserFunc() && !AppMode.isHideInvite()) {
            viewModel.inviteUserSuccessPopUp()
        }

        if (PandoraToggle.getSearchAdToggle()) {
            viewModel.getRecommendSearchList()
        }

        viewModel.getSurveyList()
    }

    /**
     * Type 0 is used for first load, retries and toggle events, and type 1 for pull refresh. Each
     * sends the furthest shown game id with it.
     */
    private fun refresh(type: Int) {
        viewModel.refreshData(requireActivity(), type, lastGameId)
    }

    private fun refreshMyGames(type: Int) {
        viewModel.getPlayedGames(type)
    }

    private fun refreshVirtualSpaceCanUpdate() {
        if (PandoraToggle.isUseVirtualSpace()) {
            viewModel.getVirtualSpaceCanUpdate(requireContext())
        }
    }

    private fun refreshSurveyList() {
        viewModel.getSurveyList()
    }

    /**
     * The fetch starts first, and its result reaches onHistoryGames through the observer tagged 1.
     */
    private fun loadHistoryGame() {
        myGameViewModel.fetchHistoryGames()
        myGameViewModel.getHistoryGameLiveData().observe(viewLifecycleOwner, HomeFragmentObserver(this, 1))
    }

    /**
     * An empty history asks for the info of a fixed game id. Otherwise the most recent game is
     * used, and only while the history flag is still set.
     */
    fun onHistoryGames(it: ListResult<MyGameItem>) {
        if (it.allList.size == 0) {
            viewModel.getSuperGameInfo(77793L)
        } else {
            val item = it.allList[0]
            if (metaKV.superGameKV().isNeedHistoryGame()) {
                viewModel.getSuperGameInfo(item.gameId)
            }
        }
    }

    /**
     * A missing theme or an empty top image restores the defaults. Otherwise the top, play, space
     * and last-play images are passed as top image, bottom image, header colour source and
     * recently-played icon.
     */
    fun onDressUpInfo(info: UserDressUpInfo?) {
        Timber.d("dress_up_home")
        if (info?.themeUse?.indexTop.isNullOrEmpty()) {
            updateTopView(null, null, null)
        } else {
            updateTopView(
                info?.themeUse?.indexTop,
                info?.themeUse?.indexPlay,
                info?.themeUse?.indexSpace,
                info?.themeUse?.indexLastPlay
            )
        }
    }

    private fun initLoadingView() {
        // Both retries set the spinner themselves, because the request does not start from a pull
        // gesture. The net-error retry does nothing but toast while the network is still down.
        binding.lv.setOnClickRetry {
            binding.refresh.isRefreshing = true
            refresh(0)

            refreshMyGames(0)
            refreshSurveyList()
        }
        binding.lv.setNetErrorClickRetry {
            if (!NetworkMonitor.isNetworkAvailable()) {
                toast(R.string.net_unavailable)
            } else {
                binding.refresh.isRefreshing = true
                refresh(0)

                refreshMyGames(0)
                refreshSurveyList()
            }
        }
    }

    /**
     * Called with false at setup, and with the played list's non-emptiness after each played
     * update. True sets flags 23 and false sets flags 2 on the collapsing toolbar.
     */
    private fun switchCollapsingStatus(canScroll: Boolean) {
        (binding.collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams).scrollFlags =
            if (canScroll) 23 else 2
    }

    /**
     * The red dot follows the boolean. The exposure event fires each time it is shown.
     */
    private fun updateVirtualSpaceRedDotPrompt(hasCanUpdate: Boolean) {
        if (hasCanUpdate) {
            Tracker.event(EventNames.eventVirtualSpaceRenewableRedDotShow).send()
        }
        binding.ivVirtualSpaceUpdatePrompt.visible(hasCanUpdate)
    }

    private fun updateTopView(topImage: String?, bottomImage: String?, topColor: String?, topRecentlyImage: String? = null) {
        // A null top image applies every default, including the default header drawable. In themed
        // mode each image loads through Glide, and the colour string, or an empty one, goes to the
        // header as a URL source.
        if (topImage == null) {
            binding.imgHomeTopBg.setImageResource(R.drawable.bg_home_top_gradient)
            // Shrunk library member of the request builder, kept as the binary names it
            Glide.with(this).load("https://cdn.example/1654076499835_769.png").centerCrop().into(binding.imgHomeBottomBg)
            viewModel.updateHeaderStyle(MultiSourceDrawable.Res(R.drawable.icon_home_space))
            binding.ivRecentlyPlay.setImageResource(R.drawable.icon_home_recently_played)
        } else {
            Glide.with(this).load(topImage).centerCrop().into(binding.imgHomeTopBg)
            Glide.with(this).load(bottomImage).centerCrop().into(binding.imgHomeBottomBg)
            viewModel.updateHeaderStyle(MultiSourceDrawable.Url(topColor.orEmpty()))
            // A custom target sets the drawable directly on the recently-played icon. Clearing the
            // load leaves the current drawable in place.
            Glide.with(this).load(topRecentlyImage).into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    binding.ivRecentlyPlay.setImageDrawable(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        }
    }

    private fun loadDeepLinkSuperGame() {
        viewModel.getSuperGameInfo(metaKV.superGameKV().deepLinkGameId())
    }

    /**
     * && binds tighter than ||, so this reads as (channel game shown and channel id non-zero) or
     * history needed or deep-link id positive.
     */
    private fun canShowSuperGameDialog(): Boolean {
        return metaKV.superGameKV().isChannelGameShown() && ChannelUtil2.INSTANCE.superGameId != 0L ||
                metaKV.superGameKV().isNeedHistoryGame() ||
                metaKV.superGameKV().deepLinkGameId() > 0
    }

    private fun hideSearch() {
        binding.ivHomeSearch.hide()
        binding.tvHomeSearchHint.hide()
        binding.viewSearchBg.hide()
    }

    private fun initViewFlipperView(searchAdInfos: List<SearchAdInfo>) {
        // Old children are removed first, so a second emission replaces the hints instead of
        // appending to them.
        if (binding.flipper.childCount > 0) {
            binding.flipper.removeAllViews()
        }
        // One marquee view per item, in list order, showing the item's shade tips.
        searchAdInfos.forEach { item ->
            val view = LayoutInflater.from(context).inflate(R.layout.item_search_marquee, null)
            view.findViewById<TextView>(R.id.gameName)?.text = item.shadeTips
            binding.flipper.addView(view)
        }
    }

    private fun initRealNameView() {
        binding.tvToRealName.clickWithTrack {
            RealNameFragmentArgs(null, 4, -1, true).toBundle().let {
                findNavController().navigate(R.id.realName, it, null)
            }
        }
    }

    private fun goAd(info: RecommendGameInfo) {
        // The deep link is used only when the URL and package are both non-empty and the package
        // manager finds the app. runCatching turns a not-found failure into null, and
        // MATCH_UNINSTALLED_PACKAGES also matches apps that were uninstalled but kept their data.
        val isPkgExist = !info.homeAdInfo?.dpUrl.isNullOrEmpty() &&
                !info.homeAdInfo?.adPkg.isNullOrEmpty() &&
                runCatching {
                    requireContext().packageManager.getApplicationInfo(info.homeAdInfo!!.adPkg!!, PackageManager.MATCH_UNINSTALLED_PACKAGES)
                }.getOrNull() != null

        if (isPkgExist) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(info.homeAdInfo!!.dpUrl!!)))
        } else {
            // Otherwise the ad's web URL opens. A null URL returns before anything opens.
            WebNavigator.openWebPage(WebNavigator.instance,
                this,
                null, info.homeAdInfo?.url ?: return, true, null, null, false, false, null, 506
            )
        }
    }

    /**
     * Returns [total, progress] in the player's time units. A null view or a missing player yields
     * [0, 0].
     */
    private fun getVideoTime(view: View?): LongArray {
        if (view == null) return longArrayOf(0L, 0L)
        val player = runCatching {
            view.findViewById<StyledPlayerView>(R.id.playerView)?.player
        }.getOrNull()
        val total = player?.duration ?: 0L
        val progress = player?.currentPosition ?: 0L
        return longArrayOf(total, progress)
    }

    private fun handleScreenVisibleVideoItem() {
        // Converts visible adapter positions to data indices, clamping the first one at 0. With
        // one header and visible positions 0 to 5, indices 0 to 4 are checked.
        val linearLayoutManager = (binding.rv.layoutManager as LinearLayoutManager)
        val firstVisibleItemPosition =
            (linearLayoutManager.findFirstVisibleItemPosition() - homeAdapter.headerLayoutCount).coerceAtLeast(0)
        val lastVisibleItemPosition =
            linearLayoutManager.findLastVisibleItemPosition() - homeAdapter.headerLayoutCount
        Timber.d("KIND_TEST click first=$firstVisibleItemPosition last=$lastVisibleItemPosition")
        for (index in firstVisibleItemPosition..lastVisibleItemPosition) {
            // The loop stops entirely at the first index with no item. Every visible video before
            // that reports its progress as a hide.
            val gameInfo = homeAdapter.getItemOrNull(index) as RecommendGameInfo? ?: return
            if (gameInfo.isVideo) {
                val gsyVideoManager =
                    getVideoTime(linearLayoutManager.findViewByPosition(homeAdapter.headerLayoutCount + index))
                val total = gsyVideoManager[0]
                val progress = gsyVideoManager[1]
                Timber.d("KIND_TEST ${gameInfo.displayName} total=$total pro=$progress")
                analyticsObserve?.onRecommendVideoItemHide(gameInfo, total, progress)
            }
        }
    }

    private fun setOnGameItemClick(position: Int, view: View) {
        // The return inside apply leaves setOnGameItemClick, so advertising items do nothing and
        // send no click analytics.
        val gameInfo = (homeAdapter.getItem(position) as RecommendGameInfo).apply {
            if (isAdvertising) return
        }

        // In the two-row style, every visible video reports its progress before the screen is
        // left.
        if (homeAdapter is TwoRowHomeAdapter) handleScreenVisibleVideoItem()

        if (homeAdapter is TwoRowHomeAdapter && gameInfo.isVideo) {
            // Video taps open the video page with a fixed category id, and the start position
            // comes from the tapped view's current progress.
            val resIds = ResIdBean().apply {
                categoryId = 5602
                gameId = gameInfo.id.toString()
                gamePackageName = gameInfo.packageName
            }

            val gsyVideoManager = getVideoTime(view)
            val total = gsyVideoManager[0]
            val progress = gsyVideoManager[1]
            Timber.d("KIND_TEST click name=${gameInfo.displayName} position=$position total=$total pro=$progress")
            analyticsObserve?.onRecommendVideoItemClick(gameInfo, total, progress)
            val item = viewModel.buildVideoItem(gameInfo, progress)
            BridgedVideoFragmentArgs(arrayOf(item), resIds).toBundle().let {
                findNavController().navigate(R.id.bridged_video_fragment, it)
            }
        } else {
            val resIds = analyticsObserve?.getRecommendResIdBean(gameInfo, position)
                ?: ResIdBean()

            // Style 0 opens game detail, 1 opens the post's article, and 2 or 3 open the ad. A
            // missing post or post id returns before the click analytics. Any other style
            // navigates nowhere but is still reported.
            when (gameInfo.style) {
                0 -> {
                    GameDetailNavigation.navigate(
                        this, gameInfo.id, resIds,
                        gameInfo.packageName, gameInfo.cdnUrl, gameInfo.iconUrl,
                        gameInfo.displayName, gameInfo.preInstall == 1,
                        true
                    )
                }

                1 -> {
                    val postInfo = gameInfo.post ?: return
                    val postId = postInfo.postId ?: return
                    CommunityNavigator.INSTANCE.navigateToArticleDetail(this, postId, 0L, null, null, null, 3001)
                }

                2, 3 -> {
                    goAd(gameInfo)
                }
            }
        }
        analyticsObserve?.onRecommendListItemClick(
            gameInfo, position, viewModel.reqCount, viewModel.libra
        )

        // Tapping a game hides its pre-download banner when the banner belongs to that game.
        if (homeAdapter is TwoRowHomeAdapter) {
            (homeAdapter as TwoRowHomeAdapter).hideGamePreDownloadIfNeed(gameInfo.id, gameInfo.packageName)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the register call in onCreate. The subscribers below can therefore run while
        // no view exists.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(loginStatusEvent: LoginStatusEvent) {
        // Only login or logout success triggers this. The played list reloads, and when either
        // edge-rec toggle is on, the user id is read on the main thread and passed to the edge-rec
        // manager on its own executor.
        if (loginStatusEvent == LoginStatusEvent.LOGIN_SUCCESS || loginStatusEvent == LoginStatusEvent.LOGOUT_SUCCESS) {
            refreshMyGames(0)
            if (PandoraToggle.controlHomeEdgeRec() || PandoraToggle.controlDetailEdgeRec()) {
                val userId = metaKV.accountCache.userId
                edgeRecIterator.executor.execute {
                    edgeRecIterator.onUserChanged(userId)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(toggleEvent: RecommendToggleEvent) {
        // Only the scroll needs a view. The refresh and the load-more setup run regardless, since
        // registration spans the whole fragment life.
        if (isBindingAvailable()) {
            binding.rv.scrollToPosition(0)
        }
        refresh(0)
        setRecommendLoadMore()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(deepLinkNewIntentEvent: DeepLinkNewIntentEvent) {
        // Same priority as in loadFirstData, without the channel step: history first, then a
        // positive deep-link id.
        if (metaKV.superGameKV().isNeedHistoryGame()) {
            loadHistoryGame()
        } else if (metaKV.superGameKV().deepLinkGameId() > 0) {
            loadDeepLinkSuperGame()
        }
    }

    companion object {
        /**
         * Request key passed to the QR scanner from the home scan button.
         */
        private const val REQUEST_SCAN_HOME = "key_request_scan_qrcode.from.home"
    }

    override fun getFragmentName(): String {
        return "首页"
    }
}
