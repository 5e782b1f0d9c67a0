/*
 * Asks the repository to join a welfare activity for a game and exposes each outcome as LiveData.
 * joinWelfare launches in viewModelScope, so the request is cancelled when the ViewModel is
 * cleared. JoinResultCollector receives the flow's values and posts them into the writable field.
 */
package com.meta.box.ui.detail.welfare.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.MetaApiService
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.welfare.WelfareInfo
import com.meta.box.data.model.welfare.WelfareJoinResult
import com.meta.box.util.SingleLiveData
import kotlinx.coroutines.launch

class GameWelfareDownloadViewModel(private val metaRepository: MetaApiService) : ViewModel() {

    /**
     * Writable side, marked internal so that JoinResultCollector can post to it; the UI observes
     * only the read-only view below.
     */
    internal val _welfareJoinResultLiveData = SingleLiveData<WelfareJoinResult>()
    val welfareJoinResultLiveData: LiveData<WelfareJoinResult> get() = _welfareJoinResultLiveData

    fun joinWelfare(metaAppInfoEntity: MetaAppInfoEntity, welfareInfo: WelfareInfo) =
        viewModelScope.launch {
            // Sends the game id and the activity id; every value the flow emits goes to the
            // collector, so several emissions post several results.
            metaRepository.getWelfareJoinInfo(metaAppInfoEntity.id, welfareInfo.activityId)
                .collect(JoinResultCollector(this@GameWelfareDownloadViewModel, welfareInfo, metaAppInfoEntity))
        }
}
