package com.meta.box.ui.editorschoice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Holds the page selected in the editors' choice tab (0 = recommendations, 1 = rankings), shared
 * by the tab fragment and the pages inside it.
 */
class EditorsChoiceTabViewModel : ViewModel() {
    private val _selectItemLiveData = MutableLiveData<Int>()
    val selectItemLiveData: LiveData<Int> = _selectItemLiveData

    fun setSelectedItemPosition(position: Int) {
        // Only a change is posted, so echoing the pager's own position back does not notify again.
        if (_selectItemLiveData.value != position) {
            _selectItemLiveData.value = position
        }
    }
}
