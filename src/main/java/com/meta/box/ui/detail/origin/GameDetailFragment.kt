/*
 * Shows a game's detail page. The header is first filled from the navigation arguments, then
 * GameDetailViewModel loads the detail, rating and operation list, and LiveData observers fill the
 * cover carousel, description, size, rating, recommendations, welfare tab and game-circle tab. The
 * download, update and launch buttons, plus download progress, are handed to
 * BaseGameDetailFragment through the getter overrides and downloadGameCallback. Order matters:
 * onCreate builds the welfare delegate and parses args before init runs initView and then
 * initData, and nearly every later step reads args. currentTab, scrollViewYPosition and titleAlpha
 * outlive the view, so a recreated view returns to the same tab, scroll offset and title fade.
 */
package com.meta.box.ui.detail.origin

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Surface
import android.view.WindowManager
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.tabs.TabLayout
import com.meta.box.data.base.LoadType
import com.meta.box.data.interactor.GameDownloaderInteractor
import com.meta.box.data.model.game.GameCoverInfo
import com.meta.box.data.model.game.GameDetailTabItem
import com.meta.box.data.model.game.GameImageInfo
import com.meta.box.data.model.game.BraroRiaInfoRec
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.video.PlayableWrapper
import com.meta.box.data.model.welfare.WelfareInfo
import com.meta.box.data.model.welfare.WelfareJoinInfo
import com.meta.box.databinding.FragmentGameDetailBinding
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.function.analytics.resid.ResIdUtils.INSTANCE as ResIdUtils
import com.meta.box.function.pandora.PandoraToggle
import com.meta.box.party.R
import com.meta.box.ui.detail.GameDetailCoverAdapter
import com.meta.box.ui.detail.GameDetailOperationAdapter
import com.meta.box.ui.detail.base.BaseGameDetailFragment
import com.meta.box.ui.detail.base.GameDetailCoverVideoPlayerController
import com.meta.box.ui.detail.preview.ImgPreDialogFragment
import com.meta.box.ui.detail.recommend.GameDetailRecommendAdapter
import com.meta.box.ui.detail.relevant.RelevantInfoFragmentArgs
import com.meta.box.ui.detail.sharev2.GameDetailShareDialogV2Args
import com.meta.box.ui.detail.welfare.GameWelfareDelegate
import com.meta.box.ui.feedback.FeedbackFragmentArgs
import com.meta.box.ui.view.DownloadProgressButton
import com.meta.box.ui.view.SpaceItemDecoration
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.lock.LockManager2
import app.analytics2.AdReporter.INSTANCE as AdReporter
import app.analytics2.EventNames
import app.ui.handlers.toast
import app.interactor.H5PageConfigManager
import app.interactor.UserPrivilegeInteractor
import java.io.File
import java.math.BigDecimal
import kotlin.math.pow
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.analytics.Pandora.INSTANCE as Pandora
import app.community.nav.CommunityNavigator
import app.community.nav.WebNavigator
import animation2.GameDetailNavigation
import timber.log.Timber
import app.ui.handlers.dp
import app.util2.ToastUtils
import app.ui.handlers.clickWithTrigger
import app.ui.handlers.gone
import app.ui.handlers.itemClickWithTrigger
import app.ui.handlers.updateHeight
import app.ui.handlers.visible
import com.meta.box.ui.detail.welfare.handleWelfareJoinResult

/**
 * 原始游戏详情页
 */
class GameDetailFragment : BaseGameDetailFragment() {

    /**
     * Set only in initArgs, and only when an arguments bundle exists. initData, getResid,
     * getCurrentGameInfo and the analytics all read it, so any of them throws if the fragment was
     * created without arguments.
     */
    private lateinit var args: GameDetailFragmentArgs

    /**
     * Inflated without a parent view and tied to the view lifecycle by
     * LifecycleViewBindingProperty, so it is only valid between view creation and onDestroyView.
     */
    override val binding: FragmentGameDetailBinding by LifecycleViewBindingProperty {
        FragmentGameDetailBinding.inflate(layoutInflater)
    }

    private val viewModel: GameDetailViewModel by viewModel()

    private val h5PageConfigInteractor: H5PageConfigManager by inject()
    /**
     * Resolved on first access through UserPrivilegeInteractorProvider(this). In the code shown
     * that first access is in initMemberView, after detail data arrives.
     */
    private val userPrivilegeInteractor: UserPrivilegeInteractor by lazy(UserPrivilegeInteractorProvider(this))

    /** 封面图片/视频adapter */
    private val coverAdapter by lazy {
        // The controller gets a lambda rather than a value, so each time it asks it sees the cover
        // video that is playing now, not a snapshot taken when the adapter was built.
        GameDetailCoverAdapter(
            GameDetailCoverVideoPlayerController(
                this,
                { activeVideoItem },
                null
            )
        )
    }

    private val recommendAdapter by lazy { GameDetailRecommendAdapter() }
    /**
     * Fills rvCircleInfo. Its rows are hidden while operationLiveData holds null or an empty list.
     */
    private val operationAdapter by lazy { GameDetailOperationAdapter() }

    /**
     * Kept on the fragment, not the view. initScrollRelatedView writes it back, so a recreated
     * view reopens at the same scroll offset.
     */
    private var scrollViewYPosition: Int = 0
    /**
     * Cached fade of the title-bar text, between 0 and 1. initView reapplies it so a recreated
     * view does not flash the title at full opacity.
     */
    private var titleAlpha: Float = 0f
    /**
     * 0 means the brief tab and 1 means any other content tab, as set by switchTabLayout.
     * initTabUi uses it to pick the selected index when it rebuilds the tabs, and jumpToGameCircle
     * uses it to reselect that tab after leaving.
     */
    private var currentTab = 0
    /**
     * Created in onCreate instead of at declaration, so that welfareActionCallback, which is
     * declared further down, is already initialized when it is passed in.
     */
    private lateinit var gameWelfareDelegate: GameWelfareDelegate

    /** 视图销毁后tab会重建，重建后需重新上报游戏圈曝光 */
    private var hasTabRebuilt = false

    /**
     * Null when the cover adapter has no active video player. Otherwise it pairs the player with
     * getCurrentGameInfo(), which falls back to an entity built from args before the detail loads.
     */
    val activeVideoItem: PlayableWrapper?
        get() = coverAdapter.activeVideoPlayerView?.let { playItem ->
            PlayableWrapper(playItem, getCurrentGameInfo())
        }

    override fun getFragmentName(): String = "游戏详情"

    /**
     * initView must run before initData. The observers in initData write into adapters, tab
     * listeners and views that initView sets up.
     */
    override fun init() {
        super<BaseGameDetailFragment>.init()
        initView()
        initData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The delegate is built before initArgs, and both run once per fragment instance. The
        // enter event is therefore not repeated when only the view is recreated.
        gameWelfareDelegate = GameWelfareDelegate(this, welfareActionCallback)
        initArgs()
    }

    /**
     * 解析页面参数
     */
    private fun initArgs() {
        // With a null bundle, args stays uninitialized and no enter event is sent.
        arguments?.let {
            args = GameDetailFragmentArgs.fromBundle(it)
            sendEnterGameDetailAnalytic()
        }
    }

    /**
     * 进入游戏详情统计
     */
    private fun sendEnterGameDetailAnalytic() {
        // gameid is the real id only for entries from a search ad, otherwise 0L. enteredTimes
        // comes from the view model count for this package.
        val params = hashMapOf<String, Any>(
            "gPkgName" to args.packageName,
            "packageName" to args.packageName,
            "enteredTimes" to getGameDetailEnteredTimes(args.packageName),
            "gameid" to if (isFromSearchAd()) args.gId else 0L
        )
        // putAll replaces same-named keys, so entries from the resid map win over the four set
        // above.
        params.putAll(ResIdUtils.getAnalyticsMap(getResid(), false))
        AdReporter.reportEvent(EventNames.GAME_DETAIL_ENTER, params, args.packageName, getResid(), null, false)
    }

    private fun initData() {
        // Every emission removes and rebuilds all tabs. The regular game-circle exposure is sent
        // in onResume. Here it is sent only when onDestroyView set hasTabRebuilt, and the flag is
        // cleared at once so later emissions do not repeat it.
        viewModel.tabs.observe(viewLifecycleOwner) {
            val hasGameCircle = it.contains(GameDetailTabItem.GAME_CIRCLE)
            initTabUi(it)
            if (hasGameCircle && hasTabRebuilt) {
                hasTabRebuilt = false
                trackCommunityShow()
            }
        }
        // Each detail emission re-renders the header, buttons, covers and size, and reruns the
        // download and member checks inside updateView.
        viewModel.gameDataLiveData.observe(viewLifecycleOwner) {
            updateView(it)
        }
        viewModel.gameDataErrorLiveData.observe(viewLifecycleOwner) {
            // Runs in the view's lifecycle scope, so it is cancelled if the view is destroyed
            // first.
            viewLifecycleOwner.lifecycleScope.launch {
                val gameInfo = getCurrentGameInfo()
                // The current info is read first, but nothing more happens unless the error flag
                // is true.
                if (!it) return@launch
                val isInstalled = getGameLaunch(gameInfo).reportSimpleEvent(
                    requireContext(),
                    gameInfo.packageName,
                    gameInfo.installEnvStatus ?: ""
                )
                // The error state is shown only when the current info (often the args fallback) is
                // not complete enough to display for the known install state. In that case it
                // toasts, shows the CDN error UI and forces the bottom buttons visible so the user
                // can still act.
                if (!gameInfo.dataCompleteToShow(isInstalled)) {
                    ToastUtils.showShortToast(requireContext(), getString(R.string.fetch_game_detail_failed))
                    showCdnErrorUI()
                    binding.bottomBtnContainer.isVisible = true
                }
            }
        }
        viewModel.relatedRecommendGameLiveData.observe(viewLifecycleOwner) {
            // The recommendation block appears only for a successful result with at least one
            // item. On failure, setList receives null items.
            binding.llTabDetail.llGameDetailRecommend.isVisible =
                it.isSuccess && !it.data?.items.isNullOrEmpty()
            recommendAdapter.setList(it.data?.items)
        }
        viewModel.ratingLiveData.observe(viewLifecycleOwner) {
            // The rating is on a ten-point scale while the star view takes half of it. For
            // example, 8.4 gives 4.2 stars and the text "8.4". Both views stay hidden for negative
            // ids, matching updateLocalInstalledGameUi.
            binding.rlParentGameInfo.vGameDetailRatting.setRating(it.rating / 2.0)
            binding.rlParentGameInfo.tvGameDetailGameRattingCount.text = String.format("%.1f", it.rating)
            binding.rlParentGameInfo.vGameDetailRatting.visible(args.gId >= 0L)
            binding.rlParentGameInfo.tvGameDetailGameRattingCount.visible(args.gId >= 0L)
        }
        viewModel.gameWelfareCountLiveData.observe(viewLifecycleOwner) {
            // launchWhenResumed holds the tab-mark update until the fragment is resumed. The
            // second value of the pair is the participant count.
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                updateWelfareCountUi(it.second.toInt())
            }
        }

        viewModel.gameWelfareList.observe(viewLifecycleOwner) {
            // The second value is the list and the third is its load type. Only LoadType.Fail
            // switches the layout into its failed state.
            binding.welfareLayout.setWelfareData(getCurrentGameInfo(), it.second, it.third == LoadType.Fail)
        }

        // handleWelfareJoinResult runs first for every result. The layout and delegate are updated
        // only when both join info and an activity id exist. Otherwise a non-empty message is
        // toasted, and a result with neither does nothing more.
        viewModel.welfareJoinResultLiveData.observe(viewLifecycleOwner) { result ->
            handleWelfareJoinResult(result)
            val activityId = result.welfareInfo?.activityId
            if (result.welfareJoinInfo != null && activityId != null) {
                binding.welfareLayout.updateJoinInfo(activityId, result.welfareJoinInfo)
                result.welfareInfo?.let {
                    gameWelfareDelegate.afterGotWelfare(it)
                }
            } else if (!result.message.isNullOrEmpty()) {
                toast(result.message)
            }
        }

        viewModel.articleCountLiveData.observe(viewLifecycleOwner) {
            // Only rewrites the mark on an existing game-circle tab. Tabs built later read the
            // count again in createTab.
            updateCircleArticleCount(it)
        }

        viewModel.operationLiveData.observe(viewLifecycleOwner) {
            // A null list hides the row and clears the adapter with an empty list instead of
            // passing null.
            binding.llTabDetail.rvCircleInfo.isVisible = !it.isNullOrEmpty()
            operationAdapter.setList(it ?: ArrayList())
        }

        // Download events for args.gId go to downloadGameCallback until the view lifecycle ends.
        downloadInteractor.observeById(
            viewLifecycleOwner,
            args.gId,
            null,
            downloadGameCallback
        )
    }

    /**
     * 用页面参数预先填充游戏信息
     */
    private fun initPreloadView() {
        // The current drawable is used as the placeholder so the icon does not blank out between
        // this load and the one in updateView. RoundedCorners takes pixels.
        Glide.with(this)
            .load(args.iconUrl)
            .placeholder(binding.rlParentGameInfo.ivGameDetailGameIcon.drawable)
            .transform(RoundedCorners(32))
            .into(binding.rlParentGameInfo.ivGameDetailGameIcon)

        binding.rlParentGameInfo.tvGameDetailGameName.text = args.displayName
        binding.tlGameDetailTitleBar.titleView.text = args.displayName
        // The description placeholder stays visible until updateView receives a non-empty
        // description.
        binding.llTabDetail.llGameDetailDescPlaceholder.isGone = false

        // Buttons are first drawn from the args fallback entity, before any detail has arrived.
        updateDownloadBtn(getCurrentGameInfo())

        binding.dpnGameDetailStartGame.clickWithTrigger {
            clickStartGame()
        }

        binding.dpnGameDetailUpdateGame.clickWithTrigger {
            clickUpdateGame()
        }
    }

    /**
     * 获取游戏详情数据
     */
    override fun loadFirstData() {
        // The three requests are independent. Their results come back through gameDataLiveData,
        // ratingLiveData and operationLiveData, which are observed in initData.
        viewModel.apply {
            getGameDetailInfo(args.cdnUrl, args.gId, 1, 200, 200)
            getRating(args.gId)
            fetchOperationList(args.gId)
        }
    }

    /**
     * 当前游戏是否需要更新
     */
    override suspend fun needUpdate(): Boolean {
        // Before the detail loads, the comparison uses the entity built from args.
        return viewModel.needUpdate(requireContext(), getCurrentGameInfo())
    }

    override fun getGameDetailInfo(
        pkgName: String,
        gameId: Long,
        versionCode: Int,
        iconSize: Int,
        qualityRatio: Int
    ) {
        // Results of this reload arrive through the same gameDataLiveData observer as the first
        // load.
        viewModel.getGameDetailInfo(pkgName, gameId, versionCode, iconSize, qualityRatio)
    }

    override fun backFromGame(pkgName: String) {
        // The share GIF plays only when sharing is enabled and the game returned from is this
        // page's package.
        if (PandoraToggle.isOpenGameDetailShare) {
            if (pkgName == args.packageName) {
                Glide.with(this)
                    .asGif()
                    .load("file:///android_asset/gif_share_anim.gif")
                    .into(binding.ivShareAnim)
            }
        }
    }

    private fun initView() {
        val context = requireContext()
        // Fallback of 24dp rounded to pixels. At density 3.0 that is 72 + 0.5 = 72.5, truncated to
        // 72.
        val defaultPaddingTop: Int = (context.resources.displayMetrics.density * 24 + 0.5f).toInt()
        // Reads the platform status-bar height. A resource id of 0, or any exception during
        // lookup, falls back to the 24dp value.
        val paddingTop: Int = try {
            with(context) {
                val identifier: Int =
                    resources.getIdentifier("status_bar_height", "dimen", "android")
                return@with if (identifier > 0) {
                    resources.getDimensionPixelSize(identifier)
                } else defaultPaddingTop
            }
        } catch (e: Throwable) {
            defaultPaddingTop
        }

        // The placeholder space is sized to the status bar so the content starts below it.
        binding.spaceGameDetailPlaceholder.updateHeight(paddingTop)

        binding.tlGameDetailTitleBar.titleView.alpha = titleAlpha
        binding.tlGameDetailTitleBar.setOnBackClickedListener {
            Pandora.newEvent(EventNames.GAME_DETAIL_BACK_CLICK).send()
            navigateUp()
        }

        binding.llTabDetail.rvGameDetailGameCover.addOnScrollListener(GameDetailFragmentInitView2())

        // 问题反馈
        binding.llTabDetail.tvFeedbackGameQuestion.clickWithTrigger {
            // This uses let, not ?.let, so feedback opens even before the detail loads, with the
            // id and name taken from args.
            viewModel.gameDataLiveData.value.let {
                val id = it?.id ?: args.gId
                val gameName = it?.displayName ?: args.displayName
                findNavController().navigate(
                    R.id.feedback,
                    FeedbackFragmentArgs(null, id.toString(), gameName).toBundle()
                )
            }
        }

        // 相关资料
        binding.llTabDetail.tvRelevant.clickWithTrigger {
            // This uses ?.let, so the tap does nothing until the detail has loaded. The local args
            // shadows the field.
            viewModel.gameDataLiveData.value?.let {
                val args = RelevantInfoFragmentArgs(
                    it.appVersionName,
                    it.manufacturer ?: "来自互联网",
                    it.id
                )
                findNavController().navigate(
                    R.id.relevantInfoFragment,
                    args.toBundle(),
                    null
                )
            }
        }

        // 分享
        binding.tvShare.visible(PandoraToggle.isOpenGameDetailShare)
        // The click event is always reported, with the id falling back to args.gId. Navigation to
        // the share dialog happens only while sharing is enabled.
        binding.tvShare.clickWithTrigger {
            // 上报事件
            val id = viewModel.gameDataLiveData.value?.id ?: args.gId
            val builder = Pandora.newEvent(EventNames.GAME_DETAIL_SHARE_CLICK)
            builder.putAll(mapOf("gameid" to id))
            builder.send()
            Timber.tag("Detail-Share-Analytics").d("分享点击 gameid:$id ")
            if (PandoraToggle.isOpenGameDetailShare) {
                val args = GameDetailShareDialogV2Args(id)
                findNavController().navigate(
                    R.id.game_detail_share_dialog_v2,
                    args.toBundle(),
                    null
                )
            }
        }
        // 配置 tab
        initTab()
        // 配置封面、相关推荐与运营位列表
        initAdapter()
        // 初始化滚动相关view
        initScrollRelatedView()
        // 预加载控件显示
        initPreloadView()
        // 本地安装游戏相关处理
        updateLocalInstalledGameUi()
        // 游戏福利相关
        initGameWelfare()

        // Rating views start hidden. ratingLiveData reveals them later, but only for non-negative
        // ids.
        binding.rlParentGameInfo.vGameDetailRatting.gone()
        binding.rlParentGameInfo.tvGameDetailGameRattingCount.gone()
    }

    private fun initGameWelfare() {
        // Actions from the welfare layout are routed to the delegate, which calls back through
        // welfareActionCallback.
        binding.welfareLayout.setActionCallback(gameWelfareDelegate.actionCallback)
    }

    /**
     * 初始化滚动相关view：标题随滚动渐显
     */
    private fun initScrollRelatedView() {
        // Distance over which the title fades in: 65dp, so 195 pixels at density 3.0 after +0.5
        // and truncation.
        val paddingTop = requireContext().resources.displayMetrics.let {
            val m = 65 //dp
            (m * it.density + 0.5f).toInt()
        }
        binding.nsvGameDetailWhole.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, _: Int ->
            scrollViewYPosition = scrollY
            val ratio = 1f
            // With a threshold of 195 pixels, scrollY 98 gives about 0.5, 195 or more gives 1, and
            // 0 or less gives 0.
            titleAlpha = if (scrollY >= paddingTop) {
                ratio
            } else if (scrollY <= 0) {
                0f
            } else {
                scrollY.toFloat() / paddingTop
            }
            binding.tlGameDetailTitleBar.titleView.alpha = titleAlpha
        })
        // Restores the offset saved from the previous view, once the listener is in place.
        binding.nsvGameDetailWhole.scrollY = scrollViewYPosition
    }

    /**
     * 配置封面、相关推荐与运营位列表
     */
    private fun initAdapter() {
        // Sized as if the first cover were horizontal until real covers arrive.
        updateCoverRvHeight(true)
        /** 封面图片 */
        binding.llTabDetail.rvGameDetailGameCover.run {
            adapter = coverAdapter
            addItemDecoration(SpaceItemDecoration(10.dp, 0))
        }

        // 占位图，列表数据加载完成之前先展示
        coverAdapter.setList(listOf(GameImageInfo(), GameImageInfo(), GameImageInfo()))
        // Only entries with a non-empty url go into the preview, so taps on the placeholders open
        // nothing.
        coverAdapter.itemClickWithTrigger { _, _, position ->
            val singleImageList =
                coverAdapter.data.filter { it.url.isNullOrEmpty().not() }.map { it.url!! }.toTypedArray()
            if (singleImageList.isNotEmpty()) {
                ImgPreDialogFragment.show(requireActivity(), singleImageList, position)
            }
        }

        /** 相关游戏推荐列表 */
        recommendAdapter.itemClickWithTrigger { _, _, position ->
            val gameInfo = recommendAdapter.getItem(position)
            // Opens another detail page for the tapped recommendation with a fresh ResIdBean, not
            // this page's one.
            GameDetailNavigation.navigateToDetail(
                this,
                gameInfo.id,
                ResIdBean(),
                gameInfo.packageName,
                gameInfo.cdnUrl,
                gameInfo.iconUrl,
                gameInfo.displayName, false
            )
        }
        binding.llTabDetail.rvGameDetailRelatedRecommend.adapter = recommendAdapter
        // Clicks and show events on operation rows are passed to the base fragment's handlers.
        operationAdapter.itemClickWithTrigger { _, _, position ->
            val opInfo = operationAdapter.getItem(position)
            onClickOperation(opInfo)
        }
        operationAdapter.setOnItemShowListener { opInfo, _ ->
            onOperationShow(opInfo)
        }
        binding.llTabDetail.rvCircleInfo.adapter = operationAdapter
    }

    /**
     * 更新 照片
     */
    private fun updateCoverList(metaAppInfoEntity: MetaAppInfoEntity) {
        val list = ArrayList<GameCoverInfo>()
        // With the detail-video toggle on and a video present, that video comes first (as on the
        // card and in-out pages). Otherwise, ad games with the toggle on, or metaverse games, get
        // one entry per video.
        if (PandoraToggle.isDetailShowVideo && metaAppInfoEntity.video != null) {
            list.add(metaAppInfoEntity.video!!)
        } else if ((PandoraToggle.showVideoForAdGame && metaAppInfoEntity.isAdContentTypeGame() || metaAppInfoEntity.isMetaverseGame())
            && metaAppInfoEntity.videos != null
        ) {
            // Each video becomes a cover entry holding its preview image url, video url, width and
            // height.
            metaAppInfoEntity.videos?.forEach {

                list.add(
                    BraroRiaInfoRec(it.videoImageUrl, it.videoUrl, it.width, it.height)
                )
            }
        }
        // Images are always appended after any video entries.
        metaAppInfoEntity.images?.let { list.addAll(it) }

        // An empty list hides the carousel and returns, leaving the height from the previous
        // sizing.
        coverAdapter.setList(list)
        binding.llTabDetail.rvGameDetailGameCover.isVisible = list.isNotEmpty()
        if (list.isEmpty()) return

        val first = list.first()
        // Carousel height follows the first entry only. With a horizontal first video, the height
        // is the shorter factor computed in updateCoverRvHeight.
        updateCoverRvHeight(first.isHor)
        coverAdapter.setList(list)
    }

    /**
     * 更新 相关资料 data 与 游戏简介
     */
    private fun updateView(metaAppInfoEntity: MetaAppInfoEntity) {
        Glide.with(this)
            .load(metaAppInfoEntity.iconUrl)
            .placeholder(binding.rlParentGameInfo.ivGameDetailGameIcon.drawable)
            .transform(RoundedCorners(32))
            .into(binding.rlParentGameInfo.ivGameDetailGameIcon)

        binding.rlParentGameInfo.tvGameDetailGameName.text = metaAppInfoEntity.displayName
        binding.tlGameDetailTitleBar.titleView.text = metaAppInfoEntity.displayName
        // The placeholder is hidden only once a non-empty description exists.
        binding.llTabDetail.llGameDetailDescPlaceholder.isGone =
            metaAppInfoEntity.description.isNullOrEmpty().not()
        updateDownloadBtn(metaAppInfoEntity)
        updateUpdateBtn(metaAppInfoEntity)
        binding.llTabDetail.ftvGameDetailDesc.text = metaAppInfoEntity.description

        updateCoverList(metaAppInfoEntity)
        updateSize(metaAppInfoEntity)

        // Both base helpers run again on every detail emission, not only the first.
        preDownloadGameIfNeed(metaAppInfoEntity)
        autoDownloadMgsGameIfNeed(metaAppInfoEntity)

        //会员特权入口
        initMemberView(requireContext().gameIsInstalled(metaAppInfoEntity.packageName,metaAppInfoEntity.installEnvStatus))
    }

    private fun initMemberView(isGameInstalled: Boolean) {
        // The entrance shows only when all of these hold: the user is not a member, the lock is
        // off, the ad-remove toggle is true, "2" appears in the comma-separated exposure list (for
        // example "1,2"), the privilege end time in seconds has passed, and the game is installed.
        // A show event is sent each time this runs with those conditions true.
        val isMember = userPrivilegeInteractor.enabled.value?:false
        val exposureShow = PandoraToggle.memberExposureShow.split(",")
        val memberEndTime = userPrivilegeInteractor.allPrivilege.value?.endTime?:0L
        val isShow = !LockManager2.isLocked() && PandoraToggle.isAdRemoveStatus==true && exposureShow.contains("2")
        if (!isMember && isShow && memberEndTime < System.currentTimeMillis()/1000 && isGameInstalled) {
            binding.rlParentGameInfo.rlLottie.visible(true)
            val builder = Pandora.newEvent(EventNames.MEMBER_ENTRANCE_SHOW)
            builder.putAll(mapOf("source" to 1))
            builder.send()
        }else {
            binding.rlParentGameInfo.rlLottie.visible(false)
        }

        // The click handler is bound again on every call. It appends fixed query parameters to the
        // configured page url, reports the click and opens the web page.
        binding.rlParentGameInfo.rlLottie.clickWithTrigger {
            val busineHost = h5PageConfigInteractor.getPageUrl(55L)
            val url = StringBuilder(busineHost)
            url.append("?source=1&type=1")
            val builder = Pandora.newEvent(EventNames.MEMBER_ENTRANCE_CLICK)
            builder.putAll(mapOf("source" to 1))
            builder.send()
            WebNavigator.openWebPage(WebNavigator.instance,
                this,
                null,
                url.toString(),
                false,
                "#FF8938",
                null, false, false, null, 0
            )
        }
    }

    /**
     * The fallback is a fresh entity built from args on each call, so changes made to it are not
     * kept.
     */
    override fun getCurrentGameInfo(): MetaAppInfoEntity = viewModel.gameDataLiveData.value ?: MetaAppInfoEntity().apply {
        id = args.gId
        packageName = args.packageName
        iconUrl = args.iconUrl
        displayName = args.displayName
    }

    /**
     * Both resid getters return the args value and ignore any passed entity.
     */
    override fun getResid(): ResIdBean = args.resIdBean

    override fun getResidByInfo(infoEntity: MetaAppInfoEntity): ResIdBean = args.resIdBean

    /**
     * Auto-launch stays blocked while the welfare delegate asks for it.
     */
    override fun needAutoLaunchGame(): Boolean = !gameWelfareDelegate.blockAutoLaunch

    /**
     * 显示游戏包大小
     */
    private fun updateSize(metaAppInfoEntity: MetaAppInfoEntity) {
        // fileSize is in bytes and is truncated to one decimal of MB. For example, 1,610,612 bytes
        // is 1.536 MB, times 10 is 15.36, truncated to 15, giving "1.5 M". BigDecimal keeps large
        // values out of exponent notation. A size of 1 or less shows nothing.
        val fileSize = metaAppInfoEntity.fileSize
        val str = if (fileSize > 1) {
            val pow = 10.0.pow(1)
            val sizeInMb = (fileSize.toDouble() / (1024 * 1024) * pow).toLong() / pow
            "${BigDecimal(sizeInMb.toString()).toPlainString()} M"
        } else ""
        binding.rlParentGameInfo.tvGameDetailInfo.text = str
        binding.rlParentGameInfo.tvGameDetailInfo.isVisible = str.isNotEmpty()
    }

    /**
     * The selected tab turns orange and the others gray. The welfare count mark and the circle
     * article mark follow the same color as their title.
     */
    private fun setTabSelect(tab: TabLayout.Tab, isSelect: Boolean) {
        tab.customView?.let { view ->
            val tabColor = ContextCompat.getColor(requireContext(), if (isSelect) R.color.color_FF7310 else R.color.gray_99)
            val tabTextView = view.findViewById<TextView>(R.id.tabTextView)
            tabTextView?.setTextColor(tabColor)
            val tabItem = tab.tag as? GameDetailTabItem
            when(tabItem?.itemId) {
                GameDetailTabItem.WELFARE.itemId -> {
                    val tabMark = view.findViewById<TextView>(R.id.tabMark)
                    tabMark?.setTextColor(tabColor)
                }
                GameDetailTabItem.GAME_CIRCLE.itemId -> {
                    val tabMark = view.findViewById<TextView>(R.id.tvCircleMark)
                    tabMark?.setTextColor(tabColor)
                }
            }
        }
    }

    /**
     * The game-circle tab gets its own layout with a count mark. Counts above 10^8 use 亿 and above
     * 10^4 use 万, so 123,456 gives "12.3万" and 250,000,000 gives "2.5亿". Zero shows an empty mark.
     */
    private fun createTab(tabItem: GameDetailTabItem): TabLayout.Tab {
        val tabView = if (tabItem == GameDetailTabItem.GAME_CIRCLE) {
            LayoutInflater.from(context).inflate(R.layout.view_tab_game_detail_circle, null).apply {
                val tvMark = findViewById<TextView>(R.id.tvCircleMark)
                val count = viewModel.articleCountLiveData.value ?: 0L
                val markStr = if (count > 1_0000_0000) {
                    String.format("%.1f亿", (count / 1_0000_0000f))
                } else if (count > 1_0000) {
                    String.format("%.1f万", (count / 1_0000f))
                } else {
                    if (count>0) "$count" else ""
                }
                tvMark?.text = markStr
            }
        }else {
            LayoutInflater.from(context).inflate(R.layout.view_tab_game_detail, null)
        }
        val tabTextView = tabView.findViewById<TextView>(R.id.tabTextView)
        // A title sent from the server wins over the built-in string resource.
        tabTextView?.text =  tabItem.onlineTitle ?: getString(tabItem.titleRes)
        val tab = binding.llGameDetailTabLayout.gameDetailTabLayout.newTab()
        tab.customView = tabView
        // The tag holds the item so the listeners and updateCircleArticleCount can tell the tabs
        // apart.
        tab.tag = tabItem
        return tab
    }

    private fun initTabUi(tabs: List<GameDetailTabItem>) {
        // With one tab or none, the bar is hidden and no tabs are added.
        val showTabLayout = tabs.size > 1
        binding.llGameDetailTabLayout.gameDetailTabLayout.removeAllTabs()
        binding.llGameDetailTabLayout.llGameDetailTab.isVisible = showTabLayout
        if (!showTabLayout) {
            return
        }
        tabs.forEachIndexed { index, item ->
            val isSelected = index == currentTab
            // Adding with selected=true selects the tab, which runs tabCallback. That is why
            // initView must attach the listener before initData rebuilds the tabs.
            binding.llGameDetailTabLayout.gameDetailTabLayout.addTab(
                createTab(item),
                isSelected
            )
        }
    }

    /**
     * 监听tab切换
     */
    private fun initTab() {
        binding.llGameDetailTabLayout.gameDetailTabLayout.addOnTabSelectedListener(tabCallback)
    }

    /**
     * Selecting the game-circle tab never switches content. It navigates away and then reselects
     * the previous content tab.
     */
    private val tabCallback = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            setTabSelect(tab, isSelect = true)
            val tabItem = tab.tag as GameDetailTabItem
            if (tabItem.itemId == GameDetailTabItem.GAME_CIRCLE.itemId) {
                jumpToGameCircle()
            }else {
                switchTabLayout(tabItem.itemId)
            }
        }
        override fun onTabUnselected(tab: TabLayout.Tab) {
            setTabSelect(tab, false)
        }

        override fun onTabReselected(tab: TabLayout.Tab) = Unit
    }

    /**
     * BRIEF maps to currentTab 0 and every other item to 1, which shows the welfare layout and
     * reports the click with the participant count as a string.
     */
    private fun switchTabLayout(tabItemId: Int) {
        if (tabItemId == GameDetailTabItem.BRIEF.itemId) {
            currentTab = 0
            binding.llTabDetail.root.visible(true)
            binding.welfareLayout.visible(false)
        } else {
            currentTab = 1
            val v = getCurrentGameInfo()
            val p = mapOf(
                "gameid" to v.id.toString(),
                "game_package" to v.packageName,
                "number" to (viewModel.gameWelfareCountLiveData.value?.second?.toInt() ?: 0).toString()
            )
            val builder = Pandora.newEvent(EventNames.WELFARE_TAB_CLICK)
            builder.putAll(p)
            builder.send()
            binding.llTabDetail.root.visible(false)
            binding.welfareLayout.visible(true)
        }
    }

    private fun jumpToGameCircle() {
        val gameInfo = getCurrentGameInfo()
        CommunityNavigator.INSTANCE.navigateToGameCircleMain(this, gameInfo.id, null, null)
        val builder = Pandora.newEvent(EventNames.GAME_CIRCLE_TAB_CLICK)
        builder.put("gameid", gameInfo.id)
        builder.put("gamename", gameInfo.displayName.toString())
        builder.send()
        // select() on the previous tab runs onTabSelected for it again, so switchTabLayout repeats
        // for that tab.
        val tab = binding.llGameDetailTabLayout.gameDetailTabLayout.getTabAt(currentTab)
        tab?.select()
    }

    private fun updateCircleArticleCount(count: Long) {
        // Only the first game-circle tab is updated before returning. Counts of 10,000 or less are
        // shown in full, including 0.
        val tabCount = binding.llGameDetailTabLayout.gameDetailTabLayout.tabCount
        (0 until tabCount).forEach { index ->
            val tab = binding.llGameDetailTabLayout.gameDetailTabLayout.getTabAt(index)
            val tabItem = tab?.tag as? GameDetailTabItem
            if(tabItem == GameDetailTabItem.GAME_CIRCLE) {
                val customView = tab.customView
                customView?.let {
                    val tvMark = customView.findViewById<TextView>(R.id.tvCircleMark)
                    val markStr = if(count > 1_0000_0000) {
                        String.format("%.1f亿", (count / 1_0000_0000f))
                    } else if (count > 1_0000) {
                        String.format("%.1f万", (count / 1_0000f))
                    } else {
                        "$count"
                    }
                    tvMark?.text = markStr
                }
                return
            }
        }
    }

    private fun trackCommunityShow() {
        // Exposure of the game-circle tab, sent from onResume and after a tab rebuild.
        val gameInfo = getCurrentGameInfo()
        val builder = Pandora.newEvent(EventNames.GAME_CIRCLE_TAB_SHOW)
        builder.put("gameid", gameInfo.id)
        builder.put("gamename", gameInfo.displayName.toString())
        builder.send()
    }

    fun updateWelfareCountUi(welfareCount: Int) {
        // Acts only when the tab list includes WELFARE and the bar holds more than one tab. The
        // mark on the tab at index 1 is set, and hidden when the count is 0.
        if (viewModel.tabs.value?.contains(GameDetailTabItem.WELFARE) == true) {
            if (binding.llGameDetailTabLayout.gameDetailTabLayout.tabCount > 1) {
                val tab = binding.llGameDetailTabLayout.gameDetailTabLayout.getTabAt(1)
                val customView = tab?.customView
                val tabMark = customView?.findViewById<TextView>(R.id.tabMark)
                tabMark?.apply {
                    this.text = welfareCount.toString()
                    visible(welfareCount > 0)
                }
            }
        }
    }

    private fun updateCoverRvHeight(isVideoHorizontal: Boolean) {
        // In landscape the screen height is used, so the base is the same screen dimension in
        // either rotation. For example, 1080 pixels gives 720, and a horizontal cover gives 432.
        val orientation = (requireContext().getSystemService(Context.WINDOW_SERVICE)
                as WindowManager).defaultDisplay.rotation
        var displayWidth = if (orientation == Surface.ROTATION_90
            || orientation == Surface.ROTATION_270
        ) {
            requireContext().resources.displayMetrics.heightPixels
        } else {
            requireContext().resources.displayMetrics.widthPixels
        }
        displayWidth = (displayWidth * (2f / 3)).toInt()
        if (isVideoHorizontal) {
            displayWidth = (displayWidth * 0.6f).toInt()
        }
        binding.llTabDetail.rvGameDetailGameCover.updateHeight(displayWidth)
    }

    /**
     * 本地安装的游戏（无线上id）隐藏评分与相关资料
     */
    private fun updateLocalInstalledGameUi() {
        // A negative id marks a locally installed game with no online record. Rating and relevant
        // info are hidden and the description is drawn in red.
        if (args.gId < 0L) {
            binding.rlParentGameInfo.tvGameDetailGameRattingCount.visible(false)
            binding.rlParentGameInfo.vGameDetailRatting.visible(false)
            binding.llTabDetail.tvRelevant.visible(false)
            binding.llTabDetail.ftvGameDetailDesc.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.color_E33939)
            )
        }
    }

    /**
     * These getters let the base fragment drive this layout's buttons, cards and animations.
     */
    override fun getBtnContain(): ConstraintLayout = binding.bottomBtnContainer

    override fun getBtnDownload(): DownloadProgressButton = binding.dpnGameDetailStartGame

    override fun getBtnUpdate(): DownloadProgressButton = binding.dpnGameDetailUpdateGame

    override fun getCardViewDownload(): CardView = binding.cvStartGame

    override fun getCardViewUpdate(): CardView = binding.cvUpdateGame

    override fun getLottieViewDownload(): LottieAnimationView = binding.lavDownload

    override fun getLottieViewUpdate(): LottieAnimationView = binding.lavUpdate

    override fun getVerseDownloadCallback(): GameDownloaderInteractor.DownloadCallback = downloadGameCallback

    /**
     * 游戏下载监听
     */
    private val downloadGameCallback = object : GameDownloaderInteractor.DownloadCallback {
        override fun onProgress(
            gameInfo: MetaAppInfoEntity,
            progress: Float,
            showDialog: Int
        ) {
            Timber.d("onProgress %s %s", gameInfo.displayName, progress)
            dispatchDownloadProgress(gameInfo, showDialog, progress)
        }

        override fun onSucceed(
            gameInfo: MetaAppInfoEntity,
            apkFile: File,
            showDialog: Int
        ) {
            Timber.d("onSucceed %s", gameInfo.displayName)
            if (!isAdded) {
                return
            }
            dispatchDownloadSucceed(showDialog, gameInfo, apkFile)
        }

        override fun onFailed(gameInfo: MetaAppInfoEntity, retryCount: Long, status: Int) {
            Timber.d("onFailed %s %s %s", status, retryCount, gameInfo.displayName)
            dispatchDownloadFailed(retryCount, status)
        }

        override fun onIntercept(gameInfo: MetaAppInfoEntity, status: Int) {
            Timber.d("onIntercept %s", gameInfo.displayName)
            dispatchDownloadIntercept(status)
        }
    }

    override fun updateMyGameInfoWhenLaunchGame(infoEntity: MetaAppInfoEntity) {
        super.updateMyGameInfoWhenLaunchGame(infoEntity)
        // The base update runs first, then the view model records the launch.
        viewModel.updateMyGameInfoWhenLaunchGame(infoEntity)
    }

    override fun onDestroyView() {
        // Makes the next tabs emission resend the game-circle exposure. Listeners are cleared
        // because initTab adds one again. Adapters are detached so the old RecyclerViews release
        // them, and the update flags and package tracker reset before the base teardown.
        hasTabRebuilt = true
        binding.llGameDetailTabLayout.gameDetailTabLayout.clearOnTabSelectedListeners()
        binding.llTabDetail.rvGameDetailRelatedRecommend.adapter = null
        binding.llTabDetail.rvGameDetailGameCover.adapter = null
        binding.llTabDetail.rvCircleInfo.adapter = null
        updateGame = false
        installingUpdate = false
        packageChangedInteractor.reset()
        super.onDestroyView()
    }

    private val welfareActionCallback = object: GameWelfareDelegate.WelfareCallback {
        override fun getCurrentTab(): Int {
            // Returns the navigation destination id of this page, not a tab index.
            return R.id.gameDetail
        }

        override fun getGameInfo(): MetaAppInfoEntity {
            return getCurrentGameInfo()
        }

        override fun onWelfareGot(welfareInfo: WelfareInfo) {
            // The join result comes back through welfareJoinResultLiveData.
            viewModel.joinWelfare(getGameInfo(), welfareInfo)
        }

        override fun onDetailClick() {
            // Reloads the list that the gameWelfareList observer feeds to the welfare layout.
            viewModel.getGameWelfareList(getGameInfo())
        }

        override fun onWelfareJoined(welfareInfo: WelfareInfo, info: WelfareJoinInfo?) {
            binding.welfareLayout.updateJoinInfo(welfareInfo.activityId, info)
        }

        override fun getParticipantCount(): Int {
            return viewModel.gameWelfareCountLiveData.value?.second?.toInt() ?: 0
        }

        override fun refreshUi() {
            // A UI refresh request is answered by running the start-game click path.
            clickStartGame()
        }

        override suspend fun isForceUpdate(): Boolean {
            // Reading viewLifecycleOwner needs a live view. The result is true only when an update
            // is needed and the game marks it as mandatory.
            return viewLifecycleOwner.lifecycleScope.async {
                needUpdate()
            }.await() && getGameInfo().isMandatoryUpdate()
        }
    }

    override fun getGameDetailEnteredTimes(packageName: String): Long {
        // Also read during onCreate for the enter event, so the view model must answer before any
        // view exists.
        return viewModel.getGameDetailEnteredTimes(packageName)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, but only once the tabs value already includes the game-circle tab.
        if (viewModel.tabs.value?.contains(GameDetailTabItem.GAME_CIRCLE) == true) {
            trackCommunityShow()
        }
    }
}
