/*
 * Runs the clear request for the confirm dialog. clearRealName launches in viewModelScope,
 * collects the flow from getMessageHistory(name, cardNo) and posts each emission as a pair of
 * isSuccess and message, so the dialog observes each result on the main thread.
 */
package com.meta.box.ui.realname.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.MetaApiService
import kotlinx.coroutines.launch

class RealNameClearViewModel(
    private val repository: MetaApiService
) : ViewModel() {

    private val _realNameClearSuccess = MutableLiveData<Pair<Boolean, String?>>()
    val realNameClearSuccess = _realNameClearSuccess

    fun clearRealName(name: String, cardNo: String) = viewModelScope.launch {
        repository.getMessageHistory(name, cardNo).collect {
            _realNameClearSuccess.postValue(Pair(it.isSuccess, it.message))
        }
    }

}
