/*
 * Shows keyword search results as a paged list inside a parent fragment, using a SearchViewModel
 * shared with that parent. init sets up the list, the retry handlers and load-more, then observes
 * searchData and recommendData. Each emission is handled only while the view model's pageType is
 * 3: search states go to loadComplete by their LoadType, and recommendation lists go to
 * loadCompleteRecommend. Refresh, retry and load-more all go through checkIfDoSearch. An empty
 * final result asks the view model for recommendations, whose reply replaces the list and shows
 * the recommendation header.
 */
package com.meta.box.ui.search

import app.analytics.Pandora
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.search.SearchGameDisplayInfo
import com.meta.box.data.model.search.SearchGameInfo
import com.meta.box.databinding.FragmentSearchResultLayoutBinding
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.function.analytics.resid.ResIdUtils
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.analytics2.EventNames
import animation2.GameDetailNavigation
import app.data2.PageParams
import timber.log.Timber
import app.ui.handlers.toast as showToast
import app.util2.NetworkMonitor
import app.util2.ToastUtils
import app.ui.handlers.hide
import app.ui.handlers.setVisibleAnimatedDefault

class SearchResultFragment : BaseFragment() {

    override val binding: FragmentSearchResultLayoutBinding by LifecycleViewBindingProperty {
        FragmentSearchResultLayoutBinding.inflate(viewBindingLayoutInflater())
    }

    /**
     * The view model is scoped to the parent fragment, so this fragment sees the same search state
     * as its parent; requireParentFragment throws if the fragment has no parent.
     */
    val viewModel by viewModels<SearchViewModel>(ownerProducer = {
        requireParentFragment()
    })

    /** 搜索结果的 Adapter */
    private val mResultAdapter by lazy { SearchResultAdapter() }

    /**
     * Written only by updateRecommendViewVisible and kept on the fragment instance, so a rebuilt
     * view can restore the header's last visibility in initResultView.
     */
    private var mRecommendViewVisible: Boolean = false
    override fun getFragmentName(): String {
        return "SearchResultFragment"
    }

    override fun hasChildFragment(): Boolean {
        return true
    }

    override fun isStatusBarTextDark(): Boolean {
        return false
    }

    override fun init() {
        initView()
        initData(viewLifecycleOwner)
    }

    /**
     * Nothing is fetched here because results arrive through the shared view model's observers
     * registered in initData.
     */
    override fun loadFirstData() {
        // do nothing
    }

    /**
     * The observers are bound to the view lifecycle, so they are removed when the view is
     * destroyed. Each handler runs in a launchWhenCreated coroutine because loadComplete and
     * loadCompleteRecommend are suspend functions.
     */
    fun initData(viewLifecycleOwner: LifecycleOwner) {
        viewModel.searchData.observe(viewLifecycleOwner) {
            // Only handled while the page type is 3
            if (viewModel.pageType.value == 3) {
                viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                    loadComplete(it.first, it.second)
                }
            }
        }
        viewModel.recommendData.observe(viewLifecycleOwner) {
            // Only handled while the page type is 3
            if (viewModel.pageType.value == 3) {
                viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                    loadCompleteRecommend(it.first, it.second)
                }
            }
        }
    }

    fun initView() {
        initResultView()
    }

    /**
     * 初始化结果列表
     */
    private fun initResultView() {
        // Restores the recommendation header from the stored flag before any new data arrives.
        binding.llRecommend.setVisibleAnimatedDefault(mRecommendViewVisible)
        /**
         * 点击游戏跳转详情
         */
        mResultAdapter.setOnItemClickListener { _, _, position ->
            val data = mResultAdapter.getItem(position)
            val gameInfo = data.gameInfo
            // The click uses the keyword at click time and the same ResIdBean that
            // setOnItemShowListener builds, so click and show analytics match for an item.
            val resId = getAnalyticResIdBean(viewModel.keyWord, gameInfo, position)
           GameDetailNavigation.INSTANCE.navigateToDetail(
                this,
                gameInfo.id,
                resId,
                gameInfo.packageName,
                gameInfo.cdnUrl,
                gameInfo.iconUrl,
                gameInfo.displayName, null, true
            )

        }

        /**
         * 加载失败重试
         */
        binding.loading.setOnClickRetry {
            val keyWord = viewModel.keyWord
            // Retry is ignored when there is no keyword, since there is nothing to search again.
            if (!keyWord.isNullOrEmpty()) {
                refreshData()
            }
        }

        /**
         * 没网络重试
         */
        binding.loading.setNetErrorClickRetry {
            if (!NetworkMonitor.isNetworkAvailable()) {
                showToast(R.string.net_unavailable)
            } else {
                refreshData()
            }
        }

        binding.resultListview.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mResultAdapter
        }
        mResultAdapter.loadMoreModule.isAutoLoadMore = true
        binding.loading.hide()

        // Scrolling near the end triggers loadNextPageData, which asks for the next page unless a
        // load is already running.
        mResultAdapter.loadMoreModule.run {
            setOnLoadMoreListener {
                loadNextPageData()
            }
            isEnableLoadMore = true
        }

        setOnItemShowListener()
    }

    private fun setOnItemShowListener() {
        mResultAdapter.setItemShowListener { item, position ->
            val keyWord = viewModel.keyWord
            val gameInfo = item.gameInfo
            val resId = getAnalyticResIdBean(keyWord, gameInfo, position)
            // The event carries the package name plus the analytics entries produced from the same
            // ResIdBean.
            val params = hashMapOf<String, Any>(
                "packageName" to gameInfo.packageName,
            ).apply {
                putAll(ResIdUtils.INSTANCE.getAnalyticsMap(resId, false))
            }
            Pandora.instance.event(EventNames.itemShow).putParams(params).send()
        }
    }

    private fun getAnalyticResIdBean(
        keyWord: String?,
        gameInfo: SearchGameInfo,
        position: Int
    ): ResIdBean {
        // A null reqId or keyword becomes an empty string. Param1 is the 1-based position, so the
        // third row (position 2) is sent as 3.
        return ResIdBean().setReqId(gameInfo.reqId ?: "")
            .setGameId(gameInfo.id.toString())
            .setCategoryID(gameInfo.categoryId)
            .setParam1((position + 1))
            .setParamExtra(keyWord ?: "")
    }

    private fun updateRecommendViewVisible(visible: Boolean = true) {
        binding.llRecommend.setVisibleAnimatedDefault(visible)
        mRecommendViewVisible = visible
    }

    private fun checkIfDoSearch(isRefresh: Boolean) {
        // Skips a new request while the last emitted search state is Loading, so repeated
        // load-more or retry taps do not start overlapping searches.
        if (viewModel.searchData.value?.first?.loadType == LoadType.Loading) {
            return
        }
        viewModel.search(isRefresh)
    }

    /**
     * 加载下一页内容
     */
    private fun loadNextPageData() {
        checkIfDoSearch(false)
    }

    /**
     * 刷新数据
     */
    private fun refreshData() {
        checkIfDoSearch(true)
    }

    private suspend fun loadComplete(
        dataSet: PageParams,
        list: List<SearchGameDisplayInfo>?,
    ) {
        when (dataSet.loadType) {
            // Refresh ends any load-more footer and shows a toast for a null or empty list. A
            // non-null list is submitted with the flag true, as End and the recommendation list
            // also do, while LoadMore and Fail pass false.
            LoadType.Refresh -> {
                binding.loading.hide()
                mResultAdapter.loadMoreModule.loadMoreComplete()
                if (list.isNullOrEmpty()) {
                    ToastUtils.showShortResToast(requireContext(), R.string.not_found_game)
                }
                list?.let { mResultAdapter.submitData(it, true) }

            }

            // 结束加载
            LoadType.End -> {
                // With a null list the empty state appears only when the adapter holds nothing, so
                // earlier pages stay visible when paging simply ends. An empty list always shows
                // the empty state and requests recommendations.
                binding.loading.hide()
                list?.run {
                    if (list.isEmpty()) {
                        showSearchEmpty()
                    } else {
                        mResultAdapter.submitData(list, true)
                    }
                } ?: kotlin.run {
                    if (mResultAdapter.data.isEmpty()) {
                        showSearchEmpty()
                    }
                }
                // Stops further load-more calls for this search.
                mResultAdapter.loadMoreModule.run {
                    loadMoreEnd()
                }
            }

            LoadType.LoadMore -> { // 加载更多
                list?.let {
                    mResultAdapter.submitData(it, false)
                }
                mResultAdapter.loadMoreModule.loadMoreComplete()
            }

            // 加载失败
            LoadType.Fail -> {
                // With partial data the rows already loaded stay and only the footer shows
                // failure. With no data the whole page switches to an error view, picked by
                // current connectivity.
                list?.let {
                    mResultAdapter.submitData(it, false)
                    mResultAdapter.loadMoreModule.loadMoreFail()
                } ?: kotlin.run {
                    updateRecommendViewVisible(false)
                    binding.loading.setVisibleAnimatedDefault()
                    if (NetworkMonitor.isNetworkAvailable()) {
                        binding.loading.showError()
                    } else {
                        showToast(R.string.net_unavailable)
                        binding.loading.showNetError()
                    }
                }
            }

            // 加载中
            LoadType.Loading -> {
                // Clears old results and hides the recommendation header so nothing stale shows
                // while the new search runs.
                binding.loading.showLoading()
                binding.loading.setVisibleAnimatedDefault()
                updateRecommendViewVisible(false)
                mResultAdapter.setList(null)
            }
            else -> {

            }
        }
    }

    private suspend fun loadCompleteRecommend(
        dataSet: PageParams,
        list: List<SearchGameDisplayInfo>?,
    ) {
        // A null recommendation list is ignored and the current view is kept.
        list ?: return
        mResultAdapter.submitData(list, true)
        updateRecommendViewVisible(true)
        binding.loading.hide()
        // Recommendations are not paged, so load-more is ended right after they are shown.
        mResultAdapter.loadMoreModule.loadMoreEnd()
    }

    /**
     * Shows the not-found toast and the empty view, then asks for recommendations. Their reply
     * comes back through recommendData and loadCompleteRecommend, which hides this empty view
     * again.
     */
    private fun showSearchEmpty() {
        ToastUtils.showShortResToast(requireContext(), R.string.not_found_game)
        binding.loading.showEmpty(requireContext().getString(R.string.not_found_game))
        binding.loading.setVisibleAnimatedDefault()
        // requestRecommend
        Timber.d("showSearchEmpty")
        viewModel.requestRecommend()
    }

    override fun onDestroyView() {
        // The adapter is a lazy fragment field that outlives the view, so it is detached before
        // the RecyclerView is destroyed.
        binding.resultListview.adapter = null
        super.onDestroyView()
    }

}
