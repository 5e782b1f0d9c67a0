/*
 * Shows a vertically paged stack of game detail cards, starting with the game from the navigation
 * arguments and extended by refresh and load-more results from CardGameDetailViewModel. The
 * current page's game decides the state of the download and update buttons, the analytics resid,
 * and which download callbacks are acted on. Timing analytics share state between the duration
 * getter, resumeTime and curPosition, so time for a page is sent before curPosition moves on.
 * onCreate must parse arguments and build the player controller and adapter before init wires
 * views and observers. A guide overlay is shown whenever the view model signals it.
 */
package com.meta.box.ui.detail.card

import app.analytics.Pandora.INSTANCE as Pandora
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.meta.box.data.base.LoadType
import com.meta.box.data.interactor.GameDownloaderInteractor
import com.meta.box.data.model.game.GameCoverInfo
import com.meta.box.data.model.game.GameDetailArg
import com.meta.box.data.model.game.BraroRiaInfoRec
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.video.PlayableWrapper
import com.meta.box.databinding.FragmentCardGameDetailBinding
import com.meta.box.databinding.ViewCardGameDetailGuideBinding
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.function.analytics.resid.ResIdUtils.INSTANCE as ResIdUtils
import com.meta.box.function.pandora.PandoraToggle
import com.meta.box.party.R
import com.meta.box.ui.detail.base.BaseGameDetailFragment
import com.meta.box.ui.detail.base.GameDetailCoverVideoPlayerController
import com.meta.box.ui.detail.inout.SimplePageChangeCallback
import com.meta.box.ui.detail.preview.ImgPreDialogFragment
import com.meta.box.ui.detail.sharev2.GameDetailShareDialogV2Args
import com.meta.box.ui.feedback.FeedbackFragmentArgs
import com.meta.box.ui.view.DownloadProgressButton
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.ui.handlers.dp
import app.analytics2.EventNames
import app.ui.handlers.toast
import app.gamedetail.CardGameDetailGuideHelper
import app.gamedetail.DismissDelayCoroutine
import app.util2.NetworkMonitor
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.data2.PageParams
import timber.log.Timber
import ui.listener.InOutVideoController
import app.ui.handlers.clickWithTrigger
import app.ui.handlers.setVisibleAnimatedDefault
import java.io.File

class CardGameDetailFragment : BaseGameDetailFragment() {

    override val binding: FragmentCardGameDetailBinding by LifecycleViewBindingProperty {
        FragmentCardGameDetailBinding.inflate(viewBindingLayoutInflater())
    }

    private val viewModel: CardGameDetailViewModel by viewModel()

    override fun getFragmentName(): String =
        "GameDetailMainFragment"

    private var resumeTime: Long = System.currentTimeMillis()

    /**
     * Progress, failure and intercept events are ignored unless they belong to the game on the
     * visible page, so a background download of another card never changes the buttons.
     */
    private val downloadGameCallback = object : GameDownloaderInteractor.DownloadCallback {
        override fun onProgress(
            infoEntity: MetaAppInfoEntity,
            progress: Float,
            status: Int,
        ) {
            Timber.d("onProgress %s %s", infoEntity.displayName, progress)
            if (getCurrentGameInfo().id != infoEntity.id) {
                return
            }

            dispatchDownloadProgress(infoEntity, status, progress)
        }

        override fun onSucceed(
            infoEntity: MetaAppInfoEntity,
            apkFile: File,
            status: Int,
        ) {
            Timber.d("onSucceed %s", infoEntity.displayName)
            // Success uses a wider filter than the other callbacks: any game the view model tracks
            // in gameSet counts, but only while the fragment is attached and resumed.
            if (!viewModel.gameSet.contains(infoEntity.id)) return
            if (!isAdded || !isResumed) return

            dispatchDownloadSucceed(status, infoEntity, apkFile)
        }

        override fun onFailed(
            infoEntity: MetaAppInfoEntity,
            errorCode: Long,
            status: Int,
        ) {
            Timber.d("onFailed %s %s %s", status, errorCode, infoEntity.displayName)
            if (getCurrentGameInfo().id != infoEntity.id) return

            dispatchDownloadFailed(errorCode, status)
        }

        override fun onIntercept(infoEntity: MetaAppInfoEntity, status: Int) {
            Timber.d("onIntercept %s", infoEntity.displayName)
            if (getCurrentGameInfo().id != infoEntity.id) return

            dispatchDownloadIntercept(status)
        }
    }

    private lateinit var adapter: CardGameDetailAdapter

    private lateinit var playerController: GameDetailCoverVideoPlayerController

    /**
     * Returns null when the adapter has no video player for the visible page, for example a card
     * without a video, so the player controller has nothing to play.
     */
    private fun getActiveVideoItem(): PlayableWrapper? {
        return adapter.getActiveVideoPlayerView(binding.pager2.currentItem)
            ?.let { playable ->
                PlayableWrapper(
                    playable,
                    getCurrentGameInfo()
                )
            }
    }

    /**
     * Index of the page whose time and analytics were last recorded; it is updated only at the end
     * of sendAnalytics, so it still points at the previous page while that page's time is sent.
     */
    private var curPosition = 0

    private lateinit var guideHelper: CardGameDetailGuideHelper

    private lateinit var args: GameDetailArg

    /**
     * Reading this resets the clock: it returns the milliseconds since the last read or onResume
     * and stores now as the new start. Example: resumeTime 1000, read at 4000 gives 3000, and a
     * read at 5000 then gives 1000.
     */
    private val duration: Long
        get() {
            val now = System.currentTimeMillis()
            val duration = now - resumeTime
            resumeTime = now
            return duration
        }

    /**
     * Positions outside the adapter's range, including any position while the adapter is still
     * empty, fall back to the game the screen was opened with, so callers always get an entity.
     */
    private fun getGameInfoByPosition(position: Int): MetaAppInfoEntity {
        return if (position < adapter.data.size && position >= 0) {
            adapter.getItem(position)
        } else {
            args.gameInfo
        }
    }

    /**
     * initView runs before initData because the guide observer registered in initData uses
     * guideHelper, which initView creates.
     */
    override fun init() {
        super.init()
        initView()
        initData()
        getCurrentGameInfo()
    }

    override fun loadFirstData() {
        // The opening game is added as page 0 straight away so the pager has a card before the
        // refresh result arrives.
        adapter.addData(args.gameInfo)
        viewModel.refreshData(
            args.id,
            args.packageName,
            0,
            0L,
            args.resid.categoryId,
            args.resid.paramExtra,
        )
        viewModel.incrementGameDetailOpenTimes()
    }

    override suspend fun needUpdate(): Boolean {
        return viewModel.needUpdate(requireContext(), getCurrentGameInfo())
    }

    /**
     * The order matters: args must be set before anything reads it, and the adapter needs
     * playerController. The enter event reads args too.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val action =
            CardGameDetailFragmentArgs.fromBundle(requireArguments()).gameDetailArg
        args = action
        // The controller resolves its video through getActiveVideoItem on each use, so it follows
        // the pager's current page rather than a fixed item.
        playerController = InOutVideoController(this, viewModel, ::getActiveVideoItem, null)
        adapter = CardGameDetailAdapter(playerController)
        sendEnterGameDetailAnalytic()
    }

    override fun onPause() {
        super.onPause()
        // Sends the time spent on the current page since resume or the last page change.
        sendTime(duration)
    }

    override fun onResume() {
        super.onResume()
        resumeTime = System.currentTimeMillis()
    }

    override fun updateMyGameInfoWhenLaunchGame(infoEntity: MetaAppInfoEntity) {
        super.updateMyGameInfoWhenLaunchGame(infoEntity)
        viewModel.updateMyGameInfoWhenLaunchGame(infoEntity)
    }

    override fun backFromGame(pkgName: String) {
        // The share animation plays only when sharing is enabled and the game just left is the one
        // this screen was opened for, not a game from a later card.
        if (PandoraToggle.isOpenGameDetailShare()) {
            if (pkgName == args.packageName) {
                Glide.with(this)
                    .asGif()
                    .load("file:///android_asset/gif_share_anim.gif")
                    .into(binding.ivShareAnim)
            }
        }
    }

    override fun getBtnContain(): ConstraintLayout {
        return binding.bottomBtnContainer
    }

    override fun getBtnDownload(): DownloadProgressButton {
        return binding.dpnGameDetailStartGame
    }

    override fun getBtnUpdate(): DownloadProgressButton {
        return binding.dpnGameDetailUpdateGame
    }

    override fun getCurrentGameInfo(): MetaAppInfoEntity {
        return getGameInfoByPosition(binding.pager2.currentItem)
    }

    override fun getResid(): ResIdBean {
        return getResidByInfo(getCurrentGameInfo())
    }

    override fun getResidByInfo(infoEntity: MetaAppInfoEntity): ResIdBean {
        // Page 0 reports the resid the screen was opened with. Other pages get a copy (or a new
        // bean when none was passed) rewritten for the card on the visible page. param1 is its
        // 1-based position, so page 2 reports param1 = 3.
        return if (binding.pager2.currentItem == 0) {
            args.resid
        } else {
            val currentGameInfo = getCurrentGameInfo()
            val baseResid = args.resid
            val resid = if (baseResid == null) ResIdBean() else ResIdBean(baseResid)
            resid.categoryId = 3307
            resid.gameId = currentGameInfo.id.toString()
            resid.param1 = (binding.pager2.currentItem + 1).toLong()
            resid.isSpec = currentGameInfo.getIsSpec()
            resid.setReqId(currentGameInfo.reqId)
            resid.paramExtra = currentGameInfo.packageName
            resid
        }
    }

    private fun initData() {
        // LiveData re-delivers its last value to a new observer, so loadComplete must tolerate a
        // pair it has seen before.
        viewModel.gameDetailLiveData.observe(viewLifecycleOwner) { pair ->
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                loadComplete(pair)
            }
            // Only a refresh starts the automatic download checks, and only for the first game of
            // the returned list. Load-more pages never trigger them.
            if (pair.first.loadType == LoadType.Refresh) {
                val list = pair.second
                if (!list.isNullOrEmpty()) {
                    val first = list.getOrNull(0)
                    if (first != null) {
                        preDownloadGameIfNeed(first)
                        autoDownloadMgsGameIfNeed(first)
                    }
                }
            }
        }
        val downloadInteractor = downloadInteractor
        downloadInteractor.observe(viewLifecycleOwner, downloadGameCallback)

        // Whenever the flag is true, the view model is told the guide is showing, even when it was
        // already visible and was not shown again.
        viewModel.guideShowStateLiveData.observe(viewLifecycleOwner) {
            if (it) {
                if (!guideHelper.isShowing()) {
                    showGuide(guideHelper)
                }
                viewModel.updateGuideIsShowing()
            }
        }
    }

    private fun showGuide(helper: CardGameDetailGuideHelper) {
        // The guide layout is inflated from its stub only the first time it is shown
        var guideBinding = helper.guideBinding
        if (guideBinding == null) {
            guideBinding = ViewCardGameDetailGuideBinding.bind(helper.binding.stubGuide.inflate())
            helper.guideBinding = guideBinding
        } else {
            guideBinding.root.setVisibleAnimatedDefault(true)
        }
        // The click listener is set again on every show; it always points at the same helper.
        guideBinding.tvIKnown.clickWithTrigger {
            helper.dismiss()
        }
        val lavSwipeAnimation = guideBinding.lavSwipeAnimation
        // Playing the animation before the first draw could start it before the view has a size,
        // so it waits until the view is laid out.
        lavSwipeAnimation.doOnPreDraw {
            lavSwipeAnimation.playAnimation()
        }
        val builder = Pandora.event(EventNames.eventGameDetailGuideShow)
        builder.put("gameId", helper.gameInfo().id)
        builder.send()
        // The guide counts down 3 s on its button, then closes. The coroutine is tied to the helper's
        // lifecycle owner.
        DismissDelayCoroutine(helper, 3).apply { scope = helper.lifecycleOwner.lifecycleScope }.start()
    }

    private fun initView() {
        initPager()

        guideHelper = CardGameDetailGuideHelper(viewLifecycleOwner, binding, ::getCurrentGameInfo)

        // Both buttons route to the base class handlers, which act on whatever game
        // getCurrentGameInfo returns at click time.
        binding.dpnGameDetailStartGame.clickWithTrigger {
            clickStartGame()
        }

        binding.dpnGameDetailUpdateGame.clickWithTrigger {
            clickUpdateGame()
        }

        binding.tvShare.apply {
            // The share toggle is read again inside the click, so navigation happens only while
            // sharing is still enabled.
            setVisibleAnimatedDefault(PandoraToggle.isOpenGameDetailShare())
            clickWithTrigger {
                val currentGameInfo = getCurrentGameInfo()
                val id = currentGameInfo.id
                val builder = Pandora.event(EventNames.GAME_DETAIL_SHARE_CLICK)
                builder.putAll(mapOf("gameid" to id))
                builder.send()
                Timber.tag("Detail-Share-Analytics").d("\u5206\u4eab\u70b9\u51fb gameid:$id ")
                val gameId = currentGameInfo.id
                if (PandoraToggle.isOpenGameDetailShare()) {
                    val deepLink = GameDetailShareDialogV2Args(gameId).toBundle()
                    findNavController().navigate(
                        R.id.game_detail_share_dialog_v2,
                        deepLink,
                        null
                    )
                }
            }
        }

        binding.ibBack.clickWithTrigger {
            // Back is swallowed while the guide overlay is visible; the user must close the guide
            // first.
            if (guideHelper.isShowing()) return@clickWithTrigger
            Pandora.event(EventNames.GAME_DETAIL_BACK_CLICK).send()
            findNavController().navigateUp()
        }

        adapter.addChildClickViewIds(R.id.tv_relevant)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_relevant -> {
                    // The item comes from the adapter at the clicked position rather than the
                    // visible page, so the dialog gets the card whose button was tapped.
                    val info = adapter.getItem(position) as MetaAppInfoEntity
                    val builder = Pandora.event(EventNames.eventGameDetailRelativeInfoClick)
                    builder.put("gameid", info.id)
                    builder.send()
                    findNavController().navigate(
                        R.id.dialog_card_relevant_info,
                        CardRelevantInfoDialogFragmentArgs(info).toBundle(),
                        null
                    )
                }
            }
        }

        adapter.setCoverClickListener { adapter, position ->
            val item = adapter.getItem(position) as GameCoverInfo

            // Skip videos and covers without a url
            val coverList = adapter.data
                .filter { it !is BraroRiaInfoRec && !it.url.isNullOrEmpty() }

            val urls = coverList.map { it.url!! }.toTypedArray()
            val showPosition = urls.indexOf(item.url)
            if (showPosition != -1) {
                ImgPreDialogFragment.show(requireActivity(), urls, showPosition)
            }
        }
    }

    /**
     * count picks the layout. With 1, only the update button is shown, with 22dp side margins.
     * With 2, both are shown, with 16dp margins and no right margin on the start button. Any other
     * value, 0 included, shows only the start button.
     */
    override fun adjustButtonsLayout(count: Int) {
        val singleBtnMargin = 22.dp
        val doubleBtnMargin = 16.dp
        when (count) {
            1 -> {
                binding.flGameDetailUpdateGameWrapper.layoutParams =
                    (binding.flGameDetailUpdateGameWrapper.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        leftMargin = singleBtnMargin
                        rightMargin = singleBtnMargin
                    }
                binding.flGameDetailUpdateGameWrapper.visibility = View.VISIBLE
                binding.flGameDetailStartGameWrapper.visibility = View.GONE
            }
            2 -> {
                binding.flGameDetailUpdateGameWrapper.layoutParams =
                    (binding.flGameDetailUpdateGameWrapper.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        leftMargin = doubleBtnMargin
                        rightMargin = doubleBtnMargin
                    }
                binding.flGameDetailStartGameWrapper.layoutParams =
                    (binding.flGameDetailStartGameWrapper.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        leftMargin = doubleBtnMargin
                        rightMargin = 0
                    }
                binding.flGameDetailUpdateGameWrapper.visibility = View.VISIBLE
                binding.flGameDetailStartGameWrapper.visibility = View.VISIBLE
            }
            else -> {
                binding.flGameDetailUpdateGameWrapper.visibility = View.GONE
                binding.flGameDetailStartGameWrapper.visibility = View.VISIBLE
                binding.flGameDetailStartGameWrapper.layoutParams =
                    (binding.flGameDetailStartGameWrapper.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        leftMargin = singleBtnMargin
                        rightMargin = singleBtnMargin
                    }
            }
        }
    }

    private fun initPager() {
        // With two off-screen pages on each side, neighbouring cards stay bound, so swiping does
        // not rebind them and CardTransformer can animate them.
        binding.pager2.orientation = ViewPager2.ORIENTATION_VERTICAL
        binding.pager2.adapter = adapter
        binding.pager2.offscreenPageLimit = 2

        binding.pager2.setPageTransformer(
            CardTransformer(binding.pager2)
        )

        adapter.addChildClickViewIds(R.id.tv_feedback_game_question)
        adapter.setOnItemChildClickListener { _, view, _ ->
            when (view.id) {
                R.id.tv_feedback_game_question -> {
                    val gameId = getCurrentGameInfo().id
                    val gameName = getCurrentGameInfo().displayName
                    val extra =
                        FeedbackFragmentArgs(null, gameId.toString(), gameName)
                            .toBundle()
                    findNavController().navigate(R.id.feedback, extra)
                }
            }
        }

        binding.pager2.registerOnPageChangeCallback(object : SimplePageChangeCallback() {

            // Holds the last scroll percentage reported during the swipe, so onPageSelected can
            // tell a real swipe from a tiny drag.
            private var previousScrollPercentage: Float = 0f

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // curPosition has not been updated yet, so this logs the button state of the page
                // being left.
                Timber.i("jdoe GameDownloading: %s state:%s", getGameInfoByPosition(curPosition).displayName, getBtnDownload().getState())
                updateDownloadBtn(getCurrentGameInfo())
                updateUpdateBtn(getCurrentGameInfo())
                // Load-more starts when fewer than three cards remain past the new page. With 10
                // items, position 8 triggers it (8 > 7) and position 7 does not.
                if (position > adapter.data.size - 3) {
                    viewModel.loadMore(args.id, args.packageName, args.resid.categoryId, args.resid.paramExtra)
                }
                sendAnalytics(position)
                playerController.postOnMainThread()
                // The guide closes on page change only after a swipe that reached at least 10
                // percent.
                if (previousScrollPercentage >= 0.1 && guideHelper.isShowing()) {
                    guideHelper.dismiss()
                }
            }

            override fun onDirectionChange(oldOrientation: Int) {}

            override fun onScrollPercentage(percentage: Float) {
                previousScrollPercentage = percentage
            }
        })
    }

    /**
     * hasMore works as a handled marker here: a pair already marked is skipped, and every
     * processed pair is marked, so a re-delivered value is applied once.
     */
    private suspend fun loadComplete(pair: Pair<PageParams, List<MetaAppInfoEntity>?>) {
        val pageParams = pair.first
        val list = pair.second
        if (pageParams.hasMore) {
            return
        }
        pageParams.hasMore = true
        when (pageParams.loadType) {
            LoadType.LoadMore -> {
                adapter.submitData(list)
            }

            LoadType.Refresh -> {
                // A refresh replaces the list, with true passed to submitData, and then resets
                // load-more. LoadMore and End append the new items.
                adapter.submitData(list, true)
                adapter.resetLoadMore()
            }
            LoadType.Fail -> {
                if (NetworkMonitor.isNetworkAvailable()) {
                    // When the network is up, the message carried in keyword is shown. When it is
                    // down, a generic offline message is shown instead.
                    toast(pageParams.keyword)
                } else {
                    toast(R.string.net_unavailable)
                }
            }
            LoadType.End -> {
                adapter.submitData(list)
            }
            else -> {}
        }
    }

    private fun sendAnalytics(position: Int) {
        // Re-selecting the same page sends nothing. This keeps the stay time from being reset by
        // repeated callbacks.
        if (position == curPosition) return
        // This runs before curPosition changes, so the elapsed time is attributed to the page
        // being left. The click and show events that follow use getResid, which already reflects
        // the new visible page.
        sendTime(duration)
        val params = ResIdUtils.getAnalyticsMap(getResid(), false).apply {
            put("first_packagename", args.packageName)
            put("gpackagename", getCurrentGameInfo().packageName)
        }
        val builder = Pandora.event(EventNames.feedItemClick)
        builder.putAll(params)
        builder.send()
        sendItemShowAnalyticsEvent()
        curPosition = position
    }

    private fun sendEnterGameDetailAnalytic() {
        val parameter = hashMapOf<String, Any?>(
            "gPkgName" to args.packageName,
            "packageName" to args.packageName,
            "enteredTimes" to getGameDetailEnteredTimes(args.packageName),
            "gameid" to if (isFromSearchAd()) args.id else 0L,
        )
        parameter.putAll(ResIdUtils.getAnalyticsMap(args.resid, false))

        val builder = Pandora.event(EventNames.GAME_DETAIL_ENTER)
        builder.putAll(parameter)
        builder.send()
    }

    private fun sendItemShowAnalyticsEvent() {
        val info = getCurrentGameInfo()
        val params = mutableMapOf<String, Any?>().apply {
            put("libra", "0")
            put("reqId", info.reqId)
            put("reqCount", "1")
            // With the spec switch off, isSpec is reported as 7 instead of the item's value.
            put("isSpec", if (!metaKV.gameStore.isSpecEnabled()) 7 else info.getIsSpec())
            put("showTime", System.currentTimeMillis())
            put("gameId", info.id)
            put("gPackageName", info.packageName)
            putAll(ResIdUtils.getAnalyticsMap(getResid(), false))
        }
        val builder = Pandora.event(EventNames.itemShow3307)
        builder.putAll(params)
        builder.send()
    }

    private fun sendTime(playTime: Long) {
        // Uses curPosition, not the visible page. During a page change this is still the previous
        // card.
        val info = getGameInfoByPosition(curPosition)
        val params = mapOf(
            "playtime" to playTime,
            "packagename" to info.packageName,
            "reqId" to info.reqId,
            "first_packagename" to args.packageName,
            "watched_timing" to (playerController.playbackPosition ?: 0L),
            "total_timing" to (playerController.playableWrapper?.let { playerController.player.progressCollector.progress.value.duration }
                ?: 0L)
        )
        val builder = Pandora.event(EventNames.feedAppTime)
        builder.putAll(params)
        builder.send()
    }

    /**
     * Only pageKey and gameId reach the view model; type, pageType and subType are not used here.
     */
    override fun getGameDetailInfo(
        pageKey: String,
        gameId: Long,
        type: Int,
        pageType: Int,
        subType: Int,
    ) {
        viewModel.getGameDetailInfo(pageKey, gameId)
    }

    override fun getGameDetailEnteredTimes(packageName: String): Long {
        return viewModel.getGameDetailEnteredTimes(packageName)
    }
}
