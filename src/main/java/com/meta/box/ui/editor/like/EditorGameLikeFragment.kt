/*
 * Shows the user's liked editor games in a paged list. init wires the toolbar, retry buttons,
 * load-more and item clicks, then subscribes to the view model's (PageParams, games) pairs.
 * loadFirstData asks for page one, and reaching the end of the list asks for the next page. Each
 * emitted pair becomes an adapter update plus a loading-view state chosen by its LoadType.
 * Clicking an item logs an analytics event and launches the game by id and package name, and
 * onProjectShow logs a show event for a given id.
 */
package com.meta.box.ui.editor.like

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.meta.box.data.base.LoadType
import com.meta.box.databinding.FragmentEditorGameLikeBinding
import com.meta.box.ui.editor.BaseEditorFragment
import com.meta.box.ui.editor.tab.EditorGameAdapter
import com.meta.box.ui.view.EditorLoadingView
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.analytics.Pandora
import app.analytics2.EventNames
import app.ui.handlers.setItemClickHandler
import app.util2.NetworkMonitor
import app.ui.handlers.toast
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditorGameLikeFragment : BaseEditorFragment() {

    override val binding: FragmentEditorGameLikeBinding by LifecycleViewBindingProperty {
        FragmentEditorGameLikeBinding.inflate(viewBindingLayoutInflater())
    }

    override fun getFragmentName(): String = "移动编辑器-我的喜欢"

    override fun getLoadingView(): EditorLoadingView = binding.loadingView

    private val viewModel: EditorGameLikeViewModel by viewModel()

    /**
     * Created lazily on first use and kept for the fragment instance's whole life. It outlives
     * each view, which is why onDestroyView detaches it from the RecyclerView.
     */
    val adapter by lazy {
        @Suppress("UNCHECKED_CAST")
        EditorGameAdapter(Glide.with(this@EditorGameLikeFragment), OnProjectShowRef(this) as (String) -> Unit)
    }

    override fun init() {
        initView()
        initData()
    }

    /**
     * Always a reset load, so paging restarts from page one and the list is replaced.
     */
    override fun loadFirstData() {
        viewModel.loadData(true)
    }

    /**
     * Clears the load-more listener and finishes any pending load-more before detaching the
     * adapter. The adapter survives view destruction and would otherwise still be bound to the
     * destroyed RecyclerView.
     */
    override fun onDestroyView() {
        adapter.loadMoreModule.setOnLoadMoreListener(null)
        adapter.loadMoreModule.loadMoreComplete()
        binding.rvArchivedILike.adapter = null
        super.onDestroyView()
    }

    private fun initData() {
        viewModel.gamesLiveData.observe(viewLifecycleOwner) {
            // Deferred until the view lifecycle is at least CREATED, so binding access happens on
            // a live view.
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                val pageParams = it.first
                val games = it.second
                when (pageParams.loadType) {
                    // The full-screen loading state appears only when the list is empty; existing
                    // items stay visible while a page is fetched.
                    LoadType.Loading -> {
                        if (adapter.data.isEmpty()) {
                            binding.loadingArchivedILike.showLoading()
                        }
                    }

                    // A reset load whose page is also the last. The list is replaced and load-more
                    // is closed at once, so an empty first page shows the empty placeholder with
                    // its image.
                    LoadType.RefreshEnd -> {
                        adapter.submitData(games, true)
                        adapter.loadMoreModule.loadMoreEnd()
                        if (games.isNullOrEmpty()) {
                            binding.loadingArchivedILike.showEmpty(
                                getString(com.meta.box.party.R.string.empty_desc_no_like),
                                com.meta.box.party.R.drawable.placeholder_no_item
                            )
                        } else {
                            binding.loadingArchivedILike.hide()
                        }
                    }

                    // A reset load with more pages to come. It replaces the list and re-arms
                    // load-more, which an earlier End may have closed.
                    LoadType.Refresh -> {
                        adapter.submitData(games, true)
                        adapter.resetLoadMore()
                        binding.loadingArchivedILike.hide()
                    }

                    LoadType.LoadMore -> {
                        adapter.submitData(games)
                        binding.loadingArchivedILike.hide()
                        adapter.loadMoreModule.loadMoreComplete()
                    }

                    // Last page reached by load-more. The empty check uses the adapter's data
                    // after submitting, not this page, so earlier items keep the list visible.
                    LoadType.End -> {
                        adapter.submitData(games)
                        if (adapter.data.isEmpty()) {
                            binding.loadingArchivedILike.showEmpty(getString(com.meta.box.party.R.string.empty_desc_no_like))
                        } else {
                            binding.loadingArchivedILike.hide()
                        }
                        adapter.loadMoreModule.loadMoreEnd()
                    }

                    // Failures keep whatever is already shown. Only an empty list falls back to
                    // the error view, and load-more is marked failed either way.
                    LoadType.Fail -> {
                        if (adapter.data.isNotEmpty()) {
                            binding.loadingArchivedILike.hide()
                        } else {
                            binding.loadingArchivedILike.showError()
                        }
                        adapter.loadMoreModule.loadMoreFail()
                    }

                    else -> {
                        binding.loadingArchivedILike.hide()
                    }
                }
            }
        }
    }

    private fun initView() {
        binding.titleArchivedILike.setOnBackClickedListener {
            findNavController().navigateUp()
        }
        binding.loadingArchivedILike.setOnClickRetry {
            viewModel.loadData(true)
        }
        // Checks connectivity first; when offline it only toasts and leaves the error view in
        // place.
        binding.loadingArchivedILike.setNetErrorClickRetry {
            if (!NetworkMonitor.isNetworkAvailable()) {
                toast(com.meta.box.party.R.string.net_unavailable)
                return@setNetErrorClickRetry
            }
            viewModel.loadData(true)
        }
        binding.rvArchivedILike.adapter = adapter
        adapter.loadMoreModule.apply {
            isEnableLoadMore = true
            // Each scroll-to-end request continues from the view model's nextPage rather than
            // restarting.
            setOnLoadMoreListener {
                viewModel.loadData(false)
            }
            isEnableLoadMore = true
        }

        adapter.setItemClickHandler { _, _, position ->
            val item = adapter.getItem(position)
            val clickEvent = Pandora.instance.newEvent(EventNames.ugcLikeProjectClick)
            clickEvent.put("ugcid", item.id)
            clickEvent.send()
            editorGameLaunchHelper?.launchByPackageName(item.id, item.packageName)
        }
    }

    /**
     * Logs a show event keyed by the given id and reads no fragment state.
     */
    fun onProjectShow(id: String) {
        val showEvent = Pandora.instance.newEvent(EventNames.ugcLikeProjectShow)
        showEvent.put("ugcid", id)
        showEvent.send()
    }

}
