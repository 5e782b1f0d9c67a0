package com.meta.box.ui.editorschoice.choice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.MetaApiService
import app.data2.PageParams
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.choice.ChoiceCardInfo
import com.meta.box.data.model.choice.ChoiceCardType
import home.PlayedGameSource
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Pages choice cards by page number and keeps only card types the page supports.
 */
class ChoiceHomeViewModel(
    private val metaRepository: MetaApiService,
    private val downloadViewModelDelegate: PlayedGameSource,
) : ViewModel(), PlayedGameSource by downloadViewModelDelegate {


    private companion object {
        const val PAGE_SIZE = 30
    }

    /**
     * Last page loaded successfully. It starts at 1.
     */
    private var pageNum = 1
    private val _cardListLiveData =
        MutableLiveData<Pair<PageParams, MutableList<ChoiceCardInfo>?>>()
    val cardListLiveData: LiveData<Pair<PageParams, MutableList<ChoiceCardInfo>?>> = _cardListLiveData


    private val _localPermissionLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val localPermissionLiveData: LiveData<Boolean> = _localPermissionLiveData

    private fun loadData(
        isRefresh: Boolean,
    ) = viewModelScope.launch {
        // Refresh asks for page 1; otherwise the next page, e.g. after page 3 loaded, page 4.
        val refreshPage =if (isRefresh) 1 else pageNum + 1
        val flow = metaRepository.getChoiceCards(refreshPage, PAGE_SIZE)
        flow.collect { dataResult ->
            Timber.i(
                "choice =dataResult= ${dataResult.data?.dataList}"
            )
            val loadType = if (isRefresh) LoadType.Refresh else LoadType.LoadMore
            val params = PageParams(dataResult.message, 0, loadType, false)
            // The list held by the LiveData is mutated in place, not replaced.
            val oldList = _cardListLiveData.value?.second ?: mutableListOf()
            if (dataResult.isSuccess) {
                // Advances only on success, so a failed load-more retries the same page.
                pageNum = refreshPage
                dataResult.data?.let {
                    it.dataList?.let { dataList ->
                        // Keep only the card types this page can show
                        val list = dataList.filter { e ->
                            ChoiceCardType.INSTANCE.isSupportCardType(e.cardType.toInt())
                        }
                        // Clearing only happens when dataList is non-null, so a refresh with no
                        // list keeps the old cards.
                        if (isRefresh) {
                            oldList.clear()
                        }
                        oldList.addAll(list)
                    }
                    // The server's end flag decides the end, not the page size, since filtering
                    // can shrink a page.
                    if (it.end) {
                        params.loadType = LoadType.End
                    }
                }
            } else {
                params.loadType = LoadType.Fail
            }
            _cardListLiveData.value = params to oldList
        }
    }

    fun refreshData(){
        loadData(true)
    }

    fun loadMore(){
        loadData(false)

    }

    /**
     * viewModelScope runs on the main thread, where setValue is required.
     */
    fun setLocalPermissionValue(value:Boolean)= viewModelScope.launch {
        this@ChoiceHomeViewModel._localPermissionLiveData.setValue(value)

    }


    override fun onCleared() {
        super.onCleared()
        // Clearing is forwarded so the delegate's work ends with this ViewModel.
        downloadViewModelDelegate.onCleared()
    }
}
