/*
 * Shows a searchable list of games that a parent can lock or unlock one row at a time, using a
 * search view model it shares with the parent fragment. Results arrive on the view model's
 * searchData as a pair of page parameters and a list, and loadComplete turns each load type into
 * loading-view and adapter updates. A lock tap stores the row in currentLockPos and asks the view
 * model to change it, and the matching result LiveData then writes the new state into that row.
 * Retry goes through checkIfDoSearch, which skips the call while a load is already running.
 */
package com.meta.box.ui.parental

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.Pandora
import app.analytics2.EventNames
import app.data2.PageParams
import app.observers.FragmentAction
import app.ui.handlers.toast
import app.ui.handlers.CommonUtils
import app.util2.NetworkMonitor
import app.util2.PackageUtils
import app.util2.ToastUtils
import com.bumptech.glide.Glide
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.search.SearchGameDisplayInfo
import com.meta.box.databinding.FragmentGameCategorySearchResultListBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import com.chad.library.adapter.base.module.LoadMoreModule

class GameCategorySearchResultListFragment : BaseFragment(), LoadMoreModule {

    override val binding: FragmentGameCategorySearchResultListBinding by LifecycleViewBindingProperty {
        FragmentGameCategorySearchResultListBinding.inflate(viewBindingLayoutInflater())
    }

    // The view model is shared with the parent fragment
    val viewModel by createViewModelLazy(
        GameManagerSearchModel::class,
        { requireParentFragment().viewModelStore },
        {
            (requireParentFragment() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        }
    )

    /**
     * Created on first use in init; Glide.with(this) ties image requests to this fragment's
     * lifecycle.
     */
    private val mResultAdapter by lazy {
        GameCategorySearchListAdapter(
            Glide.with(this@GameCategorySearchResultListFragment),
            false
        )
    }
    /**
     * Row whose lock change is waiting for a result, or -1 for none; only one is tracked, so a
     * second tap before the first result arrives takes over the slot.
     */
    private var currentLockPos = -1

    override fun getFragmentName(): String {
        return GameCategorySearchResultListFragment::class.java.name
    }

    /**
     * Left empty because the list is filled only from the shared searchData.
     */
    override fun loadFirstData() {}

    override fun init() {
        val loadMoreModule = mResultAdapter.loadMoreModule
        loadMoreModule.isAutoLoadMore = true
        // Searches again only when a keyword is held, so a blank query is never re-sent.
        binding.loading.setOnClickRetry {
            val keyWord = viewModel.keyWord
            if (!keyWord.isNullOrEmpty()) {
                refreshData()
            }
        }
        binding.loading.setNetErrorClickRetry {
            if (!NetworkMonitor.isNetworkAvailable()) {
                toast(R.string.net_unavailable)
            } else refreshData()
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mResultAdapter
        // The loading view starts hidden and comes back only for a Loading result, an empty search
        // or an error.
        CommonUtils.hide(binding.loading)

        loadMoreModule.setOnLoadMoreListener(FragmentAction(this, 5))
        loadMoreModule.isEnableLoadMore = true

        mResultAdapter.setGameLockCallback { position ->
            currentLockPos = position
            val data = mResultAdapter.data[position]
            // The row's current isLock flag picks the direction; locking also sends an analytics
            // event with the game id under the key "search" before the request.
            if (data.gameInfo.isLock) {
                viewModel.unLockGame(data.gameInfo.id)
            } else {
                val event = EventNames.eventParentalGameManagerLock
                val params = arrayOf(Pair("search", data.gameInfo.id))
                val builder = Pandora.instance.newEvent(event)
                for (param in params) {
                    builder.put(param.first, param.second)
                }
                builder.send()
                viewModel.lockGame(data.gameInfo.id)
            }
        }

        viewModel.searchData.observe(viewLifecycleOwner) { result ->
            if (viewModel.pageType.value == 3) {
                val params = result.first
                val list = result.second
                // loadComplete is a suspend function, so it runs in a coroutine tied to the view's
                // lifecycle.
                viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                    loadComplete(params, list)
                }
            }
        }

        // A true lock result marks the row locked; false writes back the unlocked state it already
        // had.
        viewModel.gameLockLiveData.observe(viewLifecycleOwner) { isSuccess ->
            notifyItemLockStatus(isSuccess)
        }
        // Inverted: a successful unlock gives isLock false, while a failed one keeps it true.
        viewModel.gameUnLockLiveData.observe(viewLifecycleOwner) { isSuccess ->
            notifyItemLockStatus(!isSuccess)
        }
    }

    /**
     * A Refresh or End result for page 0 replaces the adapter contents; a LoadMore result or a
     * later End page is appended.
     */
    private suspend fun loadComplete(pageParams: PageParams, list: List<SearchGameDisplayInfo>?) {
        when (pageParams.loadType) {
            LoadType.Loading -> {
                binding.loading.showLoading()
                CommonUtils.setVisibleAnimatedDefault(binding.loading)
            }

            LoadType.LoadMore -> {
                mResultAdapter.loadMoreModule.loadMoreComplete()
                list?.run { mResultAdapter.submitData(list, false) }
            }

            LoadType.Refresh -> {
                CommonUtils.hide(binding.loading)
                mResultAdapter.loadMoreModule.loadMoreComplete()
                if (list.isNullOrEmpty()) {
                    ToastUtils.showShortResToast(requireContext(), R.string.not_found_game)
                }

                list?.run {
                    mResultAdapter.submitData(list, true)
                }
            }

            LoadType.End -> {
                CommonUtils.hide(binding.loading)
                mResultAdapter.loadMoreModule.loadMoreEnd()
                list?.run {
                    // With an empty adapter, an empty last page shows the empty state; otherwise
                    // page 0 replaces the contents and later pages append, so page 0 with two
                    // games shows just those two.
                    if (mResultAdapter.data.isEmpty()) {
                        if (list.isEmpty()) {
                            showSearchEmpty()

                        } else {
                            mResultAdapter.submitData(list, true)
                        }
                    } else {
                        if (pageParams.page == 0) {
                            mResultAdapter.submitData(list, true)
                        } else {
                            mResultAdapter.submitData(list, false)
                        }
                    }

                } ?: run {
                    if (mResultAdapter.data.isEmpty()) {
                        showSearchEmpty()
                    }
                }
            }

            LoadType.Fail -> {
                // With the network up, a failure on a filled list marks load-more failed and keeps
                // the rows; on an empty list it shows the error view.
                if (NetworkMonitor.isNetworkAvailable()) {
                    if (mResultAdapter.data.isNotEmpty()) {
                        mResultAdapter.loadMoreModule.loadMoreFail()
                    } else {
                        binding.loading.showError()
                    }

                } else {
                    toast(R.string.net_unavailable)
                    binding.loading.showNetError()
                }
            }

            else -> {}

        }
    }

    fun loadNextPageData() {
        checkIfDoSearch(false)
    }

    private fun checkIfDoSearch(isRefresh: Boolean) {
        // Reads the last published load type; while it is Loading, no second request is made.
        val isLoading = viewModel.searchData.value?.first?.loadType == LoadType.Loading
        if (isLoading) return
        viewModel.search(isRefresh)
    }

    private fun refreshData() {
        checkIfDoSearch(true)
    }

    private fun showSearchEmpty() {
        ToastUtils.showShortResToast(requireContext(), R.string.not_found_game)
        binding.loading.showEmpty(requireContext().getString(R.string.not_found_game))
        CommonUtils.setVisibleAnimatedDefault(binding.loading)
    }

    override fun onDestroyView() {
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    private fun notifyItemLockStatus(isLock: Boolean) {
        // Drops the result when no tap is pending or a refresh has shrunk the list below the
        // stored index.
        if (mResultAdapter.data.size == 0 || currentLockPos < 0 || currentLockPos >= mResultAdapter.data.size) return
        val data = mResultAdapter.data[currentLockPos]
        data.gameInfo.isLock = isLock
        if (currentLockPos >= 0) {
            mResultAdapter.notifyItemChanged(currentLockPos)
        }
        // Clears the pending row so a later result cannot change it again.
        currentLockPos = -1
    }
}
