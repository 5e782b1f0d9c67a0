/*
 * Feeds list updates into the adapter in one of two ways: directly when an empty view is set, or
 * through a nested differ that runs DiffUtil off the main thread and reports changes through a
 * ListUpdateCallback. Each submission takes a number from submitId. collectFrom drops any
 * submission whose number is no longer the latest, checking before the diff and again after it.
 * Change notifications are shifted by headerLayoutCount, so positions in the data list map to
 * adapter positions.
 */
package com.meta.box.ui.base

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.module.LoadMoreModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicInteger

abstract class BaseDifferAdapter<T : Any, VB : ViewBinding>(diffCallback: DiffUtil.ItemCallback<T>) :
    BaseAdapter<T, VB>() {

    private val differ: AsyncPagingDataDiffer<T> =
        AsyncPagingDataDiffer(
            diffCallback,
            DifferUpdateCallback()
        )

    /**
     * Cycles the load-more flag off and back on through the module's setter, and it ends enabled
     * either way.
     */
    fun resetLoadMore() {
        if (this is LoadMoreModule) {
            this.loadMoreModule.isEnableLoadMore = false
            this.loadMoreModule.isEnableLoadMore = true
        }
    }

    suspend fun submitData(
        list: List<T>?,
        isFullRefresh: Boolean = false,
        onListUpdate: (() -> Unit)? = null
    ) {
        // With an empty view set, the list is installed as a copy without diffing or submission
        // ids, and a null list passes null to setNewInstance.
        if (hasEmptyView()) {
            setNewInstance(list?.toMutableList())
        } else {
            // The id is taken at call time, so any later submission makes this one stale.
            differ.collectFrom(list, differ.submitId.incrementAndGet(), isFullRefresh, onListUpdate)
        }
    }

    fun submitData(
        lifecycle: Lifecycle,
        list: List<T>?,
        isFullRefresh: Boolean = false,
        onListUpdate: (() -> Unit)? = null
    ) {
        if (hasEmptyView()) {
            setNewInstance(list?.toMutableList())
        } else {
            // The id is taken before launching, so call order decides which submission is latest,
            // not the order in which coroutines start. The work is tied to the lifecycle's
            // coroutine scope.
            val id = differ.submitId.incrementAndGet()
            lifecycle.coroutineScope.launch {
                differ.collectFrom(list, id, isFullRefresh, onListUpdate)
            }
        }
    }

    /**
     * Translates differ positions into adapter positions by adding headerLayoutCount. For example,
     * an insert at 0 with two headers notifies position 2.
     */
    inner class DifferUpdateCallback : ListUpdateCallback {
        override fun onChanged(position: Int, count: Int, payload: Any?) {
            timber.log.Timber.Forest.d("onChanged, position:$position, count:$count, payload:$payload")
            notifyItemRangeChanged(headerLayoutCount + position, count, payload)
        }

        override fun onInserted(position: Int, count: Int) {
            timber.log.Timber.Forest.d("onInserted, position:$position, count:$count")
            notifyItemRangeInserted(headerLayoutCount + position, count)
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            timber.log.Timber.Forest.d("onMoved, fromPosition:$fromPosition, toPosition:$toPosition")
            notifyItemMoved(headerLayoutCount + fromPosition, headerLayoutCount + toPosition)
        }

        override fun onRemoved(position: Int, count: Int) {
            timber.log.Timber.Forest.d("onRemoved, position:$position, count:$count")
            // When the list has become empty and a load-more view exists, one extra position is
            // removed along with the items. For example, removing 3 items notifies a range of 4.
            if (this@BaseDifferAdapter is LoadMoreModule && loadMoreModule.hasLoadMoreView() && itemCount == 0) {
                notifyItemRangeRemoved(headerLayoutCount + position, count + 1)
            } else {
                notifyItemRangeRemoved(headerLayoutCount + position, count)
            }
        }

    }

    inner class AsyncPagingDataDiffer<T : Any>(
        val diffCallback: DiffUtil.ItemCallback<T>,
        val listCallback: ListUpdateCallback,
    ) {

        /**
         * Shared by both submitData overloads and read by collectFrom on the main thread.
         */
        val submitId = AtomicInteger(0)

        @Suppress("INVISIBLE_SETTER", "UNCHECKED_CAST")
        private fun replaceData(newList: List<T>?) {
            // Assigning a fresh list instead of clearing the old one keeps the contents of the
            // oldList captured in collectFrom intact. Copying the caller's list keeps later edits
            // to it out of data.
            data = mutableListOf()
            if (!newList.isNullOrEmpty()) {
                (data as MutableList<T>).addAll(newList)
            }
        }

        /**
         * [newList] 新列表
         * [newListId] 新列表ID
         * [isFullRefresh] 是否全量刷新
         * 若当前列表为空 或 新列表为空 使用 oldList.clear/oldList.addAll，否则使用 diff
         */
        @Suppress("UNCHECKED_CAST")
        suspend fun collectFrom(
            newList: List<T>?,
            newListId: Int,
            isFullRefresh: Boolean,
            onListUpdate: (() -> Unit)?,
        ) = withContext(Dispatchers.Main) {
            // Holds the adapter's current data as it was before any replacement in this call.
            val oldList = data as MutableList<T>
            // A newer submission already exists, so this list is dropped, though onListUpdate
            // still runs below.
            if (submitId.get() != newListId) {
                timber.log.Timber.Forest.e("collectFrom error submitDataId changed ($newListId,${submitId.get()})")
            } else if (newList === oldList) {
                timber.log.Timber.Forest.e("collectFrom error newList === oldList")
            } else if (isFullRefresh) {
                replaceData(newList)
                notifyDataSetChanged()
            } else if (newList.isNullOrEmpty()) {
                // The size is read before replaceData. For example, 5 old items yield onRemoved(0,
                // 5).
                val oldSize = oldList.size
                replaceData(newList)
                listCallback.onRemoved(0, oldSize)
            } else if (oldList.isEmpty()) {
                replaceData(newList)
                listCallback.onInserted(0, newList.size)
            } else {
                // Diffing runs on Dispatchers.Default, where oldList and newList are only read,
                // never written.
                val result = withContext(Dispatchers.Default) {
                    DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                        // Returns null for a null list or an out-of-range position, so the
                        // comparisons below report a mismatch instead of throwing.
                        private fun safeGet(list: List<T>?, position: Int): T? = when {
                            list == null -> null
                            list.isEmpty() -> null
                            position < 0 || position > list.lastIndex -> null
                            else -> list[position]
                        }

                        override fun getOldListSize(): Int {
                            return oldList.size
                        }

                        override fun getNewListSize(): Int {
                            return newList.size
                        }

                        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                            val old = safeGet(oldList, oldItemPosition)
                            val new = safeGet(newList, newItemPosition)
                            return if (old == null || new == null) {
                                false
                            } else {
                                // Reference equality short-circuits before the item callback is
                                // consulted.
                                old === new || diffCallback.areItemsTheSame(old, new)
                            }
                        }

                        @SuppressLint("DiffUtilEquals")
                        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                            val old = safeGet(oldList, oldItemPosition)
                            val new = safeGet(newList, newItemPosition)
                            return if (old == null || new == null) {
                                false
                            } else {
                                old === new || diffCallback.areContentsTheSame(old, new)
                            }
                        }

                        override fun getChangePayload(
                            oldItemPosition: Int,
                            newItemPosition: Int
                        ): Any? {
                            val old = safeGet(oldList, oldItemPosition)
                            val new = safeGet(newList, newItemPosition)
                            return if (old == null || new == null) {
                                null
                            } else if (old === new) {
                                null
                            } else {
                                diffCallback.getChangePayload(old, new)
                            }
                        }
                    })
                }
                // Another submission may have arrived during the diff, in which case neither data
                // nor the views change.
                if (submitId.get() == newListId) {
                    replaceData(newList)
                    result.dispatchUpdatesTo(listCallback)
                }
            }
            // Runs after every branch, including the dropped and skipped ones.
            onListUpdate?.invoke()
        }

    }

}
