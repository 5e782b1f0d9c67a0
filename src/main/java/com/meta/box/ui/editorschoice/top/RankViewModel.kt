/*
 * Fetches the list of rank tabs and tracks which tab is selected. getData collects the repository
 * flow into RankTableListCollector, which refills the ArrayList already published and republishes
 * it with Refresh or Fail. The selected position is stored separately and is only emitted when it
 * changes.
 */
package com.meta.box.ui.editorschoice.top

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.MetaApiService
import com.meta.box.data.base.DataResult
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.rank.RankInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class RankViewModel(
    private val metaRepository: MetaApiService
) : ViewModel() {
    private val _selectItemLiveData = MutableLiveData<Int>()
    val selectItemLiveData: LiveData<Int> = _selectItemLiveData
    private val _tableListLiveData =
        MutableLiveData<Pair<LoadType, ArrayList<RankInfo>>>()
    val tableListLiveData: LiveData<Pair<LoadType, ArrayList<RankInfo>>> = _tableListLiveData

    fun getData(){
        viewModelScope.launch {
            metaRepository
                .getRankList()
                .collect(RankTableListCollector(this@RankViewModel))
        }
    }

    private class RankTableListCollector(
        private val model: RankViewModel
    ) : FlowCollector<DataResult<out List<RankInfo>>> {
        override suspend fun emit(value: DataResult<out List<RankInfo>>) {
            // Before any result has arrived, a new empty list is used, so a first failure
            // publishes Fail with an empty list rather than null.
            val sourceList = model._tableListLiveData.value?.second ?: ArrayList()
            if (value.isSuccess) {
                val temp = value.data
                // A successful result with null data keeps the previous tabs but still publishes
                // Refresh.
                if (temp != null) {
                    sourceList.clear()
                    sourceList.addAll(temp)
                }
                model._tableListLiveData.value = Pair(LoadType.Refresh, sourceList)
            } else {
                model._tableListLiveData.value = Pair(LoadType.Fail, sourceList)
            }
        }
    }

    fun setSelectedItemPosition(position: Int) {
        // Setting position 2 twice notifies observers once, and the first position set always goes
        // through because the LiveData starts out null.
        if (_selectItemLiveData.value == null || _selectItemLiveData.value != position) {
            _selectItemLiveData.value = position
        }
    }
}
