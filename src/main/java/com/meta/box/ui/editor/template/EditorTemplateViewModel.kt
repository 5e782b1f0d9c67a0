/*
 * Keeps a paged list of editor templates with exactly one checked item, and publishes each state
 * as a PageParams and list pair through LiveData. loadData first posts a Loading state that keeps
 * the current list, then collects the API flow, merges each result and moves the cursor to the
 * last template's id. changeCheckTemplate and getCheckedTemplate work on the list already held by
 * the LiveData, so they have an effect only after a page has arrived.
 */
package com.meta.box.ui.editor.template

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.MetaApiService
import app.data2.PageParams
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.editor.EditorTemplate
import kotlinx.coroutines.launch

class EditorTemplateViewModel(
    private val metaRepository: MetaApiService
) : ViewModel() {

    companion object {
        const val PAGE_SIZE = 10
    }

    /**
     * Cursor for the next page: the id of the last held template after a successful result, or
     * null before any load or after an empty refresh.
     */
    private var nextPageId: String? = null

    private val _templatesLiveData by lazy {
        MutableLiveData<Pair<PageParams, MutableList<EditorTemplate>?>>()
    }

    val templatesLiveData: LiveData<Pair<PageParams, MutableList<EditorTemplate>?>> = _templatesLiveData


    // Moves the check mark from the currently checked template to the one at index
    fun changeCheckTemplate(index: Int) {
        _templatesLiveData.value?.second?.let {
            // The old item is unchecked before the new one is checked, so passing the already
            // checked index leaves it checked. Example: item 0 checked and index 2 gives a copy of
            // item 0 unchecked and a copy of item 2 checked, both written back into the list.
            val oldCheckIndex = it.indexOfFirst { e -> e.isChecked }
            val oldCheckedItem = it[oldCheckIndex].copy()
            oldCheckedItem.isChecked = false
            it[oldCheckIndex] = oldCheckedItem

            val newTemplateItem = it[index].copy()
            newTemplateItem.isChecked = true
            it[index] = newTemplateItem
            this._templatesLiveData.value = PageParams().apply { loadType = LoadType.Update } to it
        }
    }

    /**
     * Returns null when no list is held or no item is checked.
     */
    fun getCheckedTemplate() = _templatesLiveData.value?.second?.firstOrNull { e -> e.isChecked }

    fun loadData(refresh: Boolean) {
        // The Loading state carries the current list, so observers can keep showing it while the
        // request runs.
        this._templatesLiveData.value =
            PageParams().apply { loadType = LoadType.Loading } to _templatesLiveData.value?.second
        viewModelScope.launch {
            // A refresh asks for the first page; the cursor moves only when a page arrives.
            metaRepository.getEditorTemplateList(PAGE_SIZE, if (refresh) null else nextPageId).collect {
                val params = PageParams()
                // A successful refresh builds a new list. Load-more appends to the list instance
                // already held by the LiveData, and a failed refresh keeps it.
                val tempData: MutableList<EditorTemplate> = if (refresh && it.isSuccess) {
                    ArrayList<EditorTemplate>()
                } else {
                    _templatesLiveData.value?.second ?: ArrayList()
                }
                // A success with null or empty data reports End, whether it was a refresh or a
                // load-more.
                if (it.isSuccess) {
                    if (!it.data.isNullOrEmpty()) {
                        params.loadType = if (refresh) LoadType.Refresh else LoadType.LoadMore
                    } else {
                        params.loadType = LoadType.End
                    }
                    it.data?.let { newData ->
                        tempData.addAll(newData)
                    }
                    // Make sure one template is always checked
                    if (tempData.isNotEmpty() && tempData.none { e -> e.isChecked }) {
                        tempData[0].isChecked = true
                    }
                    // Example: after two pages of 10, the cursor is the id of the 20th template.
                    nextPageId = tempData.lastOrNull()?.id
                } else {
                    // A failure reports its message in keyword and publishes the list unchanged.
                    params.loadType = LoadType.Fail
                    params.keyword = it.message
                }
                _templatesLiveData.value = params to tempData
            }
        }
    }


}
