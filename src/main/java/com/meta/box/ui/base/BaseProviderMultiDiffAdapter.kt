/*
 * Shows a list whose contents are replaced either directly, when an empty view is set, or through
 * a differ that compares the old and new lists off the main thread and sends only the needed
 * change notifications. Each diffed submission takes a new id from one atomic counter, and the
 * differ checks that id before and after diffing, so a later submission makes an earlier one do
 * nothing. The adapter's data is swapped for a fresh list before notifications go out, and
 * DiffUpdateListener shifts every position past the header views. onFinished runs at the end of
 * collectFrom in every branch, skipped ones included.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.meta.box.ui.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.chad.library.adapter.base.module.LoadMoreModule
import java.util.concurrent.atomic.AtomicInteger

abstract class BaseProviderMultiDiffAdapter<T>(
    diffCallback: DiffUtil.ItemCallback<T>
) : BaseProviderMultiAdapter<T>(null) {

    /**
     * The differ reports through DiffUpdateListener, so every incremental change it dispatches
     * gets the header offset.
     */
    private val differ = AsyncPagingDataDiffer(diffCallback, DiffUpdateListener())

    fun resetLoadMore() {
        // Only an adapter that also implements LoadMoreModule has load-more state to reset; any
        // other returns at once.
        if (this !is LoadMoreModule) return
        // 先关闭再开启加载更多，重置其状态
        loadMoreModule.isEnableLoadMore = false
        loadMoreModule.isEnableLoadMore = true
    }

    /**
     * The id is taken before suspending, so a call made later wins even if this one's coroutine
     * has not yet reached collectFrom, which switches to the main thread itself.
     */
    suspend fun submitData(list: MutableList<T>?, replaceAll: Boolean = false, onFinished: (() -> Unit)? = null) {
        // With an empty view, the list is set without diffing and the counter is not advanced, so
        // this does not cancel a diff already in flight.
        if (hasEmptyView()) {
            setNewInstance(list)
        } else {
            val id = differ.submitCounter.incrementAndGet()
            differ.collectFrom(list, id, replaceAll, onFinished)
        }
    }

    /**
     * Launches in the lifecycle's scope, so the work is cancelled with that lifecycle; the id is
     * taken on the calling thread, so call order decides which submission wins.
     */
    fun submitData(lifecycle: Lifecycle, list: MutableList<T>?, replaceAll: Boolean = false, onFinished: (() -> Unit)? = null) {
        if (hasEmptyView()) {
            setNewInstance(list)
        } else {
            val id = differ.submitCounter.incrementAndGet()
            lifecycle.coroutineScope.launch {
                differ.collectFrom(list, id, replaceAll, onFinished)
            }
        }
    }

    /**
     * Inner class, so it reads and replaces the adapter's data and calls its notify methods.
     */
    inner class AsyncPagingDataDiffer(
        diffCallback: DiffUtil.ItemCallback<T>,
        updateCallback: ListUpdateCallback
    ) {
        private val diffCallback: DiffUtil.ItemCallback<T>
        private val listUpdateCallback: ListUpdateCallback
        /**
         * Advanced by both submitData variants and compared in collectFrom before and after the
         * diff.
         */
        val submitCounter = AtomicInteger(0)

        init {
            this.diffCallback = diffCallback
            this.listUpdateCallback = updateCallback
        }

        suspend fun collectFrom(newList: List<T>?, submitId: Int, replaceAll: Boolean, onFinished: (() -> Unit)?) = withContext(Dispatchers.Main) {
            val previousList = data
            when {
                // Stale submission: if ids 1 and 2 are pending and 1 runs here, the counter reads
                // 2, so 1 is only logged.
                submitCounter.get() != submitId -> {
                    timber.log.Timber.Forest.e("collectFrom error submitDataId changed ($submitId,${submitCounter.get()})")
                }

                // The new list is the adapter's own data object, so there is nothing to compare.
                newList === previousList -> {
                    timber.log.Timber.Forest.e("collectFrom error newList === oldList")
                }

                replaceAll -> {
                    replaceData(this@AsyncPagingDataDiffer, newList)
                    notifyDataSetChanged()
                }

                // The old size is read before replaceData swaps data; old 5 items give
                // onRemoved(0, 5).
                newList.isNullOrEmpty() -> {
                    val countRemoved = previousList.size
                    replaceData(this@AsyncPagingDataDiffer, newList)
                    listUpdateCallback.onRemoved(0, countRemoved)
                }

                // A null or empty new list was handled above, so here newList has items and all
                // are inserted, e.g. 4 items give onInserted(0, 4).
                previousList.isEmpty() -> {
                    replaceData(this@AsyncPagingDataDiffer, newList)
                    listUpdateCallback.onInserted(0, newList.size)
                }

                else -> {
                    // previousList keeps the old data object, which replaceData never mutates, so
                    // the diff on Default reads a stable list.
                    val diffResult = withContext(Dispatchers.Default) {
                        DiffUtil.calculateDiff(object : DiffUtil.Callback() {

                            override fun getOldListSize(): Int {
                                return previousList.size
                            }

                            override fun getNewListSize(): Int {
                                return newList.size
                            }

                            // Identical instances match without the callback; a null or
                            // out-of-range item never matches.
                            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                                val oldItem = safeGet(previousList, oldItemPosition)
                                val newItem = safeGet(newList, newItemPosition)
                                return oldItem != null &&
                                        newItem != null &&
                                        (oldItem === newItem || diffCallback.areItemsTheSame(oldItem, newItem))
                            }

                            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                                val oldItem = safeGet(previousList, oldItemPosition)
                                val newItem = safeGet(newList, newItemPosition)
                                return oldItem != null &&
                                        newItem != null &&
                                        (oldItem === newItem || diffCallback.areContentsTheSame(oldItem, newItem))
                            }

                            // No payload for null or identical items, since nothing changed to
                            // describe.
                            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                                val oldItem = safeGet(previousList, oldItemPosition)
                                val newItem = safeGet(newList, newItemPosition)
                                return when {
                                    oldItem == null ||
                                            newItem == null ||
                                            oldItem === newItem -> null

                                    else -> diffCallback.getChangePayload(oldItem, newItem)
                                }
                            }

                            // Returns null for an empty list or an index outside 0..lastIndex
                            // instead of throwing.
                            private fun safeGet(list: List<T?>?, position: Int): T? {
                                if (list.isNullOrEmpty()) return null
                                return when (position) {

                                    in 0..list.lastIndex -> list[position]

                                    else -> null
                                }
                            }
                        })
                    }
                    // Another submission may have arrived while diffing; then this result is
                    // dropped and data stays as it was.
                    if (submitCounter.get() == submitId) {
                        // Data is replaced before dispatching, so itemCount during the
                        // notifications matches the new list.
                        replaceData(this@AsyncPagingDataDiffer, newList)
                        diffResult.dispatchUpdatesTo(listUpdateCallback)
                    }
                }
            }
            onFinished?.invoke()
        }
    }

    @Suppress("INVISIBLE_SETTER")
    private fun replaceData(differ: AsyncPagingDataDiffer, newList: List<T?>?) {
        data = ArrayList<T>()
        if (!newList.isNullOrEmpty()) {
            (data as MutableList<T?>).addAll(newList)
        }
    }

    /**
     * Turns list positions into adapter positions: with one header, onInserted(0, 3) becomes
     * notifyItemRangeInserted(1, 3).
     */
    inner class DiffUpdateListener : ListUpdateCallback {

        override fun onChanged(position: Int, count: Int, payload: Any?) {
            timber.log.Timber.Forest.d("onChanged, position:$position, count:$count, payload:$payload")
            notifyItemRangeChanged(position + headerLayoutCount, count, payload)
        }

        override fun onInserted(position: Int, count: Int) {
            timber.log.Timber.Forest.d("onInserted, position:$position, count:$count")
            notifyItemRangeInserted(position + headerLayoutCount, count)
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            timber.log.Timber.Forest.d("onMoved, fromPosition:$fromPosition, toPosition:$toPosition")
            notifyItemMoved(fromPosition + headerLayoutCount, toPosition + headerLayoutCount)
        }

        override fun onRemoved(position: Int, count: Int) {
            timber.log.Timber.Forest.d("onRemoved, position:$position, count:$count")
            // itemCount is read after data was already replaced, so this reflects the adapter's
            // new state; e.g. removing 5 items then notifies 6.
            if (this@BaseProviderMultiDiffAdapter is LoadMoreModule &&
                loadMoreModule.hasLoadMoreView() && itemCount == 0
            ) { // 列表已空时多移除一项
                notifyItemRangeRemoved(position + headerLayoutCount, count + 1)
            } else {
                notifyItemRangeRemoved(position + headerLayoutCount, count)
            }
        }
    }
}
