/*
 * Loads pages of ranked games for one rank id and publishes them, with a load state, through a
 * LiveData. getData picks the page number and launches a coroutine that collects the repository
 * flow into a RankListCollector. The collector updates mPage only on success, and either replaces
 * the published list or extends it. mPage is shared between the two: a refresh resets paging to
 * the first page, and a load-more asks for the page after mPage.
 */
package com.meta.box.ui.editorschoice.top

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.MetaApiService
import com.meta.box.data.base.DataResult
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.rank.RankGameInfo
import com.meta.box.data.model.rank.RankGameListApiResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class RankListViewModel(
    private val metaRepository: MetaApiService
) : ViewModel(){

    private val _data = MutableLiveData<Pair<LoadType, List<RankGameInfo>?>>()
    val data: LiveData<Pair<LoadType, List<RankGameInfo>?>> = _data

    companion object{
        private const val PAGE_START = 1
        private const val PAGE_SIZE = 100
    }
    var mPage = PAGE_START


    fun getData(rankId: String, isRefresh: Boolean){
        // With mPage at 3, a load-more requests page 4, while a refresh requests page 1 whatever
        // mPage holds.
        val page = if (isRefresh) PAGE_START else mPage + 1
        viewModelScope.launch {
            metaRepository
                .getRankGames(rankId, page, PAGE_SIZE)
                .collect(RankListCollector(isRefresh, this@RankListViewModel, page))
        }
    }

    private class RankListCollector(
        private val isRefresh: Boolean,
        private val model: RankListViewModel,
        private val page: Int
    ): FlowCollector<DataResult<RankGameListApiResult?>>{

        override suspend fun emit(value: DataResult<RankGameListApiResult?>){
            val loadType = if (isRefresh) LoadType.Refresh else LoadType.LoadMore
            val sourceList = model._data.value?.second
            if (value.isSuccess){
               // A missing response body counts as the end, so the state becomes End and paging
               // stops.
               val end = value.data?.end ?: true
                // mPage moves forward only on success, so a failed load-more asks for the same
                // page again next time.
                model.mPage = page
                val loadState = if (end) LoadType.End else loadType
                val resultList = if (isRefresh) value.data?.dataList else {
                    if (sourceList != null){
                        // Appends to the list already held by the LiveData
                        (sourceList as MutableList<RankGameInfo>).addAll(value.data?.dataList ?: emptyList())
                        sourceList
                    }else value.data?.dataList
                }
                model._data.value = Pair(loadState, resultList)
            }else{
                model._data.value = Pair(LoadType.Fail, sourceList)
            }
        }
    }
}
