/*
 * Collects youth data from the API service's flow and exposes its game list to observers through
 * read-only LiveData.
 */
package com.meta.box.ui.youthslimit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.MetaApiService
import com.meta.box.data.model.youths.YouthsResult
import kotlinx.coroutines.launch

class YouthsHomeViewModel(private val metaRepository: MetaApiService) : ViewModel() {

    private val _gamesLiveData: MutableLiveData<List<YouthsResult.Data>?> by lazy {
        MutableLiveData()
    }

    val gamesLiveData: LiveData<List<YouthsResult.Data>?> = _gamesLiveData

    fun load() = viewModelScope.launch {
        metaRepository.getYouthsInfo().collect {
            // Each emission replaces the previous value, and a missing data block posts null
            // rather than an empty list.
            _gamesLiveData.value = it.data?.dataList
        }
    }
}
