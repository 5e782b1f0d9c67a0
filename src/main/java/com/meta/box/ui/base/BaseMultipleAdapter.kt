/*
 * Adds a suspend submitData to a quick adapter whose view holders come only from subclasses'
 * onCreateDefViewHolder. Lists are copied and then handled one of three ways: installed as a new
 * instance, set directly when no DiffUtil callback was given, or diffed on the IO dispatcher via
 * PagingDataHelper. In the last case, setDiffNewData applies the result on the main thread.
 */
package com.meta.box.ui.base

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meta.box.data.base.PagingDataHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BaseMultipleAdapter<T, VH : BaseViewHolder>(
    private val diffCallBack: DiffUtil.ItemCallback<T>? = null,
    data: MutableList<T>? = null
) : BaseQuickAdapter<T, VH>(
    0, data
) {

    /**
     * Null becomes an empty list, and the copy keeps later edits to the caller's list out of the
     * adapter.
     */
    private fun copyList(list: List<T>?): MutableList<T> {
        val tmpList: MutableList<T> = ArrayList()
        if (list != null) tmpList.addAll(list)
        return tmpList
    }

    /**
     * Final, so subclasses cannot replace holder creation through these overloads.
     */
    final override fun createBaseViewHolder(view: View): VH {
        return super.createBaseViewHolder(view)
    }

    final override fun createBaseViewHolder(parent: ViewGroup, layoutResId: Int): VH {
        return super.createBaseViewHolder(parent, layoutResId)
    }

    // Subclasses supply their own view holders for each view type
    abstract override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH

    suspend fun submitData(list: List<T>?, isReset: Boolean) = withContext(Dispatchers.Main) {
        val newList = copyList(list)
        // A reset installs the copy without any diff.
        if (isReset) {
            setNewInstance(newList)
        } else if (diffCallBack == null) {
            setList(newList)
        } else {
            // Compares the adapter's current data against the copy, which is then passed as the
            // new data.
            val result = withContext(Dispatchers.IO) {
                PagingDataHelper.diffData(
                    data,
                    newList,
                    diffCallBack
                )
            }
            setDiffNewData(result, newList)
        }
    }
}
