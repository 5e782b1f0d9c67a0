package com.meta.box.data.base

import androidx.recyclerview.widget.DiffUtil

/** The diff that paged lists and adapters apply when a new page of data replaces the old list. */
class PagingDataHelper {
    companion object {
        /** The changes that turn oldList into newList, items compared by diffCallback; a null list counts as empty. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T> diffData(oldList: List<T>?, newList: List<T>?, diffCallback: DiffUtil.ItemCallback<T>): DiffUtil.DiffResult =
            DiffUtil.calculateDiff(
                NullableListDiffCallback(oldList as List<Any>?, newList as List<Any>?, diffCallback as DiffUtil.ItemCallback<Any>)
            )
    }
}
