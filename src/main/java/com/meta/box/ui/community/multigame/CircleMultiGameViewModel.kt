/*
 * Fetches games for an ID string through MetaApiService and publishes them as LiveData. Each
 * collected emission replaces the previous value, and null data is passed on as null.
 */
package com.meta.box.ui.community.multigame

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.MetaApiService
import com.meta.box.data.model.community.MultiGameListData
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class CircleMultiGameViewModel(private val repository: MetaApiService) : ViewModel() {

    private val _games = MutableLiveData<List<MultiGameListData>?>()
    val games: LiveData<List<MultiGameListData>?> = _games

    fun getGamesById(ids: String) = viewModelScope.launch {
        repository.getMultiGameList(ids).collect {
            // Set from the flow's collector, so every emission overwrites whatever the fragment
            // last received.
            _games.value = it.data
        }
    }

}
