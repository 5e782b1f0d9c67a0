/*
 * Shows one rank's game list in a paged RecyclerView, fetching data through RankListViewModel and
 * opening the game detail screen on taps. newInstance stores the rank id and name in the
 * arguments, and onCreate reads them back before init wires the views and listeners. loadFirstData
 * then asks for the first page. The first load, pull-to-refresh and both retry buttons call
 * getData with true, while load-more calls it with false. Every emitted pair of LoadType and list
 * goes to loadComplete, which sets the loading overlay, the adapter's load-more footer and the
 * swipe spinner.
 */
package com.meta.box.ui.editorschoice.top

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import animation2.GameDetailNavigation
import app.ui.handlers.hide
import app.ui.handlers.setItemChildClickHandler
import app.ui.handlers.setItemClickHandler
import app.ui.handlers.setVisibleAnimatedDefault
import app.util2.NetworkMonitor
import com.bumptech.glide.Glide
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.rank.RankGameInfo
import com.meta.box.databinding.FragmentRankListBinding
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.ui.handlers.toast
import org.koin.androidx.viewmodel.ext.android.viewModel

class RankListFragment : BaseFragment() {

    companion object {
        private const val ARG_ID = "_id"
        private const val ARG_NAME = "_name"

        @JvmStatic
        fun newInstance(id: String, name: String): RankListFragment {
            val fragment = RankListFragment()
            val bundle = Bundle()
            bundle.putString(ARG_ID, id)
            bundle.putString(ARG_NAME, name)
            fragment.arguments = bundle
            return fragment
        }
    }

    override val binding: FragmentRankListBinding by LifecycleViewBindingProperty {
        FragmentRankListBinding.inflate(viewBindingLayoutInflater())
    }

    /**
     * Created lazily once per fragment instance, so the same adapter and its items are reused if
     * the view is recreated. Glide is bound to this fragment's lifecycle.
     */
    private val adapter by lazy { RankListAdapter(Glide.with(this)) }
    val viewModel by viewModel<RankListViewModel>()

    var id: String = ""
    var rankName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments or a key are missing, the field falls back to an empty string rather than
        // null.
        id = arguments?.getString(ARG_ID) ?: ""
        rankName = arguments?.getString(ARG_NAME) ?: ""
    }

    override fun onDestroyView() {
        // The adapter lives as long as the fragment, not the view, so it is detached here before
        // the old RecyclerView is released.
        binding.listview.adapter = null
        super.onDestroyView()
    }

    override fun getFragmentName(): String {
        return "精选-排行列表页面-$rankName"
    }

    override fun init() {
        initView()
        initListens()
    }

    override fun loadFirstData() {
        viewModel.getData(id, true)
    }

    private fun initListens() {
        binding.refresh.setOnRefreshListener { viewModel.getData(id, true) }
        with(adapter.loadMoreModule) {
            setOnLoadMoreListener { viewModel.getData(id, false) }
            isEnableLoadMore = true
        }
        // The start button's id must be registered with the adapter for the child click handler
        // below to receive its clicks.
        adapter.addChildClickViewIds(R.id.tv_begin)
        adapter.setItemClickHandler { _, _, position ->
            val info = adapter.getItem(position)
            jump2Detail(info, true, position)
        }
        adapter.setItemChildClickHandler { _, view, position ->
            val info = adapter.getItem(position)
            when (view.id) {
                R.id.tv_begin -> jump2Detail(info, false, position)
            }
        }
        binding.loading.setOnClickRetry { viewModel.getData(id, true) }
        // When offline, this retry only shows a toast and sends no request. It reloads only once
        // the network is available.
        binding.loading.setNetErrorClickRetry {
            if (!NetworkMonitor.isNetworkAvailable()) {
                toast(R.string.net_unavailable)
            } else {
                viewModel.getData(id, true)
            }
        }
    }

    private fun initView() {
        binding.listview.adapter = adapter
        binding.listview.layoutManager = LinearLayoutManager(requireContext())

        viewModel.data.observe(viewLifecycleOwner) {
            // loadComplete is a suspend function, so each emission is handled in a coroutine
            // scoped to the view's lifecycle.
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                loadComplete(it)
            }
        }
    }

    // area: 1 when the item itself was clicked, 2 when its start button was clicked
    private fun jump2Detail(info: RankGameInfo, isClickItem: Boolean, position: Int) {
        val from = if (isClickItem) 1 else 2
        val areaName = "排行:$rankName"
        // param1 carries the 1-based rank, so the item at adapter position 0 is sent as 1.
        GameDetailNavigation.INSTANCE.navigateToDetail(
            this,
            info.id,
            ResIdBean().setGameId(info.id.toString()).setCategoryID(5700).setParam1(position + 1),
            info.packageName,
            info.cdnUrl,
            info.iconUrl,
            info.displayName,
            hashMapOf(
                "source" to areaName,
                "area" to from
            ),
            true
        )
    }

    /**
     * Maps each load result onto the UI. The list in the pair may be null, and each branch reads
     * it only where it needs to.
     */
    private suspend fun loadComplete(result: Pair<LoadType, List<RankGameInfo>?>) {
        val desList: List<RankGameInfo>? = result.second
        when (result.first) {
            // When offline, the network error is shown. Otherwise, a non-empty list marks the
            // footer as failed, and an empty one shows the full-screen error.
            LoadType.Loading -> {
                if (!NetworkMonitor.isNetworkAvailable()) {
                    binding.loading.showNetError()
                } else {
                    if (adapter.data.isNotEmpty()) {
                        adapter.loadMoreModule.loadMoreFail()
                    } else {
                        binding.loading.showError()
                    }
                }
            }
            LoadType.LoadMore -> {
                binding.loading.hide()
                adapter.submitData(desList)
                adapter.loadMoreModule.loadMoreComplete()
            }
            // Passing true to submitData replaces the current items. resetLoadMore is called so
            // paging can start again after a refresh.
            LoadType.Refresh -> {
                binding.refresh.isRefreshing = false
                adapter.resetLoadMore()
                adapter.submitData(desList, true)
                if (desList.isNullOrEmpty()) {
                    binding.loading.setVisibleAnimatedDefault()
                    binding.loading.showEmpty(getString(R.string.no_data))
                } else {
                    binding.loading.hide()
                }
            }
            // Items already shown stay in place, and the footer switches to its failed state so
            // the user can retry that page. Only an empty list gets the full-screen error.
            LoadType.Fail -> {
                binding.refresh.isRefreshing = false
                if (!NetworkMonitor.isNetworkAvailable()) {
                    binding.loading.showNetError()
                } else {
                    if (adapter.data.isNotEmpty()) {
                        // 加载失败
                        binding.loading.hide()
                        adapter.loadMoreModule.loadMoreFail()
                    } else {
                        binding.loading.setVisibleAnimatedDefault()
                        binding.loading.showError()
                    }
                }
            }
            // Adds the final page and sets the footer to its end state, so no further load-more
            // requests fire.
            LoadType.End -> {
                adapter.submitData(desList)
                adapter.loadMoreModule.loadMoreEnd()
                binding.refresh.isRefreshing = false
                if (desList.isNullOrEmpty()) {
                    binding.loading.setVisibleAnimatedDefault()
                    binding.loading.showEmpty(getString(R.string.no_data))
                } else {
                    binding.loading.hide()
                }
            }
            else -> Unit
        }
    }
}
