/*
 * Shows archive notices in a reversed RecyclerView and renders the paging states that the view
 * model delivers. Each emission of noticeLiveData is a pair of page parameters and a notice list.
 * Its load type decides whether the adapter's data is replaced or appended, which placeholder the
 * loading view shows, and how the load-more footer finishes. init wires up the view and the
 * observer, then loadFirstData marks notices read and requests the first page. Clicking a notice
 * logs an analytics event, clears the archive busy flag and navigates back.
 */
package com.meta.box.ui.archived.notice

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.Pandora
import app.analytics2.EventNames
import app.ui.handlers.toast
import app.interactor.ArchiveInteractor
import app.util2.NetworkMonitor
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.archived.ArchivedNotice
import com.meta.box.databinding.FragmentArchivedNoticeBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

class ArchivedNoticeFragment : BaseFragment() {
    private val bindingProperty: LifecycleViewBindingProperty<ArchivedNoticeFragment, FragmentArchivedNoticeBinding> =
        LifecycleViewBindingProperty {
            FragmentArchivedNoticeBinding.inflate(
                viewBindingLayoutInflater()
            )
        }

    /**
     * Resolved from Koin on first access, then kept for the life of this fragment instance.
     */
    private val viewModel: ArchivedNoticeViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }

    private val adapter: ArchivedNoticeAdapter by lazy {
        // The callback built from this fragment is cast to the notice-click function type the
        // adapter expects; the compiler does not check this cast.
        @Suppress("UNCHECKED_CAST")
        ArchivedNoticeAdapter(JumpToArchivedListReference(this) as (ArchivedNotice.Notice) -> Unit)
    }

    private val archiveInteractor: ArchiveInteractor by inject()

    override val binding: FragmentArchivedNoticeBinding by bindingProperty
    override fun getFragmentName(): String = "樱花存档通知页面"

    private fun initData() {
        viewModel.noticeLiveData.observe(viewLifecycleOwner) {
            // The block waits until the view lifecycle is at least CREATED before it touches the
            // binding.
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                val (pageParams, noticeList) = it

                when (pageParams.loadType) {
                    LoadType.Loading -> {
                        // The spinner appears only over an empty list, so a reload leaves notices
                        // already shown in place.
                        if (adapter.data.isEmpty()) {
                            binding.loadingNotice.showLoading()
                        }
                    }

                    // A refresh replaces all data and resets the load-more footer so later pages
                    // can be requested again; the empty placeholder appears when the first page
                    // has no notices.
                    LoadType.Refresh -> {
                        adapter.submitData(noticeList, isFullRefresh = true)
                        adapter.resetLoadMore()
                        binding.loadingNotice.hide()
                        if (adapter.data.isEmpty()) {
                            binding.loadingNotice
                                .showEmpty(getString(R.string.empty_desc_no_notice), R.drawable.placeholder_no_item)
                        }
                        withContext(Dispatchers.Main) {
                            // Because the layout is reversed, position 0 sits at the bottom edge,
                            // and this brings the first notice into view.
                            binding.rvNotice.layoutManager?.scrollToPosition(0)
                        }
                    }

                    // Same as Refresh, except the first page is also the last, so load-more is
                    // ended at once.
                    LoadType.RefreshEnd -> {
                        adapter.submitData(noticeList)
                        adapter.loadMoreModule.loadMoreEnd(true)
                        binding.loadingNotice.hide()
                        if (adapter.data.isEmpty()) {
                            binding.loadingNotice
                                .showEmpty(getString(R.string.empty_desc_no_notice), R.drawable.placeholder_no_item)
                        }
                        withContext(Dispatchers.Main) {
                            binding.rvNotice.layoutManager?.scrollToPosition(0)
                        }
                    }

                    LoadType.LoadMore -> {
                        adapter.submitData(noticeList)
                        binding.loadingNotice.hide()
                        adapter.loadMoreModule.loadMoreComplete()
                    }

                    LoadType.End -> {
                        adapter.submitData(noticeList)
                        binding.loadingNotice.hide()
                        adapter.loadMoreModule.loadMoreEnd(true)
                    }

                    LoadType.Fail -> {
                        // A failed page keeps existing items on screen; only an empty list shows
                        // the error view.
                        if (adapter.data.isNotEmpty()) {
                            binding.loadingNotice.hide()
                        } else {
                            binding.loadingNotice.showError()
                        }
                        adapter.loadMoreModule.loadMoreFail()
                    }

                    else -> binding.loadingNotice.hide()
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
        binding.loadingNotice.setNetErrorClickRetry {
            // When offline, only a toast appears and no request is made.
            if (!NetworkMonitor.isNetworkAvailable()) {
                toast(R.string.net_unavailable)
            } else {
                viewModel.loadData(true)
            }
        }
        binding.rvNotice.adapter = adapter

        // The third argument sets reverseLayout, so adapter position 0 is laid out at the bottom
        // and later items stack above it.
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, true)
        layoutManager.stackFromEnd = true
        binding.rvNotice.layoutManager = layoutManager

        adapter.loadMoreModule.run {
            isEnableLoadMore = true
            // The next page is requested once scrolling comes within 4 items of the end;
            // loadData(false) appends a page, while loadData(true) elsewhere reloads from the
            // start.
            preLoadNumber = 4
            setOnLoadMoreListener { viewModel.loadData(false) }
            isEnableLoadMore = true
        }
    }

    fun jump2ArchivedList(notice: ArchivedNotice.Notice) {
        // Like takes precedence over browse: a notice with both flags true reports type "1", and
        // one with neither reports "0".
        val type = when {
            notice.isLike -> "1"
            notice.isBrowse -> "2"
            else -> "0"
        }
        val event = EventNames.yhNoticeClick
        val params = arrayOf("file_id" to notice.archiveId.toString(), "type" to type)
        val builder = Pandora.instance.newEvent(event)
        if (params.isNotEmpty()) {
            for (pair in params) {
                builder.put(pair.first, pair.second)
            }
        }
        builder.send()
        // Done before navigateUp, so the flag is already false when the previous screen comes
        // back.
        archiveInteractor.setBusy(false)
        findNavController().navigateUp()
    }

    // 初始化视图和数据
    override fun init() {
        initView()
        initData()
    }

    // 加载数据
    override fun loadFirstData() {
        // Notices are marked read first, then the list reloads from the first page.
        viewModel.markAllNoticeAsRead()
        viewModel.loadData(true)
    }

    override fun onDestroyView() {
        // The adapter is a lazy field that outlives the view, so its listener and footer state are
        // cleared here and it is detached from the destroyed RecyclerView.
        adapter.loadMoreModule.run {
            setOnLoadMoreListener(null)
            loadMoreComplete()
        }
        binding.rvNotice.adapter = null
        super.onDestroyView()
    }
}
