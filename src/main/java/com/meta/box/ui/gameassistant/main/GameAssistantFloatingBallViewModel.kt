/*
 * Fetches the floating menus for a game ID, marks the first selected and publishes them via
 * menuList; a flag drops loadData calls made before the pending request emits.
 */
package com.meta.box.ui.gameassistant.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.MetaApiService
import com.meta.box.data.model.gameassistant.FloatingMenuInfo
import kotlinx.coroutines.launch

class GameAssistantFloatingBallViewModel(
    private val repository: MetaApiService
) : ViewModel() {

    private val _menuList = MutableLiveData<List<FloatingMenuInfo>>()
    val menuList: LiveData<List<FloatingMenuInfo>> = _menuList

    private var isLoadData = false
    fun loadData(gId: Long) = viewModelScope.launch {
        // Calls arriving while a request awaits its first emission are ignored.
        if (isLoadData) return@launch
        isLoadData = true
        repository.getFloatingMenus(gId).collect { result ->
            isLoadData = false

            // The first menu entry starts out selected
            result.forEachIndexed { index, menuInfo ->
                menuInfo.isSelected = index == 0
            }
            // Posts a copied list; the item objects themselves are shared.
            _menuList.postValue(ArrayList(result))
        }
    }
}
