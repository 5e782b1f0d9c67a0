/*
 * Shows a paged, refreshable feed of archived game entries with like toggles and analytics events.
 * Page results from the view model go to onCallback, which picks the adapter update and the
 * load-more state from the page's load type. Like taps go to the view model, and failures come
 * back as a toast. Opening a game on item click only works once archiveInteractor has delivered a
 * non-null app info. Swipe refresh blocks load-more while it is running, and onDestroyView
 * detaches the adapter and its listener before the view goes away.
 */
package com.meta.box.ui.archived.main

import app.analytics.Pandora
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.handlers.setItemChildClickHandler
import app.ui.handlers.setItemClickHandler
import com.bumptech.glide.Glide
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.archived.ArchivedMainInfo
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.databinding.AdapterArchivedMainBinding
import com.meta.box.databinding.FragmentArchivedMainBinding
import com.meta.box.party.R
import com.meta.box.ui.archived.ArchivedSimpleBaseFragment
import com.meta.box.ui.base.BaseVBViewHolder
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.analytics2.EventNames
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.data2.PageParams
import app.ui.handlers.toast

class ArchivedMainFragment : ArchivedSimpleBaseFragment() {

    /**
     * Matches the "source" value sent with the feed's analytics events below.
     */
    override fun getSource(): Int = 1

    override val binding: FragmentArchivedMainBinding by LifecycleViewBindingProperty {
        FragmentArchivedMainBinding.inflate(viewBindingLayoutInflater())
    }

    private val viewModel: ArchivedMainViewModel by viewModel()

    /**
     * Built on first access and kept for the fragment's lifetime, so it can outlive one view. That
     * is why initView reassigns its viewLifecycleOwner each time a view is created.
     */
    private val adapter: ArchivedMainAdapter by lazy {
        ArchivedMainAdapter(
            Glide.with(this),
            @Suppress("UNCHECKED_CAST") (ArchiveShowHandler(this) as (Long) -> Unit),
            @Suppress("UNCHECKED_CAST") (PlayAnimationHandler(this) as (BaseVBViewHolder<AdapterArchivedMainBinding>, Boolean) -> Unit),
            viewLifecycleOwner,
        )
    }

    private fun initData() {
        viewModel.gamesLiveData.observe(viewLifecycleOwner, ::onGamesLoaded)
        viewModel.likeFailedLiveData.observe(viewLifecycleOwner, ::onLikeFailed)
        archiveInteractor.appInfo.observe(viewLifecycleOwner, ::onGameDetailFetched)
    }

    private fun onGamesLoaded(data: Pair<PageParams, List<ArchivedMainInfo.Games>>) {
        // onCallback is a suspend function, so it runs in a coroutine that waits until the view
        // lifecycle is at least CREATED.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated { onCallback(data) }
    }

    private fun onLikeFailed(errMsg: String?) {
        toast(errMsg ?: getString(R.string.common_failed))
    }

    private fun onGameDetailFetched(info: MetaAppInfoEntity?) {
        if (info == null) {
            toast(R.string.fetch_game_detail_failed)
            return
        }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // The item click handler is only installed here, so taps do not open a game until a
            // non-null app info has arrived.
            adapter.setItemClickHandler { quickAdapter, _, position ->
                val item = quickAdapter.getItem(position) as ArchivedMainInfo.Games
                val builder = Pandora.instance.newEvent(EventNames.yhFeedClick)
                builder.putParams(
                    mapOf(
                        "source" to 1,
                        "file_id" to "${item.id}",
                    )
                )
                builder.send()
                onClickOpenGame(item)
            }
        }
    }

    private fun initLoadMore() {
        adapter.loadMoreModule.run {
            isEnableLoadMore = true
            setOnLoadMoreListener {
                onLoadMoreRequested()
            }
        }
    }

    private fun onLoadMoreRequested() {
        // Skipping load-more during a refresh keeps an older next page from being appended to a
        // list that is being replaced.
        val isRefreshing = binding.refresh.isRefreshing
        if (!isRefreshing) {
            viewModel.loadMore()
        }
    }

    private fun initView() {
        adapter.viewLifecycleOwner = viewLifecycleOwner
        binding.rv.adapter = adapter
        binding.refresh.setOnRefreshListener {
            onRefreshRequested()
        }
        initLoadMore()
        adapter.addChildClickViewIds(R.id.v_like_click)
        // Only taps on the like view count. The event is chosen from the current state and the
        // opposite state is requested; for example, likeIt true sends the cancel event and calls
        // changeArchivedLike(id, false).
        adapter.setItemChildClickHandler { quickAdapter, view, position ->
            if (view.id != R.id.v_like_click) {
                return@setItemChildClickHandler
            }
            val item = quickAdapter.getItem(position) as ArchivedMainInfo.Games
            if (item.likeIt) {
                val builder = Pandora.instance.newEvent(EventNames.yhCardLikeCancelClick)
                builder.putParam("file_id", item.id)
                builder.send()
            } else {
                val builder = Pandora.instance.newEvent(EventNames.yhCardLikeClick)
                builder.putParam("file_id", item.id)
                builder.send()
            }
            viewModel.changeArchivedLike(item.id, !item.likeIt)
        }
    }

    private fun onRefreshRequested() {
        viewModel.refresh()
    }

    /**
     * Records one browse of the entry in the view model, then sends the card-show event for that
     * id.
     */
    fun onArchiveShow(id: Long) {
        viewModel.archiveBrowseOnce(id)
        val builder = Pandora.instance.newEvent(EventNames.yhCardShow)
        builder.putParams(
            mapOf(
                "source" to 1L,
                "file_id" to id,
            )
        )
        builder.send()
    }

    private suspend fun onCallback(data: Pair<PageParams, List<ArchivedMainInfo.Games>>) {
        val (page, infos) = data
        // each result is handled only once
        if (page.hasMore) {
            return
        }
        page.hasMore = true
        // Any result, including a failure, ends the refresh spinner.
        binding.refresh.isRefreshing = false
        when (page.loadType) {
            LoadType.Refresh -> {
                adapter.submitData(infos, true)
                // After a refresh the load-more state is reset so paging can start again from the
                // new list.
                adapter.resetLoadMore()
            }

            LoadType.LoadMore -> {
                adapter.submitData(infos)
                adapter.loadMoreModule.loadMoreComplete()
            }

            LoadType.Update -> {
                adapter.submitData(infos)
            }

            LoadType.Fail -> {
                // On failure the message shown is taken from page.keyword.
                toast(page.keyword)
                adapter.loadMoreModule.loadMoreFail()
            }

            LoadType.End -> {
                // The last page is still appended before load-more is marked as finished.
                adapter.submitData(infos)
                adapter.loadMoreModule.loadMoreEnd()
            }

            else -> {}
        }
    }

    /**
     * Shows exactly one of the two like views, cancels both animations, then plays the visible
     * one. For example, like=false hides ivLike, shows ivUnlike and plays ivUnlike.
     */
    fun playAnimation(holder: BaseVBViewHolder<AdapterArchivedMainBinding>, like: Boolean) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            holder.binding.ivLike.visibility = if (like) View.VISIBLE else View.INVISIBLE
            holder.binding.ivUnlike.visibility = if (like) View.INVISIBLE else View.VISIBLE
            holder.binding.ivLike.cancelAnimation()
            holder.binding.ivUnlike.cancelAnimation()
            if (like) {
                holder.binding.ivLike.playAnimation()
            } else {
                holder.binding.ivUnlike.playAnimation()
            }
        }
    }

    override fun getFragmentName(): String {
        return this::class.java.name
    }

    override fun init() {
        // initView runs first so the adapter is attached before the observers in initData can
        // deliver data.
        initView()
        initData()
    }

    override fun loadFirstData() {
        viewModel.refresh()
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so its listener is removed and the RecyclerView stops
        // referencing it before super tears the view down.
        adapter.loadMoreModule.setOnLoadMoreListener(null)
        adapter.loadMoreModule.loadMoreComplete()
        binding.rv.adapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Pending browse records are reported each time the page leaves the foreground.
        viewModel.reportArchiveBrowse()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val builder = Pandora.instance.newEvent(EventNames.yhFeedShow)
        builder.putParams(mapOf("source" to 1))
        builder.send()
    }
}
