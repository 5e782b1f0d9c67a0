/*
 * Shows game details as a vertically paged feed that starts with the game passed in the arguments
 * and appends more games from the view model as the user nears the end. View-model LiveData
 * streams (page data, welfare counts and lists, join results, article counts, operations) are
 * forwarded into the adapter. The base class drives the download and update buttons through the
 * overridden getters and the download callback. Each page selection refreshes the buttons, room
 * label, welfare and circle info and analytics for that page's game. Dwell time per game is
 * measured between page changes and between resume and pause.
 */
package com.meta.box.ui.detail.inout

import android.os.Bundle
import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.meta.box.data.base.LoadType
import com.meta.box.data.interactor.GameDownloaderInteractor
import com.meta.box.data.model.community.OperationInfo
import com.meta.box.data.model.game.GameCoverInfo
import com.meta.box.data.model.game.GameDetailArg
import com.meta.box.data.model.game.BraroRiaInfoRec
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.video.PlayableWrapper
import com.meta.box.data.model.welfare.WelfareGroupInfo
import com.meta.box.data.model.welfare.WelfareInfo
import com.meta.box.data.model.welfare.WelfareJoinInfo
import com.meta.box.data.model.welfare.WelfareJoinResult
import com.meta.box.databinding.FragmentGameDetailInOutBinding
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.function.analytics.resid.ResIdUtils.INSTANCE as ResIdUtils
import com.meta.box.function.pandora.PandoraToggle
import com.meta.box.party.R
import com.meta.box.ui.detail.base.BaseGameDetailFragment
import com.meta.box.ui.detail.base.GameDetailCoverVideoPlayerController
import com.meta.box.ui.detail.preview.ImgPreDialogFragment
import com.meta.box.ui.detail.relevant.RelevantInfoFragmentArgs
import com.meta.box.ui.detail.room.GameRoomObserver
import com.meta.box.ui.detail.sharev2.GameDetailShareDialogV2Args
import com.meta.box.ui.detail.welfare.GameWelfareDelegate
import com.meta.box.ui.feedback.FeedbackFragmentArgs
import com.meta.box.ui.view.DownloadProgressButton
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.analytics2.AdReporter.INSTANCE as AdReporter
import app.analytics2.EventNames
import app.interactor.H5PageConfigManager
import app.interactor.UserPrivilegeInteractor
import app.lock.LockManager2
import app.util2.NetworkMonitor
import app.data2.PageParams
import ui.listener.InOutVideoController
import app.community.nav.CommunityNavigator
import app.community.nav.WebNavigator
import app.analytics.Pandora.INSTANCE as Pandora
import app.ui.handlers.toast
import app.ui.handlers.clickWithTrigger
import app.ui.handlers.visible
import java.io.File
import kotlinx.coroutines.async
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class GameDetailInOutFragment : BaseGameDetailFragment() {

    override fun getFragmentName(): String =
        "GameDetailMainFragment"

    /**
     * Pager index of the page whose dwell time was last reported. sendAnalytics compares against
     * it and sendTime reads the game at it, so it may only move after the old page's time has been
     * sent.
     */
    private var curPosition = 0

    /**
     * Parsed in onCreate. It holds the game that opened the screen, used as the fallback when a
     * pager position has no adapter item and as first_packagename in analytics.
     */
    private lateinit var args: GameDetailArg

    override val binding: FragmentGameDetailInOutBinding by LifecycleViewBindingProperty {
        FragmentGameDetailInOutBinding.inflate(viewBindingLayoutInflater())
    }

    private val viewModel: GameDetailInOutViewModel by viewModel()

    private val h5PageConfigInteractor: H5PageConfigManager by inject()

    /**
     * Built once in onCreate and kept for the fragment's lifetime, unlike binding. It holds the
     * game list that pager positions index into.
     */
    private lateinit var adapter: GameDetailInOutAdapter

    private lateinit var playerController: GameDetailCoverVideoPlayerController

    private lateinit var gameWelfareDelegate: GameWelfareDelegate

    private val userPrivilegeInteractor: UserPrivilegeInteractor by inject()

    /**
     * Toggles are read on first access and then stay fixed for this fragment instance. Circle
     * article counts are requested only when both the circle and article-sum toggles are on.
     */
    private val gameCircleOpen by lazy { PandoraToggle.isOpenGameCircle }

    private val gameWelfareOpen by lazy { PandoraToggle.isOpenGameWelfare }

    private val showCircleArticleCount by lazy { gameCircleOpen && PandoraToggle.showArticleSum }

    // 游戏大厅
    private val gameRoomObserver by lazy { GameRoomObserver(this) }

    private fun configPlayerView(playerView: StyledPlayerView){
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL)
    }

    /**
     * Given to the video controller. It returns null when the binding is gone or the adapter has
     * no player view at the current page, so the controller then has nothing to play.
     */
    private fun getActiveVideoItem(): PlayableWrapper? {
        return if (isBindingAvailable()) {
            val container = adapter.getActiveVideoPlayerView(binding.pager2.currentItem)
            container?.let { PlayableWrapper(container, getCurrentGameInfo()) }
        } else {
            null
        }
    }

    /**
     * Returns milliseconds since resumeTime and moves resumeTime to now, so consecutive calls
     * split time without overlap. For example, with resumeTime 1000 and now 6000 it returns 5000,
     * and the next call counts from 6000.
     */
    private fun getDuration(): Long {
        val currentTime = System.currentTimeMillis()
        val duration = currentTime - resumeTime
        resumeTime = currentTime
        return duration
    }

    /**
     * Bounds-checked lookup. A position outside 0 until data size, such as -1 or an index past a
     * shorter list, yields args.gameInfo instead of throwing.
     */
    private fun getGameInfoByPosition(position: Int): MetaAppInfoEntity {
        val gameInfo = if (position < adapter.data.size && position >= 0) {
            adapter.getItem(position)
        } else {
            args.gameInfo
        }
        return gameInfo
    }

    private fun onPageItemChildClick(
        view: View,
        position: Int
    ) {
        // Uses getItem directly, so position must be a valid adapter index as supplied by the
        // child-click listener.
        val gameInfo = adapter.getItem(position)
        when (view.id) {
            R.id.tv_relevant -> {
                // A null manufacturer is replaced by a fixed fallback label before navigating.
                val arguments = RelevantInfoFragmentArgs(
                    gameInfo.appVersionName,
                    gameInfo.manufacturer ?: "来自互联网",
                    gameInfo.id
                ).toBundle()
                //把这里的游戏相关信息带入跳转页面
                findNavController().navigate(R.id.relevantInfoFragment, arguments)
            }
            R.id.tv_feedback_game_question -> {
                findNavController().navigate(
                    R.id.feedback,
                    FeedbackFragmentArgs(null, gameInfo.id.toString(), gameInfo.displayName).toBundle()
                )
            }
        }
    }

    private fun initData() {
        // Each observer is bound to the view lifecycle. Updates stop when the view is destroyed,
        // and the latest value is delivered again to a new view, which loadComplete guards
        // against.
        viewModel.gameDetailLiveData.observe(viewLifecycleOwner) {
            onPageDataChanged(it)
        }
        viewModel.gameWelfareCountLiveData.observe(viewLifecycleOwner) {
            onWelfareCountChanged(it)
        }
        viewModel.gameWelfareList.observe(viewLifecycleOwner) {
            onWelfareListChanged(it)
        }
        viewModel.welfareJoinResultLiveData.observe(viewLifecycleOwner) {
            onWelfareJoinResultChanged(it)
        }
        viewModel.articleCountLiveData.observe(viewLifecycleOwner) {
            onArticleCountChanged(it)
        }
        viewModel.operationLiveData.observe(viewLifecycleOwner) {
            onOperationListChanged(it)
        }

        // The same callback object is returned to the base class by getVerseDownloadCallback.
        downloadInteractor.observe(viewLifecycleOwner, downloadGameCallback)
    }

    private fun onPageDataChanged(result: Pair<PageParams, List<MetaAppInfoEntity>?>) {
        // The adapter update runs in a coroutine tied to the view lifecycle. The download side
        // effects below run at once and only for a Refresh result.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            loadComplete(result)
        }
        if (result.first.loadType == LoadType.Refresh) {
            val list = result.second
            if (!list.isNullOrEmpty()) {
                // Only the first game of a refreshed list is considered for pre-download and
                // auto-download.
                list.getOrNull(0)?.let { info ->
                    preDownloadGameIfNeed(info)
                    autoDownloadMgsGameIfNeed(info)
                }
            }
        }
    }

    private fun onWelfareCountChanged(countResult: Pair<Long, Int>) {
        adapter.updateWelfareCount(countResult.first, countResult.second)
    }

    private fun onWelfareListChanged(result: Triple<Long, List<WelfareGroupInfo>?, LoadType>) {
        // The Long key and the value are forwarded unchanged, and a null welfare list becomes an
        // empty one so the adapter always receives a list.
        adapter.updateWelfareList(result.first, result.second ?: emptyList(), result.third)
    }

    private fun onWelfareJoinResultChanged(resultInfo: WelfareJoinResult) {
        Timber.d("welfare join %s", resultInfo)
        // A non-null join info means the join went through. The page's welfare state is updated
        // and, if welfare info came back, the delegate continues with it. Otherwise only a
        // non-empty message is shown as a toast.
        if (resultInfo.welfareJoinInfo != null) {
            adapter.updateWelfareStatus(resultInfo)
            resultInfo.welfareInfo?.let { info ->
                gameWelfareDelegate.afterGotWelfare(info)
            }
        } else {
            if (!resultInfo.message.isNullOrEmpty()) {
                toast(resultInfo.message)
            }
        }
    }

    private fun onArticleCountChanged(countPair: Pair<Long, Long?>) {
        adapter.updateArticleCount(countPair.first, countPair.second)
    }

    private fun onOperationListChanged(pair: Pair<Long, List<OperationInfo>?>) {
        adapter.updateOperationList(pair.first, pair.second)
    }

    /**
     * The swipe hint is visible only while there is data, so an empty or null result hides it.
     */
    private fun changePageHintView(visible: Boolean) {
        binding.ivPageDirection.visible(visible)
        binding.tvPageStatus.visible(visible)
    }

    /**
     * Sends the member-entrance exposure event only when every condition below holds for the newly
     * selected page.
     */
    private fun initMemberShow(
        installed: Boolean,
    ) {
        val admittanceType = userPrivilegeInteractor.enabled.value
        // memberExposureShow is a comma list matched by whole entries: "1,2" contains "2", but
        // "12" does not.
        val admittanceVipWatchAd =
            PandoraToggle.memberExposureShow.split(",").contains("2")
        val privilegeInfo = userPrivilegeInteractor.allPrivilege.value
        // A missing privilege record gives endTime 0, which counts as already expired. endTime is
        // compared in seconds against the current time divided by 1000.
        val endTime = privilegeInfo?.endTime ?: 0L
        val toMemberAdWillShow = (!LockManager2.isLocked() && PandoraToggle.isAdRemoveStatus &&
                admittanceVipWatchAd)
        // All must hold: privilege not enabled, app not locked, ad-remove status on, "2" in the
        // exposure list, privilege expired and the game installed.
        if (admittanceType != true && toMemberAdWillShow && endTime < System.currentTimeMillis() / 1000 && installed) {
            //曝光
            Pandora.event(EventNames.MEMBER_ENTRANCE_SHOW)
                .params(mapOf("source" to 1))
                .send()
        }
    }

    private fun initPager() {
        binding.pager2.orientation = ViewPager2.ORIENTATION_VERTICAL
        binding.pager2.adapter = adapter
        // With one offscreen page, the neighbouring page stays built, so its content is ready when
        // the user swipes to it.
        binding.pager2.offscreenPageLimit = 1
        val transformer = DetailPageTransformer(binding.pager2)
        // 20dp 转换为像素
        transformer.bgAngle = (binding.pager2.context.resources.displayMetrics.density * 20.0F + 0.5F).toInt().toFloat()
        binding.pager2.setPageTransformer(transformer)
        // Only these two child views are reported to onPageItemChildClick.
        adapter.addChildClickViewIds(
            R.id.tv_feedback_game_question,
            R.id.tv_relevant
        )
        adapter.setOnItemChildClickListener { _, v, p ->
            onPageItemChildClick(v, p)
        }
        binding.pager2.registerOnPageChangeCallback(object : SimplePageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Everything in this callback reads getCurrentGameInfo, which resolves through
                // pager2.currentItem and the adapter at call time.
                val gameInfo = getCurrentGameInfo()
                updateDownloadBtn(gameInfo)
                updateUpdateBtn(gameInfo)
                updateShowTsRoom(gameInfo)
                initMemberShow(
                    requireContext().gameIsInstalled(gameInfo.packageName, gameInfo.installEnvStatus)
                )
                // Loads more once the selected page is among the last two. With 10 items, position
                // 8 triggers a load because 8 > 7, while position 7 does not.
                if (position > adapter.data.size - 3) {
                    viewModel.loadMore(this@GameDetailInOutFragment.args.id, this@GameDetailInOutFragment.args.packageName)
                }
                // Called before curPosition changes, so the elapsed time is attributed to the page
                // being left.
                sendAnalytics(position)
                playerController.postOnMainThread()
                viewModel.checkGetGameWelfare(gameInfo)
                viewModel.checkUpdateCircleInfo(
                    showCircleArticleCount && gameInfo.hasGameCircle(),
                    gameInfo.id
                )
                // Operation show events are sent only when the pager is settling at selection
                // time; a selection made without a settle reports none. The item is cast to
                // MetaAppInfoEntity to read its operation list.
                if (this@GameDetailInOutFragment.binding.pager2.scrollState == ViewPager2.SCROLL_STATE_SETTLING) {
                    val opList = (this@GameDetailInOutFragment.adapter.getItem(position) as MetaAppInfoEntity).operationList

                    opList?.forEach {
                        this@GameDetailInOutFragment.onOperationShow(it)
                    }
                }
            }

            override fun onDirectionChange(direction: Int) {

                // Direction 1 shows the push drawable with the idle text; any other value shows
                // the pull drawable with the move text.
                if (direction == 1) {
                    binding.tvPageStatus.setTextColor(resources.getColor(R.color.color_FF7211))
                    binding.tvPageStatus.setText(R.string.detail_pull_text_idle)
                    binding.ivPageDirection.setImageResource(R.drawable.detail_page_push)
                } else {
                    binding.tvPageStatus.setTextColor(resources.getColor(R.color.color_080D2D_50))
                    binding.tvPageStatus.setText(R.string.detail_pull_text_move)
                    binding.ivPageDirection.setImageResource(R.drawable.detail_page_pull)
                }
            }

            override fun onScrollPercentage(percent: Float) {
                // The range is inclusive. A percentage of 0.5 switches the hint back to the move
                // state, while 0.7 leaves it unchanged.
                if (percent in 0.4..0.6) {
                    binding.tvPageStatus.setTextColor(resources.getColor(R.color.color_080D2D_50))
                    binding.tvPageStatus.setText(R.string.detail_pull_text_move)
                    binding.ivPageDirection.setImageResource(R.drawable.detail_page_pull)
                }
            }
        })
    }

    private fun initView() {
        initPager()
        binding.dpnGameDetailStartGame.clickWithTrigger {
            clickStartGame()
        }
        binding.dpnGameDetailUpdateGame.clickWithTrigger {
            clickUpdateGame()
        }
        binding.ibBack.clickWithTrigger {
            Pandora.event(EventNames.GAME_DETAIL_BACK_CLICK).send()
            navigateUp()
        }

        // The share button's visibility follows the toggle. The click handler checks the toggle
        // again before navigating, but the click event is sent either way.
        binding.tvShare.visible(PandoraToggle.isOpenGameDetailShare)

        binding.tvShare.clickWithTrigger {
            val gameInfo = getCurrentGameInfo()
            val id = gameInfo.id
            Pandora.event(EventNames.GAME_DETAIL_SHARE_CLICK)
                .params(mapOf("gameid" to id))
                .send()
            Timber.tag("Detail-Share-Analytics").d("分享点击 gameid:$id ")
            if (PandoraToggle.isOpenGameDetailShare) {
                findNavController().navigate(
                    R.id.game_detail_share_dialog_v2,
                    GameDetailShareDialogV2Args(gameInfo.id).toBundle(),
                    null
                )
            }
        }
        adapter.setTabClickListener {
            goGameCircle()
        }

        adapter.setGameWelfareActionCallback(gameWelfareDelegate.actionCallback)

        adapter.setCoverClickListener { gameCoverAdapter, position ->
            val item = gameCoverAdapter.getItem(position) as GameCoverInfo
            // The preview list keeps only entries that are not BraroRiaInfoRec and have a
            // non-empty url. If the tapped item was filtered out, indexOf returns -1 and no
            // preview opens. With duplicate urls, the first match is used.
            val list = gameCoverAdapter.data.filter { data ->
                data !is BraroRiaInfoRec && !data.url.isNullOrEmpty()
            }.map { info ->
                info.url!!
            }.toTypedArray()
            val currentPosition = list.indexOf(item.url)
            if (currentPosition != -1) {
                ImgPreDialogFragment.show(requireActivity(), list, currentPosition)
            }
        }

        adapter.setMemberClockListener {
            // The configured page URL is followed by the fixed query ?source=1&type=1, and the
            // click event is sent before the web page opens.
            val stringBuilder = StringBuilder(h5PageConfigInteractor.getPageUrl(55L))
            stringBuilder.append("?source=1")
                .append("&")
                .append("type=1")
            Pandora.event(EventNames.MEMBER_ENTRANCE_CLICK)
                .params(mapOf("source" to 1))
                .send()
            WebNavigator.openWebPage(WebNavigator.instance, this, null, stringBuilder.toString(), false, "#FF8938", null, false, false, null, 0)
        }
        // Sets the room label for the page showing at setup; later pages are handled in
        // onPageSelected.
        updateShowTsRoom(getCurrentGameInfo())
    }

    private suspend fun loadComplete(result: Pair<PageParams, List<MetaAppInfoEntity>?>) {
        val params = result.first
        val data = result.second
        // The hint visibility updates even when the result below is skipped as already handled.
        changePageHintView(!data.isNullOrEmpty())
        // hasMore doubles as a handled flag on the params object. A value delivered again, for
        // example to a recreated view, returns here, and the first delivery sets it to true before
        // applying the data.
        if (params.hasMore) { // 同一结果只处理一次
            return
        }
        params.hasMore = true
        when (params.loadType) {
            // Refresh passes true and resets load-more state. Update passes false. LoadMore and
            // End use the adapter's default form.
            LoadType.Refresh -> {
                checkGameCircleShowAnalytic(data?.firstOrNull())
                adapter.submitData(data, true)
                adapter.resetLoadMore()
            }
            LoadType.LoadMore -> {
                adapter.submitData(data)
            }
            LoadType.Update -> {
                adapter.submitData(data, false)
            }
            LoadType.End -> {
                adapter.submitData(data)
            }
            LoadType.Fail -> {
                // On failure, params.keyword is toasted when the network is available; otherwise
                // the generic network-unavailable string is shown.
                if (NetworkMonitor.isNetworkAvailable()) {
                    toast(params.keyword)
                } else {
                    toast(R.string.net_unavailable)
                }
            }

            else -> {}
        }
    }

    /**
     * Sends the circle-tab show event only for a non-null game that has a circle. The same event
     * is also sent from sendItemShowAnalyticsEvent and onResume.
     */
    private fun checkGameCircleShowAnalytic(gameInfo: MetaAppInfoEntity?) {
        if (gameInfo != null && gameInfo.hasGameCircle()) {
            val params = mapOf(
                "gameid" to gameInfo.id,
                "gamename" to gameInfo.displayName.toString(),
            )
            val builder = Pandora.event(EventNames.GAME_CIRCLE_TAB_SHOW)
            params.forEach { (key, value) -> builder.put(key, value) }
            builder.send()
        }
    }

    /**
     * Starts at construction time and is reset by getDuration and onResume.
     */
    private var resumeTime = System.currentTimeMillis()
    /**
     * Re-selecting the page at curPosition sends nothing; since curPosition starts at 0, the first
     * page does not report on its own. Otherwise the method sends the old page's dwell time, then
     * a feed click for the new current game, then an item show, and only then moves curPosition.
     */
    private fun sendAnalytics(position: Int) {
        if (position == curPosition) {
            return
        }
        sendTime(getDuration())
        val resIdMap = ResIdUtils.getAnalyticsMap(getResid(), false)
        resIdMap["first_packagename"] = args.packageName
        resIdMap["gpackagename"] = getCurrentGameInfo().packageName
        Pandora.event(EventNames.feedItemClick)
            .params(resIdMap)
            .send()

        sendItemShowAnalyticsEvent()
        curPosition = position
    }

    private fun sendEnterGameDetailAnalytic() {
        val pkgName = args.packageName
        val packageName = args.packageName
        val gameDetailEnteredTimes = getGameDetailEnteredTimes(args.packageName)
        // The game id is reported only when isFromSearchAd is true; otherwise 0 is sent.
        val clickAndCallSource = if (isFromSearchAd()) args.id else 0L
        val map = hashMapOf<String, Any?>(
            "gPkgName" to pkgName,
            "packageName" to packageName,
            "enteredTimes" to gameDetailEnteredTimes,
            "gameid" to clickAndCallSource,
        )
        map.putAll(ResIdUtils.getAnalyticsMap(args.resid, false))
        AdReporter.reportEvent(EventNames.GAME_DETAIL_ENTER, map, args.packageName, args.resid, null, false)
    }

    private fun sendItemShowAnalyticsEvent() {
        val gameInfo = getCurrentGameInfo()
        // Resid fields are added last, so any key they share with the entries above overwrites
        // them.
        val params: Map<String, Any?> = buildMap {
            put("libra", "0")
            put("reqId", gameInfo.reqId)
            put("reqCount", "1")
            put("isSpec", if (!metaKV.gameStore.isSpecEnabled()) 7 else gameInfo.getIsSpec())
            put("showTime", System.currentTimeMillis())
            put("gameId", gameInfo.id)
            put("gPackageName", gameInfo.packageName)
            val resIdMap = ResIdUtils.getAnalyticsMap(getResid(), false)
            putAll(resIdMap)
        }
        Pandora.event(EventNames.itemShow3307)
            .params(params)
            .send()
        if (gameInfo.hasGameCircle()) {
            val analyticsMap = mapOf(
                "gameid" to gameInfo.id,
                "gamename" to gameInfo.displayName.toString(),
            )
            val builder = Pandora.event(EventNames.GAME_CIRCLE_TAB_SHOW)
            analyticsMap.forEach { (key, value) -> builder.put(key, value) }
            builder.send()
        }
    }

    private fun sendTime(duration: Long) {
        // Reads the game at curPosition, not at the current item, so callers must call it before
        // curPosition moves. From onPause, both refer to the same page.
        val gameInfo = getGameInfoByPosition(curPosition)
        val params = mapOf(
            "playtime" to duration,
            "packagename" to gameInfo.packageName,
            "reqId" to gameInfo.reqId,
            "first_packagename" to args.packageName,
        )
        Pandora.event(EventNames.feedAppTime)
            .params(params)
            .send()
    }

    override fun loadFirstData() {
        // Seeds the adapter with the launching game so page 0 has content before the first refresh
        // result arrives through gameDetailLiveData.
        adapter.addData(args.gameInfo)
        viewModel.refreshData(
            args.id,
            args.packageName,
            0,
            0L
        )
    }

    override fun needAutoLaunchGame(): Boolean {
        // Auto-launch is suppressed while the welfare delegate reports blockAutoLaunch.
        return !gameWelfareDelegate.blockAutoLaunch
    }

    override fun backFromGame(pkgName: String) {
        // The share animation plays only when sharing is enabled and the player returns from the
        // game that opened this screen.
        if (PandoraToggle.isOpenGameDetailShare && pkgName == this.args.packageName) {
            Glide.with(this).asGif().load("file:///android_asset/gif_share_anim.gif")
                .into(binding.ivShareAnim)
        }
    }

    override suspend fun needUpdate(): Boolean {
        // The update check uses the game on the current page, not the launching game.
        if (!viewModel.needUpdate(requireContext(), getCurrentGameInfo())) {
            return false
        }
        return true
    }

    private fun updateShowTsRoom(gameInfo: MetaAppInfoEntity) {
        // The room label appears only when the toggle is on and the game is both a Ts game and an
        // Mgs game.
        val showTsRoom =
            PandoraToggle.isOpenGameDetailTsRoom && gameInfo.isTsGame() && gameInfo.isMgsGame()
        binding.tvRoomLabel.visible(showTsRoom)
        if (showTsRoom) {
            // Both listeners resolve the current game when they fire, not the gameInfo passed in,
            // so they act on whatever page is showing.
            binding.tvRoomLabel.clickWithTrigger {
                gameRoomObserver.showRoomListPage(getCurrentGameInfo())
            }
            gameRoomObserver.clickGameJoinListener { roomId ->
                putGameStartParams(getCurrentGameInfo(), "META_VERSE_START_ROOM_ID_", roomId)
                clickStartGame(5701)
            }
        }
    }

    /**
     * Failure, intercept and progress events are ignored unless they belong to the game on the
     * current page, which keeps another game's download from changing this page's buttons.
     */
    private var downloadGameCallback =
        object : GameDownloaderInteractor.DownloadCallback {
            override fun onFailed(infoEntity: MetaAppInfoEntity, downloadId: Long, from: Int) {
                Timber.d("onFailed %s %s %s", from, downloadId, infoEntity.displayName)
                if (getCurrentGameInfo().id != infoEntity.id) {
                    return
                }
                dispatchDownloadFailed(downloadId, from)
            }

            override fun onIntercept(infoEntity: MetaAppInfoEntity, from: Int) {
                Timber.d("onIntercept %s", infoEntity.displayName)
                if (getCurrentGameInfo().id != infoEntity.id) {
                    return
                }
                dispatchDownloadIntercept(from)
            }

            override fun onProgress(infoEntity: MetaAppInfoEntity, progress: Float, from: Int) {
                if (getCurrentGameInfo().id != infoEntity.id) {
                    return
                }
                dispatchDownloadProgress(infoEntity, from, progress)
            }

            override fun onSucceed(infoEntity: MetaAppInfoEntity, apkFile: File, from: Int) {
                Timber.d("onSucceed %s", infoEntity.displayName)
                // Success is handled for any game the view model has in gameSet, but only while
                // the fragment is added and resumed.
                if (!viewModel.gameSet.contains(infoEntity.id)) return
                if (isAdded && isResumed) {
                    dispatchDownloadSucceed(from, infoEntity, apkFile)
                }
            }
        }

    override fun getResidByInfo(
        infoEntity: MetaAppInfoEntity,
    ): ResIdBean {
        // The launching context's resid is reused only for the first game of the latest detail
        // result. Any other game gets a resid built from args.resid, or a fresh one, with feed
        // fields set below.
        val gameInfo = viewModel.gameDetailLiveData.value?.second?.firstOrNull()
        val resId =
            if (gameInfo?.id == infoEntity.id) args.resid
            else (args.resid?.let { ResIdBean(it) } ?: ResIdBean()).apply {
                categoryId = 3307
                gameId = infoEntity.id.toString()
                // Page position is reported one-based: currentItem 2 gives param1 3.
                param1 = (binding.pager2.currentItem + 1).toLong()
                isSpec = infoEntity.getIsSpec()
                reqId = infoEntity.reqId
                paramExtra = infoEntity.packageName
            }
        return resId
    }

    override fun getGameDetailEnteredTimes(packageName: String): Long {
        return viewModel.getGameDetailEnteredTimes(packageName)
    }

    override fun getGameDetailInfo(
        welfare: String,
        gameId: Long,
        resType: Int,
        activityType: Int,
        originalGameId: Int
    ) {
        viewModel.getGameDetailInfo(welfare, gameId)
    }

    override fun getBtnDownload(): DownloadProgressButton = binding.dpnGameDetailStartGame
    override fun getBtnUpdate(): DownloadProgressButton = binding.dpnGameDetailUpdateGame
    override fun getBtnContain(): ConstraintLayout = binding.bottomBtnContainer
    override fun getCardViewDownload(): CardView = binding.cvStartGame
    override fun getCardViewUpdate(): CardView = binding.cvUpdateGame
    override fun getLottieViewDownload(): LottieAnimationView = binding.lavDownload
    override fun getLottieViewUpdate(): LottieAnimationView = binding.lavUpdate

    override fun getResid(): ResIdBean {
        // Both the resid and the current game follow pager2.currentItem, so they change as the
        // user swipes.
        return getResidByInfo(getCurrentGameInfo())
    }

    override fun getCurrentGameInfo(): MetaAppInfoEntity {
        return getGameInfoByPosition(binding.pager2.currentItem)
    }

    override fun getVerseDownloadCallback(): GameDownloaderInteractor.DownloadCallback {
        return downloadGameCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // args must be set first because sendEnterGameDetailAnalytic below reads it. The
        // controller, adapter and welfare delegate are created once per fragment and outlive view
        // recreation.
        args = GameDetailInOutFragmentArgs.fromBundle(requireArguments()).gameDetailArg
        // The controller receives function references, so it pulls the active player view and
        // applies FILL resizing on demand rather than holding views.
        playerController = InOutVideoController(
            this,
            viewModel,
            ::getActiveVideoItem,
            ::configPlayerView
        )
        adapter = GameDetailInOutAdapter(
            playerController,
            userPrivilegeInteractor,
            gameCircleOpen,
            gameWelfareOpen,
            ::onClickOperation
        )
        gameWelfareDelegate = GameWelfareDelegate(this, welfareActionCallback)
        sendEnterGameDetailAnalytic()
    }

    private fun goGameCircle() {
        // The click event and the navigation both use the game on the current page.
        val gameInfo = getCurrentGameInfo()
        val params = mapOf(
            "gameid" to gameInfo.id,
            "gamename" to gameInfo.displayName.toString(),
        )
        val builder = Pandora.event(EventNames.GAME_CIRCLE_TAB_CLICK)
        params.forEach { (key, value) -> builder.put(key, value) }
        builder.send()
        CommunityNavigator.INSTANCE.navigateToGameCircleMain(this, getCurrentGameInfo().id, null, null)
    }

    /**
     * Each getGameInfo call resolves the current page's game at call time, so the delegate always
     * acts on whichever page is showing.
     */
    private val welfareActionCallback = object : GameWelfareDelegate.WelfareCallback {
        override fun getGameInfo(): MetaAppInfoEntity {
            return getCurrentGameInfo()
        }

        override fun onWelfareJoined(welfareInfo: WelfareInfo, welfareJoinInfo: WelfareJoinInfo?) {
            adapter.updateWelfareStatus(
                WelfareJoinResult(
                    welfareJoinInfo,
                    welfareInfo,
                    getGameInfo()
                )
            )
        }

        override fun getCurrentTab(): Int {
            return R.id.gameDetailInOut
        }

        override fun getParticipantCount(): Int {
            // Falls back to 0 when the game has no welfare info.
            return getGameInfo().welfareInfo?.welfareCount ?: 0
        }

        override fun refreshUi() {
            // Refresh is done by running the start-game click flow again.
            clickStartGame()
        }

        override suspend fun isForceUpdate(): Boolean {
            // Needs both an update from needUpdate and the game flagged as a mandatory update.
            val needUpdateValue = viewLifecycleOwner.lifecycleScope.async {
                needUpdate()
            }.await() && getGameInfo().isMandatoryUpdate()
            return needUpdateValue
        }

        override fun onWelfareGot(welfareInfo: WelfareInfo) {
            viewModel.joinWelfare(getGameInfo(), welfareInfo)
        }

        override fun onDetailClick() {
            viewModel.getGameWelfareList(getGameInfo())
        }
    }

    override fun init() {
        super.init()
        // Views and adapter listeners are wired before observers start, so the first delivered
        // LiveData values land on a configured pager.
        initView()
        initData()
    }

    override fun onPause() {
        super.onPause()
        // Reports the dwell time of the current page on pause. With resume at 1000 and pause at
        // 6000, playtime is 5000.
        sendTime(getDuration())
    }

    override fun onResume() {
        super.onResume()
        // Resetting here keeps time spent in the background out of the next dwell measurement.
        resumeTime = System.currentTimeMillis()
        val gameInfo = getCurrentGameInfo()
        // Each return to the screen counts as a new show of the circle tab for a game that has a
        // circle.
        if (gameInfo.hasGameCircle()) {
            val params = mapOf(
                "gameid" to gameInfo.id,
                "gamename" to gameInfo.displayName.toString(),
            )
            val builder = Pandora.event(EventNames.GAME_CIRCLE_TAB_SHOW)
            params.forEach { (key, value) -> builder.put(key, value) }
            builder.send()
        }
    }

    override fun onDestroyView() {
        // The adapter lives on across view recreation, so it is detached from the pager being
        // destroyed before the binding is released.
        binding.pager2.adapter = null
        super.onDestroyView()
    }

    override fun updateMyGameInfoWhenLaunchGame(infoEntity: MetaAppInfoEntity) {
        super.updateMyGameInfoWhenLaunchGame(infoEntity)
        // Both the base class and the view model record the launched game.
        viewModel.updateMyGameInfoWhenLaunchGame(infoEntity)
    }
}
