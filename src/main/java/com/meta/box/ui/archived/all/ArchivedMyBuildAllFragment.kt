/*
 * Shows a paged list of the user's archived builds, driven by three LiveData streams from the view
 * model. Pull-to-refresh, both retry buttons and every onResume call viewModel.refresh().
 * Scrolling near the end calls loadMore. Each page result goes through onCallback, which uses the
 * PageParams hasMore flag as a "handled" marker and, by load type, updates the adapter and the
 * loading view. Tapping an item opens a dialog whose publish, delete, edit and cancel actions send
 * analytics events and call the view model; publish and delete outcomes come back as toasts.
 */
package com.meta.box.ui.archived.all

import androidx.core.view.isVisible
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.analytics.Pandora
import app.analytics2.EventNames
import app.data2.PageParams
import app.ui.handlers.toast
import app.kv.DataStores
import app.util2.NetworkMonitor
import app.util2.PackageUtils
import app.ui.handlers.hide
import com.bumptech.glide.Glide
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.archived.ArchivedMainInfo
import com.meta.box.databinding.FragmentArchivedMyBuildAllBinding
import com.meta.box.party.R
import com.meta.box.ui.archived.ArchivedSimpleBaseFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import widgets.EmptyLoadMoreView

class ArchivedMyBuildAllFragment : ArchivedSimpleBaseFragment() {

    val viewModel: ArchivedMyBuildAllViewModel by viewModel()

    /**
     * Used only to persist that the list guide was dismissed on the first item click.
     */
    private val metaKV: DataStores = GlobalContext.get().get()

    /**
     * The same value 2 is sent as "source" in the feed show and feed click events below.
     */
    override fun getSource(): Int =
        2

    override val binding: FragmentArchivedMyBuildAllBinding by LifecycleViewBindingProperty {
        FragmentArchivedMyBuildAllBinding.inflate(viewBindingLayoutInflater())
    }

    val adapter by lazy {
        ArchivedMyBuildAllAdapter(
            Glide.with(this),
        )
    }

    override fun getFragmentName(): String {
        return ArchivedMyBuildAllFragment::class.java.name
    }

    override fun init() {
        initView()
        initData()
    }

    /**
     * Left empty; the list is loaded by the refresh in onResume instead.
     */
    override fun loadFirstData() {
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list is reloaded each time the fragment comes back to the
        // foreground, not only on first creation.
        viewModel.refresh()
        Pandora.instance.newEvent(EventNames.yhFeedShow).apply {
            putAll(mapOf("source" to 2))
        }.send()
    }

    private fun initData() {
        // onCallback is a suspend function, so each delivered page is handled inside the view
        // lifecycle's coroutine scope.
        viewModel.gamesLiveData.observe(viewLifecycleOwner) { pair ->
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                onCallback(pair)
            }
        }

        viewModel.publishLiveData.observe(viewLifecycleOwner) { pair ->
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                // pair.first is the success flag and pair.second the file id reported with the
                // success event; a failure only shows a toast.
                if (pair.first) {
                    toast(R.string.archived_published_success)
                    Pandora.instance.newEvent(EventNames.yhAllFileReleaseSuccess).apply {
                        put("file_id", pair.second)
                    }.send()
                } else {
                    toast(R.string.archived_published_fail)
                }
            }
        }
        viewModel.deleteLiveData.observe(viewLifecycleOwner) { pair ->
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                if (pair.first) {
                    toast(R.string.archived_delete_success)
                    Pandora.instance.newEvent(EventNames.yhAllFileDeleteSuccess).apply {
                        put("file_id", pair.second)
                    }.send()
                } else {
                    toast(R.string.archived_delete_fail)
                }
            }
        }
    }

    private fun initLoadMore() {
        adapter.loadMoreModule.apply {
            isEnableLoadMore = true
            // Load-more fires before the last row is reached, with a preload count of 4.
            preLoadNumber = 4
            setOnLoadMoreListener {
                // Skipped while a pull refresh is running, so no page is appended to a list that
                // the refresh is about to replace.
                if (!binding.refresh.isRefreshing) {
                    viewModel.loadMore()
                }
            }
        }
        adapter.run {
            loadMoreModule.run {
                loadMoreView = EmptyLoadMoreView(false, 1)
            }
        }
    }

    private fun initView() {
        binding.loading.setOnClickRetry {
            viewModel.refresh()
        }
        binding.loading.setNetErrorClickRetry {
            // The network-error retry checks connectivity first and only toasts while still
            // offline, instead of issuing a request bound to fail.
            if (!NetworkMonitor.isNetworkAvailable()) {
                toast(R.string.net_unavailable)
            } else {
                viewModel.refresh()
            }
        }
        binding.rv.adapter = adapter
        binding.refresh.setOnRefreshListener {
            viewModel.refresh()
        }

        initLoadMore()
        adapter.setOnItemClickListener { _, view, position ->
            val guide = view.findViewById<View>(R.id.clGuide)!!
            // The guide is shown until the first item click
            if (guide.isVisible) {
                // Persisted in the profile store before the guide is hidden in the current view.
                metaKV.profileStore.isArchivedListGuideShowed = true
                Pandora.instance.newEvent(EventNames.yhMineWorkGuideClick).send()
                guide.hide()
            }
            onItemClick(position)
        }
    }

    private fun onItemClick(position: Int) {
        val game = adapter.getItem(position)
        Pandora.instance.newEvent(EventNames.yhFeedClick).apply {
            putAll(mapOf("source" to 2, "file_id" to game.auditId.toString()))
        }.send()
        Pandora.instance.newEvent(EventNames.yhAllFileSelectPopupShow).apply {
            putAll(mapOf("file_id" to game.auditId.toString()))
        }.send()
        // The four callbacks are publish, delete, edit and cancel; each sends its own event with
        // the item's auditId. Publish and delete report their results later through
        // publishLiveData and deleteLiveData.
        ArchivedAllDialog(game.isUnPublish(), {
            viewModel.publish(game.auditId!!)
            Pandora.instance.newEvent(EventNames.yhAllFileReleaseClick).apply {
                putAll(mapOf("file_id" to game.auditId.toString()))
            }.send()
        }, {
            Pandora.instance.newEvent(EventNames.yhAllFileDeleteClick).apply {
                putAll(mapOf("file_id" to game.auditId.toString()))
            }.send()
            viewModel.delete(game.auditId!!)
        }, {
            Pandora.instance.newEvent(EventNames.yhAllFileEditClick).apply {
                putAll(mapOf("file_id" to game.auditId.toString()))
            }.send()
            onClickOpenGame(game)
        }, {
            Pandora.instance.newEvent(EventNames.yhAllFileCancelClick).apply {
                putAll(mapOf("file_id" to game.auditId.toString()))
            }.send()
        }).show(childFragmentManager, "all")
    }

    private suspend fun onCallback(pair: Pair<PageParams, List<ArchivedMainInfo.Games>?>) {
        val pageParams = pair.first
        val list = pair.second
        // Each result is handled only once
        if (pageParams.hasMore) return
        // Setting hasMore to true marks this result as consumed. If the same PageParams is
        // delivered again, for example to a re-created view, the check above returns early. The
        // view model must therefore emit each new result with hasMore false.
        pageParams.hasMore = true
        binding.refresh.isRefreshing = false
        when (pageParams.loadType) {
            LoadType.Refresh -> {
                // An empty or null first page clears the displayed rows and shows the empty state.
                // A non-empty page hides the loading view.
                if (list.isNullOrEmpty()) {
                    adapter.notifyDataSetChanged()
                    binding.loading.showEmpty(
                        getString(R.string.empty_desc_no_published),
                        R.drawable.placeholder_no_item,
                    )
                } else {
                    binding.loading.hide()
                }
                // Called with true only on refresh. After the data is submitted, load-more is
                // reset so that paging can start again from this page.
                adapter.submitData(list, true)
                adapter.resetLoadMore()
            }
            LoadType.LoadMore -> {
                adapter.submitData(list)
                adapter.loadMoreModule.loadMoreComplete()
                binding.loading.hide()
            }
            LoadType.End -> {
                adapter.submitData(list)
                adapter.loadMoreModule.loadMoreEnd()
                binding.loading.hide()
            }
            LoadType.Fail -> {
                // On failure, the text in pageParams.keyword is shown as the toast message.
                toast(pageParams.keyword)
                adapter.loadMoreModule.loadMoreFail()
                // The full-screen error appears only when nothing is loaded yet. Otherwise the
                // existing rows stay and only the load-more footer shows the failure.
                if (adapter.data.isEmpty()) binding.loading.showError()
            }
            else -> {
            }
        }
    }
}
