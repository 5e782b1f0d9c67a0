/*
 * Shows the parental game-lock history when no search is active, in a paged list where each row
 * can be locked or unlocked. It shares a view model with its parent fragment and sends it page
 * requests from resume, pull-to-refresh and load-more. Loaded pages come back through
 * lockHistoryData and are routed by load type into list updates and toggles between the list and
 * the empty layout. Tapping a row's toggle records its position in currentLockPos. When
 * gameUnLockLiveData then emits, that row is removed from the list.
 */
package com.meta.box.ui.parental

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.Pandora
import app.analytics2.EventNames
import app.ui.handlers.setVisibleAnimatedDefault
import app.ui.handlers.toast
import app.util2.NetworkMonitor
import app.util2.ToastUtils
import com.bumptech.glide.Glide
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.parental.GameManagerSearchHistoryInfo
import com.meta.box.databinding.FragmentGameCategorySearchEmptyListBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.property.LifecycleViewBindingProperty

class GameCategorySearchEmptyFragment : BaseFragment() {

    /**
     * The fragment itself is passed as the ViewBindingHost whose inflater BindingProducer uses.
     */
    override val binding: FragmentGameCategorySearchEmptyListBinding by LifecycleViewBindingProperty(BindingProducer(this))

    override fun getFragmentName(): String {
        return GameCategorySearchEmptyFragment::class.java.name
    }

    // The view model is shared with the parent fragment
    val viewModel by run {
        // requireParentFragment runs only when the view model is first read, because it sits
        // inside a lambda. It throws if this fragment has no parent. Both the store and the
        // factory are taken from that parent.
        val ownerProducer: () -> Fragment = { requireParentFragment() }
        createViewModelLazy(
            GameManagerSearchModel::class,
            ViewModelStoreProducer(ownerProducer),
            ViewModelFactoryProducer(ownerProducer, this)
        )
    }

    private val mHistoryAdapter by lazy {
        // Glide.with(this) ties the adapter's image loading to this fragment's lifecycle.
        GameCategoryHistoryListAdapter(Glide.with(this))
    }

    /**
     * Position of the row whose lock toggle was last tapped; -1 means no toggle is awaiting a
     * result.
     */
    private var currentLockPos = -1

    override fun init() {
        binding.recyclerView.adapter = mHistoryAdapter
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext())

        // The callback receives the tapped row's position. Storing it lets notifyItemLockStatus
        // find the row once the view model reports a result. A locked row is unlocked, and any
        // other row is locked after an analytics event is sent with its game id under "search".
        mHistoryAdapter.setGameLockCallback {
            currentLockPos = it
            val item = mHistoryAdapter.data[it]
            if (item.isLock()) {
                viewModel.unLockGame(item.gameId)
            } else {
                val builder = Pandora.instance.newEvent(EventNames.eventParentalGameManagerLock)
                builder.putParam("search", item.gameId)
                builder.send()
                viewModel.lockGame(item.gameId)
            }

        }

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed. They
        // forward to companion functions that take the fragment explicitly.
        viewModel.lockHistoryData.observe(viewLifecycleOwner) { onHistoryDataLoaded(this, it) }
        viewModel.gameUnLockLiveData.observe(viewLifecycleOwner) { onLockStatusChanged(this, it) }
        // Pull-to-refresh and load-more differ only in the flag passed to getLockHistoryData. The
        // flag is true for the first page and false for the next page.
        binding.refreshLayout.setOnRefreshListener { onLockHistoryRefresh(this) }
        val loadMoreModule = mHistoryAdapter.loadMoreModule
        loadMoreModule.setOnLoadMoreListener { onLockHistoryLoadMore(this) }
        loadMoreModule.isEnableLoadMore = true
    }

    override fun onDestroyView() {
        // The adapter is created once per fragment instance and outlives each view. The
        // RecyclerView is therefore detached from it before the view is torn down.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The first page is requested on every resume, not in loadFirstData, which does nothing.
        // Coming back to this fragment therefore always reloads from the first page.
        viewModel.getLockHistoryData(true)
    }


    override fun loadFirstData() {

    }

    companion object {

        @JvmStatic
        private fun onLockHistoryRefresh(_this: GameCategorySearchEmptyFragment) {
            _this.viewModel.getLockHistoryData(true)
        }

        @JvmStatic
        private fun onLockStatusChanged(_this: GameCategorySearchEmptyFragment, unlocked: Boolean?) {
            _this.notifyItemLockStatus()
        }

        @JvmStatic
        private fun onLockHistoryLoadMore(_this: GameCategorySearchEmptyFragment) {
            _this.viewModel.getLockHistoryData(false)
        }

        @JvmStatic
        private fun onHistoryDataLoaded(
            _this: GameCategorySearchEmptyFragment,
            pair: Pair<LoadType, List<GameManagerSearchHistoryInfo>?>
        ) {
            val loadType = pair.first
            val data = pair.second
            // launchWhenCreated runs the block only while the view lifecycle is at least CREATED
            // and suspends it otherwise.
            _this.viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                when (loadType) {
                    LoadType.LoadMore -> {
                        _this.mHistoryAdapter.submitData(data)
                        _this.mHistoryAdapter.loadMoreModule.loadMoreComplete()
                    }

                    LoadType.End -> {
                        // End decides what is shown from the data alone: an empty or null list
                        // shows the empty layout, and anything else shows the list. Load-more is
                        // then ended, so no further pages are requested.
                        if (data.isNullOrEmpty()) {
                            _this.binding.historyTitle.setVisibleAnimatedDefault(false)
                            _this.binding.recyclerView.setVisibleAnimatedDefault(false)
                            _this.binding.layoutEmpty.setVisibleAnimatedDefault()
                        } else {
                            _this.binding.historyTitle.setVisibleAnimatedDefault()
                            _this.binding.recyclerView.setVisibleAnimatedDefault()
                            _this.binding.layoutEmpty.setVisibleAnimatedDefault(false)
                        }
                        _this.binding.refreshLayout.isRefreshing = false
                        _this.mHistoryAdapter.loadMoreModule.loadMoreEnd()
                        _this.mHistoryAdapter.submitData(data)
                    }

                    LoadType.Fail -> {
                        // When the network is up and rows are already shown, only the load-more
                        // footer reports the failure and the rows stay visible. With no rows, or
                        // while offline, the empty layout replaces the list, and offline also
                        // shows a toast.
                        if (NetworkMonitor.isNetworkAvailable()) {
                            if (_this.mHistoryAdapter.data.isNotEmpty()) {
                                _this.mHistoryAdapter.loadMoreModule.loadMoreFail()
                            } else {
                                _this.binding.historyTitle.setVisibleAnimatedDefault(false)
                                _this.binding.recyclerView.setVisibleAnimatedDefault(false)
                                _this.binding.layoutEmpty.setVisibleAnimatedDefault()
                            }
                        } else {
                            _this.toast(R.string.net_unavailable)
                            _this.binding.historyTitle.setVisibleAnimatedDefault(false)
                            _this.binding.recyclerView.setVisibleAnimatedDefault(false)
                            _this.binding.layoutEmpty.setVisibleAnimatedDefault()
                        }
                    }

                    LoadType.Refresh -> {
                        // Unlike End, an empty Refresh keeps the list visible and shows a "not
                        // found" toast instead of the empty layout. Only this branch passes true
                        // to submitData.
                        _this.binding.historyTitle.setVisibleAnimatedDefault()
                        _this.binding.recyclerView.setVisibleAnimatedDefault()
                        _this.binding.layoutEmpty.setVisibleAnimatedDefault(false)
                        _this.binding.refreshLayout.isRefreshing = false
                        if (data.isNullOrEmpty()) {
                            ToastUtils.showShortResToast(_this.requireContext(), R.string.not_found_game)
                        }
                        _this.mHistoryAdapter.resetLoadMore()
                        _this.mHistoryAdapter.submitData(data, true)
                    }

                    else -> {}
                }
            }

        }
    }

    private fun notifyItemLockStatus() {
        // The guard skips the update when no toggle is pending (position -1) or the list is empty.
        // For example, tapping row 2 sets the position to 2, and the next emission removes data[2]
        // and resets the position to -1. A later emission with no new tap then changes nothing.
        if (mHistoryAdapter.data.size == 0 || currentLockPos < 0) return
        mHistoryAdapter.remove(mHistoryAdapter.data[currentLockPos])
        currentLockPos = -1
        mHistoryAdapter.notifyDataSetChanged()
    }
}
