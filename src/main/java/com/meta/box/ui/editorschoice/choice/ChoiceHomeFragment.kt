/*
 * Shows a vertical list of recommendation cards, with a header row of recently played games above
 * it. Both lists are kept in step with a view model. The fragment observes view-model LiveData for
 * card pages, played games, download progress, a location-permission flag and a virtual-space
 * update flag, and each observer hands off to a handler that updates the adapters and the loading
 * view. Cards pass through a location filter before they are submitted, so the nearby card is
 * dropped while location permission is missing. Scrolling past the header shows floating buttons,
 * and a finished download of a listed played game can pop a guide bubble over its name.
 */
package com.meta.box.ui.editorschoice.choice

import app.analytics.Pandora
import android.Manifest
import android.view.View
import androidx.core.content.PermissionChecker
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.meta.box.data.base.LoadType
import com.meta.box.data.interactor.GameDownloaderInteractor
import com.meta.box.data.model.MyPlayedGame
import com.meta.box.data.model.choice.ChoiceCardInfo
import com.meta.box.data.model.event.LoginStatusEvent
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.databinding.FragmentChoiceHomeBinding
import com.meta.box.databinding.ViewChoiceGameRecentlyPlayedBinding
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.function.pandora.PandoraToggle
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.dialog.DownloadedGuideDialog
import com.meta.box.ui.editorschoice.choice.adapter.ChoiceHomeAdapter
import com.meta.box.ui.editorschoice.more.EditorsChoiceMoreFragmentArgs
import com.meta.box.ui.home.GamePlayedAdapter
import com.meta.box.ui.virtualspace.VirtualSpaceHomeFragmentArgs
import com.meta.box.util.property.LifecycleViewBindingProperty
import animation2.GameDetailNavigation
import app.util2.NetworkMonitor
import app.analytics2.EventNames
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.kv.DataStores
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import app.data2.PageParams
import app.ui.handlers.toast
import app.ui.handlers.hide
import app.ui.handlers.setClickListenerDefault
import app.ui.handlers.setItemChildClickHandler
import app.ui.handlers.setItemClickHandler
import app.ui.handlers.setVisibleAnimated
import app.ui.handlers.setVisibleAnimatedDefault
import java.io.File

//精选推荐tab
class ChoiceHomeFragment : BaseFragment() {

    /**
     * Built by LifecycleViewBindingProperty from the fragment's view-binding inflater; every
     * handler below reaches views through it.
     */
    override val binding: FragmentChoiceHomeBinding by LifecycleViewBindingProperty {
        FragmentChoiceHomeBinding.inflate(viewBindingLayoutInflater())
    }

    private val viewModel: ChoiceHomeViewModel by viewModel()
    /**
     * Assigned in initRecyclerView, which init() runs before initData, so the observers and the
     * scroll listener find it set; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var choiceHomeAdapter: ChoiceHomeAdapter

    /**
     * Adapter of the horizontal recently-played row inside the header, created on first use and
     * kept on the fragment across view recreations.
     */
    private val playedAdapter by lazy { GamePlayedAdapter(2) }
    /**
     * Header binding created in setupHeaderView; it stays null until then, which is why every use
     * goes through ?. calls.
     */
    var recentlyPlayedBinding: ViewChoiceGameRecentlyPlayedBinding? = null

    //记录上次下载倒三角气泡的时间戳
    private var downloadedGuideShowTime: Long = 0
    /**
     * Game id of the last bubble shown; together with downloadedGuideShowTime it blocks a repeat
     * for the same game and any bubble within 2 seconds of the previous one.
     */
    private var lastDownloadedId: Long = 0

    /**
     * Last value seen by handleLocalPermission; it starts false, so a first observed true triggers
     * a reload and a first false does not.
     */
    private var previousLocalPermissionValue: Boolean = false

    /**
     * findFirstVisibleItemPosition is 0-based, so +1 turns it into a row count. With one header
     * (headCount 1) and the header at the top, 0+1=1 is not above 1 and the buttons hide; once the
     * first card reaches the top, 1+1=2 > 1 and they show.
     */
    private fun checkShowFloatButton(rv: RecyclerView) {
        val headCount = choiceHomeAdapter.headerLayoutCount
        val firstVisible =
            (rv.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() + 1
        timber.log.Timber.d("firstVisible:$firstVisible headCont:$headCount")
        if (firstVisible > headCount) {
            showHelperButton()
        } else {
            hideHelperButton()
        }
    }

    /**
     * Mutates the given list in place and returns the same instance. With permission it logs the
     * nearby-show event and changes nothing. Without it, the loop keeps the index of the last card
     * matching the id or the localized nearby name, so at most one card is removed per call.
     */
    private fun filterLocation(list: MutableList<ChoiceCardInfo>) =
        if (hasLocationPermission()) {
            Pandora.instance.newEvent(EventNames.showChoicePlayNearby).send()
            list
        } else {
            var target = -1
            list.forEach {
                if (it.cardId == 73 || it.cardName == getString(R.string.choice_play_nearby)) {
                    target = list.indexOf(it)
                }
            }
            if (target >= 0) {
                list.removeAt(target)
            }
            list
        }

    /**
     * Runs on the view lifecycle scope and stops the pull-to-refresh spinner whatever the outcome;
     * a null list counts as empty, and the filtered list goes into every branch.
     */
    private fun handleCardList(pair: Pair<PageParams, MutableList<ChoiceCardInfo>?>) {
        viewLifecycleOwner.lifecycleScope.launch {
            val pageParams = pair.first
            binding.refreshLayout.isRefreshing = false
            val cards = pair.second ?: mutableListOf()
            val filterCardList = filterLocation(cards)
            when (pageParams.loadType) {
                LoadType.Refresh -> {
                    binding.loadingView.hide()
                    // The boolean passed to submitData is true only for Refresh and false for the
                    // later page results below.
                    choiceHomeAdapter.submitData(filterCardList, true)
                }

                LoadType.LoadMore -> {
                    binding.loadingView.hide()
                    choiceHomeAdapter.submitData(filterCardList, false)
                    choiceHomeAdapter.loadMoreModule.loadMoreComplete()
                }

                // With network and nothing shown yet, a full error screen appears; if cards are
                // already shown, only the load-more footer fails so the existing cards stay.
                // Without network, the net-error view is shown and load-more is marked failed.
                LoadType.Fail -> {
                    if (NetworkMonitor.isNetworkAvailable()) {
                        if (choiceHomeAdapter.data.isEmpty()) {
                            binding.loadingView.setVisibleAnimatedDefault()
                            binding.loadingView.showError()
                        } else {
                            binding.loadingView.hide()
                            choiceHomeAdapter.loadMoreModule.loadMoreFail()
                        }
                    } else {
                        binding.loadingView.showNetError()
                        choiceHomeAdapter.loadMoreModule.loadMoreFail()
                    }
                }

                // An empty final page shows the empty state; otherwise the last page is submitted
                // and load-more is marked ended.
                LoadType.End -> {
                    if (filterCardList.isEmpty()) {
                        binding.loadingView.setVisibleAnimatedDefault()
                        binding.loadingView.showEmpty(getString(R.string.no_data))
                    } else {
                        binding.loadingView.hide()
                        choiceHomeAdapter.submitData(filterCardList, false)
                        choiceHomeAdapter.loadMoreModule.loadMoreEnd()
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * The header's played-games section is hidden when the list is null or empty and shown
     * otherwise.
     */
    private fun handlePlayedGames(list: MutableList<MyPlayedGame>?) {
        viewLifecycleOwner.lifecycleScope.launch {
            playedAdapter.submitData(list)
            val isEmpty = list.isNullOrEmpty()
            recentlyPlayedBinding?.clPlayedGames?.setVisibleAnimatedDefault(!isEmpty)
        }
    }

    private fun handlePlayedGameProgress(pair: Pair<Int, Float>) {
        // first is the item position and second the progress, passed as the change payload to that
        // row of the played adapter.
        playedAdapter.notifyItemChanged(pair.first, pair.second)
    }

    /**
     * Reloads cards only when permission flips, so the nearby card appears or disappears. Example:
     * previous false, onResume reports true, true ≠ false, so refreshData runs; the next resume
     * with true changes nothing.
     */
    private fun handleLocalPermission(value: Boolean) {
        if (value != previousLocalPermissionValue) {
            viewModel.refreshData()
        }
        previousLocalPermissionValue = value
    }

    private fun initRecyclerView() {
        choiceHomeAdapter = ChoiceHomeAdapter(
            Glide.with(requireContext()),
            { _, card, position ->
                card.gameList?.get(position)?.let { game ->
                    GameDetailNavigation.navigateToGameDetail(this, card, game, "推荐页面", 1, position)
                }
            }
        ).apply {
            addChildClickViewIds(R.id.tv_card_more)
            setItemChildClickHandler { adapter, view, position ->
                val card = adapter.data[position] as ChoiceCardInfo
                val cardId = card.cardId
                val cardName = card.cardName
                val cardType = card.cardType
                val style = card.contentType
                when (view.id) {
                    // Opens the "more" page with the card's id (as a string), name, type and
                    // content type, then logs the click with the same card fields.
                    R.id.tv_card_more -> {
                        findNavController().navigate(
                            R.id.editors_choice_more,
                            EditorsChoiceMoreFragmentArgs(
                                cardId.toString(), cardName, cardType, style
                            ).toBundle()
                        )
                        Pandora.instance.newEvent(EventNames.eventEditorsChoiceLittleCardMore).putParams(
                            mapOf(
                                "card_id" to cardId,
                                "card_name" to cardName,
                                "card_type" to cardType
                            )
                        ).send()
                    }
                }

            }
            loadMoreModule.apply {
                setOnLoadMoreListener { loadMoreCards() }
                // Lets the next page load even when the first page does not fill the screen.
                isEnableLoadMoreIfNotFullPage = true
            }
        }
        binding.recyclerView.apply {
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            addItemDecoration(
                DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                    setDrawable(resources.getDrawable(R.drawable.divider_transparent_8))
                }
            )
        }
        // The header is added before the adapter is attached to the RecyclerView below.
        setupHeaderView()
        binding.recyclerView.adapter = choiceHomeAdapter
        // The floating buttons are re-evaluated on every scroll event.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                checkShowFloatButton(recyclerView)
            }
        })
    }

    private fun setupHeaderView() {
        recentlyPlayedBinding = ViewChoiceGameRecentlyPlayedBinding.inflate(layoutInflater)
        recentlyPlayedBinding?.apply {
            val topHeaderView = this.root
            // The header's root view becomes a header of the card adapter, which counts it in
            // headerLayoutCount for checkShowFloatButton.
            choiceHomeAdapter.addHeaderView(topHeaderView)
            rvRecentlyPlayed.layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.HORIZONTAL,
                false
            )
            rvRecentlyPlayed.adapter = playedAdapter
            rvRecentlyPlayed.setHasFixedSize(true)
        }

        playedAdapter.setItemClickHandler { _, _, position ->
            val game = playedAdapter.getItem(position)
            // With virtual space enabled and an updatable game, the virtual-space page opens;
            // otherwise the game detail page opens.
            if (PandoraToggle.isUseVirtualSpace() && game.canUpdate) {
                val options = VirtualSpaceHomeFragmentArgs(1, 1).toBundle()
                findNavController().navigate(R.id.virtualSpace, options)
            } else {
                val gameName = game.name.orEmpty()
                val extras = hashMapOf("game_name" to gameName)
                val resIdBean =
                    ResIdBean().setGameId(game.gameId.toString()).setCategoryID(5900).setParam1(position + 1)
                GameDetailNavigation.INSTANCE.navigateToDetail(
                    this,
                    game.gameId,
                    resIdBean,
                    game.packageName ?: "",
                    game.cdnUrl,
                    game.iconUrl,
                    game.name,
                    extras,
                    game.gameId > 0
                )
            }
            // Runs after either branch, so every click records the clicked game's id.
            metaKV.accountCache.putRecentlyPlayedFirstPlayedGameId(game.gameId)
        }
        recentlyPlayedBinding?.apply {
            // The header icon opens virtual space with args (0, 0) when the toggle is on, and the
            // my-games page otherwise.
            ivRecentlyPlay.setClickListenerDefault {
                if (PandoraToggle.isUseVirtualSpace()) {
                    val options = VirtualSpaceHomeFragmentArgs(0, 0).toBundle()
                    findNavController().navigate(R.id.virtualSpace, options)
                } else {
                    findNavController().navigate(R.id.my_game)
                }
            }
        }
    }

    /**
     * Pull-to-refresh always reloads cards but requests played games only when the network is up.
     */
    private fun refreshAll() {
        viewModel.refreshData()
        if (NetworkMonitor.isNetworkAvailable()) {
            refreshMyGames()
        }
    }

    private fun loadMoreCards() {
        viewModel.loadMore()
    }

    /**
     * Unlike refreshAll, this requests played games regardless of network and also checks for
     * virtual-space updates.
     */
    override fun loadFirstData() {
        viewModel.refreshData()
        refreshMyGames()
        refreshVirtualSpaceCanUpdate()
    }

    private fun refreshVirtualSpaceCanUpdate(){
        if (PandoraToggle.isUseVirtualSpace()){
            viewModel.getVirtualSpaceCanUpdate(requireContext())
        }
    }

    /**
     * The show event is logged each time the observer delivers true; false only hides the red dot.
     */
    private fun updateVirtualSpaceRedDotPrompt(b: Boolean) {
        if (b) {
            Pandora.instance.newEvent(EventNames.eventVirtualSpaceRenewableRedDotShow).send()
        }
        recentlyPlayedBinding?.ivVirtualSpaceUpdatePrompt?.setVisibleAnimatedDefault(b)
    }

    override fun getFragmentName() = "精选-推荐列表页面"

    override fun init() {
        // The view must be set up first, because initData's observers use choiceHomeAdapter and
        // the bindings.
        initView()
        initData()
    }

    fun refreshMyGames() {
        viewModel.getPlayedGames(0)
    }

    /**
     * Taken from Koin's global context, while metaKV comes from the fragment's own inject.
     */
    private val downloadInteractor: GameDownloaderInteractor by GlobalContext.get().inject()
    private val metaKV by inject<DataStores>()
    fun initData() {
        viewModel.cardListLiveData.observe(viewLifecycleOwner) {
            handleCardList(it)
        }
        viewModel.hasCanUpdateData.observe(viewLifecycleOwner) {
            updateVirtualSpaceRedDotPrompt(it)
        }
        viewModel.playedGameLiveDataEntity.observe(viewLifecycleOwner) {
            handlePlayedGames(it)
        }
        viewModel.gameDownloadLiveData.observe(viewLifecycleOwner) {
            handlePlayedGameProgress(it)
        }
        viewModel.localPermissionLiveData.observe(viewLifecycleOwner) {
            handleLocalPermission(it)
        }
        // Only when the download-dialog toggle is on: a successful download is matched by game id
        // against the played list, and an index of -1 means the game is not listed, so no bubble
        // appears.
        if (PandoraToggle.isOpenDownloadDialog()) {
            downloadInteractor.observe(
                viewLifecycleOwner,
                object : GameDownloaderInteractor.EmptyDownloadCallback() {
                    override fun onSucceed(
                        infoEntity: MetaAppInfoEntity,
                        apkFile: File,
                        patchUpdate: Int
                    ) {
                        super.onSucceed(infoEntity, apkFile, patchUpdate)
                        val myGames = playedAdapter.data
                        myGames.indexOfFirst { game -> game.gameId == infoEntity.id }
                            .let { index ->
                                if (index == -1) return
                                showDownloadedGuide(index)
                            }
                    }
                }
            )
        }
    }


    fun initView() {
        initRecyclerView()
        // The generic retry reloads cards and played games right away; the net-error retry first
        // checks the network and only shows a toast while it is down.
        binding.loadingView.setOnClickRetry {
            viewModel.refreshData()
            refreshMyGames()
        }
        binding.loadingView.setNetErrorClickRetry {
            if (!NetworkMonitor.isNetworkAvailable()) {
                toast(R.string.net_unavailable)
            } else {
                viewModel.refreshData()
                refreshMyGames()
            }
        }

        binding.refreshLayout.isRefreshing = false
        // Pull-to-refresh goes through refreshAll, and handleCardList turns the spinner off when
        // the result arrives.
        binding.refreshLayout.setOnRefreshListener {
            refreshAll()
        }
        // Logs the tap, then scrolls the card list back to position 0.
        binding.btnBackTop.setClickListenerDefault {
            Pandora.instance.newEvent(EventNames.eventEditorsChoiceFloatTop).send()
            binding.recyclerView.smoothScrollToPosition(0)
        }
        binding.btnMyGame.setClickListenerDefault {
            Pandora.instance.newEvent(EventNames.eventEditorsChoiceFloatPlayed).send()
            findNavController().navigate(R.id.my_game)
        }
    }

    override fun onResume() {
        super.onResume()
        // Pushes the current permission state on every resume, so a permission granted in settings
        // leads to a card reload through handleLocalPermission.
        this@ChoiceHomeFragment.viewModel.setLocalPermissionValue(hasLocationPermission())
        if (PandoraToggle.isOpenDownloadUpdate())
            refreshMyGames()
    }

    private fun hasLocationPermission(): Boolean {
        // Returns true only when both coarse and fine location are granted.
        return PermissionChecker.checkSelfPermission(
            requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PermissionChecker.PERMISSION_GRANTED &&
                PermissionChecker.checkSelfPermission(
                    requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION
                ) == PermissionChecker.PERMISSION_GRANTED
    }

    private fun hasPlayedGame(): Boolean {
        return playedAdapter.data.isNotEmpty()
    }

    private fun showHelperButton() {
        // The visibility checks stop each scroll event from restarting the animation, and the
        // my-game button is shown only while the played list has items.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            if (hasPlayedGame() && binding.btnMyGame.visibility != View.VISIBLE) {
                binding.btnMyGame.setVisibleAnimated(true, true)
            }
            if (binding.btnBackTop.visibility != View.VISIBLE) {
                binding.btnBackTop.setVisibleAnimated(true, true)
            }
        }
    }

    private fun hideHelperButton() {
        // Uses the same checks as showHelperButton but runs directly, without a coroutine.
        if (hasPlayedGame() && binding.btnMyGame.visibility != View.GONE) {
            binding.btnMyGame.setVisibleAnimated(false, true)
        }
        if (binding.btnBackTop.visibility != View.GONE) {
            binding.btnBackTop.setVisibleAnimated(false, true)
        }
    }

    /**
     * 展示下载GameItem的下载气泡弹框
     */
    private fun showDownloadedGuide(itemPosition: Int) {
        // 倒三角动画在2秒内不重复弹出
        val game = playedAdapter.getItem(itemPosition)
        // Example: a bubble shows at t=0 for game 5. At t=1500 any game is skipped. At t=2500 game
        // 5 is skipped as the same id, while game 7 passes. It also needs the card list's first
        // visible position to be 0 or less, meaning the header is at the top.
        if (System.currentTimeMillis() - downloadedGuideShowTime >= 2000 &&
            lastDownloadedId != game.gameId
        ) {
            val layoutManager = binding.recyclerView.layoutManager
            if ((layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() <= 0) {
                // Time and id are recorded before the coroutine runs, so the throttle applies even
                // if no view is found later.
                downloadedGuideShowTime = System.currentTimeMillis()
                lastDownloadedId = game.gameId
                viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                    recentlyPlayedBinding?.rvRecentlyPlayed?.smoothScrollToPosition(0)
                    // 延时500ms，等滚动完毕
                    delay(500)
                    // The row is looked up again by the game's current position, because the list
                    // may have moved during the 500 ms; if no view is found, no dialog is shown.
                    val view = playedAdapter.getViewByPosition(
                        playedAdapter.getItemPosition(game),
                        R.id.tv_game_name
                    ) ?: return@launchWhenResumed
                    DownloadedGuideDialog.show(view, childFragmentManager)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // The EventBus subscription spans onCreate to onDestroy, longer than the view, so onEvent
        // only calls the view model.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Both RecyclerViews drop their adapters before super, because playedAdapter outlives the
        // view and initRecyclerView builds a new card adapter for the next view.
        binding.recyclerView.adapter = null
        recentlyPlayedBinding?.rvRecentlyPlayed?.adapter = null
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoginStatusEvent) {
        // Only login success or logout success reloads played games; other login events are
        // ignored.
        if (event == LoginStatusEvent.LOGIN_SUCCESS || event == LoginStatusEvent.LOGOUT_SUCCESS) {
            refreshMyGames()
        }
    }
}
