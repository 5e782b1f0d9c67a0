/*
 * Holds the editor template list for the local editor screen. It loads the list from
 * MetaApiService inside viewModelScope and exposes it as LiveData paired with page parameters.
 */
package com.meta.box.ui.editor.local

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.MetaApiService
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.editor.EditorTemplate
import app.data2.PageParams
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class EditorLocalViewModel(
    private val metaRepository: MetaApiService
) : ViewModel() {

    private val _gamesLiveData: MutableLiveData<Pair<PageParams, ArrayList<EditorTemplate>>>
            by lazy { MutableLiveData() }

    val gamesLiveData: LiveData<Pair<PageParams, ArrayList<EditorTemplate>>> = _gamesLiveData

    /**
     * Within this class, only refresh changes it, resetting it to -1.
     */
    var nextPage: Long = -1L

    fun refresh() = viewModelScope.launch {
        nextPage = -1
        // Each list the flow emits replaces the LiveData value as a whole. Setting value directly
        // relies on viewModelScope running on the main thread.
        metaRepository.getEditorTemplates().collect { list ->
            val pageParams = PageParams("", list.size, LoadType.Refresh, false)
            _gamesLiveData.value = Pair(pageParams, list)
        }
    }
}
