/*
 * Pages through archived games from MetaApiService and publishes the accumulated list, paired with
 * a PageParams load type, through gamesLiveData. refresh resets nextPage to -1 and replaces the
 * list. loadMore requests nextPage and appends to the same list. onCallback sets nextPage from the
 * first game's id in each successful result. delete calls setUserBlock and refreshes on success.
 */
package com.meta.box.ui.archived.published

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.MetaApiService
import app.data2.PageParams
import com.meta.box.data.base.DataResult
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.archived.ArchivedMainInfo
import kotlinx.coroutines.launch

class ArchivedPublishedViewModel(
    private val metaRepository: MetaApiService
) : ViewModel()  {

    // -1 means the first page is loaded next
    var nextPage: Long = -1

    private val _gamesLiveData by lazy {
        MutableLiveData<Pair<PageParams, MutableList<ArchivedMainInfo.Games>?>>()
    }
    val gamesLiveData: LiveData<Pair<PageParams, MutableList<ArchivedMainInfo.Games>?>>
        get() = _gamesLiveData

    fun loadMore() = viewModelScope.launch {
        // Before any successful non-empty page has set a cursor, loadMore sends no request.
        if (nextPage == -1L) {
            return@launch
        }
        metaRepository.getArchivedMainInfo(nextPage)
            .collect {
                // Drops results that arrive after a refresh has reset nextPage to -1, so they are
                // not appended as a load-more.
                if(nextPage !=  -1L) {
                    onCallback(it)
                }
            }
    }

    fun refresh() = viewModelScope.launch {
        nextPage = -1

        metaRepository.getArchivedMainInfo(nextPage)
            .collect {
              onCallback(it)
            }
    }

    private fun onCallback(it: DataResult<ArchivedMainInfo>) {
        val pageParams = PageParams()
        if (it.isSuccess) {
            // The load type is read from nextPage before it is updated below. A value of -1 means
            // Refresh; otherwise End when data.end is true, else LoadMore.
            val loadType = if (nextPage == -1L) {
                LoadType.Refresh
            } else {
                if (it.data?.end == true) LoadType.End else LoadType.LoadMore
            }
            pageParams.setLoadType(loadType)

            if (nextPage == -1L) {
                val data = it.data?.games?.toMutableList() ?: ArrayList()
                _gamesLiveData.value = Pair(pageParams, data)
            } else {
                val data = it.data?.games
                if (data.isNullOrEmpty()) {
                    _gamesLiveData.value = Pair(pageParams, _gamesLiveData.value?.second)
                } else {
                    // Appends in place to the list already held, then posts it in a new Pair so
                    // observers are notified. Earlier emissions share that list reference.
                    _gamesLiveData.value?.also {
                        it.second?.addAll(data)
                    }
                    _gamesLiveData.value =
                        Pair(pageParams, _gamesLiveData.value?.second)
                }
            }

            nextPage =
                try {
                    // A page whose first game has id 42 makes the next loadMore request 42. An
                    // empty or missing list yields -1, which stops paging.
                    val id = (it.data?.games ?: ArrayList()).firstOrNull()?.id ?: -1
                    id
                } catch (e: Throwable) {
                    -1
                }
        } else {
            pageParams.setLoadType(LoadType.Fail)
            // The failure message travels in keyword, and the previous list is kept.
            pageParams.keyword = it.message
            _gamesLiveData.value = Pair(pageParams, _gamesLiveData.value?.second)
        }
    }

    fun delete(id: Long) = viewModelScope.launch {
        metaRepository.setUserBlock(-1, id).collect{
            // A failed block leaves the list unchanged.
            if(it.isSuccess){
                refresh()
            }
        }

    }


}
