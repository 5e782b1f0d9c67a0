package com.meta.box.ui.videofeed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.data2.ListEvent
import com.meta.box.ui.view.VideoLoadMoreLayout
import loadstatus.LoadState

/**
 * Keeps the feed's pull-to-refresh and pull-up-to-load-more views in step with the paging
 * events of the list. The views are let go when [lifecycleOwner] is destroyed.
 */
class VideoPagingStateHelper(lifecycleOwner: LifecycleOwner) {

    private var refreshLayout: SwipeRefreshLayout? = null
    private var loadMoreLayout: VideoLoadMoreLayout? = null
    private var adapter: VideoListAdapter? = null

    init {
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                refreshLayout = null
                loadMoreLayout = null
                adapter = null
            }
        })
    }

    fun bind(refreshLayout: SwipeRefreshLayout, loadMoreLayout: VideoLoadMoreLayout, adapter: VideoListAdapter?) {
        this.refreshLayout = refreshLayout
        this.loadMoreLayout = loadMoreLayout
        this.adapter = adapter
    }

    fun updateState(event: ListEvent) {
        val loadMore = loadMoreLayout
        when (event) {
            ListEvent.RefreshStart -> loadMore?.loadState = LoadState.Loading
            ListEvent.LoadMoreStart -> loadMore?.loadState = LoadState.Loading
            ListEvent.RefreshComplete, ListEvent.LoadMoreComplete -> {
                refreshLayout?.isRefreshing = false
                adapter?.hasMore = true
                loadMore?.loadState = LoadState.Complete
                loadMore?.resetLoading()
            }
            ListEvent.RefreshToEnd, ListEvent.LoadMoreToEnd,
            ListEvent.RefreshEmptyResult, ListEvent.LoadMoreEmptyResult -> {
                refreshLayout?.isRefreshing = false
                // nothing more to load: the footer shows its end text and stops asking
                adapter?.hasMore = false
                loadMore?.finishLoadMore()
            }
            ListEvent.RefreshError, ListEvent.LoadMoreError -> {
                refreshLayout?.isRefreshing = false
                loadMore?.loadState = LoadState.Complete
                loadMore?.resetLoading()
            }
        }
    }
}
