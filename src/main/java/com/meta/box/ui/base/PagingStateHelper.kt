/*
 * Holds a swipe refresh layout and a load-more module bound by a screen, and switches their
 * indicators by the ordinal of the ListEvent given to updateState. It registers itself as a
 * lifecycle observer when built and drops both references on ON_DESTROY, after which updateState
 * does nothing.
 */
package com.meta.box.ui.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.data2.ListEvent
import com.chad.library.adapter.base.module.BaseLoadMoreModule

class PagingStateHelper(
    lifecycleOwner: LifecycleOwner
) : LifecycleObserver {

    private var refreshLayout: SwipeRefreshLayout? = null
    private var loadMoreModule: BaseLoadMoreModule? = null

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Overwrites both references; an omitted argument clears that one to null.
     */
    fun bind(
        refreshLayout: SwipeRefreshLayout? = null,
        loadMoreModule: BaseLoadMoreModule? = null
    ) {
        this.refreshLayout = refreshLayout
        this.loadMoreModule = loadMoreModule
    }

    /**
     * Runs on the owner's ON_DESTROY event.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyView() {
        refreshLayout = null
        loadMoreModule = null
    }

    // 按 ListEvent 的序号更新刷新和加载更多的状态
    fun updateState(
        newState: ListEvent,
        extra: Any? = null
    ) {
        // Ordinals with no branch, such as 0 or 5, change nothing.
        when (newState.ordinal) {
            1 -> {
                refreshLayout?.isRefreshing = false
                // Completes loading only when the status is already End.
                if (loadMoreModule?.loadMoreStatus == com.chad.library.adapter.base.loadmore.LoadMoreStatus.End) {
                    loadMoreModule?.loadMoreComplete()
                }
            }

            2 -> {
                refreshLayout?.isRefreshing = false
                // extra counts only if it is a Boolean; anything else passes false.
                loadMoreModule?.loadMoreEnd(extra as? Boolean ?: false)
            }

            3 -> {
                refreshLayout?.isRefreshing = false
            }

            4 -> {
                refreshLayout?.isRefreshing = false
            }

            6 -> {
                loadMoreModule?.loadMoreComplete()
            }

            7 -> {
                loadMoreModule?.loadMoreFail()
            }

            8 -> {
                loadMoreModule?.loadMoreEnd(false)
            }

            9 -> {
                loadMoreModule?.loadMoreFail()
            }
        }
    }
}
