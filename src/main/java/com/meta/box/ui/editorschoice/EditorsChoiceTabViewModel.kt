package com.meta.box.ui.editorschoice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The selected tab of the editors' choice pages, shared by the tab bar and the pages under it. */
class EditorsChoiceTabViewModel : ViewModel() {
    private val _selectItemLiveData = MutableLiveData<Int>()
    val selectItemLiveData: LiveData<Int> = _selectItemLiveData

    fun setSelectedItemPosition(position: Int) {
        _selectItemLiveData.value = position
    }
}
