/*
 * Shows the user's published UGC games in a pull-to-refresh, paged list. A tap opens a game, and a
 * more-options dialog offers launch or delete. Refresh and the first load call viewModel.refresh,
 * and nearing the list end calls loadMore. Each result comes back through gamesLiveData as a
 * params/list pair, and onCallback applies it to the adapter, the load-more state and the loading
 * view according to its load type. Every item action also sends an analytics event carrying the
 * item's id.
 */
package com.meta.box.ui.editor.published

import app.analytics.Pandora
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.editor.UgcGameInfo
import com.meta.box.databinding.FragmentEditorLocalBinding
import com.meta.box.party.R
import com.meta.box.ui.editor.BaseEditorFragment
import com.meta.box.ui.editor.EditorDeleteProjectDialog
import com.meta.box.ui.view.EditorLoadingView
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.analytics2.EventNames
import app.ui.handlers.toast
import widgets.EmptyLoadMoreView
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.data2.PageParams

class EditorPublishedFragment : BaseEditorFragment() {

    override val binding by LifecycleViewBindingProperty {
        FragmentEditorLocalBinding.inflate(viewBindingLayoutInflater())
    }

    private val viewModel by viewModel<EditorPublishedViewModel>()

    override fun getFragmentName(): String =
        EditorPublishedFragment::class.java.name

    override fun init() {
        initView()
        initData()
    }

    private fun initData() {
        viewModel.gamesLiveData.observe(viewLifecycleOwner) {
            // onCallback is a suspend function, so each emission is applied inside a
            // view-lifecycle coroutine that waits until the view is at least CREATED.
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                onCallback(it)
            }
        }
    }

    override fun loadFirstData() {
        viewModel.refresh()
    }

    private fun initLoadMore() {
        adapter.loadMoreModule.apply {
            isEnableLoadMore = true
            // Asks for the next page while four items are still left below the visible end, so
            // scrolling rarely reaches an empty tail.
            preLoadNumber = 4
            loadMoreView = EmptyLoadMoreView()
            setOnLoadMoreListener {
                // Load-more is ignored while the refresh spinner is showing, so a page request
                // cannot overlap a refresh still in flight.
                if (!binding.refresh.isRefreshing) {
                    viewModel.loadMore()
                }
            }
        }
    }

    private fun initView() {
        binding.rv.adapter = adapter
        binding.refresh.setOnRefreshListener {
            viewModel.refresh()
        }
        initLoadMore()

        adapter.setOnItemClickListener { _, view, position ->
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                startGame(position)
            }
        }
        adapter.addChildClickViewIds(R.id.iv_more)
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            Pandora.instance.newEvent(EventNames.ugcMyEstablishItemClick).apply {
                putParam("ugcid", item.id)
            }.send()
            // The three callbacks handle launch, delete and cancel. Delete logs its event and then
            // asks for confirmation; cancel only logs.
            EditorPublishDialog(
                {
                    startGame(position)
                },
                {
                    Pandora.instance.newEvent(EventNames.ugcMyEstablishItemDeleteClick)
                        .apply {
                            putParam("ugcid", item.id)
                        }.send()
                    showEnsureDeleteDialog(item.id)
                },
                {
                    Pandora.instance.newEvent(EventNames.ugcMyEstablishItemCancleClick).apply {
                        putParam("ugcid", item.id)
                    }.send()
                },
            ).show(childFragmentManager, "published")
        }
    }

    private suspend fun onCallback(it: Pair<PageParams, List<UgcGameInfo.Games>?>) {
        val params = it.first
        val data = it.second
        // hasMore acts as a consumed marker. A pair is handled only while it is false and is then
        // set to true. If LiveData hands the same pair to a new observer, for example after the
        // view is recreated, it is skipped.
        if (!params.hasMore) {
            //每次回调只处理一次
            params.hasMore = true
            binding.refresh.isRefreshing = false
            when (params.loadType) {
                LoadType.Refresh -> {
                    // The true flag makes the new page replace the list rather than append to it,
                    // and load-more is reset so paging starts over from this first page.
                    adapter.submitData(data, true)
                    adapter.resetLoadMore()
                    if (data.isNullOrEmpty()) {
                        binding.loading.showEmpty(
                            msg = getString(R.string.empty_desc_no_published),
                            resId = R.drawable.placeholder_no_item,
                        )
                    } else {
                        binding.loading.hide()
                    }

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

                // For failures, keyword carries the message that is toasted, and both the
                // load-more footer and the loading view switch to their error states.
                LoadType.Fail -> {
                    toast(params.keyword)
                    adapter.loadMoreModule.loadMoreFail()
                    binding.loading.showError()
                }
                else -> {}
            }
        }
    }

    private fun showEnsureDeleteDialog(id: Long) {
        EditorDeleteProjectDialog().apply {
            setConfirm {
                // Deletion is requested only after the user confirms in the second dialog;
                // cancelling just records the choice.
                viewModel.delete(id)
                Pandora.instance.newEvent(EventNames.ugcMyEstablishItemDeleteConfirmyesClick)
                    .apply {
                        putParam("ugcid", id)
                    }.send()
            }
            setCancel {
                Pandora.instance.newEvent(EventNames.ugcMyEstablishItemDeleteConfirmnotClick)
                    .apply {
                        putParam("ugcid", id)
                    }.send()
            }
            show(this@EditorPublishedFragment.childFragmentManager, "EditorDeleteProjectDialog")
        }
    }

    fun startGame(position: Int) {
        toast("打开游戏")
        val item = adapter.getItem(position)
        Pandora.instance.newEvent(EventNames.ugcMyEstablishItemRoomClick).apply {
            putParam("ugcid", item.id)
        }.send()
        // Launching needs both the item's id and its package name, and both are read from the
        // adapter at the given position.
        editorGameLaunchHelper.launchByPackageName(
            item.id,
            item.packageName,
        )
    }

    override fun getLoadingView(): EditorLoadingView =
        binding.loadingView

    /**
     * The adapter is built lazily on first use in initView, with a Glide request manager tied to
     * this fragment.
     */
    val adapter by lazy {
        EditorPublishAdapter(
            Glide.with(this)
        )
    }
}
