/*
 * Loads liked editor games page by page and publishes each result as a (PageParams, games) pair
 * for the fragment. loadData first posts Loading with the current list. It then collects one page
 * from getUgcGameById, appends to or replaces the list, and picks the LoadType from reset and the
 * server's end flag. nextPage is the only paging state and advances only on success.
 */
package com.meta.box.ui.editor.like

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.editor.UgcGameInfo
import api.MetaApiService
import app.data2.PageParams
import kotlinx.coroutines.launch

class EditorGameLikeViewModel(
    private val metaRepository: MetaApiService
) : ViewModel() {

    private val mutableGamesLiveData by lazy { MutableLiveData<Pair<PageParams, MutableList<UgcGameInfo.Games>?>>() }
    val gamesLiveData: LiveData<Pair<PageParams, MutableList<UgcGameInfo.Games>?>> = mutableGamesLiveData

    /**
     * Page to request next. It starts at 1, is reset by loadData(true) and goes up after each
     * successful page; for example, a refresh followed by one load-more requests pages 1 then 2
     * and leaves it at 3.
     */
    private var nextPage: Int = 1

    fun loadData(reset: Boolean) {
        if (reset) {
            nextPage = 1
        }
        mutableGamesLiveData.value = PageParams(loadType = LoadType.Loading) to mutableGamesLiveData.value?.second
        viewModelScope.launch {
            metaRepository.getUgcGameById(nextPage).collect {
                val pageParams = PageParams()
                // A reset starts a new empty list, while a load-more reuses the list held in the
                // LiveData and appends to it in place.
                val games: MutableList<UgcGameInfo.Games> = if (reset) {
                    arrayListOf()
                } else {
                    mutableGamesLiveData.value?.second ?: arrayListOf()
                }
                if (it.isSuccess && it.data != null) {
                    val data: UgcGameInfo = it.data!!
                    pageParams.loadType = if (reset) {
                        if (data.end) LoadType.RefreshEnd else LoadType.Refresh
                    } else {
                        if (data.end) LoadType.End else LoadType.LoadMore
                    }
                    data.games?.let { list -> games.addAll(list) }
                    nextPage++
                } else {
                    // On failure the list is not extended, and on a reset it is the new empty
                    // list. The error message is stored in keyword.
                    pageParams.loadType = LoadType.Fail
                    pageParams.keyword = it.message
                }
                mutableGamesLiveData.value = pageParams to games
            }
        }
    }

}
