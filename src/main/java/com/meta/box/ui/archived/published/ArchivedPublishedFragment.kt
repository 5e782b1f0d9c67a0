/*
 * Shows the user's published archived games in a pull-to-refresh list with paged load-more, driven
 * by ArchivedPublishedViewModel. init wires the loading view, refresh, load-more and item
 * listeners, then observes gamesLiveData. Each emission pairs a PageParams with a page of games,
 * and onCallback applies it to the adapter and loading view according to its load type. onResume
 * logs a feed-show event and refreshes, so the list reloads whenever the page returns to the
 * foreground. Tapping a row opens the game, while the more icon opens a dialog to enter, delete or
 * cancel, each logged with the file id.
 */
package com.meta.box.ui.archived.published

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.archived.ArchivedMainInfo
import com.meta.box.databinding.FragmentArchivedMyBuildAllBinding
import com.meta.box.party.R
import com.meta.box.ui.archived.ArchivedSimpleBaseFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.analytics2.EventNames
import app.ui.handlers.toast
import app.data2.PageParams
import app.util2.NetworkMonitor
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.analytics.Pandora
import widgets.EmptyLoadMoreView

class ArchivedPublishedFragment : ArchivedSimpleBaseFragment() {

    override val binding: FragmentArchivedMyBuildAllBinding by LifecycleViewBindingProperty {
        FragmentArchivedMyBuildAllBinding.inflate(viewBindingLayoutInflater())
    }
    override fun getSource(): Int =
        3
    override fun getFragmentName(): String =
        ArchivedPublishedFragment::class.java.name
    private val viewModel by viewModel<ArchivedPublishedViewModel>()

    override fun init() {
        initView()
        initData()
    }

    override fun onResume() {
        super.onResume()
        Pandora.instance.newEvent(EventNames.yhFeedShow)
            .apply { putAll(mapOf("source" to source)) }
            .send()
        // Refreshing on every resume also loads the first page, which is why loadFirstData below
        // does nothing.
        viewModel.refresh()
    }


    override fun loadFirstData() {
    }

    private fun initData() {
        viewModel.gamesLiveData.observe(viewLifecycleOwner) {
            onGamesChanged(it)
        }
    }

    private fun onGamesChanged(callback: Pair<PageParams, List<ArchivedMainInfo.Games>?>) {
        // onCallback is suspend and touches the binding, so it runs in the view lifecycle scope
        // once that lifecycle is at least created.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            onCallback(callback)
        }
    }


    private fun initLoadMore() {
        adapter.loadMoreModule.apply {
            isEnableLoadMore = true
            // Load-more fires when the list scrolls to within 4 items of its end.
            preLoadNumber = 4
            setOnLoadMoreListener { onLoadMoreRequested() }
        }
        adapter.loadMoreModule.loadMoreView = EmptyLoadMoreView()

    }

    private fun onLoadMoreRequested() {
        // A load-more during a pull-to-refresh is dropped, so a next page is not appended to a
        // list that the refresh is about to replace.
        if (binding.refresh.isRefreshing) return
        viewModel.loadMore()
    }

    private fun initView() {
        //error page click
        binding.loading.setOnClickRetry {
            viewModel.refresh()
        }
        binding.loading.setNetErrorClickRetry {
            // The network-error retry only refreshes when a network is available; otherwise it
            // just shows a toast.
            if (!NetworkMonitor.isNetworkAvailable()) {
                toast(R.string.net_unavailable)
            } else {
                viewModel.refresh()
            }
        }
        // recyclerview
        binding.rv.adapter = adapter
        binding.refresh.setOnRefreshListener { onRefreshRequested() }

        initLoadMore()

        // Whole-row clicks are routed to onItemChildClicked; clicks on the iv_more child view are
        // handled by the listener below.
        adapter.setOnItemClickListener(::onItemChildClicked)
        adapter.addChildClickViewIds(R.id.iv_more)
        adapter.setOnItemChildClickListener { _, _, position ->
            val item = adapter.getItem(position)
            Pandora.instance.newEvent(EventNames.yhReleaseFileSelectPopupShow)
                .apply { put("file_id", item.id) }
                .send()
            // The three callbacks handle, in order, entering the game, deleting the file and
            // cancelling the dialog.
            ArchivedPublishDialog(
                {
                    onClickOpenGame(item)
                    Pandora.instance.newEvent(EventNames.yhReleaseFileEnterClick)
                        .apply { put("file_id", item.id) }
                        .send()
                },
                {
                    viewModel.delete(item.id)
                    Pandora.instance.newEvent(EventNames.yhReleaseFileDeleteClick)
                        .apply { put("file_id", item.id) }
                        .send()
                },
                {
                    Pandora.instance.newEvent(EventNames.yhReleaseFileCancelClick)
                        .apply { put("file_id", item.id) }
                        .send()
                }
            ).show(childFragmentManager, "published")
        }
    }


    private fun onRefreshRequested() {
        viewModel.refresh()
    }

    /**
     * Lazy, so the Glide request manager is bound to this fragment only when the adapter is first
     * used.
     */
    val adapter by lazy { ArchivedPublishAdapter(Glide.with(this)) }

    @Suppress("UNUSED_PARAMETER")
    private fun onItemChildClicked(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        // The click waits until the view is resumed before it reads the item and opens the game.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            val game = this@ArchivedPublishedFragment.adapter.getItem(position)
            Pandora.instance.newEvent(EventNames.yhFeedClick)
                .apply { putAll(mapOf("source" to source, "file_id" to "${game.id}")) }
                .send()

            onClickOpenGame(game)
        }
    }

    private suspend fun onCallback(callback: Pair<PageParams, List<ArchivedMainInfo.Games>?>) {
        val (pageParams, data) = callback
        // skip results that were already handled
        if (pageParams.hasMore) return
        pageParams.hasMore = true
        binding.refresh.isRefreshing = false
        when (pageParams.loadType) {
            LoadType.Refresh -> {
                // A refresh with null or no games shows the empty placeholder; any games hide the
                // loading view instead.
                if (data == null || data.isEmpty()) {
                    adapter.notifyDataSetChanged()
                    binding.loading.showEmpty(
                        getString(R.string.empty_desc_no_published),
                        R.drawable.placeholder_no_item
                    )
                } else {
                    binding.loading.hide()
                }

                adapter.submitData(data, true)
                adapter.resetLoadMore()
            }

            LoadType.LoadMore -> {
                adapter.submitData(data)
                adapter.loadMoreModule.loadMoreComplete()
                binding.loading.hide()
            }

            LoadType.End -> {
                adapter.submitData(data)
                adapter.loadMoreModule.loadMoreEnd()
                binding.loading.hide()
            }

            LoadType.Fail -> {
                // On failure the message comes from keyword. The full error page appears only if
                // the adapter has no data yet, so already loaded items stay visible.
                toast(pageParams.keyword)
                adapter.loadMoreModule.loadMoreFail()
                if (adapter.data.isEmpty()) binding.loading.showError()
            }

            else -> {
            }
        }
    }
}
