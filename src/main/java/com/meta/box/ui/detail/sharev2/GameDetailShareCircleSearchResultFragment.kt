/*
 * Shows paged circle search results inside a parent fragment and lets the user pick one. It shares
 * the search ViewModel with its parent and observes searchData, acting only while the page type is
 * 3. The load type of each result decides whether the list is replaced, appended or finished, or
 * whether the loading view shows an error or empty state. Retry buttons and the adapter's auto
 * load-more both go through checkIfDoSearch, and a tapped item is passed back to the ViewModel
 * through selectedCircle.
 */
package com.meta.box.ui.detail.sharev2

import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.game.share.ShareCircleDisplayInfo
import com.meta.box.databinding.DialogGameDetailShareCircleSearchResultBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.data2.PageParams
import app.ui.handlers.toast
import app.util2.NetworkMonitor
import app.util2.ToastUtils
import app.ui.handlers.hide
import app.ui.handlers.setVisibleAnimatedDefault

class GameDetailShareCircleSearchResultFragment : BaseFragment() {

    override val binding: DialogGameDetailShareCircleSearchResultBinding by LifecycleViewBindingProperty {
        DialogGameDetailShareCircleSearchResultBinding.inflate(viewBindingLayoutInflater())
    }

    // 与父 Fragment 共享 ViewModel
    val viewModel by viewModels<GameDetailShareCircleSearchViewModel>(ownerProducer = { requireParentFragment() })

    private val mResultAdapter by lazy { GameDetailShareCircleSearchResultAdapter() }

    override fun getFragmentName() = "ShareCircleSearchResultFragment"

    override fun hasChildFragment() = true

    override fun init() {
        initView()
        initData(viewLifecycleOwner)
    }

    /**
     * Intentionally empty: results arrive only through the shared searchData observer, never from
     * a load started here.
     */
    override fun loadFirstData() = Unit

    fun initView() {
        initResultView()
    }

    fun initData(viewLifecycleOwner: LifecycleOwner) {
        viewModel.searchData.observe(viewLifecycleOwner, Observer {
            // Results for other page types are ignored, so this list stays unchanged while the
            // parent shows a different page.
            if (viewModel.getPageType().value == 3) {
                val loadType = it.first
                val data = it.second
                // loadComplete is a suspend function, so it needs a coroutine; it is tied to the
                // view lifecycle so it does not outlive the view.
                viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                    loadComplete(loadType, data)
                }
            }
        })
    }

    private fun initResultView() {
        // 点击圈子
        mResultAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data
            // Guards getItem against a click arriving while the adapter has no data.
            if (data.isNullOrEmpty()) {
                return@setOnItemClickListener
            }
            viewModel.selectedCircle(mResultAdapter.getItem(position))
        }
        // 点击重试
        binding.loading.setOnClickRetry {
            // Retry only searches again when a keyword exists; with a null or empty keyword the
            // tap does nothing.
            if (!viewModel.getKeyWord().isNullOrEmpty()) {
                refreshData()
            }
        }
        // 网络错误
        binding.loading.setNetErrorClickRetry {
            if (!NetworkMonitor.isNetworkAvailable()) {
                toast(R.string.net_unavailable)
            } else {
                refreshData()
            }
        }
        binding.resultListview.layoutManager = LinearLayoutManager(requireContext())
        binding.resultListview.adapter = mResultAdapter
        mResultAdapter.loadMoreModule.isAutoLoadMore = true
        // The loading overlay starts hidden and is only shown again for fail or empty results.
        binding.loading.hide()
        mResultAdapter.loadMoreModule.setOnLoadMoreListener { loadNextPageData() }
        mResultAdapter.loadMoreModule.isEnableLoadMore = true
        setOnItemShowListener()
    }

    private fun checkIfDoSearch(isRefresh: Boolean) {
        val value = viewModel.searchData.value
        val loadType = value?.first?.loadType
        // If the last emission is still marked Loading, the refresh or next-page request is
        // dropped, so no duplicate search is started. A null value, before any search, passes and
        // does search.
        if (loadType != LoadType.Loading) {
            viewModel.search(isRefresh)
        }
    }

    private suspend fun loadComplete(
        loadType: PageParams,
        data: List<ShareCircleDisplayInfo>?
    ) {
        timber.log.Timber.tag("Share-CircleSearch").d("loadComplete loadStatus:${loadType.loadType} data.size:${data?.size}")
        // Refresh replaces the list (submitData with true). LoadMore appends (false) and calls
        // loadMoreComplete so the next scroll can request another page.
        when (loadType.loadType) {
            LoadType.Refresh -> {
                binding.loading.hide()
                if (data != null) {
                    mResultAdapter.submitData(data, true)
                }
            }
            LoadType.LoadMore -> {
                binding.loading.hide()
                if (data != null) {
                    mResultAdapter.submitData(data, false)
                }
                mResultAdapter.loadMoreModule.loadMoreComplete()
            }
            LoadType.Fail -> {
                // An error overlay is shown only when no results are displayed yet; otherwise the
                // existing items stay visible. The network check decides between showNetError and
                // showError.
                val dataEmpty = mResultAdapter.data.isEmpty()
                if (dataEmpty) {
                    binding.loading.setVisibleAnimatedDefault()
                    if (NetworkMonitor.isNetworkAvailable()) {
                        binding.loading.showError()
                    } else {
                        binding.loading.showNetError()
                    }
                } else {
                    binding.loading.hide()
                }
            }
            LoadType.End -> {
                // An End with no data means the keyword matched nothing. Otherwise the last page
                // is appended, and loadMoreEnd stops further load-more requests.
                if (data.isNullOrEmpty()) {
                    binding.loading.setVisibleAnimatedDefault()
                    showSearchEmpty()
                } else {
                    binding.loading.hide()
                    mResultAdapter.submitData(data, false)
                    mResultAdapter.loadMoreModule.loadMoreEnd()
                }
            }
            else -> {}
        }
    }

    private fun loadNextPageData() {
        checkIfDoSearch(false)
    }

    private fun refreshData() {
        checkIfDoSearch(true)
    }

    private fun setOnItemShowListener() {}

    private fun showSearchEmpty() {
        val emptySubTitle =
            getString(R.string.game_detail_game_cycle_search_empty, viewModel.getKeyWord())
        // The same keyword message goes to both the toast and the empty view; the empty view adds
        // a line break before the suggestion.
        ToastUtils.showShortToast(requireContext(), "$emptySubTitle,换一个试试")
        binding.loading.showEmpty("$emptySubTitle,\n换一个试试", R.drawable.icon_share_circle_search_empty)
        binding.loading.setVisibleAnimatedDefault()
    }

    override fun onDestroyView() {
        // The adapter is a lazy field that lives as long as the fragment, so it is detached before
        // the view is destroyed.
        binding.resultListview.adapter = null
        super.onDestroyView()
    }

}
