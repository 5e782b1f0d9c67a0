/*
 * Runs a two-window overlay on top of a running game. View type 1 is a draggable ball, and the
 * other type is a panel that lists the user's played games and a paged list of related
 * recommendations. A tap on the ball calls openPanel or closePanel, which animate the ball's
 * MotionLayout and the current panel's MotionLayout together. changeLayoutWidth resizes both views
 * and sets rootHeight, which the window host reads back. The panel has separate landscape and
 * portrait forms; a global-layout listener and onWindowActivityChanged detect an orientation flip
 * and swap the panel window. Item clicks either launch the game or open its detail page, and
 * exposures, clicks, refreshes and folds are sent as analytics events.
 */
package com.meta.box.ui.floatingball

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.meta.box.BuildConfig
import com.meta.box.data.model.MyPlayedGame
import com.meta.box.databinding.FloatingBallPanelRecommendLayoutBinding
import com.meta.box.databinding.FloatingBallPanelRecommendPortraitLayoutBinding
import com.meta.box.databinding.FloatingBallRecommendLayoutBinding
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.function.analytics.resid.ResIdUtils
import com.meta.box.party.R
import com.meta.box.ui.main.MainActivity

import app.analytics2.EventNames
import app.ui.handlers.setClickListenerDefault as setOnDebounceClickListener
import app.ui.handlers.setItemClickHandler as setOnDebounceItemClickListener
import app.ui.handlers.setSize
import app.overlay.FloatingViewHost
import app.interactor.LaunchGameInteractor
import app.dalraria.LockController
import app.realname.RealNameDialogManager
import app.community.nav.GameDetailLauncher
import app.analytics.Pandora
import app.util2.ScreenUtil
import app.util2.ToastUtils

import java.util.Arrays

import kotlin.math.abs

import kotlinx.coroutines.launch

import org.koin.core.context.GlobalContext
import org.koin.java.KoinJavaComponent.inject

/**
 * virtualApp's packageName identifies the game currently running, while metaApp supplies
 * resources, inflation, toasts and activity launches.
 */
class RecommendFloatingBallViewLifecycle(
    internal val virtualApp: Application,
    private val metaApp: Application
) : BaseFloatingBallViewLifecycle() {

    /**
     * Every binding in this class inflates through this inflater, so all of them use metaApp's
     * resources.
     */
    private val layoutInflater: LayoutInflater by lazy { LayoutInflater.from(metaApp) }

    /**
     * Inflated once and reused. Its MotionLayout state is the reference the panel follows:
     * notifyScreenChanged, onClickFloatingBall and ACTION_OUTSIDE all read it.
     */
    internal val floatingBallBinding: FloatingBallRecommendLayoutBinding
            by lazy { FloatingBallRecommendLayoutBinding.inflate(layoutInflater) }

    /**
     * Resolved lazily from the global Koin context, so that context must already be started when
     * the first item click arrives.
     */
    private val launchGameInteractor: LaunchGameInteractor by GlobalContext.get().inject()

    // 是否处于横屏显示
    var isLandscape = false

    // 当前显示的面板布局
    private lateinit var curPanelView: View
    /**
     * Points at the MotionLayout of the panel for the current orientation. It is reassigned when a
     * panel is created or swapped, so openPanel and closePanel always animate the visible panel.
     */
    private lateinit var motionLayout: MotionLayout
    /**
     * Both panel bindings are lateinit; checkScreenLandscape tests isInitialized before touching
     * them.
     */
    private lateinit var landscapePanelBinding: FloatingBallPanelRecommendLayoutBinding
    private lateinit var portraitPanelBinding: FloatingBallPanelRecommendPortraitLayoutBinding

    /**
     * Created inside createLandscapePanel and createPortraitPanel. The set...AdapterData methods
     * read them, so those methods depend on the matching panel having been created first.
     */
    internal lateinit var landscapePlayedAdapter: FloatingBallPlayedAdapter
    internal lateinit var portraitPlayedAdapter: FloatingBallPlayedAdapter

    internal lateinit var landscapeRelatedAdapter: RecommendRelatedAdapter
    internal lateinit var portraitRelatedAdapter: RecommendRelatedAdapter

    /**
     * Matched by exact class name in blackActivity; an activity whose class is listed here hides
     * the overlay.
     */
    private val blackSet = setOf(
        "com.bytedance.sdk.openadsdk.activity.TTDelegateActivity"
    )

    // 悬浮球距顶部的最小距离
    private var minTopY = 30

    // 悬浮球当前的y坐标
    private var lpY = 0

    // 正常显示状态下父view的高度
    private var rootHeight = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * Shared view model that holds played games, recommendation pages and current-game info for
     * both orientations.
     */
    internal val viewModel: FloatingBallViewModel by inject(FloatingBallViewModel::class.java)

    /**
     * Prefers viewModel.curGameInfo. Otherwise it takes the first played game whose package equals
     * the running game's package. It returns null when neither exists, and callers then report -1L
     * as the game id.
     */
    private fun curPlayedGame(): MyPlayedGame? {
        return viewModel.getCurGameInfo()
            ?: viewModel.myGamesLiveData.value?.firstOrNull {
                it.packageName == virtualApp.packageName
            }
    }

    // 防止过快点击推荐item
    private var isHandleClickIcon = false

    // 方便当竖屏横屏切换后能重新加载竖屏或者横屏视图
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // The returned flag is ignored here. This runs on every layout pass of either panel, so
        // the early exits in checkScreenLandscape keep it cheap.
        checkScreenLandscape()
    }

    /**
     * A single instance attached to the ball root, so drag state carries across the events of one
     * gesture.
     */
    private val onTouchListener = FloatingBallTouchListener()

    /**
     * Exposes exactly two windows (see getCount). Type 1 is the ball; any other type is the panel.
     */
    override val floatingBallAdapter = object : FloatingViewHost() {
        override fun createView(viewType: Int): View {
            if (viewType == 1) {
                // Converts 30dp to pixels with rounding; for example, density 3.0 gives 90.5,
                // which truncates to 90. The ball starts at this top limit.
                minTopY = (metaApp.resources.displayMetrics.density * 30 + 0.5f).toInt()
                lpY = minTopY
                floatingBallBinding.root.setOnTouchListener(onTouchListener)
                return floatingBallBinding.root
            } else {
                // Each dimension falls back separately to ScreenUtil when getScreenSize returns
                // null or a short array. For example, 2400 wide by 1080 high counts as landscape.
                val screenSize = ScreenUtil.getScreenSize(metaApp)
                val screenWidth = screenSize?.getOrNull(0) ?: ScreenUtil.getScreenWidth(metaApp)
                val screenHeight = screenSize?.getOrNull(1) ?: ScreenUtil.getScreenHeight(metaApp)
                isLandscape = screenHeight < screenWidth

                if (BuildConfig.LOG_DEBUG) {
                    timber.log.Timber.Forest.d("onCreateContentView isLandscape:$isLandscape  (${screenWidth},${screenHeight}) === ${
                        Arrays.toString(screenSize)
                    }")
                }

                // Only the panel for the current orientation is built here. The other one is built
                // the first time notifyScreenChanged runs.
                val panelBinding = if (isLandscape) {
                    createLandscapePanel().also {
                        motionLayout = landscapePanelBinding.motionLayout
                        curPanelView = it.root
                    }
                } else {
                    createPortraitPanel().also {
                        motionLayout = portraitPanelBinding.motionLayout
                        curPanelView = it.root
                    }
                }
                // Loading is keyed by the running game's package name.
                viewModel.loadData(virtualApp.packageName)

                // observeForever has no lifecycle owner, so any change to played or recommended
                // games reruns both orientation setters for as long as the observers are
                // registered.
                viewModel.myGamesLiveData.observeForever {
                    setLandscapeAdapterData()
                    setPortraitAdapterData()
                }

                viewModel.recommendGamesLiveData.observeForever {
                    setLandscapeAdapterData()
                    setPortraitAdapterData()
                }
                return panelBinding.root
            }
        }

        // The panel height follows rootHeight. changeLayoutWidth sets it to WRAP_CONTENT when
        // folded and to -1 (MATCH_PARENT) when expanded.
        override fun getViewHeight(viewType: Int): Int {
            return if (viewType == 1) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                rootHeight
            }
        }

        // The ball's y is lpY, which dragging moves; the panel window is pinned at y 0.
        override fun getViewY(viewType: Int): Int {
            return if (viewType == 1) {
                lpY
            } else {
                0
            }
        }

        override fun getCount(): Int {
            return 2
        }
    }

    override fun needCheckViewVisible(): Boolean {
        return true
    }

    /**
     * 某些页面不展示(广告插屏等)
     */
    override fun blackActivity(activity: Activity): Boolean {
        // Compares the activity's runtime class name against blackSet.
        return blackSet.contains(activity.javaClass.name)
    }

    override fun onWindowActivityChanged() {
        // The fold is not reported here, because the orientation change caused it rather than the
        // user.
        super.onWindowActivityChanged()
        // 在横竖屏切换过程中需要更新界面
        if (checkScreenLandscape()) {
            closePanel(report = false)
        }
    }

    /**
     * 检测横竖屏的变化
     */
    private fun checkScreenLandscape(): Boolean {
        // With no panel inflated yet there is nothing to swap, so the orientation is not even
        // compared.
        if ((!this::landscapePanelBinding.isInitialized) && (!this::portraitPanelBinding.isInitialized)) {
            return false
        }
        // A swap needs both the window manager and a live resumed activity to build layout params.
        // Without them the check exits and leaves isLandscape unchanged.
        if (!windowManagerAlReady()) return false
        val ac = curResumedActivity ?: return false
        if (ac.isFinishing) return false
        val screenSize = ScreenUtil.getScreenSize(metaApp)
        val screenWidth = screenSize?.getOrNull(0) ?: ScreenUtil.getScreenWidth(metaApp)
        val screenHeight = screenSize?.getOrNull(1) ?: ScreenUtil.getScreenHeight(metaApp)
        var isScreenChange = false
        // Only a flip between the cached and the measured orientation triggers a swap, and only a
        // flip makes this method return true.
        if (isLandscape != (screenHeight < screenWidth)) {
            isLandscape = screenHeight < screenWidth
            timber.log.Timber.Forest.d("checkScreenLandscape screen changed")
            notifyScreenChanged(ac)
            isScreenChange = true
        }
        if (BuildConfig.LOG_DEBUG) {
            timber.log.Timber.Forest.d("checkScreenLandscape  isLandscape:$isLandscape  (${screenWidth},${screenHeight}) === ${
                Arrays.toString(
                    screenSize
                )
            }")
        }
        return isScreenChange
    }

    /**
     * 横竖屏切换了,需要重新创建面板做数据更新
     */
    private fun notifyScreenChanged(targetAct: Activity) {
        // The create methods return the cached binding if it already exists and refresh its data.
        // So newPanel and oldPanel are the two cached roots, and the old one is inflated on first
        // use.
        val (newPanel, oldPanel) = if (isLandscape) {
            val ls = createLandscapePanel()
            motionLayout = ls.motionLayout
            ls.root to createPortraitPanel().root
        } else {
            val pt = createPortraitPanel()
            motionLayout = pt.motionLayout
            pt.root to createLandscapePanel().root
        }
        curPanelView = newPanel.rootView
        timber.log.Timber.Forest.d("notifyScreenChanged $isLandscape")
        // The panel counts as folded when the ball sits at floating_ball_start. No relayout is
        // requested because the new panel window is added below with fresh layout params.
        changeLayoutWidth(
            motionLayout,
            floatingBallBinding.motionLayout.currentState == R.id.floating_ball_start,
            false
        )
        // Copies the ball's MotionLayout state onto the new panel so it keeps the same folded or
        // expanded look. Passing -1 for width and height lets MotionLayout keep its current size.
        if (floatingBallBinding.motionLayout.currentState != motionLayout.currentState) {
            motionLayout.setState(
                floatingBallBinding.motionLayout.currentState,
                -1,
                -1
            )
        }
        // The old panel is replaced at the same index in the host's view list, so later lookups
        // through the host find the new view.
        val adapter = floatingBallAdapter
        val wm = curWindowManager
        val index = adapter.views.indexOf(oldPanel)
        if (index >= 0) {
            adapter.views.set(index, newPanel)
        }

        // Failures while removing the old window or adding the new one are swallowed by
        // runCatching and do not abort the swap.
        runCatching {
            wm.removeViewImmediate(oldPanel)
        }
        // Layout params are built for the old panel's index and the activity that triggered the
        // change.
        val lp = adapter.createLayoutParams(index, targetAct)
        runCatching {
            wm.addView(newPanel, lp)
        }
    }

    /**
     * The first call inflates and wires the landscape panel; later calls only refresh its adapter
     * data. Both paths return the single cached binding.
     */
    private fun createLandscapePanel(): FloatingBallPanelRecommendLayoutBinding {
        if (!this::landscapePanelBinding.isInitialized) {
            landscapePanelBinding = FloatingBallPanelRecommendLayoutBinding.inflate(layoutInflater)
            landscapePanelBinding.root.viewTreeObserver
                .addOnGlobalLayoutListener(globalLayoutListener)

            landscapePanelBinding.motionLayout.apply {
                // The panel starts folded at 1px by 1px, with relayout.
                changeLayoutWidth(this, true)
            }

            landscapePanelBinding.tvQuit.setOnDebounceClickListener {
                quiteGame()
            }
            landscapePanelBinding.ivClose.setOnDebounceClickListener {
                closePanel()
            }

            // This show callback reports an exposure only while the list is scrolling. Exposures
            // of items visible at rest come from trackAllItemShow once the panel finishes opening.
            landscapePlayedAdapter = FloatingBallPlayedAdapter(Glide.with(metaApp), isLandscape) { position, myPlayedGame ->
                if (landscapePanelBinding.recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    onItemShow(
                        true,
                        position,
                        myPlayedGame.gameId,
                        myPlayedGame.packageName,
                        myPlayedGame.reqId
                    )
                }
            }
            landscapePanelBinding.recyclerView.adapter = landscapePlayedAdapter

            landscapeRelatedAdapter =
                RecommendRelatedAdapter(Glide.with(metaApp), isLandscape)
            // Related items are passed to onClickItem with isGadget false and played items with
            // true; that flag selects the analytics category.
            landscapeRelatedAdapter.setOnDebounceItemClickListener { _, _, position ->
                val item = landscapeRelatedAdapter.getItem(position)
                onClickItem(
                    false,
                    position,
                    item.id,
                    item.packageName,
                    item.displayName,
                    item.iconUrl,
                    item.cdnUrl,
                    item.reqId
                )
            }
            landscapePlayedAdapter.setOnDebounceItemClickListener { _, _, position ->
                val item = landscapePlayedAdapter.getItem(position)
                onClickItem(
                    true,
                    position,
                    item.gameId,
                    item.packageName,
                    item.name,
                    item.iconUrl,
                    item.cdnUrl,
                    item.reqId
                )
            }
            landscapePanelBinding.recommendRv.adapter = landscapeRelatedAdapter
            landscapePanelBinding.tvRecommendRefresh.setOnDebounceClickListener {
                onClickRefreshRelatedGames()
            }

            setLandscapeAdapterData()

            // After every transition the panel is resized to match the state it ended in. Reaching
            // floating_ball_end also reports the visible played items and every related item.
            landscapePanelBinding.motionLayout.addTransitionListener(object : TransitionAdapter() {
                override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                    landscapePanelBinding.motionLayout.apply {
                        changeLayoutWidth(this, currentId == R.id.floating_ball_start)
                        if (currentId == R.id.floating_ball_end) {
                            trackAllItemShow(
                                landscapePanelBinding.recyclerView,
                                landscapePlayedAdapter
                            )
                        }
                    }
                }
            })
        } else {
            setLandscapeAdapterData()
        }
        return landscapePanelBinding
    }

    /**
     * Portrait counterpart of createLandscapePanel: it inflates and wires once, then only
     * refreshes data.
     */
    private fun createPortraitPanel(): FloatingBallPanelRecommendPortraitLayoutBinding {
        if (!this::portraitPanelBinding.isInitialized) {
            portraitPanelBinding =
                FloatingBallPanelRecommendPortraitLayoutBinding.inflate(layoutInflater)
            portraitPanelBinding.root.viewTreeObserver.addOnGlobalLayoutListener(
                globalLayoutListener
            )

            portraitPanelBinding.motionLayout.apply {
                changeLayoutWidth(this, true)
            }

            portraitPanelBinding.tvQuit.setOnDebounceClickListener {
                quiteGame()
            }
            portraitPanelBinding.ivClose.setOnDebounceClickListener {
                closePanel()
            }

            portraitPlayedAdapter = FloatingBallPlayedAdapter(Glide.with(metaApp), isLandscape) { position, myPlayedGame ->
                if (portraitPanelBinding.recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    onItemShow(
                        true,
                        position,
                        myPlayedGame.gameId,
                        myPlayedGame.packageName,
                        myPlayedGame.reqId
                    )
                }
            }
            portraitPanelBinding.recyclerView.adapter = portraitPlayedAdapter

            // The adapter is attached to recommendRv in the same expression that creates it.
            portraitRelatedAdapter =
                RecommendRelatedAdapter(Glide.with(metaApp), isLandscape)
                    .also { portraitPanelBinding.recommendRv.adapter = it }
            portraitRelatedAdapter.setOnDebounceItemClickListener { _, _, position ->
                val item = portraitRelatedAdapter.getItem(position)
                onClickItem(
                    false,
                    position,
                    item.id,
                    item.packageName,
                    item.displayName,
                    item.iconUrl,
                    item.cdnUrl,
                    item.reqId
                )
            }
            portraitPlayedAdapter.setOnDebounceItemClickListener { _, _, position ->
                val item = portraitPlayedAdapter.getItem(position)
                onClickItem(
                    true,
                    position,
                    item.gameId,
                    item.packageName,
                    item.name,
                    item.iconUrl,
                    item.cdnUrl,
                    item.reqId
                )
            }
            portraitPanelBinding.tvRecommendRefresh.setOnDebounceClickListener {
                onClickRefreshRelatedGames()
            }

            setPortraitAdapterData()

            portraitPanelBinding.motionLayout.addTransitionListener(object : TransitionAdapter() {
                override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                    portraitPanelBinding.motionLayout.apply {
                        changeLayoutWidth(this, currentId == R.id.floating_ball_start)
                        if (currentId == R.id.floating_ball_end) {
                            trackAllItemShow(
                                portraitPanelBinding.recyclerView,
                                portraitPlayedAdapter
                            )
                        }
                    }
                }
            })

        } else {
            setPortraitAdapterData()
        }
        return portraitPanelBinding
    }

    /**
     * The played list is filled only once: when its adapter is still empty and non-empty data is
     * available. Later played-game updates do not replace it. The related list is replaced
     * whenever the current page is non-empty; a null or empty page keeps the old items.
     */
    private fun setLandscapeAdapterData() {
        if (!this::landscapeRelatedAdapter.isInitialized) return
        // 设置gadget所属的游戏数据
        val gamesInfo = viewModel.myGamesLiveData.value
        if (landscapePlayedAdapter.data.isEmpty()
            && gamesInfo != null && gamesInfo.isNotEmpty()) {
            landscapePlayedAdapter.setList(gamesInfo)
        }

        // 设置推荐小游戏相关数据
        val data = viewModel.getCurRelatedPage(isLandscape)
        if (data != null && data.isNotEmpty()) {
            landscapeRelatedAdapter.setList(data)
        }
    }

    /**
     * Same rules as setLandscapeAdapterData. The page is also chosen by the current isLandscape
     * flag, not by the portrait panel itself.
     */
    private fun setPortraitAdapterData() {
        if (!this::portraitRelatedAdapter.isInitialized) return
        // 设置gadget所属的游戏数据
        val gamesInfo = viewModel.myGamesLiveData.value
        if (portraitPlayedAdapter.data.isEmpty()
            && gamesInfo != null && gamesInfo.isNotEmpty()) {
            portraitPlayedAdapter.setList(gamesInfo)
        }

        // 设置推荐小游戏相关数据
        val data = viewModel.getCurRelatedPage(isLandscape)
        if (data != null && data.isNotEmpty()) {
            portraitRelatedAdapter.setList(data)
        }
    }

    /**
     * 变更面板宽度
     */
    private fun changeLayoutWidth(
        layout: MotionLayout,
        isFolded: Boolean,
        needReLayout: Boolean = true
    ) {
        // 收起时面板缩为1px, 展开时按横竖屏设置宽度
        val height = if (isFolded) 1 else -1
        // Expanded width depends on orientation. For example, at density 2.0, dp185 is 370.5,
        // which truncates to 370 pixels.
        val width = if (isFolded) 1 else {
            if (isLandscape) dp185 else dp80
        }
        layout.setSize(width, height)

        // When folded the ball is shown at 28dp square. When expanded the ball shrinks to 0x0 so
        // only the panel is visible.
        if (isFolded) {
            floatingBallBinding.motionLayout.setSize(
                (metaApp.resources.displayMetrics.density * 28 + 0.5f).toInt(),
                (metaApp.resources.displayMetrics.density * 28 + 0.5f).toInt())
        } else {
            floatingBallBinding.motionLayout.setSize(0, 0)
        }
        // getViewHeight reads this value when the panel window is sized.
        rootHeight = if (isFolded) ViewGroup.LayoutParams.WRAP_CONTENT else -1
        // Pushes the new sizes to the windows. notifyScreenChanged passes false because it adds a
        // new window with fresh params instead.
        if (needReLayout) {
            updateLayoutParamsSize()
        }
    }

    /**
     * Computed once from the display density, on first use.
     */
    private val dp185 by lazy {
        (metaApp.resources.displayMetrics.density * 185 + 0.5f).toInt()
    }

    private val dp80 by lazy {
        (metaApp.resources.displayMetrics.density * 80 + 0.5f).toInt()
    }

    private fun onClickFloatingBall() {
        // Any state other than floating_ball_end counts as folded, including the middle of a
        // transition. The panel is widened before openPanel so it has room for the opening
        // animation.
        if (floatingBallBinding.motionLayout.currentState != R.id.floating_ball_end) {
            changeLayoutWidth(motionLayout, false)
            openPanel()
        } else {
            closePanel()
        }
    }

    private fun onClickItem(
        isGadget: Boolean,
        pos: Int,
        gameId: Long,
        packageName: String?,
        gameName: String?,
        gameIcon: String?,
        cdnUrl: String?,
        reqId: String?,
    ) {
        // Blocks re-entry while a click is being handled. Every exit path below clears the flag
        // again.
        if (isHandleClickIcon) return
        // A null package name becomes an empty string, so the comparisons and analytics below
        // always get a non-null value.
        val pkg = packageName ?: ""
        isHandleClickIcon = true
        // Played-list items use category 6101 and related items 6102. param1 is the one-based
        // position, so the third item reports 3.
        val resIdBean =
            ResIdBean()
                .setGameId(gameId.toString())
                .setCategoryID(if (isGadget) 6101 else 6102)
        if (!reqId.isNullOrEmpty()) {
            resIdBean.setReqId(reqId)
        }
        resIdBean.setParam1(pos + 1)
        // Tapping the game that is already running shows a toast and records the click, but does
        // not launch anything.
        if (pkg == virtualApp.packageName) {
            ToastUtils.showShortToast(metaApp, "您已经在这个游戏中了")
            trackItemClick(resIdBean, pkg)
            isHandleClickIcon = false
            return
        }
        val curRelatedPage = viewModel.myGamesLiveData.value?.firstOrNull {
            it.gameId == gameId && pkg == it.packageName
        }
        if (curRelatedPage?.packageName == virtualApp.packageName) {
            ToastUtils.showShortToast(metaApp, "您已经在这个游戏中了")
            trackItemClick(resIdBean, pkg)
            isHandleClickIcon = false
            return
        }
        // Runs in viewModelScope, so the launch-or-detail decision is tied to the view model's
        // lifetime.
        viewModel.viewModelScope.launch {
            trackItemClick(resIdBean, pkg)
            // A direct launch happens only when a non-empty published id comes back and
            // checkLaunchable agrees.
            val publishedId = viewModel.getInstallEvnStatus(gameId)
            if (!publishedId.isNullOrEmpty()
                && launchGameInteractor.checkAccess(pkg)) {
                ToastUtils.showShortToast(metaApp, "正在切换游戏，请稍后")

                launchGameInteractor.launchGame(
                    metaApp,
                    pkg,
                    gameId,
                    publishedId,
                    resIdBean)
                isHandleClickIcon = false
                return@launch
            }

            // Otherwise the game's detail page opens. The current game is passed as the source,
            // with -1L if its id is unknown and the running game's package as the fallback.
            val playedGame = curPlayedGame()
            val playedGameId = playedGame?.gameId ?: -1L
            val playedGamePkg = playedGame?.packageName ?: virtualApp.packageName
            GameDetailLauncher.instance.startGameDetail(
                metaApp,
                gameId,
                pkg,
                gameName,
                gameIcon,
                cdnUrl,
                resIdBean,
                playedGameId,
                playedGamePkg,
                "VIRTUAL",
                true
            )

            isHandleClickIcon = false
        }
    }

    /**
     * 点击刷新相关推荐
     */
    private fun onClickRefreshRelatedGames() {
        // Fetches the next page for the current orientation. Only a non-empty page replaces the
        // list, and that whole page is then reported as shown.
        viewModel.viewModelScope.launch {
            val datas = viewModel.getNextRelatedPage(
                isLandscape,
                true,
                virtualApp.packageName
            )
            if (!datas.isNullOrEmpty()) {
                if (isLandscape) {
                    landscapeRelatedAdapter.submitData(datas)
                } else {
                    portraitRelatedAdapter.submitData(datas)
                }

                trackRelatedItemShow()
            }
        }

        // The refresh event is sent right away, whatever the fetch later returns.
        val builder = Pandora.instance.event(EventNames.eventRecommendFloatingBallClickRefresh)
        builder.put("gameId", (curPlayedGame()?.gameId ?: -1L).toString())
        builder.send()
    }

    private fun openPanel() {
        // The orientation is re-checked first so that any panel swap happens before the open
        // animation starts.
        checkScreenLandscape()
        // The ball is restored to 28dp before both MotionLayouts animate to the end state.
        floatingBallBinding.motionLayout.setSize(
            (metaApp.resources.displayMetrics.density * 28 + 0.5f).toInt(),
            (metaApp.resources.displayMetrics.density * 28 + 0.5f).toInt())
        floatingBallBinding.motionLayout.transitionToState(R.id.floating_ball_end)
        motionLayout.transitionToState(R.id.floating_ball_end)
        val builder = Pandora.instance.event(EventNames.eventRecommendFloatingBallClick)
        builder.put("gameId", (curPlayedGame()?.gameId ?: -1L).toString())
        builder.send()
    }

    /**
     * report is false only when the fold comes from an orientation change.
     */
    private fun closePanel(report: Boolean = true) {
        floatingBallBinding.motionLayout.setSize(
            (metaApp.resources.displayMetrics.density * 28 + 0.5f).toInt(),
            (metaApp.resources.displayMetrics.density * 28 + 0.5f).toInt())
        floatingBallBinding.motionLayout.transitionToState(R.id.floating_ball_start)
        motionLayout.transitionToState(R.id.floating_ball_start)
        if (report) {
            val builder = Pandora.instance.event(EventNames.eventRecommendFloatingBallPanelFold)
            builder.put("gameId", (curPlayedGame()?.gameId ?: -1L).toString())
            builder.send()
        }
    }

    private fun quiteGame() {
        val builder = Pandora.instance.event(EventNames.eventRecommendFloatingBallClickQuitGame)
        builder.put("gameId", (curPlayedGame()?.gameId ?: -1L).toString())
        builder.send()
        val context: Context = metaApp
        // CLEAR_TOP brings the existing MainActivity to the front. metaApp is an Application, not
        // an Activity, so NEW_TASK is always added as well.
        val launcherIntent = Intent(context, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            if (context !is Activity) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // Puts an explicit null package extra, so MainActivity receives no game package to
            // open.
            putExtra("KEY_GAME_PACKAGE_NAME", null as String?)
        }
        context.startActivity(launcherIntent)
        // Real-name dialogs are hidden and cleared after MainActivity has been started.
        RealNameDialogManager.dismissPendingDialogs()
        RealNameDialogManager.clearLastGame()

        LockController.launchOnGame2App()
    }

    /**
     * 上报相关推荐列表的曝光
     */
    fun trackRelatedItemShow() {
        // Reports every item in the orientation's related adapter, not just the visible ones. The
        // index is zero-based here and onItemShow adds 1.
        val adapter = if (isLandscape) landscapeRelatedAdapter else portraitRelatedAdapter
        adapter.data.forEachIndexed { index, related ->
            if (BuildConfig.LOG_DEBUG) {
                timber.log.Timber.Forest.d("related name:${related.displayName}")
            }
            onItemShow(false, index, related.id, related.packageName, related.reqId)
        }
    }

    /**
     * Visible played items are found only through a LinearLayoutManager. With any other manager,
     * or with no visible items (-1), no played items are reported, but related items still are.
     */
    private fun trackAllItemShow(
        rv: RecyclerView,
        adapter: FloatingBallPlayedAdapter
    ) {
        var first = -1
        var last = -1
        when (val lm = rv.layoutManager) {
            is LinearLayoutManager -> {
                first = lm.findFirstVisibleItemPosition()
                last = lm.findLastVisibleItemPosition()
            }
        }
        if (first != -1 && last != -1) {
            adapter.data.forEachIndexed { index, played ->
                if (first <= index && index <= last) {
                    if (BuildConfig.LOG_DEBUG) {
                        timber.log.Timber.Forest.d("played name:${played.name}")
                    }
                    onItemShow(true, index, played.gameId, played.packageName, played.reqId)
                }
            }
        }
        trackRelatedItemShow()
    }

    /**
     * The package is sent under both keys, even when it is the empty string from onClickItem.
     */
    private fun trackItemClick(resIdBean: ResIdBean, pkg: String) {
        val params =
            ResIdUtils.INSTANCE.getAnalyticsMap(resIdBean, false)
                .apply {
                    // 上报包名
                    put("packageName", pkg)
                    put("gpackagename", pkg)
                }
        val builder = Pandora.instance.event(EventNames.itemClick)
        builder.params(params)
        builder.send()
    }

    /**
     * Builds the same ResIdBean as a click, but adds the package keys only when pkg is non-null.
     */
    private fun onItemShow(isGadget: Boolean, pos: Int, gameId: Long, pkg: String?, reqId: String?) {
        val resIdBean =
            ResIdBean()
                .setGameId(gameId.toString())
                .setCategoryID(if (isGadget) 6101 else 6102)
        if (!reqId.isNullOrEmpty()) {
            resIdBean.setReqId(reqId)
        }
        resIdBean.setParam1(pos + 1)
        val params =
            ResIdUtils.INSTANCE.getAnalyticsMap(resIdBean, false)
                .apply {
                    if (pkg != null) {
                        // 上报包名
                        put("packageName", pkg)
                        put("gpackagename", pkg)
                    }
                }
        val builder = Pandora.instance.event(EventNames.itemShow)
        builder.params(params)
        builder.send()
    }

    /**
     * Turns touches on the ball into a drag that moves lpY, or into a tap that toggles the panel.
     * It also closes the panel when a touch lands outside it.
     */
    private inner class FloatingBallTouchListener : View.OnTouchListener {

        private var lastRawY = 0f
        private var isDragging = false
        private var touchSlop = 0

        /**
         * A single Rect is reused for every outside-touch hit test.
         */
        private val hitRect by lazy { Rect() }

        fun getRect(): Rect = hitRect

        init {
            touchSlop = ViewConfiguration.get(metaApp).scaledTouchSlop
        }

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    timber.log.Timber.Forest.d("setOnTouchListener ACTION_DOWN action:%s", event)
                    // The down position is the baseline for drag distance until a drag starts.
                    lastRawY = event.rawY
                }
                MotionEvent.ACTION_UP -> {
                    timber.log.Timber.Forest.d("setOnTouchListener ACTION_UP action:%s", event)
                    // If the gesture dragged, lifting the finger only ends the drag. Otherwise the
                    // touch counts as a tap and toggles the panel.
                    if (isDragging) {
                        isDragging = false
                    } else {
                        onClickFloatingBall()
                    }
                }
                MotionEvent.ACTION_CANCEL -> {
                    timber.log.Timber.Forest.d("setOnTouchListener ACTION_CANCEL action:%s", event)
                    if (isDragging) {
                        isDragging = false
                    }
                }
                MotionEvent.ACTION_OUTSIDE -> {
                    timber.log.Timber.Forest.d("setOnTouchListener ACTION_OUTSIDE action:%s", event)

                    // Fills the shared rect with the current panel's bounds in its parent's
                    // coordinates.
                    curPanelView.getHitRect(getRect())

                    // Event y is offset by lpY, the ball window's y, to map it into the panel
                    // window, which sits at y 0. For example, lpY 90 plus event y 200 tests y 290.
                    val contains = getRect().contains(
                        event.x.toInt(),
                        lpY + event.y.toInt()
                    )

                    if (BuildConfig.LOG_DEBUG) {
                        timber.log.Timber.Forest.d(
                            "setOnTouchListener ACTION_OUTSIDE lpY=$lpY (${event.x},${event.y})  (${event.rawX}, ${event.rawY}) ${getRect()}, $contains"
                        )
                    }

                    // The panel closes only when the touch misses its bounds and the ball is not
                    // already folded.
                    if (!contains && floatingBallBinding.motionLayout.currentState != R.id.floating_ball_start) {
                        closePanel()
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    timber.log.Timber.Forest.d("setOnTouchListener ACTION_MOVE action:%s", event)
                    var dY = event.rawY - lastRawY
                    // A drag starts only after the finger moves beyond touchSlop. The slop is then
                    // subtracted so the ball does not jump; for example, slop 24 and dY 30 move it
                    // 6 pixels.
                    if (!isDragging && abs(dY) > touchSlop) {
                        isDragging = true
                        dY += if (dY > 0) -touchSlop else touchSlop
                    }
                    if (isDragging) {
                        lpY += dY.toInt()
                        // Dragging is clamped at minTopY at the top; there is no clamp at the
                        // bottom.
                        if (lpY < minTopY) {
                            lpY = minTopY
                        }
                        updateView()
                        // The baseline advances only while dragging. Before a drag starts, dY
                        // keeps measuring from the down point.
                        lastRawY = event.rawY
                    }
                }
            }
            // Every event is consumed, so the ball's view never receives a normal click.
            return true
        }
    }

}
