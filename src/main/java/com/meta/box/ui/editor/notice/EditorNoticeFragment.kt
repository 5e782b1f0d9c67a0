/*
 * Shows the editor's notices as a paged list that is driven by a view model. `loadFirstData` marks
 * all notices as read and then asks for a refresh. After that, each emission of `noticeLiveData`
 * carries load parameters and notices, and the observer switches on the load type to update the
 * adapter, the loading view and the load-more footer. Retry taps and load-more requests call
 * `loadData` with `true` for a fresh load or `false` for the next page. Tapping a notice logs an
 * event, posts a result to `EditorLiveData` and navigates back.
 */
package com.meta.box.ui.editor.notice

import app.analytics2.EventNames
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.archived.ArchivedNotice
import com.meta.box.databinding.FragmentEditorNoticeBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.editor.EditorLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util2.NetworkMonitor
import org.koin.android.ext.android.inject
import app.analytics.Pandora
import app.ui.handlers.toast

class EditorNoticeFragment : BaseFragment() {

    override val binding: FragmentEditorNoticeBinding by LifecycleViewBindingProperty {
        FragmentEditorNoticeBinding.inflate(viewBindingLayoutInflater())
    }
    private val viewModel by inject<EditorNoticeViewModel>()

    /**
     * Created lazily once per fragment instance, so it outlives each view. For that reason
     * `onDestroyView` detaches it from the `RecyclerView`.
     */
    private val adapter by lazy {
        @Suppress("UNCHECKED_CAST")
        EditorNoticeAdapter(NoticeJumpToBuildList(this) as (ArchivedNotice.Notice) -> Unit)
    }

    override fun getFragmentName(): String =
        "移动编辑器-通知页面"

    override fun init() {
        initView()
        initData()
    }

    private fun initData() {
        viewModel.noticeLiveData.observe(viewLifecycleOwner) {
            // Every emission launches its own coroutine in the view's lifecycle scope, and that
            // coroutine only runs while the view lifecycle is at least CREATED.
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                val params = it.first
                val notices = it.second
                when (params.loadType) {
                    LoadType.Loading -> {
                        // The full-screen spinner appears only when nothing is shown yet. On later
                        // loads the existing items stay visible.
                        if (adapter.data.isEmpty()) {
                            binding.loadingNotice.showLoading()
                        }
                    }
                    LoadType.Refresh -> {
                        // Unlike the page-append branches, a refresh passes `true` to
                        // `submitData`, resets the load-more state and scrolls back to position 0.
                        adapter.submitData(notices, true)
                        adapter.resetLoadMore()
                        binding.loadingNotice.hide()
                        withContext(Dispatchers.Main) {
                            binding.rvNotice.layoutManager?.scrollToPosition(0)
                        }
                    }
                    LoadType.LoadMore -> {
                        adapter.submitData(notices)
                        binding.loadingNotice.hide()
                        adapter.loadMoreModule.loadMoreComplete()
                    }
                    // A failure keeps any list already shown, and shows the error view only when
                    // the list is empty. The footer is marked failed so paging can be retried.
                    LoadType.Fail -> {
                        if (adapter.data.isNotEmpty()) {
                            binding.loadingNotice.hide()
                        } else {
                            binding.loadingNotice.showError()
                        }
                        adapter.loadMoreModule.loadMoreFail()
                    }
                    // Appends the last page before checking for emptiness, so an empty final
                    // result shows the empty state. `loadMoreEnd(true)` stops further page
                    // requests.
                    LoadType.End -> {
                        adapter.submitData(notices)
                        if (adapter.data.isEmpty()) {
                            binding.loadingNotice.showEmpty("暂无通知")
                        } else {
                            binding.loadingNotice.hide()
                        }
                        adapter.loadMoreModule.loadMoreEnd(true)
                    }
                    // A refresh that is also the last page: it replaces the list and ends paging
                    // in one step.
                    LoadType.RefreshEnd -> {
                        adapter.submitData(notices)
                        adapter.loadMoreModule.loadMoreEnd(true)
                        binding.loadingNotice.hide()
                        withContext(Dispatchers.Main) {
                            binding.rvNotice.layoutManager?.scrollToPosition(0)
                        }
                    }
                    else -> {
                        binding.loadingNotice.hide()
                    }
                }
            }
        }
    }

    private fun initView() {
        binding.titleNotice.setOnBackClickedListener {
            findNavController().navigateUp()
        }
        binding.loadingNotice.setOnClickRetry {
            viewModel.loadData(true)
        }
        // When the network is unavailable, this shows a toast instead of sending a request.
        binding.loadingNotice.setNetErrorClickRetry {
            if (!NetworkMonitor.isNetworkAvailable()) {
                toast(R.string.net_unavailable)
            } else {
                viewModel.loadData(true)
            }
        }
        binding.rvNotice.adapter = adapter
        // Vertical with `reverseLayout` set to `true`, and `stackFromEnd` also enabled.
        binding.rvNotice.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, true).apply {
            stackFromEnd = true
        }
        adapter.loadMoreModule.apply {
            isEnableLoadMore = true
            preLoadNumber = 4
            // Each load-more request asks for the next page, not a refresh.
            setOnLoadMoreListener {
                viewModel.loadData(false)
            }
            isEnableLoadMore = true
        }
    }

    fun jump2BuildList(notice: ArchivedNotice.Notice) {
        // The archive id is sent as a string under the key `ugcid`.
        val params = arrayOf<Pair<String, Any>>("ugcid" to notice.archiveId.toString())
        val builder = Pandora.instance.newEvent(EventNames.ugcNoticeClick)
        if (params.isNotEmpty()) {
            for ((key, value) in params) {
                builder.put(key, value)
            }
        }
        builder.send()
        // The result is set before `navigateUp`, so it is already in place when this screen
        // leaves.
        EditorLiveData.launchResult.value = "build" to "published"
        findNavController().navigateUp()
    }

    override fun loadFirstData() {
        // Notices are marked read before the first refresh is requested.
        viewModel.markAllNoticeAsRead()
        viewModel.loadData(true)
    }

    override fun onDestroyView() {
        // Removes the listener and settles any pending load-more before the view goes away. Then
        // it drops the adapter from the old `RecyclerView`.
        adapter.loadMoreModule.setOnLoadMoreListener(null)
        adapter.loadMoreModule.loadMoreComplete()
        binding.rvNotice.adapter = null
        super.onDestroyView()
    }
}
