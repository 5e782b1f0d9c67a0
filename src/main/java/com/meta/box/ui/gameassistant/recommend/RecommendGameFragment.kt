/*
 * Shows a scrolling, paged list of recommended games for the game the host screen was opened with.
 * onCreate reads the shelf id, source package name and source game id from the arguments, and
 * loadFirstData asks RecommendGameViewModel for the first page. The view model's listGameAndStatus
 * emits (PageParams, list) pairs, and loadComplete turns each pair into a loading-view state and
 * an adapter update. Tapping an item's detail button sends an analytics event, then either hands
 * off through LaunchGameInteractor or opens the game detail page. After that the host activity is
 * finished.
 */
package com.meta.box.ui.gameassistant.recommend

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Pandora
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.game.GameInfo
import com.meta.box.databinding.FragmentRecommendGameBinding
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.analytics2.EventNames
import app.ui.handlers.hide
import app.ui.handlers.setItemChildClickHandler
import app.ui.handlers.setVisibleAnimatedDefault
import app.interactor.LaunchGameInteractor
import kotlinx.coroutines.launch
import app.community.nav.GameDetailLauncher
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.data2.PageParams
import app.util2.NetworkMonitor
import app.util2.ToastUtils

/**
 *悬浮球游戏助手内的推荐好游戏页面
 */
class RecommendGameFragment : BaseFragment(){
    /**
     * Stays empty when the argument is missing; loadFirstData then skips loading, but the retry
     * handlers still send it as it is.
     */
    private var mShelfId: String = ""
    /**
     * Filled from the arguments in onCreate and passed to loadData and to the detail launcher as
     * the source game's package.
     */
    var mGamePackageName: String = ""
    /**
     * Defaults to 0 when the argument is absent, because getLong falls back to 0; it is sent as
     * "gameid" in the click event.
     */
    var mGameId: Long = 0

    override val binding: FragmentRecommendGameBinding by LifecycleViewBindingProperty {
        FragmentRecommendGameBinding.inflate(viewBindingLayoutInflater())
    }
    private val viewModel  by viewModel<RecommendGameViewModel>()
    private val launchGameInteractor: LaunchGameInteractor by inject()

    /**
     * Built on first access in initView and kept for the lifetime of the fragment instance.
     */
    private val mAdapter: RecommendGameAdapter by lazy {
        RecommendGameAdapter()
    }

    /**
     * Hides the first child of the activity's content root with the animated helper; it does
     * nothing if the fragment is detached or the root has no children.
     */
    private fun hideContentView() {
        activity?.let {
            val contentView = it.findViewById<ViewGroup>(android.R.id.content) ?: return@let
            if (contentView.childCount > 0) {
                contentView.getChildAt(0).setVisibleAnimatedDefault(false)
            }
        }
    }

    private fun initData() {
        // loadComplete is a suspend function, so each emission runs it in a coroutine tied to the
        // view lifecycle.
        viewModel.listGameAndStatus.observe(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                loadComplete(it)
            }
        }
    }

    private fun initView() {
        // Both retry actions request the first page again with the same shelf id and package name.
        binding.loadingView.setOnClickRetry {
            viewModel.loadData(mShelfId,mGamePackageName)
        }
        binding.loadingView.setNetErrorClickRetry {
            viewModel.loadData(mShelfId,mGamePackageName)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = mAdapter
        val loadMoreModule = mAdapter.loadMoreModule
        loadMoreModule.isEnableLoadMore = true
        loadMoreModule.isAutoLoadMore =
            true  //打开自动加载功能
        // A first page shorter than the screen does not trigger loadMore on its own.
        loadMoreModule.isEnableLoadMoreIfNotFullPage = false //不满一屏时不触发加载更多
        //上拉加载更多
        loadMoreModule.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        // Registering the id is what lets the child-click handler below receive taps on the detail
        // button.
        mAdapter.addChildClickViewIds(R.id.tv_game_detail)
        mAdapter.setItemChildClickHandler {
            adapter, view, pos ->
            if (pos in adapter.data.indices && view.id == R.id.tv_game_detail) {
                val params = mapOf(
                    "gameid" to mGameId,
                    "recommend_gameid" to mAdapter.data[pos].id
                )
                val event = EventNames.eventGameFloatingBallRecommendedGamesClick
                Pandora.track(event).params(params).send()
                jumpToGameDetail(adapter.data[pos] as GameInfo, pos)
            }
        }
    }

    /**
     * Builds a ResIdBean whose param1 is the one-based list position, so the first item reports 1.
     * A non-empty install event name from the view model is tried through the interactor first.
     * The detail page opens only when that name is missing or reportSimpleEvent returns false.
     */
    private fun jumpToGameDetail(info: GameInfo, position: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            val gameId = info.id
            val resIdBean = ResIdBean()
            resIdBean.gameId = gameId.toString()
            resIdBean.categoryId = 5788
            val reqId = info.reqId
            if (!reqId.isNullOrEmpty()) {
                resIdBean.setReqId(reqId)
            }
            resIdBean.param1 = position + 1L

            val installEvtName = viewModel.getInstallEvnStatus(gameId)
            var jumpDone = false
            if (!installEvtName.isNullOrEmpty()) {
                jumpDone = launchGameInteractor.reportSimpleEvent(
                    requireContext(), info.packageName, installEvtName
                )
                // On success the user is told that the game is switching, the content is hidden,
                // and the source id is reported.
                if (jumpDone) {
                    ToastUtils.showShortToast(requireContext(), "正在切换游戏，请稍后")
                    hideContentView()
                    launchGameInteractor.reportResIdEvent(
                        requireContext(), info.packageName, gameId, installEvtName, resIdBean
                    )
                }
            }

            if (!jumpDone) {
                GameDetailLauncher.instance.startGameDetail(
                    requireContext(),
                    gameId,
                    info.packageName,
                    info.displayName,
                    info.iconUrl,
                    info.cdnUrl,
                    resIdBean,
                    mGameId,
                    mGamePackageName,
                    "VIRTUAL",
                    false
                )
            }
            // This runs on both paths, so the recommend screen closes after any tap.
            activity?.finish()
        }
    }

    private suspend fun loadComplete(data: Pair<PageParams, List<GameInfo>?>) {
        val params = data.first
        val dataList = data.second
        when (params.loadType) {
            // Refresh replaces the list (true flag) and resets the load-more state, so paging
            // restarts.
            LoadType.Refresh -> {
                binding.loadingView.hide()
                mAdapter.submitData(dataList,true)
                mAdapter.resetLoadMore()
            }
            // Pages are submitted without the true flag used by Refresh and End, and the pending
            // load-more is marked finished.
            LoadType.LoadMore -> {
                binding.loadingView.hide()
                mAdapter.submitData(dataList)
                mAdapter.loadMoreModule.loadMoreComplete()
            }
            LoadType.End -> {
                // 没有数据时显示空布局
                if (dataList.isNullOrEmpty()){
                    binding.loadingView.setVisibleAnimatedDefault()
                    binding.loadingView.showEmpty(getString(R.string.no_data))
                }else{
                    binding.loadingView.hide()
                    mAdapter.submitData(dataList,true)
                    mAdapter.loadMoreModule.loadMoreEnd(false)
                }

            }
            LoadType.Fail -> {
                // With the network up, an empty list gets the full error view, while existing
                // items stay and only the load-more fails. With the network down, the net-error
                // view shows regardless of items.
                if (NetworkMonitor.isNetworkAvailable()) {
                    if (mAdapter.data.isEmpty()) {
                        binding.loadingView.setVisibleAnimatedDefault()
                        binding.loadingView.showError()
                    } else {
                        binding.loadingView.hide()
                        mAdapter.loadMoreModule.loadMoreFail()
                    }
                } else {
                    binding.loadingView.showNetError()
                }
            }else -> {}
        }
    }

    /**
     * A fixed screen name returned for the BaseFragment override.
     */
    override fun getFragmentName(): String = "悬浮球游戏助手推荐好游戏页面"

    override fun init() {
        initView()
        initData()
    }

    override fun loadFirstData() {
        if (mShelfId.isNotEmpty()){
            viewModel.loadData(mShelfId,mGamePackageName)
        }
    }

    /**
     * Arguments are read here, before init and loadFirstData use these fields; missing keys leave
     * "" and 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle->
            bundle.getString(EXTRA_KEY_GAME_PACKAGE_NAME, "").let {
                mGamePackageName = it
            }
            bundle.getString(EXTRA_KEY_SHELF_ID, "").let {
                mShelfId = it
            }
            mGameId  = bundle.getLong(EXTRA_KEY_GAME_ID)
        }
    }

    /**
     * The argument keys are private, so only this class reads them.
     */
    companion object{
        private const val EXTRA_KEY_SHELF_ID = "EXTRA_KEY_SHELF_ID"
        private const val EXTRA_KEY_GAME_ID = "EXTRA_KEY_GAME_ID"
        private const val  EXTRA_KEY_GAME_PACKAGE_NAME = "EXTRA_KEY_GAME_PACKAGE_NAME"
    }
}
